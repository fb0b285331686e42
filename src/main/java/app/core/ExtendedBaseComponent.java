/*
 * Abstract component base; its marker constructor ignores the argument and delegates to the no-arg
 * constructor.
 */
package app.core;

public abstract class ExtendedBaseComponent extends BaseComponent implements ComponentContract {
    public ExtendedBaseComponent(EmptyMarker3 emptyMarker3) {
        this();
    }

    public ExtendedBaseComponent() {
    }
}

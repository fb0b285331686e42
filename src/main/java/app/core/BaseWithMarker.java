/*
 * Abstract base whose marker-taking constructor ignores its argument and delegates to the no-arg
 * one.
 */
package app.core;

public abstract class BaseWithMarker {
    protected BaseWithMarker() {
    }

    public BaseWithMarker(EmptyMarker3 emptyMarker3) {
        this();
    }
}

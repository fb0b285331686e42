/*
 * Shared INSTANCE hands null to BaseContainer; the constructor remains public.
 */
package app.core;

public final class EmptyCallback extends BaseContainer {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(null);
    }
}

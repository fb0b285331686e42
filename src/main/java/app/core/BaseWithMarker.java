package app.core;

public abstract class BaseWithMarker {
    private BaseWithMarker() {
    }

    /**
     * The marker argument is ignored. It only reaches the private constructor.
     */
    public BaseWithMarker(EmptyMarker3 emptyMarker3) {
        this();
    }
}

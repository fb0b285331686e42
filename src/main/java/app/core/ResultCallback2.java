package app.core;

/**
 * Callback that receives a value of type T.
 */
public interface ResultCallback2<T> {
    /**
     * Called with the delivered value.
     */
    public abstract void onResult(T result);
}

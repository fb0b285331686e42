/*
 * Implements a DisposableBag element that answers lookups and removals for its own key and wraps
 * Callback instances through interceptContinuation; releaseInterceptedContinuation does nothing
 * unless overridden.
 */
package app.core

interface CallbackInterceptor : DisposableBag.Element {
    public object Key : DisposableBag.Key<CallbackInterceptor>

    public override fun <E : DisposableBag.Element> get(key: DisposableBag.Key<E>): E? {
        /**
         * A ContextKey matches only when it accepts this element's key and its cast gives a value;
         * any other key must be the exact Key object.
         */
        if (key is ContextKey) {
            @Suppress("UNCHECKED_CAST")
            return if (key.matches(this.key)) key.cast(this) as? E else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (CallbackInterceptor.Key === key) this as E else null
    }

    override fun minusKey(key: DisposableBag.Key<*>): DisposableBag {
        return if (key is ContextKey) {
            if (key.matches(this.key) && key.cast(this) != null) EmptyContext else this
        } else
            if (CallbackInterceptor.Key === key) EmptyContext else this
    }

    public fun <T> interceptContinuation(continuation: Callback<T>): Callback<T>

    public fun releaseInterceptedContinuation(continuation: Callback<*>) {
    }
}

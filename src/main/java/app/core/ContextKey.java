/*
 * Builds coroutine-context keys that can stand for a subtype of an element. Each key stores a root
 * base key and a cast function, so a lookup by either key finds the element and cast narrows it.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final CoroutineContext.Key<?> baseKey;
    public final UnaryFunction<CoroutineContext.Element, E> safeCast;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ContextKey(CoroutineContext.Key<B> baseKey, UnaryFunction<? super CoroutineContext.Element, ? extends E> safeCast) {
        CoroutineContext.Key<B> key;
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (UnaryFunction<CoroutineContext.Element, E>) (UnaryFunction) safeCast;
        // Collapsing a chain of ContextKeys here keeps baseKey pointing at the first key that is
        // not a ContextKey, so matches needs only one comparison.
        if (baseKey instanceof ContextKey) {
            key = ((ContextKey) baseKey).baseKey;
        } else {
            key = baseKey;
        }
        this.baseKey = key;
    }

    public final E cast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (E) this.safeCast.invoke(element);
    }

    public final boolean matches(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // True for this key itself or for the root base key; another key that shares the same root
        // does not match.
        return key == this || this.baseKey == key;
    }
}

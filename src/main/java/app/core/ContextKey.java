package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextKey<B extends DisposableBag.Element, E extends B> implements DisposableBag.Key<E> {
    public final DisposableBag.Key<?> baseKey;
    public final UnaryFunction<DisposableBag.Element, E> safeCast;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ContextKey(DisposableBag.Key<B> baseKey, UnaryFunction<? super DisposableBag.Element, ? extends E> safeCast) {
        DisposableBag.Key<B> key;
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (UnaryFunction<DisposableBag.Element, E>) (UnaryFunction) safeCast;
        if (baseKey instanceof ContextKey) {
            key = ((ContextKey) baseKey).baseKey;
        } else {
            key = baseKey;
        }
        this.baseKey = key;
    }

    public final E cast(DisposableBag.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (E) this.safeCast.invoke(element);
    }

    public final boolean matches(DisposableBag.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || this.baseKey == key;
    }
}

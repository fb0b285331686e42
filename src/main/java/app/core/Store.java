/*
 * A coroutine context element that reads and writes a state value of type S for a given
 * CoroutineContext. Delegates lets implementations route fold, get, minusKey and plus to Kotlin's
 * standard Element defaults, so a Store combines with other context elements like any other
 * Element.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface Store<S> extends CoroutineContext.Element {

    // Forwards the CoroutineContext.Element members to their default implementations.
    final class Delegates {

        public static <S, R> R fold(Store<S> store, R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return CoroutineContext.Element.DefaultImpls.fold(store, r, operation);
        }

        /**
         * Following the standard Element behaviour, this returns the store itself when the key
         * equals the store's own key and null otherwise.
         */
        public static <S, E extends CoroutineContext.Element> E get(Store<S> store, CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.DefaultImpls.get(store, key);
        }

        /**
         * Following the standard Element behaviour, a matching key yields an empty context and any
         * other key leaves the store in place.
         */
        public static <S> CoroutineContext minusKey(Store<S> store, CoroutineContext.Key<?> key) {
            return CoroutineContext.Element.DefaultImpls.minusKey(store, key);
        }

        public static <S> CoroutineContext plus(Store<S> store, CoroutineContext context) {
            return CoroutineContext.Element.DefaultImpls.plus(store, context);
        }
    }

    S getState(CoroutineContext context);

    void setState(CoroutineContext context, S state);
}

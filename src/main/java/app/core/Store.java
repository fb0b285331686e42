package app.core;

public interface Store<S> extends DisposableBag.Element {

    // Forwards the DisposableBag.Element members to their default implementations.
    final class Delegates {

        public static <S, R> R fold(Store<S> store, R r, Function2<? super R, ? super DisposableBag.Element, ? extends R> operation) {
            return DisposableBag.Element.Defaults.fold(store, r, operation);
        }

        public static <S, E extends DisposableBag.Element> E get(Store<S> store, DisposableBag.Key<E> key) {
            return DisposableBag.Element.Defaults.get(store, key);
        }

        public static <S> DisposableBag minusKey(Store<S> store, DisposableBag.Key<?> key) {
            return DisposableBag.Element.Defaults.minusKey(store, key);
        }

        public static <S> DisposableBag plus(Store<S> store, DisposableBag context) {
            return DisposableBag.Element.Defaults.plus(store, context);
        }
    }

    S getState(DisposableBag context);

    void setState(DisposableBag context, S state);
}

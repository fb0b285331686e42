/*
 * Offers one shared factory whose simpleListAction passes the integer to DialogNavigation's
 * factory and returns the resulting NavDirections.
 */
package app.core;

import androidx.navigation.NavDirections;

public final class IconLookup {

    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        /**
         * The EmptyMarker3 argument is ignored; this constructor only delegates to the no-argument
         * one.
         */
        public Factory(EmptyMarker3 emptyMarker3) {
            this();
        }

        public final NavDirections simpleListAction(int i) {
            return DialogNavigation.factory.simpleListAction(i);
        }
    }
}

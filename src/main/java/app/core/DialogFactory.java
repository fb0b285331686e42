/*
 * Static holder whose single Companion instance, factory, forwards each dialog request to
 * DialogNavigation.factory and returns the NavDirections it builds.
 */
package app.core;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class DialogFactory {

    public static final Companion factory = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * Default-argument bridge: a set 4 bit in defaultsMask marks selection as omitted and
         * makes it 0. Other bits and the marker are ignored before createListDialog runs.
         */
        public static NavDirections createListDialogDefaults(Companion companion, int i, SerializableHolder serializableHolder, int selection, int defaultsMask, Object marker) {
            if ((defaultsMask & 4) != 0) {
                selection = 0;
            }
            return companion.createListDialog(i, serializableHolder, selection);
        }

        public final NavDirections createMessageDialog(int i) {
            return DialogNavigation.factory.currenciesListAction(i);
        }

        public final NavDirections createListDialog(int i, SerializableHolder serializableHolder, int selection) {
            // availableItems must be non-null, or Intrinsics throws before any navigation action
            // is built.
            Intrinsics.checkNotNullParameter(serializableHolder, "availableItems");
            return DialogNavigation.factory.listDialogAction(i, serializableHolder, selection);
        }

        public final NavDirections createErrorDialog(int i) {
            return DialogNavigation.factory.simpleListAction(i);
        }

        public final NavDirections createTitledDialog(int i, final String str) {
            Intrinsics.checkNotNullParameter(str, "dialogTitle");
            return DialogNavigation.factory.groupedListDialogAction(i, str);
        }

        /**
         * The marker-taking constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}

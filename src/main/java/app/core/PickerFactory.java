/*
 * Builds navigation directions for a list-picker dialog: createPicker checks the item holder and
 * passes the id, holder and selected position to DialogNavigation.factory.
 */
package app.core;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class PickerFactory {
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Static entry taking a mask: bit 4 replaces the given position with 0, so mask 4 with
         * position 7 opens at 0 and mask 0 keeps 7; marker is ignored.
         */
        public static NavDirections create(Companion companion, int id, SerializableHolder serializableHolder,
                                               int position, int mask, Object marker) {
            return companion.createPicker(id, serializableHolder, (mask & 4) != 0 ? 0 : position);
        }

        public final NavDirections createPicker(int id, SerializableHolder serializableHolder,
                                                    int position) {
            Intrinsics.checkNotNullParameter(serializableHolder,
                    "availableItems");
            return DialogNavigation.factory.listDialogAction(id, serializableHolder,
                    position);
        }

        public Companion(EmptyMarker3 marker) {
            this();
        }
    }
}

/*
 * Builds navigation directions for several list dialogs by forwarding each request to
 * DialogArgs.FACTORY, reached through the static companion Factory.
 */
package app.core;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class AvailableItemsFactory {
	public static final Factory companion = new Factory((EmptyMarker3) null);

	public static final class Factory {
		public Factory() {
		}

		// Default-argument helper: bit 2 of the mask replaces the selected index with 0.
		public static NavDirections getAvailableItems$default(Factory factory, int id, SerializableHolder availableItems,
				int selectedIndex, int mask, Object marker) {
			// Example: mask 4 opens the list at index 0, while mask 0 keeps the given index; other
			// bits and the marker are ignored.
			return factory.getAvailableItems(id, availableItems, (mask & 4) != 0 ? 0 : selectedIndex);
		}

		public final NavDirections getItem(int id) {
			return DialogArgs.FACTORY.showAdditionalFieldsModule(id);
		}

		public final NavDirections getItemById(int id) {
			return DialogArgs.FACTORY.showCurrenciesList(id);
		}

		public final NavDirections getAvailableItems(int id, SerializableHolder availableItems, int selectedIndex) {
			// A null holder is rejected before any directions are built.
			Intrinsics.checkNotNullParameter(availableItems, "availableItems");
			return DialogArgs.FACTORY.showListDialogFragment(id, availableItems, selectedIndex);
		}

		public final NavDirections getItemLabel(int id) {
			return DialogArgs.FACTORY.showSimpleList(id);
		}

		/**
		 * Marker constructor used to create companion; the argument is ignored.
		 */
		public Factory(EmptyMarker3 marker) {
			this();
		}
	}
}

/*
 * Holds the navigation arguments of a selectable list dialog and rebuilds them from a Bundle.
 * selectionKey and selectableOptions are required and non-null, while title and initialSelection
 * may be null. equals, hashCode and toString use all four fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class SelectableListDialogFragmentArgs implements androidx.navigation.NavArgs {

	public static final SelectableListDialogFragmentArgs.Companion Companion = new SelectableListDialogFragmentArgs.Companion((EmptyMarker3)null);

	public final String selectionKey;

	public final String title;

	public final ItemKind initialSelection;

	public final SerializableHolder selectableOptions;

	public SelectableListDialogFragmentArgs(String selectionKey, String title, ItemKind initialSelection, SerializableHolder selectableOptions) {
		super();
		// Only the two required fields are checked; title and initialSelection accept null.
		Intrinsics.checkNotNullParameter(selectionKey, "selectionKey");
		Intrinsics.checkNotNullParameter(selectableOptions, "selectableOptions");
		this.selectionKey = selectionKey;
		this.title = title;
		this.initialSelection = initialSelection;
		this.selectableOptions = selectableOptions;
	}

	public final String getSelectionKey() {
		return this.selectionKey;
	}

	public final String getTitle() {
		return this.title;
	}

	public final ItemKind getInitialSelection() {
		return this.initialSelection;
	}

	public final SerializableHolder getSelectableOptions() {
		return this.selectableOptions;
	}

	/**
	 * Delegates to the companion, which throws IllegalArgumentException when a required argument
	 * is absent or null.
	 */
	public static final SelectableListDialogFragmentArgs fromBundle(Bundle bundle) {
		return SelectableListDialogFragmentArgs.Companion.fromBundle(bundle);
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof SelectableListDialogFragmentArgs)) {
			return false;
		} else {
			SelectableListDialogFragmentArgs args = (SelectableListDialogFragmentArgs)other;
			// areEqual is null-safe, so two null titles or two null selections count as equal.
			if(!Intrinsics.areEqual(this.selectionKey, args.selectionKey)) {
				return false;
			} else if(!Intrinsics.areEqual(this.title, args.title)) {
				return false;
			} else if(!Intrinsics.areEqual(this.initialSelection, args.initialSelection)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.selectableOptions, args.selectableOptions);
			}
		}
	}

	@Override
	public int hashCode() {
		// selectionKey is non-null by construction, so it is hashed directly, and null fields add
		// 0. For example, with key hash k, a null title and a null selection, the result is 29791
		// times k plus the options hash, wrapping on overflow.
		int keyHash = this.selectionKey.hashCode();
		String title = this.title;
		int selectionHash = 0;
		int result;
		if(title == null) {
			result = 0;
		} else {
			result = title.hashCode();
		}

		result = (keyHash * 31 + result) * 31;
		ItemKind selection = this.initialSelection;
		if(selection != null) {
			selectionHash = selection.hashCode();
		}

		return (result + selectionHash) * 31 + this.selectableOptions.hashCode();
	}

	@Override
	public String toString() {
		String selectionKey = this.selectionKey;
		String title = this.title;
		ItemKind selection = this.initialSelection;
		SerializableHolder options = this.selectableOptions;
		StringBuilder builder = new StringBuilder();
		// For key a with null title and selection, the output starts with
		// SelectableListDialogFragmentArgs(selectionKey=a, title=null, initialSelection=null and
		// ends with the options and a closing parenthesis.
		builder.append("SelectableListDialogFragmentArgs(selectionKey=");
		builder.append(selectionKey);
		builder.append(", title=");
		builder.append(title);
		builder.append(", initialSelection=");
		builder.append(selection);
		builder.append(", selectableOptions=");
		builder.append(options);
		builder.append(')');
		return builder.toString();
	}

	public static final class Companion {

		public Companion() {
			super();
		}

		public final SelectableListDialogFragmentArgs fromBundle(Bundle bundle) {
			Intrinsics.checkNotNullParameter(bundle, "bundle");
			// Sets the class loader so that Parcelable or Serializable values stored in the bundle
			// resolve against this class's loader when they are unmarshalled.
			bundle.setClassLoader(SelectableListDialogFragmentArgs.class.getClassLoader());
			// A missing key and a stored null are separate errors, and both throw
			// IllegalArgumentException.
			if(!bundle.containsKey("selectionKey")) {
				throw new IllegalArgumentException("Required argument \"selectionKey\" is missing and does not have an android:defaultValue");
			} else {
				String selectionKey = bundle.getString("selectionKey");
				if(selectionKey == null) {
					throw new IllegalArgumentException("Argument \"selectionKey\" is marked as non-null but was passed a null value.");
				} else {
					String title;
					// An absent title and a title stored as null both end up as null.
					if(bundle.containsKey("title")) {
						title = bundle.getString("title");
					} else {
						title = null;
					}

					ItemKind initialSelection;
					if(bundle.containsKey("initialSelection")) {
						Class selectionClass = ItemKind.class;
						// This check depends only on the interfaces ItemKind declares, so it gives
						// the same outcome on every call, and it runs before the value is read.
						if(!Parcelable.class.isAssignableFrom(selectionClass) && !Serializable.class.isAssignableFrom(selectionClass)) {
							throw new UnsupportedOperationException(selectionClass.getName() + " must implement Parcelable or Serializable or must be an Enum.");
						}

						// bundle.get returns Object, so the cast throws ClassCastException if
						// another type was stored under this key.
						initialSelection = (ItemKind)bundle.get("initialSelection");
					} else {
						initialSelection = null;
					}

					SerializableHolder selectableOptions;
					if(bundle.containsKey("selectableOptions")) {
						Class optionsClass = SerializableHolder.class;
						if(!Parcelable.class.isAssignableFrom(optionsClass) && !Serializable.class.isAssignableFrom(optionsClass)) {
							throw new UnsupportedOperationException(optionsClass.getName() + " must implement Parcelable or Serializable or must be an Enum.");
						}

						selectableOptions = (SerializableHolder)bundle.get("selectableOptions");
						// Unlike initialSelection, an options value that is present but null is
						// rejected.
						if(selectableOptions == null) {
							throw new IllegalArgumentException("Argument \"selectableOptions\" is marked as non-null but was passed a null value.");
						}
					} else {
						throw new IllegalArgumentException("Required argument \"selectableOptions\" is missing and does not have an android:defaultValue");
					}

					return new SelectableListDialogFragmentArgs(selectionKey, title, initialSelection, selectableOptions);
				}
			}
		}

		public Companion(EmptyMarker3 marker) {
			this();
		}
	}
}

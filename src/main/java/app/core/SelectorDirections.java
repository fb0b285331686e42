/*
 * Creates NavDirections for the invoice selector and partner selector screens. Factory builds
 * three local action classes, each returning a fixed destination id and an argument Bundle.
 * getPartnerAction and getInvoiceAction instead delegate to DialogNavigation.factory. The
 * two-argument selector methods route through the $default bridges with mask 4, so their
 * contentDescriptionType always ends up 0. The action classes are immutable values whose equals,
 * hashCode and toString cover all their fields.
 */
package app.core;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class SelectorDirections {
  public static final Factory FACTORY = new Factory();

  public static final class Factory {
    // Default-argument bridge: contentDescriptionType falls back to 0 when bit 4 of the mask is set.
    public static NavDirections showInvoiceAppearanceSelector$default(Factory factory, int requestId,
        SerializableHolder availableItems, int contentDescriptionType, int mask, Object marker) {
      // Example: showInvoiceAppearanceSelector(5, items) arrives here with type 0 and mask 4, so
      // the action gets 5, items and 0. A mask without bit 4 keeps whatever type was passed in.
      return factory.showInvoiceAppearanceSelector(requestId, availableItems,
          (mask & 4) != 0 ? 0 : contentDescriptionType);
    }

    // Default-argument bridge: contentDescriptionType falls back to 0 when bit 4 of the mask is set.
    public static NavDirections showInvoiceSourceSelector$default(Factory factory, int requestId,
        SerializableHolder availableItems, int contentDescriptionType, int mask, Object marker) {
      // Same rule for the source selector; marker is never read.
      return factory.showInvoiceSourceSelector(requestId, availableItems,
          (mask & 4) != 0 ? 0 : contentDescriptionType);
    }

    // The calls that leave contentDescriptionType at its default, through the bridges above.
    public final NavDirections showInvoiceAppearanceSelector(int requestId, SerializableHolder availableItems) {
      // The 0 passed here is replaced anyway, because mask 4 forces the default.
      return showInvoiceAppearanceSelector$default(this, requestId, availableItems, 0, 4, null);
    }

    public final NavDirections showInvoiceSourceSelector(int requestId, SerializableHolder availableItems) {
      return showInvoiceSourceSelector$default(this, requestId, availableItems, 0, 4, null);
    }

    public final NavDirections getPartnerAction(int requestId) {
      // Partner requests map to simpleListAction and invoice requests to currenciesListAction,
      // with the request id passed through unchanged.
      return DialogNavigation.factory.simpleListAction(requestId);
    }

    public final NavDirections showPartnerSelector(String requestId) {
      // The null check throws before construction; the action constructor repeats it.
      Intrinsics.checkNotNullParameter(requestId, "requestId");
      return new ShowPartnerSelectorAction(requestId);
    }

    public final NavDirections getInvoiceAction(int requestId) {
      return DialogNavigation.factory.currenciesListAction(requestId);
    }

    public final NavDirections showInvoiceSourceSelector(int requestId,
        SerializableHolder availableItems, int contentDescriptionType) {
      // availableItems is checked here and again in the action constructor. requestId and
      // contentDescriptionType accept any int, negatives included.
      Intrinsics.checkNotNullParameter(availableItems, "availableItems");
      return new ShowInvoiceSourceSelectorAction(requestId, availableItems, contentDescriptionType);
    }

    public final NavDirections showInvoiceAppearanceSelector(int requestId,
        SerializableHolder availableItems, int contentDescriptionType) {
      Intrinsics.checkNotNullParameter(availableItems, "availableItems");
      return new ShowInvoiceAppearanceSelectorAction(requestId, availableItems, contentDescriptionType);
    }
  }

  /**
   * Action for the appearance selector; its three fields are final and set once in the
   * constructor.
   */
  public static final class ShowInvoiceAppearanceSelectorAction implements NavDirections {
    public final int contentDescriptionType;

    public final SerializableHolder availableItems;

    public final int requestId;

    public ShowInvoiceAppearanceSelectorAction(int requestId, SerializableHolder availableItems,
        int contentDescriptionType) {
      Intrinsics.checkNotNullParameter(availableItems, "availableItems");
      this.requestId = requestId;
      this.availableItems = availableItems;
      this.contentDescriptionType = contentDescriptionType;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putInt("requestId", this.requestId);
      // Both checks test the declared type SerializableHolder, not the runtime object, so every
      // call takes the same branch. Parcelable is preferred, and the exception is thrown only if
      // that type is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(SerializableHolder.class)) {
        bundle.putParcelable("availableItems", (Parcelable) (Object) this.availableItems);
      } else {
        if (!Serializable.class.isAssignableFrom(SerializableHolder.class)) {
          throw new UnsupportedOperationException(SerializableHolder.class.getName() +
              " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putSerializable("availableItems", (Serializable) this.availableItems);
      }
      // contentDescriptionType is always written, including the default 0, so the key is always
      // present in the bundle.
      bundle.putInt("contentDescriptionType", this.contentDescriptionType);
      return bundle;
    }

    @Override
    public int getActionId() {
      // Only this id tells this action apart from the source selector action, which carries the
      // same three arguments.
      return R.id.showInvoiceAppearanceSelectorFragment;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ShowInvoiceAppearanceSelectorAction)) return false;
      ShowInvoiceAppearanceSelectorAction that = (ShowInvoiceAppearanceSelectorAction) o;
      // The int fields are compared exactly. The holder uses its own equals through
      // Intrinsics.areEqual.
      if (this.requestId != that.requestId) return false;
      if (!Intrinsics.areEqual(this.availableItems, that.availableItems)) return false;
      return this.contentDescriptionType == that.contentDescriptionType;
    }

    @Override
    public int hashCode() {
      // Example: requestId 2, holder hash 10 and type 0 give (2*31 + 10)*31 + 0 = 2232. Equal
      // actions hash alike as long as the holder's hashCode agrees with its equals.
      return ((Integer.hashCode(this.requestId) * 31 + this.availableItems.hashCode()) * 31 + Integer.hashCode(this.contentDescriptionType));
    }

    @Override
    public String toString() {
      // The text names the fragment destination, not the action class.
      return "ShowInvoiceAppearanceSelectorFragment(requestId=" + this.requestId + ", availableItems=" + this.availableItems + ", contentDescriptionType=" + this.contentDescriptionType + ")";
    }
  }

  /**
   * Action for the source selector. It has the same fields, argument keys and equality rules as
   * the appearance action; only the destination id differs.
   */
  public static final class ShowInvoiceSourceSelectorAction implements NavDirections {
    public final int contentDescriptionType;

    public final SerializableHolder availableItems;

    public final int requestId;

    public ShowInvoiceSourceSelectorAction(int requestId, SerializableHolder availableItems,
        int contentDescriptionType) {
      Intrinsics.checkNotNullParameter(availableItems, "availableItems");
      this.requestId = requestId;
      this.availableItems = availableItems;
      this.contentDescriptionType = contentDescriptionType;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putInt("requestId", this.requestId);
      // Same fixed branch on the declared holder type as in the appearance action.
      if (Parcelable.class.isAssignableFrom(SerializableHolder.class)) {
        bundle.putParcelable("availableItems", (Parcelable) (Object) this.availableItems);
      } else {
        if (!Serializable.class.isAssignableFrom(SerializableHolder.class)) {
          throw new UnsupportedOperationException(SerializableHolder.class.getName() +
              " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putSerializable("availableItems", (Serializable) this.availableItems);
      }
      // The default 0 is written too, so the key is always present.
      bundle.putInt("contentDescriptionType", this.contentDescriptionType);
      return bundle;
    }

    @Override
    public int getActionId() {
      // Destination id that separates this action from the appearance selector.
      return R.id.showInvoiceSourceSelectorFragment;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ShowInvoiceSourceSelectorAction)) return false;
      ShowInvoiceSourceSelectorAction that = (ShowInvoiceSourceSelectorAction) o;
      if (this.requestId != that.requestId) return false;
      if (!Intrinsics.areEqual(this.availableItems, that.availableItems)) return false;
      // requestId is compared first, so actions for different requests differ without consulting
      // the holder.
      return this.contentDescriptionType == that.contentDescriptionType;
    }

    @Override
    public int hashCode() {
      // Same 31-multiplier combination as the appearance action. Two actions with equal fields
      // therefore hash alike, even across the two classes.
      return ((Integer.hashCode(this.requestId) * 31 + this.availableItems.hashCode()) * 31 + Integer.hashCode(this.contentDescriptionType));
    }

    @Override
    public String toString() {
      return "ShowInvoiceSourceSelectorFragment(requestId=" + this.requestId + ", availableItems=" + this.availableItems + ", contentDescriptionType=" + this.contentDescriptionType + ")";
    }
  }

  /**
   * Partner selector action carrying only a String request id.
   */
  public static final class ShowPartnerSelectorAction implements NavDirections {
    public final String requestId;

    public ShowPartnerSelectorAction(String requestId) {
      Intrinsics.checkNotNullParameter(requestId, "requestId");
      this.requestId = requestId;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Stored with putString. The value is never null, because the constructor rejects it.
      bundle.putString("requestId", this.requestId);
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.showPartnerSelectorFragment;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ShowPartnerSelectorAction)) return false;
      ShowPartnerSelectorAction that = (ShowPartnerSelectorAction) o;
      // Equality depends on requestId alone.
      return Intrinsics.areEqual(this.requestId, that.requestId);
    }

    @Override
    public int hashCode() {
      // The hash is the request id's own string hash, which matches the equality rule.
      return this.requestId.hashCode();
    }

    @Override
    public String toString() {
      return "ShowPartnerSelectorFragment(requestId=" + this.requestId + ")";
    }
  }
}

/*
 * Builds navigation actions for the pad and invoice screens. Factory either creates local action
 * objects or forwards to CommonDirections.Factory. Each action pairs a fixed destination id with
 * an argument Bundle. Both local action classes are immutable values whose equals, hashCode and
 * toString cover every field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class PadDirections {
  /**
   * Shared factory instance; its methods keep no state between calls.
   */
  public static final Factory Factory = new Factory();

  public static final class Factory {
    // Default-argument bridge: contentDescriptionType falls back to 0 when bit 4 of the mask is set.
    public static NavDirectionsLike showPadList$default(Factory factory, int requestId,
        SerializableHolder availableItems, int contentDescriptionType, int mask, Object marker) {
      // Example: mask 4 with contentDescriptionType 7 builds the action with 0, while mask 0 keeps
      // 7. Other mask bits and marker are not read.
      return factory.showPadList(requestId, availableItems,
          (mask & 4) != 0 ? 0 : contentDescriptionType);
    }

    // Default-argument bridge: contentDescriptionType falls back to 0 when bit 4 of the mask is set.
    public static NavDirectionsLike showInvoiceSelector$default(Factory factory, int requestId,
        SerializableHolder availableItems, int contentDescriptionType, int mask, Object marker) {
      // After the same defaulting, the call goes through showInvoiceSelector, which forwards to
      // CommonDirections.
      return factory.showInvoiceSelector(requestId, availableItems,
          (mask & 4) != 0 ? 0 : contentDescriptionType);
    }

    /**
     * getPartnerAction and getInvoiceAction only forward the request id to
     * CommonDirections.Factory.
     */
    public final NavDirectionsLike getPartnerAction(int requestId) {
      return CommonDirections.Factory.getPartnerAction(requestId);
    }

    public final NavDirectionsLike showSelectPartner(String requestId) {
      // Intrinsics throws here on a null requestId, before any action is created.
      Intrinsics.checkNotNullParameter(requestId, "requestId");
      return new ShowSelectPartnerAction(requestId);
    }

    public final NavDirectionsLike getInvoiceAction(int requestId) {
      return CommonDirections.Factory.getInvoiceAction(requestId);
    }

    public final NavDirectionsLike showPadList(int requestId, SerializableHolder availableItems,
        int contentDescriptionType) {
      // availableItems is checked here and again in the action constructor. requestId and
      // contentDescriptionType accept any int.
      Intrinsics.checkNotNullParameter(availableItems, "availableItems");
      return new ShowInvoicePadListAction(requestId, availableItems, contentDescriptionType);
    }

    public final NavDirectionsLike showInvoiceSelector(int requestId,
        SerializableHolder availableItems, int contentDescriptionType) {
      Intrinsics.checkNotNullParameter(availableItems, "availableItems");
      return CommonDirections.Factory.showInvoiceSelector(requestId, availableItems, contentDescriptionType);
    }
  }

  public static final class ShowInvoicePadListAction implements NavDirectionsLike {
    public final int contentDescriptionType;

    public final SerializableHolder availableItems;

    public final int requestId;

    public ShowInvoicePadListAction(int requestId, SerializableHolder availableItems,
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
      // call takes the same branch. Parcelable is tried first, then Serializable, and the
      // exception is thrown only if that type is neither.
      if (Parcelable.class.isAssignableFrom(SerializableHolder.class)) {
        bundle.putParcelable("availableItems", (Parcelable) (Object) this.availableItems);
      } else {
        if (!Serializable.class.isAssignableFrom(SerializableHolder.class)) {
          throw new UnsupportedOperationException(SerializableHolder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putSerializable("availableItems", (Serializable) this.availableItems);
      }
      // The three keys hold the same three fields that equals, hashCode and toString cover.
      bundle.putInt("contentDescriptionType", this.contentDescriptionType);
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.showInvoicePadListFragment;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ShowInvoicePadListAction)) return false;
      ShowInvoicePadListAction that = (ShowInvoicePadListAction) o;
      if (this.requestId != that.requestId) return false;
      // Intrinsics.areEqual tolerates null, although the constructor already rejects a null
      // holder.
      if (!Intrinsics.areEqual(this.availableItems, that.availableItems)) return false;
      return this.contentDescriptionType == that.contentDescriptionType;
    }

    @Override
    public int hashCode() {
      // Example: requestId 1, holder hash h and type 2 give (1*31 + h)*31 + 2.
      return (Integer.hashCode(this.requestId) * 31 + this.availableItems.hashCode()) * 31 + Integer.hashCode(this.contentDescriptionType);
    }

    @Override
    public String toString() {
      return "ShowInvoicePadListFragment(requestId=" + this.requestId + ", availableItems=" + this.availableItems + ", contentDescriptionType=" + this.contentDescriptionType + ")";
    }
  }

  /**
   * Action carrying only a String request id.
   */
  public static final class ShowSelectPartnerAction implements NavDirectionsLike {
    public final String requestId;

    public ShowSelectPartnerAction(String requestId) {
      Intrinsics.checkNotNullParameter(requestId, "requestId");
      this.requestId = requestId;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // This request id is a String, so it is stored with putString instead of putInt as in the
      // pad-list action.
      bundle.putString("requestId", this.requestId);
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.showSelectPartnerFragment;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ShowSelectPartnerAction)) return false;
      ShowSelectPartnerAction that = (ShowSelectPartnerAction) o;
      return Intrinsics.areEqual(this.requestId, that.requestId);
    }

    @Override
    public int hashCode() {
      // requestId is never null here, because the constructor rejects null.
      return this.requestId.hashCode();
    }

    @Override
    public String toString() {
      return "ShowSelectPartnerFragment(requestId=" + this.requestId + ")";
    }
  }
}

/*
 * Gives callers the address card's text and detail fields as plain fields rather than repeated
 * lookups. bind casts the given view to the card type, and the constructor resolves each child
 * once by its id, so later reads cost nothing.
 */
package app.core;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import hu.gov.nav.szamlazo.R;
import nav.gov.hu.icon.ui.widget.DetailsField;

/** View binding of view_address_item: an address card with the full address and its further parts. */
public final class ViewAddressItemBinding implements ViewBinding {
    public final MaterialCardView cardAddress;
    public final TextView textFullAddress;
    public final DetailsField buildingField;
    public final DetailsField staircaseField;
    public final DetailsField floorField;
    public final DetailsField doorField;
    public final DetailsField regionField;
    public final DetailsField lotNumberField;

    /**
     * The root is itself the card, so cardAddress and getRoot return the same object. findViewById
     * returns null for an id the layout lacks, and nothing here checks for that.
     */
    private ViewAddressItemBinding(MaterialCardView rootView) {
        this.cardAddress = rootView;
        this.textFullAddress = rootView.findViewById(R.id.textFullAddress);
        this.buildingField = rootView.findViewById(R.id.buildingField);
        this.staircaseField = rootView.findViewById(R.id.staircaseField);
        this.floorField = rootView.findViewById(R.id.floorField);
        this.doorField = rootView.findViewById(R.id.doorField);
        this.regionField = rootView.findViewById(R.id.regionField);
        this.lotNumberField = rootView.findViewById(R.id.lotNumberField);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return cardAddress;
    }

    /**
     * The cast throws ClassCastException when the view passed in is not a MaterialCardView, for
     * example a layout whose root is a plain FrameLayout.
     */
    public static ViewAddressItemBinding bind(View rootView) {
        return new ViewAddressItemBinding((MaterialCardView) rootView);
    }
}

/*
 * Holds one taxpayer address row's views: an address type label and an embedded address card with
 * its own binding. inflate creates the row, and the constructor finds both views by id once, so
 * the fields stay fixed afterwards.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import hu.gov.nav.szamlazo.R;

/** View binding of item_taxpayer_address: an address's type above its card (view_address_item). */
public final class ItemTaxpayerAddressBinding implements ViewBinding {
    private final View rootView;
    public final TextView textAddressType;
    public final ViewAddressItemBinding viewAddressItem;

    private ItemTaxpayerAddressBinding(View rootView) {
        this.rootView = rootView;
        this.textAddressType = rootView.findViewById(R.id.textAddressType);
        // The card's binding wraps the included view found by this id, so the row layout must give
        // that include the id viewAddressItem.
        this.viewAddressItem = ViewAddressItemBinding.bind(rootView.findViewById(R.id.viewAddressItem));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemTaxpayerAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemTaxpayerAddressBinding(inflater.inflate(R.layout.item_taxpayer_address, parent, attachToParent));
    }
}

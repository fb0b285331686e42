/*
 * Binds one taxpayer address entry to a RecyclerView row. bind sets the address-type label from a
 * string resource and normalizes the address's letter case. It then fills the address card's
 * full-address text and its building, staircase, floor, door, region and lot number fields.
 * formatAddress returns a new TaxpayerAddress and leaves the one passed in untouched, copying
 * every other field as it was.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.Locale;

import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerAddress;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerAddressItem;

public final class TaxpayerAddressViewHolder extends RecyclerView.ViewHolder {
    public final ItemTaxpayerAddressBinding binding;

    public TaxpayerAddressViewHolder(ItemTaxpayerAddressBinding binding2) {
        // super must run first, so getRoot() is called before the null check. A null binding
        // therefore fails there with NullPointerException, not through the parameter check.
        super(binding2.getRoot());
        Intrinsics.checkNotNullParameter(binding2, "binding");
        this.binding = binding2;
    }

    public final void bind(TaxpayerAddressItem addressItem) {
        Intrinsics.checkNotNullParameter(addressItem, "addressItem");
        // The address type supplies a string resource id, which is resolved through the row's
        // context.
        this.binding.textAddressType.setText(this.itemView.getContext().getString(addressItem.getTaxpayerAddressType().getTextRes()));
        TaxpayerAddress address = formatAddress(addressItem.getTaxpayerAddress());
        ViewAddressItemBinding viewAddressItem = this.binding.viewAddressItem;
        Intrinsics.checkNotNullExpressionValue(viewAddressItem, "binding.viewAddressItem");
        // Receives the reformatted copy, so the card shows the normalized casing rather than the
        // raw values.
        bindAddress(viewAddressItem, address);
    }

    public final void bindAddress(ViewAddressItemBinding addressView, TaxpayerAddress address) {
        MaterialCardView materialCardView = addressView.cardAddress;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "cardAddress");
        ViewExtensionsKt.show(materialCardView, address);
        addressView.textFullAddress.setText(address.getFullAddress());
        addressView.buildingField.setValue(address.getBuilding());
        addressView.staircaseField.setValue(address.getStaircase());
        addressView.floorField.setValue(address.getFloor());
        addressView.doorField.setValue(address.getDoor());
        addressView.regionField.setValue(address.getRegion());
        addressView.lotNumberField.setValue(address.getLotNumber());
    }

    // Street and city are lower-cased with the Hungarian locale and then capitalized; the public place category is only lower-cased.
    public final TaxpayerAddress formatAddress(TaxpayerAddress address) {
        // Built from Language.HU's codes so case changes follow Hungarian rules rather than the
        // device's default locale.
        Locale locale = new Locale(Language.HU.getLangCode(), Language.HU.getCountryCode());
        String door = address.getDoor();
        String number = address.getNumber();
        String streetName = address.getStreetName();
        // Each optional part is formatted only when non-null; a missing value passes through as
        // null.
        String formattedStreetName = streetName != null ? StringUtilsKt.capitalizeWords(streetName.toLowerCase(locale)) : null;
        String city = address.getCity();
        String formattedCity = city != null ? StringUtilsKt.capitalizeWords(city.toLowerCase(locale)) : null;
        String countryCode = address.getCountryCode();
        String publicPlaceCategory = address.getPublicPlaceCategory();
        String formattedCategory = publicPlaceCategory != null ? publicPlaceCategory.toLowerCase(locale) : null;
        // Arguments are positional: door, number, street, city, country, category, postal code,
        // floor, staircase, building, region, lot number. Swapping any two would misplace fields
        // without any error.
        return new TaxpayerAddress(door, number, formattedStreetName, formattedCity, countryCode, formattedCategory, address.getPostalCode(), address.getFloor(), address.getStaircase(), address.getBuilding(), address.getRegion(), address.getLotNumber());
    }
}

/*
 * Converts an invoice-response Address into the issuer Address type by copying each field across;
 * toIssuerAddress simply delegates to mapAddress.
 */
package app.core;

import nav.gov.hu.icon.network.model.issuer.Address;

public final class AddressMapper {
    public static final Address toIssuerAddress(nav.gov.hu.icon.network.model.osz.invoices.response.Address address) {
        return mapAddress(address);
    }

    public static final Address mapAddress(nav.gov.hu.icon.network.model.osz.invoices.response.Address address) {
        // A missing address maps to null instead of throwing.
        if (address == null) {
            return null;
        }
        // Arguments are positional in the issuer constructor's order, so swapping two of them
        // would silently move values between fields.
        return new Address(address.getCountry(), address.getDoor(), address.getZipCode(), address.getCity(), address.getStreetNumber(), address.getStreet(), address.getPublicPlaceType(), address.getFloor(), address.getStairCase(), address.getBuilding());
    }
}

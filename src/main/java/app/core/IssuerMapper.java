package app.core;

import android.text.TextUtils;

import nav.gov.hu.icon.network.model.common.Context;
import nav.gov.hu.icon.network.model.issuer.Address;
import nav.gov.hu.icon.network.model.osz.issuer.response.DetailedTaxNumber;
import nav.gov.hu.icon.network.model.osz.issuer.response.IconCustomer;
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerRequest;
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse;
import nav.gov.hu.icon.network.model.osz.issuer.response.UsedNameType;
import nav.gov.hu.icon.ui.main.createInvoice.Country;
import nav.gov.hu.icon.ui.main.profile.utils.IssuerDomainModel;

public final class IssuerMapper {
    /**
     * The input's address, tax number and bank account are dereferenced without checks, so each
     * must be non-null or a NullPointerException is thrown.
     */
    public final IssuerRequest toIssuerRequest(IssuerDomainModel input) {
        String registrationNumber;
        Context context = new Context();
        String id = input.getId();
        String name = input.getName();
        String shortName = input.getShortName();
        UsedNameType nameUsed = input.getNameUsed();
        String value = input.getAddress().getCountry().name();
        String zipCode = input.getAddress().getZipCode();
        String city = input.getAddress().getCity();
        String streetName = input.getAddress().getStreetName();
        String streetType = input.getAddress().getStreetType();
        String streetNumber = input.getAddress().getStreetNumber();
        String building = input.getAddress().getBuilding();
        String stairCase = input.getAddress().getStairCase();
        String door = input.getAddress().getDoor();
        String floor = input.getAddress().getFloor();
        // The constructor's positional order differs from the order the values were read: country,
        // door, zipCode, city, streetNumber, streetName, streetType, floor, stairCase, building.
        // Any edit must keep that order, because swapping two String arguments still compiles.
        Address address = new Address(value, door, zipCode, city, streetNumber, streetName, streetType, floor, stairCase, building);
        String taxpayerId = input.getTaxNumber().getTaxpayerId();
        String taxpayerCountryCode = input.getTaxNumber().getTaxpayerCountryCode();
        String taxpayerVatCode = input.getTaxNumber().getTaxpayerVatCode();
        // The arguments run in the reverse of the read order: VAT code, country code, then
        // taxpayer id.
        DetailedTaxNumber taxNumber = new DetailedTaxNumber(taxpayerVatCode, taxpayerCountryCode, taxpayerId);
        String euVatCode = input.getTaxNumber().getEuVatNumber();
        String bankAccountNumber = input.getBankAccount().getBankAccountNumber();
        String ibnNumber = input.getBankAccount().getIban();
        String swiftCode = input.getBankAccount().getSwift();
        boolean selfEmployed = input.getSelfEmployed();
        // TextUtils.isEmpty is true for both null and an empty string, so either one is sent as
        // null.
        if (TextUtils.isEmpty(input.getRegistrationNumber())) {
            registrationNumber = null;
        } else {
            registrationNumber = input.getRegistrationNumber();
        }
        boolean smallTaxPayer = input.getSmallTaxPayer();
        boolean cashAccounting = input.getCashAccounting();
        // The primitive flags are boxed into Boolean values before being passed to IconCustomer.
        Boolean isSmallTaxPayer = smallTaxPayer;
        Boolean isCashAccounting = cashAccounting;
        Boolean isSelfEmployed = selfEmployed;
        // The seventh argument is always the literal null, so that IconCustomer field is never
        // filled from the domain model.
        IconCustomer issuer = new IconCustomer(taxNumber, address, euVatCode, isSmallTaxPayer, registrationNumber, ibnNumber, null,
                name, shortName, nameUsed, isCashAccounting, bankAccountNumber, id, isSelfEmployed, swiftCode);
        IconCustomer customerInfo = issuer;
        IssuerRequest it = new IssuerRequest(context, customerInfo);
        IssuerRequest res = it;
        return res;
    }

    /**
     * Each field calls input.getIssuer() again and guards every level with an assignment inside
     * the condition. If the issuer is null, the result has an empty string for id, name, zip,
     * city, street, place type, tax parts and registration number; null for the optional fields;
     * false for all three flags; and Country.NONE.
     */
    public final IssuerDomainModel toDomainModel(IssuerResponse input) {
        String id;
        String name;
        String countryName;
        String zipCode;
        String city;
        String street;
        String publicPlaceType;
        String taxpayerId;
        String taxNumberCountyCode;
        String taxNumberVatCode;
        String registrationNumber;
        Address address1;
        Address address2;
        Address address3;
        Address address4;
        Address address5;
        Address address6;
        Address address7;
        Address address8;
        Address address9;
        Address address10;
        DetailedTaxNumber detailedTaxNumber;
        DetailedTaxNumber detailedTaxNumber2;
        DetailedTaxNumber detailedTaxNumber3;
        Boolean selfEmployed;
        Boolean smallTaxpayer;
        Boolean cashAccounting;
        IconCustomer issuer = input.getIssuer();
        // The assignment to id runs only when issuer is non-null. A null issuer or a null id both
        // fall through to the empty default.
        if (issuer == null || (id = issuer.getId()) == null) {
            id = "";
        }
        IconCustomer issuer2 = input.getIssuer();
        if (issuer2 == null || (name = issuer2.getName()) == null) {
            name = "";
        }
        IconCustomer issuer3 = input.getIssuer();
        String shortName = issuer3 == null ? null : issuer3.getShortname();
        IconCustomer issuer4 = input.getIssuer();
        UsedNameType nameUsed = issuer4 == null ? null : issuer4.getNameUsed();
        IconCustomer issuer5 = input.getIssuer();
        // A missing issuer, address or country yields "NONE", which maps to Country.NONE. A
        // non-null name that matches no Country constant makes valueOf throw
        // IllegalArgumentException.
        String value = (issuer5 == null || (address1 = issuer5.getAddress()) == null || (countryName = address1.getCountry()) == null) ? Country.NONE.name() : countryName;
        Country country = Country.valueOf(value);
        IconCustomer issuer6 = input.getIssuer();
        if (issuer6 == null || (address2 = issuer6.getAddress()) == null || (zipCode = address2.getZipCode()) == null) {
            zipCode = "";
        }
        IconCustomer issuer7 = input.getIssuer();
        if (issuer7 == null || (address3 = issuer7.getAddress()) == null || (city = address3.getCity()) == null) {
            city = "";
        }
        IconCustomer issuer8 = input.getIssuer();
        // Street and publicPlaceType default to an empty string, while streetNumber, building,
        // stairCase, door and floor below stay null when absent.
        if (issuer8 == null || (address4 = issuer8.getAddress()) == null || (street = address4.getStreet()) == null) {
            street = "";
        }
        IconCustomer issuer9 = input.getIssuer();
        if (issuer9 == null || (address5 = issuer9.getAddress()) == null || (publicPlaceType = address5.getPublicPlaceType()) == null) {
            publicPlaceType = "";
        }
        IconCustomer issuer10 = input.getIssuer();
        // Optional address parts pass through as null whenever the issuer or its address is
        // missing.
        String streetNumber = (issuer10 == null || (address6 = issuer10.getAddress()) == null) ? null : address6.getStreetNumber();
        IconCustomer issuer11 = input.getIssuer();
        String building = (issuer11 == null || (address7 = issuer11.getAddress()) == null) ? null : address7.getBuilding();
        IconCustomer issuer12 = input.getIssuer();
        String stairCase = (issuer12 == null || (address8 = issuer12.getAddress()) == null) ? null : address8.getStairCase();
        IconCustomer issuer13 = input.getIssuer();
        String door = (issuer13 == null || (address9 = issuer13.getAddress()) == null) ? null : address9.getDoor();
        IconCustomer issuer14 = input.getIssuer();
        // The floor is looked up inline as the last argument, with the same null guards as the
        // other optional parts.
        IssuerDomainModel.Address domainAddress = new IssuerDomainModel.Address(country, zipCode, city, street, publicPlaceType, streetNumber,
                building, stairCase, door, (issuer14 == null || (address10 = issuer14.getAddress()) == null) ? null : address10.getFloor());
        IconCustomer issuer15 = input.getIssuer();
        // Each of the three tax-number parts falls back to an empty string independently. For
        // example, a present DetailedTaxNumber with only a null county code yields taxpayerId and
        // VAT code as received and an empty county code.
        if (issuer15 == null || (detailedTaxNumber = issuer15.getDetailedTaxNumber()) == null || (taxpayerId = detailedTaxNumber.getTaxpayerId()) == null) {
            taxpayerId = "";
        }
        IconCustomer issuer16 = input.getIssuer();
        if (issuer16 == null || (detailedTaxNumber2 = issuer16.getDetailedTaxNumber()) == null || (taxNumberCountyCode = detailedTaxNumber2.getTaxNumberCountyCode()) == null) {
            taxNumberCountyCode = "";
        }
        IconCustomer issuer17 = input.getIssuer();
        if (issuer17 == null || (detailedTaxNumber3 = issuer17.getDetailedTaxNumber()) == null || (taxNumberVatCode = detailedTaxNumber3.getTaxNumberVatCode()) == null) {
            taxNumberVatCode = "";
        }
        IconCustomer issuer18 = input.getIssuer();
        // euVatNumber has no default and stays null when absent.
        String euVatNumber = issuer18 == null ? null : issuer18.getEuVatNumber();
        IssuerDomainModel.TaxNumber taxNumber = new IssuerDomainModel.TaxNumber(taxpayerId, taxNumberCountyCode, taxNumberVatCode, euVatNumber);
        IconCustomer issuer19 = input.getIssuer();
        String bankAccountNumber = issuer19 == null ? null : issuer19.getBankAccountNumber();
        IconCustomer issuer20 = input.getIssuer();
        String iban = issuer20 == null ? null : issuer20.getIban();
        IconCustomer issuer21 = input.getIssuer();
        String swift = issuer21 == null ? null : issuer21.getSwift();
        // A BankAccount is always built, even when all three values are null.
        IssuerDomainModel.BankAccount bankAccount = new IssuerDomainModel.BankAccount(bankAccountNumber, iban, swift);
        IconCustomer issuer22 = input.getIssuer();
        boolean isSelfEmployed;
        // Unboxing a null Boolean would throw a NullPointerException, so a missing issuer or a
        // null flag both become false. The same guard is used for smallTaxpayer and
        // cashAccounting.
        if (issuer22 != null && (selfEmployed = issuer22.getSelfEmployed()) != null) {
            isSelfEmployed = selfEmployed;
        } else {
            isSelfEmployed = false;
        }
        IconCustomer issuer23 = input.getIssuer();
        // A missing registration number becomes an empty string here, although toIssuerRequest
        // sends an empty one as null.
        if (issuer23 == null || (registrationNumber = issuer23.getRegistrationNumber()) == null) {
            registrationNumber = "";
        }
        IconCustomer issuer24 = input.getIssuer();
        boolean isSmallTaxpayer;
        if (issuer24 != null && (smallTaxpayer = issuer24.getSmallTaxpayer()) != null) {
            isSmallTaxpayer = smallTaxpayer;
        } else {
            isSmallTaxpayer = false;
        }
        IconCustomer issuer25 = input.getIssuer();
        boolean isCashAccounting;
        if (issuer25 != null && (cashAccounting = issuer25.getCashAccounting()) != null) {
            isCashAccounting = cashAccounting;
        } else {
            isCashAccounting = false;
        }
        // The positional order must match the IssuerDomainModel constructor, as several
        // neighbouring arguments share the type String or boolean.
        IssuerDomainModel issuerDomainModel = new IssuerDomainModel(id, name, shortName, nameUsed, domainAddress, taxNumber, bankAccount,
                isSelfEmployed, registrationNumber, isSmallTaxpayer, isCashAccounting);
        return issuerDomainModel;
    }
}

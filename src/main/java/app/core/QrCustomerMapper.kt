package app.core

import nav.gov.hu.icon.ui.main.partners.model.QRCustomerData
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel

/** Puts a digital QR's customer into the partner form's model; the fields the QR leaves out stay. */
object QrCustomerMapper {
    /**
     * Works on the model in place and returns nothing; with no customer in the data, the model is
     * left untouched.
     */
    fun applyTo(data: QRCustomerData, model: PartnerUIModel) {
        val customer = data.customer ?: return
        customer.name?.let { model.partnerName = it }
        customer.shortname?.let { model.partnerShortname = it }
        // The tax number is written only when taxpayerId is present; otherwise the model's
        // existing vatNumber stays even if the other two parts are set.
        customer.detailedTaxNumber?.let { tax ->
            if (tax.taxpayerId != null) {
                // Null parts are dropped before joining: "12345678", "2", "42" gives
                // "12345678-2-42", while "12345678" with both codes null gives just "12345678".
                model.vatNumber = listOfNotNull(tax.taxpayerId, tax.taxNumberVatCode, tax.taxNumberCountyCode).joinToString("-")
            }
        }
        customer.euVatNumber?.let { model.otherCountryVatNumber = it }
        customer.foreignVatNumber?.let { model.thirdCountryVatNumber = it }
        customer.customerCategory?.let { model.partnerType = it }
        customer.bankAccountNumber?.let { model.bankAccountNumber = it }
        customer.iban?.let { model.IBANNumber = it }
        customer.swift?.let { model.SWIFTCode = it }
        // Once an address is present, all ten address fields are overwritten, so a part the
        // address lacks becomes null in the model.
        customer.address?.let { address ->
            model.countryCode = address.country
            model.zipCode = address.zipCode
            model.city = address.city
            model.streetName = address.street
            model.streetType = address.publicPlaceType
            model.houseNumber = address.streetNumber
            model.building = address.building
            model.stairCase = address.stairCase
            model.floor = address.floor
            model.door = address.door
        }
    }
}

/*
 * Builds PartnerUIModel values from three sources. The first is an invoices list item, which goes
 * through PartnerUIModel's own factory. The second is an invoice template's customer fields, and
 * the third is a stored partner with an optional address. Each mapping copies field for field,
 * with no checks or conversions, so a null in the source stays null in the model. When the address
 * object is missing, every address field is null.
 */
package app.core

import nav.gov.hu.icon.network.model.osz.partner.response.Address
import nav.gov.hu.icon.network.model.osz.partner.response.Partner
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel

/**
 * Fills the partner step of the create-invoice flow from an existing invoice or a template, and
 * the partner form from a stored partner.
 */
object PartnerUiMapper {

    /**
     * Hands the item's invoice to PartnerUIModel.fromInvoicesResponse, so how a partner is read
     * from an invoice is decided in that method and not here.
     */
    fun fromInvoicesItem(invoicesItem: InvoicesItem): PartnerUIModel =
        PartnerUIModel.fromInvoicesResponse(invoicesItem.invoice)

    /**
     * The reverse of the template's addPartner, field for field as PartnerUIModel.fromInvoice.
     */
    fun fromTemplate(template: TemplateWithPadType): PartnerUIModel {
        val invoiceTemplate = template.invoiceTemplate
        // The template's address may be missing. In that case each address field below becomes
        // null instead of failing, and the name, tax numbers and bank details are still copied.
        val customerAddress = invoiceTemplate.customerAddress
        // Unlike map, this sets no partnerId or incorporationType, so both keep PartnerUIModel's
        // defaults and the result points to no stored partner.
        return PartnerUIModel(
            partnerName = invoiceTemplate.customerName,
            partnerShortname = invoiceTemplate.customerShortname,
            partnerCode = invoiceTemplate.customerCustomIdentifier,
            vatNumber = invoiceTemplate.customerTaxNumber,
            otherCountryVatNumber = invoiceTemplate.customerEuVatNumber,
            thirdCountryVatNumber = invoiceTemplate.customerForeignVatNumber,
            partnerType = invoiceTemplate.customerCategory,
            bankAccountNumber = invoiceTemplate.customerBankAccountNumber,
            IBANNumber = invoiceTemplate.customerIban,
            SWIFTCode = invoiceTemplate.customerSwift,
            countryCode = customerAddress?.country,
            zipCode = customerAddress?.zipCode,
            city = customerAddress?.city,
            streetType = customerAddress?.publicPlaceType,
            streetName = customerAddress?.street,
            houseNumber = customerAddress?.streetNumber,
            stairCase = customerAddress?.stairCase,
            building = customerAddress?.building,
            floor = customerAddress?.floor,
            door = customerAddress?.door
        )
    }

    /** The reverse of PartnerUIModel.generateRequest: a stored partner and its address. */
    fun map(partner: Partner, address: Address?): PartnerUIModel = PartnerUIModel(
        partnerId = partner.id,
        partnerName = partner.name,
        partnerShortname = partner.shortname,
        partnerCode = partner.customIdentifier,
        vatNumber = partner.taxNumber,
        otherCountryVatNumber = partner.euVatNumber,
        thirdCountryVatNumber = partner.foreignVatNumber,
        partnerType = partner.customerCategory,
        bankAccountNumber = partner.bankAccountNumber,
        IBANNumber = partner.iban,
        SWIFTCode = partner.swift,
        countryCode = address?.country,
        zipCode = address?.zipCode,
        city = address?.city,
        streetType = address?.publicPlaceType,
        streetName = address?.street,
        houseNumber = address?.streetNumber,
        stairCase = address?.stairCase,
        building = address?.building,
        floor = address?.floor,
        door = address?.door,
        incorporationType = partner.economicType
    )
}

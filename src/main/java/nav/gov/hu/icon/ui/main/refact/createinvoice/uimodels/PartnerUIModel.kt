/*
 * Holds a trading partner's identity, tax numbers, bank details and address as mutable nullable
 * fields for the UI. These fields are filled either from an invoice being created or from an
 * invoice in a list response. The two factories copy the invoice's customer fields one to one, and
 * generateRequest turns the same fields back into a PartnerRequest for the network layer, renaming
 * several of them on the way. getFullAddress flattens the address into one display string.
 * partnerId and incorporationType are never set by the factories, so they hold only what a caller
 * assigns.
 */
package nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels

import androidx.annotation.Keep
import app.core.AccountNumberUtils
import app.core.NavArgsBase
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.osz.create.Invoice
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.IncorporationType
import nav.gov.hu.icon.network.model.osz.partner.response.Address
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.network.model.osz.partner.response.Partner
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerRequest
import nav.gov.hu.icon.ui.main.createInvoice.Country

@Keep
data class PartnerUIModel(
    var partnerId: String? = null,
    var partnerName: String? = null,
    var partnerShortname: String? = null,
    var partnerCode: String? = null,
    var vatNumber: String? = null,
    var otherCountryVatNumber: String? = null,
    var thirdCountryVatNumber: String? = null,
    var partnerType: CustomerCategory? = null,
    var bankAccountNumber: String? = null,
    var IBANNumber: String? = null,
    var SWIFTCode: String? = null,
    var countryCode: String? = null,
    var zipCode: String? = null,
    var city: String? = null,
    var streetType: String? = null,
    var streetName: String? = null,
    var houseNumber: String? = null,
    var stairCase: String? = null,
    var building: String? = null,
    var floor: String? = null,
    var door: String? = null,
    var incorporationType: IncorporationType? = null
) : NavArgsBase() {

    companion object {
        /**
         * Copies the customer fields of a create-model Invoice. The address fields are read
         * through a safe call, so a missing customerAddress leaves all ten address fields null
         * rather than failing.
         */
        fun fromInvoice(invoice: Invoice): PartnerUIModel {
            val customerAddress = invoice.customerAddress
            return PartnerUIModel(
                partnerName = invoice.customerName,
                partnerShortname = invoice.customerShortname,
                partnerCode = invoice.customerCustomIdentifier,
                vatNumber = invoice.customerTaxNumber,
                otherCountryVatNumber = invoice.customerEuVatNumber,
                thirdCountryVatNumber = invoice.customerForeignVatNumber,
                partnerType = invoice.customerCategory,
                bankAccountNumber = invoice.customerBankAccountNumber,
                IBANNumber = invoice.customerIban,
                SWIFTCode = invoice.customerSwift,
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

        /**
         * Same mapping as fromInvoice, but for the list-response Invoice type, which is a separate
         * class with matching customer field names. Any change to one mapping has to be repeated
         * in the other.
         */
        fun fromInvoicesResponse(invoice: nav.gov.hu.icon.network.model.osz.invoices.response.Invoice): PartnerUIModel {
            val customerAddress = invoice.customerAddress
            return PartnerUIModel(
                partnerName = invoice.customerName,
                partnerShortname = invoice.customerShortname,
                partnerCode = invoice.customerCustomIdentifier,
                vatNumber = invoice.customerTaxNumber,
                otherCountryVatNumber = invoice.customerEuVatNumber,
                thirdCountryVatNumber = invoice.customerForeignVatNumber,
                partnerType = invoice.customerCategory,
                bankAccountNumber = invoice.customerBankAccountNumber,
                IBANNumber = invoice.customerIban,
                SWIFTCode = invoice.customerSwift,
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
    }

    /**
     * Builds a new PartnerRequest with a fresh Context on every call. Several names differ from
     * the UI ones: otherCountryVatNumber goes to euVatNumber, thirdCountryVatNumber to
     * foreignVatNumber, streetType to publicPlaceType, houseNumber to streetNumber, and
     * incorporationType to economicType. Only bankAccountNumber passes through
     * AccountNumberUtils.normalize. The other fields are copied as they stand, except partnerId,
     * which is not sent.
     */
    fun generateRequest(): PartnerRequest {
        return PartnerRequest(
            partner = Partner(
                address = Address(
                    country = countryCode,
                    zipCode = zipCode,
                    door = door,
                    city = city,
                    streetNumber = houseNumber,
                    street = streetName,
                    publicPlaceType = streetType,
                    stairCase = stairCase,
                    floor = floor,
                    building = building
                ),
                iban = IBANNumber,
                name = partnerName,
                shortname = partnerShortname,
                foreignVatNumber = thirdCountryVatNumber,
                customIdentifier = partnerCode,
                taxNumber = vatNumber,
                euVatNumber = otherCountryVatNumber,
                bankAccountNumber = AccountNumberUtils.normalize(bankAccountNumber),
                customerCategory = partnerType,
                swift = SWIFTCode,
                economicType = incorporationType
            ),
            context = Context()
        )
    }

    // A country code of Country.NONE is shown as empty.
    fun getFullAddress(): String {
        val ccode = if (countryCode == Country.NONE.name) "" else countryCode
        // Joins ten address parts with single spaces in a fixed order, with streetName placed
        // before streetType. Each null becomes an empty string, but its separator is kept. For
        // example, countryCode equal to Country.NONE.name and zipCode "1000" with everything else
        // null gives a space, then 1000, then eight trailing spaces.
        return "${ccode ?: ""} ${zipCode ?: ""} ${city ?: ""} ${streetName ?: ""} ${streetType ?: ""} ${houseNumber ?: ""} ${stairCase ?: ""} ${building ?: ""} ${floor ?: ""} ${door ?: ""}"
    }
}

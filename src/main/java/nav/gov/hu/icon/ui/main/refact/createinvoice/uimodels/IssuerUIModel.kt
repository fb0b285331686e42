/*
 * Gathers an invoice issuer's identity, address, account and tax-status fields as immutable
 * navigation arguments, filled either from a stored Invoice or from an IssuerResponse. Both
 * factories pass the same thirteen values positionally, so their order must follow the
 * constructor. The VAT number is kept raw, and detailedVatNumber reparses it whenever it is read.
 */
package nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels

import androidx.annotation.Keep
import app.core.AddressMapper
import app.core.NavArgsBase
import app.core.parseTaxNumber
import nav.gov.hu.icon.network.model.issuer.Address
import nav.gov.hu.icon.network.model.osz.invoices.response.Invoice
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse
import nav.gov.hu.icon.network.model.osz.issuer.response.UsedNameType

@Keep
data class IssuerUIModel(
    val name: String? = null,
    val shortName: String? = null,
    val nameUsed: UsedNameType? = null,
    val address: Address? = null,
    val vatNumber: String? = null,
    val otherCountryVatNumber: String? = null,
    val registrationNumber: String? = null,
    val bankAccountNumber: String? = null,
    val ibanNumber: String? = null,
    val swiftCode: String? = null,
    val smallTaxPayer: Boolean? = null,
    val selfEmployed: Boolean? = null,
    val cashAccounting: Boolean? = null
) : NavArgsBase() {
    companion object {
        /**
         * Arguments are positional in constructor order; the address goes through AddressMapper,
         * and cashAccounting comes from the invoice's own flag rather than an issuer-prefixed one.
         */
        fun fromInvoice(invoice: Invoice) = IssuerUIModel(
            invoice.issuerName,
            invoice.issuerShortname,
            invoice.issuerNameUsed,
            AddressMapper.toIssuerAddress(invoice.issuerAddress),
            invoice.issuerTaxNumber,
            invoice.issuerEuVatNumber,
            invoice.issuerRegistrationNumber,
            invoice.issuerBankAccountNumber,
            invoice.issuerIban,
            invoice.issuerSwift,
            invoice.issuerSmallTaxpayer,
            invoice.issuerSelfEmployed,
            invoice.cashAccounting
        )

        fun fromIssuerResponse(response: IssuerResponse): IssuerUIModel {
            // If response.issuer is null, every field becomes null; the VAT number is the full
            // text assembled from the detailed tax number.
            return IssuerUIModel(
                response.issuer?.name,
                response.issuer?.shortname,
                response.issuer?.nameUsed,
                response.issuer?.address,
                response.issuer?.detailedTaxNumber?.getFullTaxNumber(),
                response.issuer?.euVatNumber,
                response.issuer?.registrationNumber,
                response.issuer?.bankAccountNumber,
                response.issuer?.iban,
                response.issuer?.swift,
                response.issuer?.smallTaxpayer,
                response.issuer?.selfEmployed,
                response.issuer?.cashAccounting
            )
        }
    }

    /**
     * Recomputed on each read, this is null when vatNumber is null or parseTaxNumber cannot parse
     * it.
     */
    val detailedVatNumber: String?
        get() = vatNumber?.let { parseTaxNumber(vatNumber)?.getDisplayText() }
}

/*
 * A fiscal representative's required name, address and tax number, plus an optional bank account
 * number.
 */
package nav.gov.hu.icon.network.model.osa.details.common

data class FiscalRepresentativeInfo(
    val fiscalRepresentativeName: String,
    val fiscalRepresentativeAddress: Address,
    val fiscalRepresentativeTaxNumber: TaxNumber,
    val fiscalRepresentativeBankAccountNumber: String? = null,
)

/*
 * Holds an issuer's profile as immutable values, with the address, tax number and bank account
 * nested as their own data classes.
 */
package nav.gov.hu.icon.ui.main.profile.utils

import androidx.annotation.Keep
import nav.gov.hu.icon.network.model.osz.issuer.response.UsedNameType
import nav.gov.hu.icon.ui.main.createInvoice.Country

@Keep
data class IssuerDomainModel(
    val id: String,
    val name: String,
    val shortName: String?,
    val nameUsed: UsedNameType?,
    val address: Address,
    val taxNumber: TaxNumber,
    val bankAccount: BankAccount,
    val selfEmployed: Boolean,
    val registrationNumber: String,
    val smallTaxPayer: Boolean,
    val cashAccounting: Boolean,
) {

    /**
     * Only streetNumber and the unit fields may be null, while country, zip code, city and street
     * name and type are required.
     */
    @Keep
    data class Address(
        val country: Country,
        val zipCode: String,
        val city: String,
        val streetName: String,
        val streetType: String,
        val streetNumber: String?,
        val building: String?,
        val stairCase: String?,
        val door: String?,
        val floor: String?
    ) {
        /**
         * Null parts become empty strings but their separating spaces stay, so a null streetNumber
         * leaves two spaces after streetType. Unit parts come out in the order stairCase,
         * building, floor, door, and country prints through its own toString.
         */
        fun getFullAddress(): String =
            "${country}, $zipCode, $city, $streetName $streetType ${streetNumber.orEmpty()} ${stairCase.orEmpty()} ${building.orEmpty()} ${floor.orEmpty()} ${door.orEmpty()}"
    }

    @Keep
    data class TaxNumber(
        val taxpayerId: String,
        val taxpayerCountryCode: String,
        val taxpayerVatCode: String,
        val euVatNumber: String?
    )

    /**
     * Every field may be null, so a caller has to handle an account with no number, IBAN or SWIFT.
     */
    @Keep
    data class BankAccount(
        val bankAccountNumber: String?,
        val iban: String?,
        val swift: String?
    )
}

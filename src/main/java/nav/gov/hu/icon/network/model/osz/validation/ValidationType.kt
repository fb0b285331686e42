/*
 * Lists the validation kinds a Validation can carry; the only one is an EU VAT number.
 */
package nav.gov.hu.icon.network.model.osz.validation

enum class ValidationType {
    EU_VAT_NUMBER
}

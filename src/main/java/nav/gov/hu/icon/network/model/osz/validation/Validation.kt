/*
 * One item to validate: the kind of check and its raw string value.
 */
package nav.gov.hu.icon.network.model.osz.validation

data class Validation(
    val type: ValidationType,
    val value: String
)

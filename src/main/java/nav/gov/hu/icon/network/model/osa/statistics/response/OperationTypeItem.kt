/*
 * Pairs one operation with its submission data; both fields are required.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class OperationTypeItem(
    val submission: Submission,
    val operation: OperarationType
)

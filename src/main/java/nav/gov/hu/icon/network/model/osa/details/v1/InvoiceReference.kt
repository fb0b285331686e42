/*
 * Records an original invoice number with a modification date, a zoned timestamp and a no-master
 * flag; only the last modification reference may be null.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import java.time.LocalDate
import java.time.ZonedDateTime

data class InvoiceReference(
    val originalInvoiceNumber: String,
    val modificationIssueDate: LocalDate,
    val modificationTimestamp: ZonedDateTime,
    val modifyWithoutMaster: Boolean,
    val lastModificationReference: String? = null
)

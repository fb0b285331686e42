package nav.gov.hu.icon.ui.main.invoices.details.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InvoiceReferenceData(
    val originalInvoiceNumber: String,
    val lastModificationReference : String?, //Az utolsó módosítás hivatkozási száma
    val modificationIssueDate: String?, //Az utolsó módosítás kiállításának ideje
    val modificationTimestamp: String?
) : Serializable

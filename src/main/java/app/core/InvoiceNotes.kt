package app.core

/** The three free-text notes of an invoice or a template. */
data class InvoiceNotes(
    val note1: String? = null,
    val note2: String? = null,
    val note3: String? = null
)

package app.core

/** A VAT rate that may carry the text of its exemption reason; none by default. */
interface VatExemptionReasonProvider {
    val vatExemptionReasonRes: Int?
        get() = null
}

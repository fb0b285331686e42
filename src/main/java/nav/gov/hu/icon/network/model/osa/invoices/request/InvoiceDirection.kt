package nav.gov.hu.icon.network.model.osa.invoices.request

/**
 * Lists the two invoice directions, each with an identical string value.
 */
enum class InvoiceDirection(val value: String) {
    INBOUND("INBOUND"),
    OUTBOUND("OUTBOUND")
}

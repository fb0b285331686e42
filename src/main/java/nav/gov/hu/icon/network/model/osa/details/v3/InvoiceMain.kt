package nav.gov.hu.icon.network.model.osa.details.v3

/**
 * A számla adatait tartalmazó típus
 */

data class InvoiceMain(
    val invoice: Invoice
)

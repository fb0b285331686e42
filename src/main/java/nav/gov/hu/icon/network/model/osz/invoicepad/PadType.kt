/*
 * Pad kinds, each carrying its name as a string value.
 */
package nav.gov.hu.icon.network.model.osz.invoicepad

enum class PadType(val value: String) { INVOICE("INVOICE"), PROFORMA("PROFORMA") }

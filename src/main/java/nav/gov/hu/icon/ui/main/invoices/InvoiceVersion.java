/*
 * Plain enum of three constants with no data; their ordinals run 0 to 2.
 */
package nav.gov.hu.icon.ui.main.invoices;

public enum InvoiceVersion {
    V1, V2, V3
}

package nav.gov.hu.icon.ui.main.createInvoice

/**
 * The countries an address can name, by their codes. NONE stands for no country chosen.
 */
enum class Country {
    NONE,
}

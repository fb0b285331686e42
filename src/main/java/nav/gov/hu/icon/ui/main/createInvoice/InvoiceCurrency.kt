/*
 * Lists the currencies an invoice can use, each tied to its display string resource through
 * ItemKind. NONE is a placeholder with the "none" label. getCurrencies leaves it out, so pickers
 * offer only real currencies.
 */
package nav.gov.hu.icon.ui.main.createInvoice

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

/**
 * Declaration order is the order that getCurrencies returns. HUF, EUR, CHF and USD come first,
 * then the rest.
 */
enum class InvoiceCurrency : ItemKind {
    /**
     * NONE shares its label with the template "none" text and is never part of getCurrencies.
     */
    NONE {
        override val stringRes: Int
            get() = R.string.templates_none
    },
    HUF {   //forint
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_huf
    },
    /**
     * Each constant overrides stringRes with its own getter, so its label resolves through the
     * ItemKind contract.
     */
    EUR {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_eur
    },
    CHF {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_chf
    },
    USD {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_usd
    },
    AUD {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_aud
    },
    AED {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_aed
    },
    BGN {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_bgn
    },
    BRL {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_brl
    },
    CAD {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_cad
    },
    CNY {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_cny
    },
    CZK {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_czk
    },
    DKK {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_dkk
    },
    /**
     * EEK is offered like every other constant. getCurrencies removes only NONE.
     */
    EEK {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_eek
    },
    GBP {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_gbp
    },
    HKD {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_hkd
    },
    HRK {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_hrk
    },
    IDR {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_idr
    },
    INR {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_inr
    },
    ILS {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_ils
    },
    ISK {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_isk
    },
    JPY {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_jpy
    },
    LTL {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_ltl
    },
    LVL {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_lvl
    },
    MXN {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_mxn
    },
    MYR {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_myr
    },
    NOK {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_nok
    },
    NZD {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_nzd
    },
    PLN {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_pln
    },
    RON {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_ron
    },
    RSD {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_rsd
    },
    RUB {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_rub
    },
    SEK {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_sek
    },
    SGD {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_sgd
    },
    TRY {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_try
    },
    UAH {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_uah
    },
    /**
     * The semicolon after the last constant is needed before the companion object can follow in
     * the enum body.
     */
    VND {
        override val stringRes: Int
            get() = R.string.lbl_invoice_currencies_vnd
    };

    companion object {
        /**
         * Returns a new array on each call, with all 37 constants except NONE, so 36 entries.
         * Changes to that array do not affect the enum.
         */
        fun getCurrencies(): Array<InvoiceCurrency> {
            val currencies = mutableListOf<InvoiceCurrency>()
            // values() keeps declaration order, and filtering out NONE preserves it. A constant
            // added here shows up automatically unless it is NONE.
            values().forEach { currency ->
                if (currency != NONE) {
                    currencies.add(currency)
                }
            }
            // Converted to an array to match the Array return type.
            return currencies.toTypedArray()
        }

    }
}

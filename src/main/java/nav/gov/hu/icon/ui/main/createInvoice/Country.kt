package nav.gov.hu.icon.ui.main.createInvoice

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

/**
 * The countries an address can name, by their codes, each with its name. NONE stands for no
 * country chosen.
 */
enum class Country(override val stringRes: Int) : ItemKind {
    NONE(R.string.country_none),
    HU(R.string.country_hu),
    AT(R.string.country_at),
    BE(R.string.country_be),
    BG(R.string.country_bg),
    CY(R.string.country_cy),
    CZ(R.string.country_cz),
    DE(R.string.country_de),
    DK(R.string.country_dk),
    EE(R.string.country_ee),
    ES(R.string.country_es),
    FI(R.string.country_fi),
    FR(R.string.country_fr),
    GR(R.string.country_gr),
    HR(R.string.country_hr),
    IE(R.string.country_ie),
    IT(R.string.country_it),
    LT(R.string.country_lt),
    LU(R.string.country_lu),
    LV(R.string.country_lv),
    MT(R.string.country_mt),
    NL(R.string.country_nl),
    PL(R.string.country_pl),
    PT(R.string.country_pt),
    RO(R.string.country_ro),
    SE(R.string.country_se),
    SI(R.string.country_si),
    SK(R.string.country_sk),
    CH(R.string.country_ch),
    GB(R.string.country_gb),
    NO(R.string.country_no),
    RS(R.string.country_rs),
    UA(R.string.country_ua),
    US(R.string.country_us);

    companion object {
        /** Every country an address can name. */
        fun all(): List<Country> = values().filter { it != NONE }

        /** The choices of a form that takes only domestic addresses. */
        @JvmStatic
        fun getDomestic(): Array<Country> = arrayOf(NONE, HU)
    }
}

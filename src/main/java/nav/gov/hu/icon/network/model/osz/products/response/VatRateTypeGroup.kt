/*
 * Lists the groups that VatRateType constants report through getGroup; each non-default group
 * carries a label resource for its heading.
 */
package nav.gov.hu.icon.network.model.osz.products.response

import app.core.EnumGroup
import hu.gov.nav.szamlazo.R

enum class VatRateTypeGroup : EnumGroup {
    /**
     * DEFAULT overrides no groupLabelRes and keeps whatever EnumGroup declares.
     */
    DEFAULT,
    MARGIN_SCHEME_TAXATION {
        override val groupLabelRes: Int = R.string.vat_group_margin_scheme_taxation
    },
    INDICATION_OF_OTHER_TAX_EXEMPTIONS {
        override val groupLabelRes: Int = R.string.vat_group_indication_of_other_tax_exemptions
    },
    EXCLUDED_FROM_THE_VAT_ACT {
        override val groupLabelRes: Int = R.string.vat_group_excluded_from_the_vat_act
    },
    DIFFERENT_TAX_BASE_AND_INPUT_TAX {
        override val groupLabelRes: Int = R.string.vat_group_different_tax_base_and_input_tax
    }
}

/*
 * Provides a single-constant item kind labelled with the all-items string.
 */
package nav.gov.hu.icon.network.model.osz.products.response

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class AllType : ItemKind {
    ALL {
        override val stringRes get(): Int {
            return R.string.lbl_all
        }

    };

    /**
     * Each constant must supply its own label resource.
     */
    abstract override val stringRes: Int

}

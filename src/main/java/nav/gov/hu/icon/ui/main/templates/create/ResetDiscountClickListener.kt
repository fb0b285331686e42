/*
 * Click handler that hands each click straight to the fragment's save action.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.view.View

class ResetDiscountClickListener(
    val view: View,
    val fragment: CreateTemplateFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onSaveClicked()
    }
}

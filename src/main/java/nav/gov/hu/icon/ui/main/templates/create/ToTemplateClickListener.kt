/*
 * Click handler that calls canNavigateBack on the success fragment it was built with.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.view.View
import app.core.canNavigateBack

class ToTemplateClickListener(
    val view: View,
    val fragment: SuccessfulTemplateCreationFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.canNavigateBack()
    }
}

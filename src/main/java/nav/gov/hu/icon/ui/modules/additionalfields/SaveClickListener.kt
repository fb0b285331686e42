/*
 * Handles the save tap in the additional fields dialog by publishing the fragment's edited
 * selection to the shared holder, then navigating back.
 */
package nav.gov.hu.icon.ui.modules.additionalfields

import android.view.View
import android.widget.Button
import app.core.canNavigateBack

class SaveClickListener(
    private val saveButton: View,
    private val fragment: AdditionalFieldsModuleFragment
) : View.OnClickListener {
    override fun onClick(viewFromDialog: View) {
        val button = saveButton as Button
        // postValue hands the set to the main thread later, so observers get the copy only after
        // canNavigateBack has already run.
        fragment.dataHolder.selectedFields.postValue(fragment.selectedItemsCopy)
        fragment.canNavigateBack()
    }
}

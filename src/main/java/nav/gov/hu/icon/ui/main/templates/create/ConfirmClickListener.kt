/*
 * Handles the save tap in the template name dialog. It writes the name field's text, passed
 * through nullIfEmpty, into the shared holder's LiveData and then navigates back.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.view.View
import app.core.canNavigateBack
import app.core.nullIfEmpty
import com.google.android.material.button.MaterialButton

class ConfirmClickListener(
    private val saveButton: View,
    private val fragment: TemplateNameFragment
) : View.OnClickListener {
    override fun onClick(viewFromDialog: View) {
        val button = saveButton as MaterialButton
        val liveData = fragment.dataHolder.liveData
        if (liveData != null) {
            val name = fragment.binding.nameField.textFieldText?.nullIfEmpty()
            // setValue notifies observers right away, so they see the new name before
            // canNavigateBack runs. A null liveData skips the write but still navigates back.
            liveData.value = name
        }
        fragment.canNavigateBack()
    }
}

/*
 * Bottom-sheet callback that closes its dialog once the sheet reaches the collapsed state. Slide
 * progress is ignored.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnCollapseCallback(private val dialog: BottomSheetDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // TemplateNameFragment sets peekHeight to 0, so a collapsed sheet has no visible part, and
        // closing the dialog stops an empty, invisible sheet from staying open.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) dialog.dismiss()
    }
}

/*
 * Passes bottom-sheet state changes on to the dialog: when the sheet settles in the collapsed
 * state, the dialog that owns it is closed. Slide progress is ignored.
 */
package nav.gov.hu.icon.ui.main.invoices.filters

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// Dismisses the dialog once the sheet is collapsed
class DismissOnHiddenCallback(private val dialog: BottomSheetDialog):
    BottomSheetBehavior.BottomSheetCallback() {
  override fun onStateChanged(bottomSheet: View, newState: Int) {
    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
      dialog.dismiss()
    }
  }

  override fun onSlide(bottomSheet: View, slideOffset: Float) {
  }
}

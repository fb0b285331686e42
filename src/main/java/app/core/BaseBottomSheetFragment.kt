/*
 * Shows the binding's view in a bottom sheet dialog that opens fully expanded and closes itself
 * when dragged down to the collapsed state. onCreateDialog sets binding.view as the dialog content
 * and, if fullScreen is set, stretches that view to the screen height. The sheet's behaviour is
 * configured only once the dialog is shown, through the show listener. The configuration registers
 * bottomSheetCallback, the one shared callback instance.
 */
package app.core

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment(private val fullScreen: Boolean = false) : BottomSheetDialogFragment() {
    protected abstract val binding: ViewProvider

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The collapsed state is treated as a close gesture and dismisses the whole
                // dialog.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    requireDialog().dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // no op
            }
        }

    private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = false
            isHideable = false
            // With a peek height of 0 and hiding disabled, dragging down settles in the collapsed
            // state, which the callback then turns into a dismissal.
            peekHeight = 0
            addBottomSheetCallback(bottomSheetCallback)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setContentView(binding.view)
        // This runs on each show, so the expanded state is set again every time the dialog is
        // displayed.
        dialog.setOnShowListener { di: DialogInterface -> configureBottomSheet(dialog) }
        if (fullScreen) {
            applyFullScreenHeight()
        }
        return dialog
    }

    /**
     * binding.view must be a ViewGroup whose layout params are already set, otherwise the cast or
     * the height assignment throws.
     */
    private fun applyFullScreenHeight() {
        // Resources.getSystem() gives the metrics of the whole display, independent of the
        // fragment's context.
        val fullScreenHeight = Resources.getSystem().displayMetrics.heightPixels
        (binding.view as ViewGroup).layoutParams.height = fullScreenHeight
    }
}

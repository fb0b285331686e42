package nav.gov.hu.icon.ui.widget.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.core.ActionData
import app.core.ActionsDialogArgs
import app.core.ActionsDialogBinding
import app.core.BaseBottomSheetFragment
import app.core.InvoiceAction
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.IAdapter
import app.core.PartnerActionItem
import app.core.createFastItemAdapter
import app.core.canNavigateBack
import app.core.getCurrentSavedState
import hu.gov.nav.szamlazo.R

/**
 * A dialog fragment displaying a list of selectable actions.
 *
 * The selected action is passed back to the previous fragment through the navigation system.
 */
class ActionsDialogFragment : BaseBottomSheetFragment(),
    (View?, IAdapter<PartnerActionItem>, PartnerActionItem, Int) -> Boolean {

    /** Arguments passed to the fragment, including title, actions, and reference item. */
    private val viewModel by navArgs<ActionsDialogArgs>()

    /** Lazily initialized view binding for the fragment layout. */
    override val binding: ActionsDialogBinding by lazy {
        // The binding inflates from the fragment's own context on first access, not from the
        // inflater passed to onCreateView.
        ActionsDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /** Adapter for rendering the action items. */
    lateinit var actionsAdapter: FastItemAdapter<PartnerActionItem>

    /**
     * Inflates and sets up the fragment's view and UI components.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both calls read the lazy binding, so the header and list are ready before the base class
        // builds the view.
        setupHeader()
        populateActions()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Handles click events on list items.
     * Navigates back and sends the selected action to the previous fragment.
     *
     * @param v The view that was clicked.
     * @param adapter The adapter that was used to render the item.
     * @param item The clicked item.
     * @param position The position of the item in the list.
     * @return True if the click was handled.
     */
    override fun invoke(
        v: View?,
        adapter: IAdapter<PartnerActionItem>,
        item: PartnerActionItem,
        position: Int
    ): Boolean {
        canNavigateBack()
        // Items without a partner action close the dialog but send no result.
        item.partner?.let { sendSelectedAction(it) }
        // The click counts as handled even when no result is sent.
        return true
    }

    /**
     * Populates the list with the provided actions.
     */
    private fun populateActions() {
        // Enum valueOf throws IllegalArgumentException if any string does not exactly match an
        // InvoiceAction name. The order of the arguments is kept.
        val actions = viewModel.actions.map { InvoiceAction.valueOf(it) }
        actionsAdapter = createFastItemAdapter(binding.recyclerView)
        // The fragment itself is the click callback, through its function type.
        actionsAdapter.onClickListener = this
        actionsAdapter.setNewList(actions.map { PartnerActionItem(it) })
    }

    /**
     * Sets up the dialog title and close button.
     */
    private fun setupHeader() = with(binding.header) {
        // A null title falls back to the generic actions label.
        title.text = viewModel.title ?: getString(R.string.lbl_actions)
        closeButton.setOnClickListener(DismissClickListener(closeButton, this@ActionsDialogFragment))
    }

    /**
     * Sends the selected action and optional reference item back to the previous fragment via savedState.
     *
     * @param action The selected InvoiceAction enum value.
     */
    private fun sendSelectedAction(action: InvoiceAction) {
        // If there is no saved state, the selection is dropped without error. The related item is
        // passed on as received.
        getCurrentSavedState()?.set(KEY_SELECTED_ACTION, ActionData(action, viewModel.relatedItem))
    }

    /**
     * Click listener for the close button that dismisses the dialog.
     */
    class DismissClickListener(
        private val closeButton: View,
        private val fragment: ActionsDialogFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // requireDialog throws IllegalStateException if the fragment is not showing as a
            // dialog.
            fragment.requireDialog().dismiss()
        }
    }

    companion object {
        /**
         * The receiving fragment must read its result under this exact key.
         */
        const val KEY_SELECTED_ACTION = "KEY_SELECTED_ACTION"
    }
}

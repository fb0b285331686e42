package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The action sheet the screens open with a request id: it lists the actions of the selection
 * that the screen left in its holder, and hands the one picked back through [onActionSelected].
 */
abstract class ActionBottomSheetFragment : BaseBottomSheetFragment() {

    override val binding: ActionsDialogBinding by lazy {
        ActionsDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    abstract fun getTitleResId(): Int

    abstract fun getSelection(): ActionSheetItem

    abstract fun onActionSelected(action: InvoiceAction)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.header.title.setText(getTitleResId())
        binding.header.closeButton.setOnClickListener { dismiss() }
        val adapter = createFastItemAdapter<PartnerActionItem>(binding.recyclerView)
        adapter.onClickListener = { _, _, item, _ ->
            dismiss()
            onActionSelected(item.partner)
            true
        }
        adapter.setNewList(getSelection().getActions().map { PartnerActionItem(it) })
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}

/*
 * Shows a bottom sheet where the user sets date filters for the invoice list and passes the result
 * to a view model shared with the activity. Each date button opens a picker with a string tag, and
 * onDateSet uses that tag to decide which field of the local filterModel to update. Edits stay in
 * filterModel until Apply writes it to viewModel.dateFilter and calls applyDateFilter. Clear
 * resets the view model and the buttons. The observer set up in onCreateView loads the current
 * filter back into the buttons.
 */
package nav.gov.hu.icon.ui.main.osz_invoices.filter.date

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.core.BaseBottomSheetFragment
import app.core.BudapestDates
import dagger.android.support.AndroidSupportInjection
import app.core.InvoiceEditorViewModel
import app.core.OszInvoiceDateFilterDialogBinding
import app.core.ViewModelFactory
import util.formatMillis
import app.core.showDatePicker as showDatePickerDialog
import app.core.DateUtils2.toEpochMillis
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import hu.gov.nav.szamlazo.R
import java.util.Date
import javax.inject.Inject

/**
 * Acts as the picker callback for every dialog opened here, so any new picker needs its own tag
 * and its own branch in onDateSet.
 */
class OszInvoiceDateFilterFragment : BaseBottomSheetFragment(), DatePickerDialog.OnDateSetListener {

    @Inject lateinit var factory: ViewModelFactory

    /**
     * Lazy, so the layout is inflated the first time it is used, which happens inside onCreateView
     * before the base class is called.
     */
    override val binding by lazy { OszInvoiceDateFilterDialogBinding.inflate(LayoutInflater.from(requireContext())) }
    /**
     * Scoped to the activity, so the filter survives this sheet being dismissed and is the same
     * instance the invoice list reads.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity(), factory)[InvoiceEditorViewModel::class.java] }
    /**
     * Holds the working filter; the listeners change it in place, and it goes to the view model
     * only when Apply is pressed.
     */
    private var filterModel = DateFilterUiModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before the viewModel is first read, because the lazy viewModel needs factory to
        // be set.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Listeners and the observer are set up before the super call, so the buttons are ready
        // and already show the stored filter when the view is returned.
        bindHeader()
        setupListeners()
        observeFilterModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun bindHeader() = with(binding.includedBinding) {
        title.setText(R.string.lbl_invoice_date_filter_title)
        (sortButton as TextView).setText(R.string.lbl_invoice_date_clear_filter_title)
        // The header button is reused as the Clear action for this sheet.
        sortButton.setOnClickListener { onClearClicked(it) }
    }

    private fun setupListeners() = with(binding) {
        bindIssueDateListeners()
        bindFulfillmentDate()
        bindDeliveryPeriod()
        bindDueDate()
        bindAccountingDeliveryDate()

        // Apply is the only path that sends a new filter to the view model; dismissing the sheet
        // any other way drops the edits.
        applyButton.setOnClickListener { onApplyClicked(it) }
    }

    private fun bindAccountingDeliveryDate() = with(binding) {
        dateButton.setOnClickListener { onAccountingDeliveryDateClicked(it) }
        // Clearing the button only nulls the local field; the view model keeps its old value until
        // Apply.
        dateButton.onValueCleared = {
            filterModel.accountingDeliveryDate = null
        }
    }

    private fun bindDeliveryPeriod() = with(binding) {
        deliveryPeriodButton.onStartClickListener = {
            showDatePickerDialog(
                minDate = BudapestDates.epochDate,
                tag = DIALOG_DELIVERY_PERIOD_START_TAG,
                title = getString(R.string.lbl_osz_invoice_date_filter_start)
            )
        }
        // The end picker cannot go earlier than the chosen start date, or earlier than
        // BudapestDates.epochMillis if no start is set. For example, if the start is 1 March, days
        // before 1 March cannot be picked.
        deliveryPeriodButton.onEndClickListener = {
            val min = Date(it.startDate ?: (BudapestDates.epochMillis))
            showDatePickerDialog(
                minDate = min,
                tag = DIALOG_DELIVERY_PERIOD_END_TAG,
                title = getString(R.string.lbl_osz_invoice_date_filter_end)
            )
        }
        // As with the other buttons, this clear only affects filterModel.
        deliveryPeriodButton.onValueCleared = {
            filterModel.accountingDeliveryPeriod = null
        }
    }

    private fun bindDueDate() = with(binding) {
        dueDateButton.onStartClickListener = {
            showDatePickerDialog(
                minDate = BudapestDates.epochDate,
                tag = DIALOG_PAYMENT_DUE_DATE_START_TAG,
                title = getString(R.string.lbl_osz_invoice_date_filter_start)
            )
        }
        // Uses the same rule as the other ranges: the earliest allowed end date is the start date,
        // or the epoch default.
        dueDateButton.onEndClickListener = {
            val min = Date(it.startDate ?: (BudapestDates.epochMillis))
            showDatePickerDialog(
                minDate = min,
                tag = DIALOG_PAYMENT_DUE_DATE_END_TAG,
                title = getString(R.string.lbl_osz_invoice_date_filter_end)
            )
        }
        dueDateButton.onValueCleared = {
            filterModel.dueDateInterval = null
        }
    }

    private fun bindFulfillmentDate() = with(binding) {
        fulfillmentDateButton.onStartClickListener = {
            showDatePickerDialog(
                minDate = BudapestDates.epochDate,
                tag = DIALOG_FULFILLMENT_DATE_START_TAG,
                title = getString(R.string.lbl_osz_invoice_date_filter_start)
            )
        }
        // Uses the same rule as the other ranges: the earliest allowed end date is the start date,
        // or the epoch default.
        fulfillmentDateButton.onEndClickListener = {
            val min = Date(it.startDate ?: (BudapestDates.epochMillis))
            showDatePickerDialog(
                minDate = min,
                tag = DIALOG_FULFILLMENT_DATE_END_TAG,
                title = getString(R.string.lbl_osz_invoice_date_filter_end)
            )
        }
        fulfillmentDateButton.onValueCleared = {
            filterModel.fulfillmentDateInterval = null
        }
    }

    private fun bindIssueDateListeners() = with(binding) {
        issueDateButton.onStartClickListener = {
            showDatePickerDialog(
                minDate = BudapestDates.epochDate,
                tag = DIALOG_ISSUE_DATE_START_TAG,
                title = getString(R.string.lbl_osz_invoice_date_filter_start)
            )
        }
        // Uses the same rule as the other ranges: the earliest allowed end date is the start date,
        // or the epoch default.
        issueDateButton.onEndClickListener = {
            val min = Date(it.startDate ?: (BudapestDates.epochMillis))
            showDatePickerDialog(
                minDate = min,
                tag = DIALOG_ISSUE_DATE_END_TAG,
                title = getString(R.string.lbl_osz_invoice_date_filter_end)
            )
        }
        issueDateButton.onValueCleared = {
            filterModel.issueDateInterval = null
        }
    }

    private fun onClearClicked(view: View) {
        // Resets the shared filter first and then empties each button. Only dateButton uses
        // clearValue, because it holds a single formatted date rather than a range.
        viewModel.resetDateFilter()
        with(binding) {
            issueDateButton.clearDates()
            fulfillmentDateButton.clearDates()
            dueDateButton.clearDates()
            deliveryPeriodButton.clearDates()
            dateButton.clearValue()
        }
        dismiss()
    }

    private fun onApplyClicked(view: View) {
        // Assigns the same filterModel instance that the listeners have been editing, then asks
        // the view model to apply it.
        viewModel.dateFilter.value = filterModel
        viewModel.applyDateFilter()
        dismiss()
    }

    /**
     * Opens a picker for a single date with no custom title. Its result goes through the
     * DIALOG_ACCOUNTING_DELIVERY_DATE_TAG branch.
     */
    private fun onAccountingDeliveryDateClicked(view: View) {
        showDatePickerDialog(
            minDate = BudapestDates.epochDate,
            tag = DIALOG_ACCOUNTING_DELIVERY_DATE_TAG,
        )
    }

    private fun observeFilterModel() {
        // Uses the fragment itself as the lifecycle owner. Every new dateFilter value, including
        // the one Apply sets, passes through applyFilterModel.
        viewModel.dateFilter.observe(this, ::applyFilterModel)
    }

    private fun applyFilterModel(model: DateFilterUiModel) {
        // Later edits by the listeners go to model.copy() rather than to model itself, and they
        // reach dateFilter only when Apply assigns filterModel back.
        filterModel = model.copy()
        // Only non-null fields are pushed to the buttons, so a null field leaves whatever the
        // button already shows.
        model.issueDateInterval?.let { binding.issueDateButton.setValue(it) }
        model.fulfillmentDateInterval?.let { binding.fulfillmentDateButton.setValue(it) }
        model.dueDateInterval?.let { binding.dueDateButton.setValue(it) }
        model.accountingDeliveryPeriod?.let { binding.deliveryPeriodButton.setValue(it) }
        // The accounting delivery date is stored in epoch millis and shown as a formatted string.
        model.accountingDeliveryDate?.let { binding.dateButton.setValue(it.formatMillis()) }
    }


    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // The date is built from the picker's year, month and day, and then sent to the field
        // chosen by the tag.
        val epochMillis = toEpochMillis(year, monthOfYear, dayOfMonth, null)
        // The tag given to showDatePickerDialog names the picker that returned. If the tag is null
        // or not listed here, nothing changes.
        when (view?.tag) {
            // End pickers pass the date to setSingleDay and store the interval the button returns.
            // The branches are not in order, so each start and end pair must be kept in step by
            // its tag.
            DIALOG_ISSUE_DATE_END_TAG -> {
                filterModel.issueDateInterval = binding.issueDateButton.setSingleDay(epochMillis)
            }
            // Start pickers pass the date to setDateRange, and the interval the button returns
            // replaces the field in filterModel.
            DIALOG_FULFILLMENT_DATE_START_TAG -> {
                filterModel.fulfillmentDateInterval = binding.fulfillmentDateButton.setDateRange(epochMillis)
            }
            DIALOG_DELIVERY_PERIOD_START_TAG -> {
                filterModel.accountingDeliveryPeriod = binding.deliveryPeriodButton.setDateRange(epochMillis)
            }
            DIALOG_FULFILLMENT_DATE_END_TAG -> {
                filterModel.fulfillmentDateInterval = binding.fulfillmentDateButton.setSingleDay(epochMillis)
            }
            DIALOG_DELIVERY_PERIOD_END_TAG -> {
                filterModel.accountingDeliveryPeriod = binding.deliveryPeriodButton.setSingleDay(epochMillis)
            }
            DIALOG_PAYMENT_DUE_DATE_END_TAG -> {
                filterModel.dueDateInterval = binding.dueDateButton.setSingleDay(epochMillis)
            }
            DIALOG_ISSUE_DATE_START_TAG -> {
                filterModel.issueDateInterval = binding.issueDateButton.setDateRange(epochMillis)
            }
            DIALOG_PAYMENT_DUE_DATE_START_TAG -> {
                filterModel.dueDateInterval = binding.dueDateButton.setDateRange(epochMillis)
            }
            DIALOG_ACCOUNTING_DELIVERY_DATE_TAG -> {
                filterModel.accountingDeliveryDate = epochMillis
                // Unlike the range buttons, this button is updated here directly from the stored
                // millis.
                filterModel.accountingDeliveryDate?.let { binding.dateButton.setValue(it.formatMillis()) }
            }
        }
    }

    companion object {
        /**
         * Each tag must be unique, because onDateSet picks its branch only by this string.
         */
        private const val DIALOG_ISSUE_DATE_START_TAG = "TAG_ISSUE_DATE_DIALOG_START"
        private const val DIALOG_ISSUE_DATE_END_TAG = "TAG_ISSUE_DATE_DIALOG_END"
        private const val DIALOG_FULFILLMENT_DATE_START_TAG = "TAG_FULFILLMENT_DATE_DIALOG_START"
        private const val DIALOG_DELIVERY_PERIOD_START_TAG = "TAG_DELIVERY_PERIOD_DIALOG_START"
        private const val DIALOG_DELIVERY_PERIOD_END_TAG = "TAG_DELIVERY_PERIOD_DIALOG_END"
        private const val DIALOG_FULFILLMENT_DATE_END_TAG = "TAG_FULFILLMENT_DATE_DIALOG_END"
        private const val DIALOG_PAYMENT_DUE_DATE_END_TAG = "TAG_PAYMENT_DUE_DATE_DIALOG_END"
        private const val DIALOG_PAYMENT_DUE_DATE_START_TAG = "TAG_PAYMENT_DUE_DATE_DIALOG_START"
        private const val DIALOG_ACCOUNTING_DELIVERY_DATE_TAG = "TAG_ACCOUNTING_DELIVERY_DATE_DIALOG"
    }
}

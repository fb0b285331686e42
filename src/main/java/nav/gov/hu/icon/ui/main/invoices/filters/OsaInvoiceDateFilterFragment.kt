/*
 * Shows a bottom sheet where the user edits an issue-date interval and an optional
 * fulfillment-date interval for the invoice list. It works on a copy of the view model's date
 * filter until the user applies or clears it. Start and end taps on the two DateIntervalField
 * widgets open date pickers, each with its own tag, and onDateSet uses that tag to write the
 * picked day back into the working copy. Apply and clear both push the copy to the activity-scoped
 * InvoicesViewModel, run the filter and dismiss the sheet.
 */
package nav.gov.hu.icon.ui.main.invoices.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import hu.gov.nav.szamlazo.R
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import nav.gov.hu.icon.ui.widget.DateIntervalField
import app.core.BaseBottomSheetFragment
import app.core.BudapestDates
import app.core.DateInterval
import app.core.DateUtils2
import dagger.android.support.AndroidSupportInjection
import app.core.InvoicesViewModel
import app.core.OsaInvoiceDateFilterBinding
import app.core.ViewIds
import app.core.ViewModelFactory
import app.core.showDatePicker

class OsaInvoiceDateFilterFragment: BaseBottomSheetFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        private const val DATE_RANGE_ISSUE_DATE_END_TAG = "DATE_RANGE_ISSUE_DATE_END_TAG"
        private const val DATE_RANGE_ISSUE_DATE_START_TAG = "DATE_RANGE_ISSUE_DATE_START_TAG"
        private const val DATE_RANGE_FULFILLMENT_DATE_END_TAG = "DATE_RANGE_FULFILLMENT_DATE_END_TAG"
        private const val DATE_RANGE_FULFILLMENT_DATE_START_TAG = "DATE_RANGE_FULFILLMENT_DATE_START_TAG"
        /**
         * Number of days added to the issue start date to cap the issue end picker; for example, a
         * start of 1 March gives a latest end of 4 April, unless that is later than now.
         */
        private const val MAX_DATE_RANGE = 34
    }

    /**
     * Scoped to the activity, so the filter is shared with anything else taking InvoicesViewModel
     * from the same activity; it must first be read after onAttach has injected factory.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            factory
        )[InvoicesViewModel::class.java]
    }

    @Keep
    data class DateFilterUiModel(
        var issueDateInterval: DateInterval,
        var fulfillmentDateInterval: DateInterval?
    ) {

        /**
         * Restores the defaults: issue dates go back to DateUtils2.lastMonthRange() and the
         * fulfillment interval is dropped.
         */
        fun reset() {
            issueDateInterval = DateUtils2.lastMonthRange()
            fulfillmentDateInterval = null
        }
    }

    @Inject
    lateinit var factory: ViewModelFactory
    override val binding: OsaInvoiceDateFilterBinding by lazy { OsaInvoiceDateFilterBinding.inflate(LayoutInflater.from(requireContext())) }
    private lateinit var selectedDates: DateFilterUiModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Edits go to this copy, so the view model's filter object keeps its old properties until
        // applyFilters hands the copy over.
        selectedDates = viewModel.getDateFilter().copy()
        setupToolbar()
        setupViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setupViews() {
        setupIssueDatePickers()
        setupFulfillmentDatePickers()
        binding.applyButton.setOnClickListener { onApplyClick(it) }
        refreshDateFields()
    }

    private fun setupIssueDatePickers() {
        // The start picker allows any day from BudapestDates.epochDate on and opens at the current
        // issue start, which must be non-null because startCalendar uses !!.
        binding.issueDateButton.onStartClickListener = { field ->
            val calendar = startCalendar(selectedDates.issueDateInterval)
            showDatePicker(
                DATE_RANGE_ISSUE_DATE_START_TAG,
                getString(R.string.date_picker_from_label),
                BudapestDates.epochDate,
                calendar = calendar)
        }
        // The end picker cannot go before the field's start, or the epoch when no start is set,
        // nor past the cap from buildMaxDateCalendar.
        binding.issueDateButton.onEndClickListener = { field ->
            val calendar = endCalendar(selectedDates.issueDateInterval)
            val minDate = Date(field.startDate ?: BudapestDates.epochMillis)
            val maxDate = buildMaxDateCalendar(field)
            showDatePicker(DATE_RANGE_ISSUE_DATE_END_TAG, getString(R.string.date_picker_to_label), minDate, maxDate.time, calendar = calendar)
        }

    }

    private fun setupFulfillmentDatePickers() {
        binding.fulfillmentDateButton.onStartClickListener = {
            val calendar = optionalStartCalendar(selectedDates.fulfillmentDateInterval)
            showDatePicker(DATE_RANGE_FULFILLMENT_DATE_START_TAG, getString(R.string.date_picker_from_label), BudapestDates.epochDate, calendar = calendar)
        }
        // Unlike the issue end picker, this one has a minimum but no maximum.
        binding.fulfillmentDateButton.onEndClickListener = { field ->
            val calendar = optionalEndCalendar(selectedDates.fulfillmentDateInterval)
            showDatePicker(DATE_RANGE_FULFILLMENT_DATE_END_TAG, getString(R.string.date_picker_to_label), Date(field.startDate ?: BudapestDates.epochMillis), calendar = calendar)
        }
        // Clearing the widget nulls the interval, so the next applyFilters sends no fulfillment
        // range.
        binding.fulfillmentDateButton.onValueCleared = {
            selectedDates.fulfillmentDateInterval = null
        }
    }

    // picker position: the interval's start if there is one, otherwise today
    private fun optionalStartCalendar(dateInterval: DateInterval?): Calendar =
        Calendar.getInstance().apply {
            if (dateInterval?.startDate != null) {
                timeInMillis = dateInterval.startDate!!
            }
        }

    // picker position: the interval's end if there is one, otherwise today
    private fun optionalEndCalendar(dateInterval: DateInterval?): Calendar =
        Calendar.getInstance().apply {
            if (dateInterval?.endDate != null) {
                timeInMillis = dateInterval.endDate!!
            }
        }

    /**
     * Throws if the issue interval has no start; the issue interval is expected to always carry
     * both ends.
     */
    private fun startCalendar(dateInterval: DateInterval): Calendar =
        Calendar.getInstance().apply {
            timeInMillis = dateInterval.startDate!!
        }

    private fun endCalendar(dateInterval: DateInterval): Calendar =
        Calendar.getInstance().apply {
            timeInMillis = dateInterval.endDate!!
        }

    // latest selectable end date: MAX_DATE_RANGE days after the start, but never later than now
    private fun buildMaxDateCalendar(field: DateIntervalField): Calendar {
        // With no start set, counting starts from now, so the result is always clamped back to now
        // below.
        val maxCalendarDate = Calendar.getInstance().apply {
            timeInMillis = field.startDate ?: now()
            add(Calendar.DAY_OF_YEAR, MAX_DATE_RANGE)
        }
        // Compares against a fresh current time and replaces any future cap with now.
        if (maxCalendarDate.after(Calendar.getInstance()))
            maxCalendarDate.timeInMillis = now()
        return maxCalendarDate
    }

    private fun setupToolbar() = with(binding) {
        root.findViewById<AccessibleTextView>(ViewIds.toolbarTitle).run {
            text = getString(R.string.lbl_invoice_date_filter_title)
        }
        // The toolbar's sort button is reused here as the clear-filter action.
        root.findViewById<Button>(ViewIds.sortButton).run {
            text = getString(R.string.lbl_invoice_date_clear_filter_title)
            setOnClickListener(::onClearFilterClick)
        }
        return@with
    }

    private fun refreshDateFields() = with(binding) {
        issueDateButton.setValue(selectedDates.issueDateInterval)
        // When there is no fulfillment interval the widget is left untouched, which is why
        // onClearFilterClick clears it explicitly.
        selectedDates.fulfillmentDateInterval?.let {
            fulfillmentDateButton.setValue(it)
        }
    }

    private fun onClearFilterClick(button: View) {
        // The model is reset before the fields are redrawn, so they show the defaults that are
        // about to be applied.
        selectedDates.reset()
        refreshDateFields()
        binding.fulfillmentDateButton.clearDates()
        applyFilters()
        dismiss()
    }

    private fun onApplyClick(button: View) {
        applyFilters()
        dismiss()
    }

    override fun onDateSet(dialog: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val selectedDate = DateUtils2.toEpochMillis(year, monthOfYear, dayOfMonth, null)
        // The dialog tag identifies which picker fired; a null or unknown tag is ignored and
        // nothing changes.
        when (dialog?.tag) {
            // An end pick goes to setSingleDay, and the interval the widget returns replaces the
            // stored one.
            DATE_RANGE_ISSUE_DATE_END_TAG -> {
                selectedDates.issueDateInterval = binding.issueDateButton.setSingleDay(selectedDate)
            }
            DATE_RANGE_ISSUE_DATE_START_TAG -> {
                // A start pick for the issue dates passes BudapestDates.windowMillis to
                // setDateRange, while the fulfillment start below passes only the day.
                selectedDates.issueDateInterval =
                    binding.issueDateButton.setDateRange(selectedDate, BudapestDates.windowMillis)
            }
            DATE_RANGE_FULFILLMENT_DATE_END_TAG -> {
                selectedDates.fulfillmentDateInterval = binding.fulfillmentDateButton.setSingleDay(selectedDate)
            }
            DATE_RANGE_FULFILLMENT_DATE_START_TAG -> {
                selectedDates.fulfillmentDateInterval = binding.fulfillmentDateButton.setDateRange(selectedDate)
            }
        }
    }

    /**
     * Current time in milliseconds, used as the fallback start and as the upper clamp in
     * buildMaxDateCalendar.
     */
    fun now() = System.currentTimeMillis()


    private fun applyFilters() {
        // The filter must be stored before applyDateFilter runs, so that the apply step uses the
        // new intervals.
        viewModel.setDateFilter(selectedDates)
        viewModel.applyDateFilter()
    }
}

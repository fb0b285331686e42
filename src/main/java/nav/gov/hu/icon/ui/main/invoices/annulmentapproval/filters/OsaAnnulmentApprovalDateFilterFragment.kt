/*
 * Shows a bottom sheet where the user filters annulment approvals either by a creation date
 * interval or by a single annulment decision date. Edits go into a local DateFilterUiModel through
 * date picker callbacks, which onDateSet routes by dialog tag. That model is published to the
 * activity-scoped DateFilterViewModel only on apply or clear. Observing the view model replaces
 * the local copy, so the sheet reopens with the filter already in force. Injection in onAttach
 * must happen before the lazy view model is first read in onCreateView.
 */
package nav.gov.hu.icon.ui.main.invoices.annulmentapproval.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.ui.widget.DateIntervalField
import app.core.BaseBottomSheetFragment
import app.core.BudapestDates
import app.core.DateFilterViewModel
import app.core.DateUtils2
import dagger.android.support.AndroidSupportInjection
import app.core.OsaAnnulmentApprovalDateFilterBinding
import app.core.ViewModelFactory
import app.core.showDatePicker as showDatePickerDialog
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class OsaAnnulmentApprovalDateFilterFragment : BaseBottomSheetFragment(), DatePickerDialog.OnDateSetListener {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to the activity, so the screen that opened this sheet sees the same instance and its
     * filter state.
     */
    private val viewModel: DateFilterViewModel by lazy {
        ViewModelProvider(requireActivity(), factory).get(DateFilterViewModel::class.java)
    }

    /**
     * Working copy for the open sheet; its changes reach the view model only in applyFilter or
     * onClearFilterClick.
     */
    private var filterModel = DateFilterUiModel()

    override val binding: OsaAnnulmentApprovalDateFilterBinding by lazy {
        OsaAnnulmentApprovalDateFilterBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills factory, which the lazy viewModel needs when observeFilterModel first reads it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are configured on the lazily inflated binding before the superclass builds the
        // returned view.
        setupHeader()
        setupViews()
        observeFilterModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setupHeader() {
        binding.header.title.text = getString(R.string.lbl_invoice_date_filter_title)
        (binding.header.sortButton as TextView).text = getString(R.string.lbl_invoice_date_clear_filter_title)
        binding.header.sortButton.setOnClickListener(::onClearFilterClick)
    }

    private fun setupViews() {
        setupDateIntervalPickers()
        setupDecisionDateField()
        binding.applyButton.setOnClickListener(::onApplyClick)
    }

    private fun setupDateIntervalPickers() {
        binding.creationDateInterval.onStartClickListener = {
            showDatePickerDialog(
                tag = TAG_CREATION_DATE_DIALOG_START,
                title = getString(R.string.lbl_osz_invoice_date_filter_start),
                minDate = BudapestDates.epochDate
            )
        }
        // The end date cannot come before the chosen start, or before the epoch date if no start
        // is set, and its upper bound comes from computeMaxEndCalendar.
        binding.creationDateInterval.onEndClickListener = {
            showDatePickerDialog(
                tag = TAG_ISSUE_DATE_DIALOG_END,
                title = getString(R.string.lbl_osz_invoice_date_filter_end),
                minDate = Date(it.startDate ?: BudapestDates.epochMillis),
                maxDate = computeMaxEndCalendar(it).time
            )
        }
    }

    /**
     * Takes the start date, or now if none is set, and adds MAX_DATE_RANGE days, capped at the
     * current time. A start on day 1 gives day 35 unless that is in the future. With no start, now
     * plus 34 days is always later than now, so the result is now.
     */
    private fun computeMaxEndCalendar(field: DateIntervalField): Calendar {
        val instance = Calendar.getInstance()

        instance.timeInMillis = field.startDate ?: now()

        // The end date may be at most MAX_DATE_RANGE days after the start date
        instance.add(Calendar.DAY_OF_YEAR, MAX_DATE_RANGE)

        // Max is until current date
        if (instance.after(Calendar.getInstance())) {
            instance.timeInMillis = now()
        }

        return instance
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, month: Int, dayOfMonth: Int) {
        val millis = DateUtils2.toEpochMillis(year, month, dayOfMonth, null)
        // Only the three known tags change state; a null view or any other tag leaves the model
        // untouched.
        when (view?.tag) {
            TAG_CREATION_DATE_DIALOG_START -> {
                // A new start stores whatever interval the field reports after applying the 34-day
                // range.
                filterModel.creationDateInterval = binding.creationDateInterval.setDateRange(millis, MAX_DATE_RANGE_MILLIS)
            }
            TAG_ISSUE_DATE_DIALOG_END -> {
                filterModel.creationDateInterval = binding.creationDateInterval.setSingleDay(millis)
            }
            // The text field is updated only after the value is stored in the local model.
            TAG_DECISION_DATE_DIALOG -> {
                filterModel.annulmentDecisionDate = millis
                filterModel.annulmentDecisionDate?.let {
                    binding.annulmentDecisionDateField.setValue(DateUtils2.formatMillis(it, DATE_PATTERN))
                }
            }
        }
    }

    private fun observeFilterModel() {
        viewModel.filterModel.observe(this) {
            onFilterModelChanged(it)
        }
    }

    private fun onApplyClick(view: View) {
        applyFilter()
        dismiss()
    }

    private fun applyFilter() {
        viewModel.filterModel.value = filterModel

        // A decision date, if present, takes precedence and the creation interval is not applied.
        if (filterModel.annulmentDecisionDate != null) {
            viewModel.applyDecisionDateFilter()
        } else {
            viewModel.applyCreationDateFilter()
        }
    }

    private fun onFilterModelChanged(model: DateFilterUiModel) {
        // Copying keeps later picker edits from changing the view model's current value before
        // apply.
        filterModel = model.copy()
        binding.creationDateInterval.setValue(model.creationDateInterval)
        model.annulmentDecisionDate?.let {
            binding.annulmentDecisionDateField.setValue(DateUtils2.formatMillis(it.toLong(), DATE_PATTERN))
        }
    }

    private fun onClearFilterClick(view: View) {
        binding.creationDateInterval.clearDates()
        binding.annulmentDecisionDateField.clearValue()
        // The view model is reset first, then the local model is published to it as the new value.
        viewModel.clearFilter()
        viewModel.filterModel.value = filterModel
        dismiss()
    }

    private fun onDecisionDateClick(view: View) {
        showDatePickerDialog(
            tag = TAG_DECISION_DATE_DIALOG
        )
    }

    private fun setupDecisionDateField() {
        binding.annulmentDecisionDateField.setOnClickListener(::onDecisionDateClick)

        // Clearing the field drops the decision date, so the next apply falls back to the creation
        // date filter.
        binding.annulmentDecisionDateField.onValueCleared = {
            filterModel.annulmentDecisionDate = null
        }
    }

    private fun now() = System.currentTimeMillis()

    companion object {
        // 34 days, which is 2,937,600,000 ms, as passed to setDateRange.
        val MAX_DATE_RANGE_MILLIS = TimeUnit.DAYS.toMillis(34)

        // The same 34-day limit as a day count for Calendar arithmetic; keep it equal to
        // MAX_DATE_RANGE_MILLIS.
        private const val MAX_DATE_RANGE = 34
        private const val TAG_CREATION_DATE_DIALOG_START = "TAG_CREATION_DATE_DIALOG_START"
        private const val TAG_ISSUE_DATE_DIALOG_END = "TAG_ISSUE_DATE_DIALOG_END"
        private const val TAG_DECISION_DATE_DIALOG = "TAG_DECISION_DATE_DIALOG"
        // Format used to display the chosen decision date.
        private const val DATE_PATTERN = "yyyy. MM. dd."
    }
}

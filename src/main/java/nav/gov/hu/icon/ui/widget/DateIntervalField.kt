/*
 * Shows a titled, collapsible row for picking a date interval: a summary line with the formatted
 * range or a placeholder, and two hidden rows that open the start and end pickers through
 * caller-supplied callbacks. Every write to startDate or endDate rounds the value to its day
 * boundary, updates that row's label and calls updateUi. updateUi refreshes the summary, swaps the
 * expand and clear buttons and reapplies content descriptions. setSingleDay and setDateRange
 * adjust both ends together and return the stored pair as a DateInterval.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.core.DateInterval
import app.core.DateIntervalFieldBinding
import app.core.DateRange
import app.core.DateUtils2
import app.core.AccessibilityViewUtils.applyLocalizedDescription
import app.core.AccessibilityViewUtils.applyPlainContentDescription
import app.core.hide
import app.core.setVisible
import app.core.show
import app.core.showOrHide
import hu.gov.nav.szamlazo.R

class DateIntervalField : LinearLayout {

    /**
     * Lazy, but first read in the constructor, which inflates the layout and attaches it to this
     * view.
     */
    private val binding by lazy { DateIntervalFieldBinding.inflate(LayoutInflater.from(context), this, true) }

    // Stored as the start of the given day, the label shows the date as given
    var startDate: Long? = null
        set(value) {
            field = value?.let { DateUtils2.startOfDayMillis(it) }
            binding.startValueTextView.text = value?.let { DateUtils2.formatMillis(it) }
            updateUi()
        }

    // Stored as the end of the given day, the label shows the date as given
    var endDate: Long? = null
        set(value) {
            field = value?.let { DateUtils2.endOfDayMillis(it) }
            binding.endValueTextView.text = value?.let { DateUtils2.formatMillis(it) }
            updateUi()
        }
    var onStartClickListener: ((field: DateIntervalField) -> Unit)? = null
    var onEndClickListener: ((field: DateIntervalField) -> Unit)? = null
    var onValueCleared: ((field: DateIntervalField) -> Unit)? = null
    /**
     * Toggled only by onExpandClick; it starts collapsed and is not reset when the dates change.
     */
    private var expanded = false
    private val expandClickListener = OnClickListener { view -> onExpandClick(view) }
    /**
     * Assigned in the constructor; the property initialisers above set backing fields without
     * running the setters, so updateUi never runs before this is set.
     */
    private val placeholderText: String?
    private val clearable: Boolean

    // region Initialization

    constructor(context: Context, attrs: AttributeSet) : super(context,attrs) {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DateIntervalField)
        binding.titleTextView.text = typedArray.getString(2)
        placeholderText = typedArray.getString(1)
        binding.valueTextView.text = placeholderText
        clearable = typedArray.getBoolean(0, false)
        // Must come after the last read from the typed array.
        typedArray.recycle()
        bindClickListeners()
    }

    // endregion

    // region Click operations

    private fun onExpandClick(view: View) {
        // Each click flips the state; the separator and the start and end rows appear or vanish
        // together, and the arrow icon and its description follow.
        expanded = !expanded
        binding.headerSeparator.setVisible(expanded)
        binding.thirdContainer.showOrHide(expanded)
        binding.firstContainer.showOrHide(expanded)
        binding.expandButton.apply {
            setIconResource(getActionIconRes())
            contentDescription = getActionIconContentDescription()
        }
    }

    private fun getActionIconContentDescription(): String {
        return if (expanded) {
            context.getString(R.string.cd_action_button_close)
        } else {
            context.getString(R.string.cd_action_button_open)
        }
    }

    private fun getActionIconRes(): Int {
        return when (expanded) {
            true -> R.drawable.ic_keyboard_arrow_up
            false -> R.drawable.ic_keyboard_arrow_down
        }
    }

    private fun onStartClick(view: View) {
        onStartClickListener?.invoke(this)
    }

    private fun onEndClick(view: View) {
        onEndClickListener?.invoke(this)
    }

    private fun onClearClick(view: View) {
        clearDates()
        onValueCleared?.invoke(this)
    }

    // endregion

    // region Public operations

    fun clearDates() {
        startDate = null
        endDate = null
    }

    fun setSingleDay(date: Long): DateInterval {
        // A missing start counts as Long.MAX_VALUE, so the date then always becomes the start;
        // with a stored start of 100, date 50 moves it to 50, while date 200 keeps 100.
        startDate = if ((startDate ?: Long.MAX_VALUE) > date) date else startDate
        endDate = date
        // Returns the stored values, already rounded to start and end of day, not the raw
        // arguments.
        return DateInterval(startDate, endDate)
    }

    fun setDateRange(from: Long, maxIntervalMillis: Long? = null): DateInterval {
        // Worked cases: no end (treated as Long.MIN_VALUE) or an end before from gives end = from;
        // from 0, max 5, end 9 gives end 5; end 3 with max 5 stays. The stored end is already
        // end-of-day and passes through endOfDayMillis again on assignment.
        endDate = when {
            (endDate ?: Long.MIN_VALUE) < from -> from // end < start
            // Caps the end at from + maxIntervalMillis only when both it and an end exist and the end
            // lies beyond that cap.
            maxIntervalMillis != null && endDate != null && from + maxIntervalMillis < endDate!! -> from + maxIntervalMillis // MaximumLength is needed, and endDate is after MaximumLength
            else -> endDate // End is still valid
        }
        // Set after the end, so the end is checked against the new from; each of the two
        // assignments triggers its own updateUi.
        startDate = from
        return DateInterval(startDate, endDate)
    }
    // endregion

    // region Initialize UI

    fun bindClickListeners() {
        with(binding) {
            expandButton.setOnClickListener(expandClickListener)
            secondContainer.setOnClickListener(expandClickListener)
            // The third container opens the start picker and the first container the end picker,
            // while the second container expands like the arrow button.
            thirdContainer.setOnClickListener { view -> onStartClick(view) }
            firstContainer.setOnClickListener { view -> onEndClick(view) }
            clearButton.setOnClickListener { view -> onClearClick(view) }
        }
    }

    /**
     * True only if the clearable attribute was set and at least one end is stored.
     */
    fun isClearable() = clearable && (startDate != null || endDate != null)

    fun updateValueVisibility() {
        applyLocalizedDescription(binding.valueTextView)
        applyPlainContentDescription(binding.startValueTextView)
        applyPlainContentDescription(binding.endValueTextView)
    }

    fun updateUi() {
        binding.valueTextView.text = if (startDate == null && endDate == null) {
            placeholderText
        } else {
            DateInterval(startDate, endDate).toDisplayStringRequired()
        }
        // When clearable with a date, the clear button takes the expand button's place, so
        // expanding is then reached through the second container only.
        if (isClearable()) {
            binding.expandButton.hide()
            binding.clearButton.show()
        } else {
            binding.expandButton.show()
            binding.clearButton.hide()
        }

        updateValueVisibility()
    }
    // endregion

    // region Util to set related field's values

    fun setTitle(title: String) {
        binding.titleTextView.text = title
    }

    fun setValue(dateInterval: DateInterval) {
        // Two setter calls, so updateUi runs twice and both values are rounded to day boundaries
        // like any other write.
        startDate = dateInterval.startDate
        endDate = dateInterval.endDate
    }

    fun setValue(dateRange: DateRange) {
        startDate = dateRange.fromDate.time
        endDate = dateRange.toDate.time
    }

    // endregion
}

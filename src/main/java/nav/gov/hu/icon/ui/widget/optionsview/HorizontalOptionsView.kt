package nav.gov.hu.icon.ui.widget.optionsview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.FilterOption
import app.core.ItemKind
import app.core.ItemSelectionListener
import app.core.OptionListAdapter
import app.core.SpacingItemDecoration
import hu.gov.nav.szamlazo.R

class HorizontalOptionsView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    // Options currently shown; setting them rebuilds the grid and rebinds the adapter
    private var optionItems = listOf<FilterOption>()
        set(value) {
            field = value
            // Span count equals the option count, so all options share one row. GridLayoutManager
            // rejects a span count below 1, so the list must not be empty.
            layoutManager = GridLayoutManager(context, value.size)
            optionAdapter.submitList(field)
        }

    var optionSelectedListener: ItemSelectionListener? = null


    sealed class DisplayConfig {
        object LocalizedDisplayConfig: DisplayConfig()

        object RawDisplayConfig: DisplayConfig()

        data class Custom(val textMapping: Map<ItemKind, String>): DisplayConfig()

        companion object {
            /**
             * Only 0 and 1 are mapped. A missing attribute (-1) or any other value falls back to
             * localized labels. Custom cannot be chosen from XML.
             */
            fun fromIndex(index: Int): DisplayConfig {
                return when (index) {
                    0 -> LocalizedDisplayConfig
                    1 -> RawDisplayConfig
                    else -> LocalizedDisplayConfig
                }
            }
        }

    }
    var displayConfig: DisplayConfig = DisplayConfig.LocalizedDisplayConfig
        private set

    //
    // * Internal implementation
    // * Click listener that marks the selected option in the internal option list
    // (refreshing the adapter data) and then notifies the external [ItemSelectionListener].
    //
    private val optionClickListener = object : OptionListAdapter.OnOptionClickListener {
        override fun onOptionSelected(option: FilterOption) {
            // The list is updated before the listener runs, so getSelectedValue() already returns
            // the new choice inside the callback.
            optionItems = markSelected(option.optionId)
            optionSelectedListener?.onItemSelected(option.optionValue)

        }
    }

    private val optionAdapter = OptionListAdapter(optionClickListener)

    init {

        this.adapter = optionAdapter
        addItemDecoration(SpacingItemDecoration())
        // With no animator, replacing the list on each selection rebinds items without change
        // animations.
        itemAnimator = null
        overScrollMode = OVER_SCROLL_NEVER

        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.HorizontalOptionsView)
        // index of the displayconfig attribute
        val dispConfIndex = attributes.getInteger(R.styleable.HorizontalOptionsView_displayConfig,  -1)
        displayConfig = DisplayConfig.fromIndex(dispConfIndex)

        attributes.recycle()


    }

    fun <T : ItemKind> setValues(enumItems: Array<T>, initialSelection: T? = null) {
        // A null selection picks the first item. An empty array throws NoSuchElementException.
        val selectedItem = initialSelection ?: enumItems.first()
        optionItems =
            enumItems.map {
                createOption(
                    it,
                    it == selectedItem
                )
            }
    }

    //
    //
    //  * Marks the currently selected filter option in the internal option items list.
    // Updates `isSelected` flags so the UI can reflect which option is active.
    //
    //  * @param selectedOptionId the id of the selected option
    //  * @return a new list reflecting which option is currently selected
    //
    private fun markSelected(selectedOptionId: String): List<FilterOption> {
        return optionItems.map { mappedOption ->
            when {
                mappedOption.optionId == selectedOptionId ->
                    mappedOption.copy(mappedOption.optionId, mappedOption.text, mappedOption.optionValue, true) // mark selected option
                mappedOption.isSelected ->
                    mappedOption.copy(mappedOption.optionId, mappedOption.text, mappedOption.optionValue, false) // unselect other previously selected option
                else ->
                    mappedOption // do not mutate options that were not previously selected
            }
        }
    }

    private fun createOption(value: ItemKind, isSelected: Boolean) : FilterOption {
            return FilterOption(
                (value as Enum<*>).name,
                resolveLabel(value),
                value,
                isSelected)
        }

    private fun resolveLabel(value: ItemKind): String {
        return when (val cfg = displayConfig) {
            is DisplayConfig.LocalizedDisplayConfig -> context.getString(value.stringRes)
            is DisplayConfig.RawDisplayConfig -> (value as Enum<*>).name
            is DisplayConfig.Custom -> {
                // Kinds missing from the mapping fall back to the localized string.
                cfg.textMapping[value] ?: context.getString(value.stringRes)
            }
        }
    }

    fun selectValue(value: ItemKind) {
        val itemToSelect = optionItems.find { it.optionValue == value }
        // Values not among the options are ignored. A match goes through the click path, so the
        // external listener is notified.
        if (itemToSelect != null)
            optionClickListener.onOptionSelected(itemToSelect)
    }

    fun selectFirst() {
        // Throws NoSuchElementException when no options are set.
        selectValue( optionItems.first().optionValue)
    }


    //
    //
    //  * Returns the currently selected [ItemKind] value if exists
    //
    //  * @return selected [ItemKind] or null if none is marked as selected.
    //
    fun getSelectedValue(): ItemKind? {
        return optionItems.find { it.isSelected }?.optionValue
    }
}

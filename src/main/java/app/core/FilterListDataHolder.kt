package app.core

import androidx.lifecycle.MutableLiveData

/**
 * The filterable list's state under its request id: the choices it lists and the chosen one with
 * its position in the list, which the opener observes.
 */
class FilterListDataHolder : DataHolder {
    private var items: Array<out ItemKind> = emptyArray()
    private val selection = MutableLiveData<Pair<ItemKind, Int>>()

    fun setItems(items: Array<out ItemKind>) {
        this.items = items
    }

    fun items(): Array<out ItemKind> = items

    fun setOptions(options: Array<out ItemKind>) = setItems(options)

    fun getLiveData(): MutableLiveData<Pair<ItemKind, Int>> = selection

    /** Chooses the kind, at its position in the list. */
    fun selectOption(kind: ItemKind) {
        selection.value = findItem(kind)
    }

    fun selection(): MutableLiveData<Pair<ItemKind, Int>> = selection

    /** The choice with its position, as the invoices' filter sheet reads and clears it. */
    val selectedItem: MutableLiveData<Pair<ItemKind, Int>> get() = selection

    /** Chooses the kind once the choices posted before it (a sheet's setup posts null) are delivered. */
    fun select(kind: ItemKind) = selection.postValue(findItem(kind))

    /** The choice with its position, or null when the list does not hold it. */
    fun findItem(kind: ItemKind): Pair<ItemKind, Int>? = items.indexOf(kind).takeIf { it >= 0 }?.let { kind to it }

    /** The chosen country with its position, as the partner form reads and sets it. */
    val countryData: MutableLiveData<Pair<ItemKind, Int>> get() = selection

    /** The choice with its position in the list. */
    fun getFilter(kind: ItemKind): Pair<ItemKind, Int> = kind to items.indexOf(kind)

    /** Forgets the listed choices, as when the opener's view goes. */
    fun clear() {
        items = emptyArray()
    }
}

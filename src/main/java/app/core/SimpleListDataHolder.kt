package app.core

import androidx.lifecycle.MutableLiveData

/**
 * The simple list's state under its request id: its title, the choices it lists and the chosen one
 * with its position, which the opener observes.
 */
class SimpleListDataHolder : DataHolder {
    var title: String? = null
    var kinds: Array<out ItemKind>? = null
    val liveData = MutableLiveData<Pair<ItemKind, Int>>()

    fun setOptions(options: Array<out ItemKind>) {
        kinds = options
    }

    fun setItems(items: Array<out ItemKind>) = setOptions(items)

    /** The choice with its position, as the invoices' filter sheet reads and clears it. */
    val selectedItem: MutableLiveData<Pair<ItemKind, Int>> get() = liveData

    /** Chooses the kind once the choices posted before it (a sheet's setup posts null) are delivered. */
    fun select(kind: ItemKind) = liveData.postValue(findPair(kind))

    /** Chooses the kind, at its position in the list. */
    fun selectOption(kind: ItemKind) {
        liveData.value = findPair(kind)
    }

    /** The choice with its position, or null when the list does not hold it. */
    fun findPair(kind: ItemKind): Pair<ItemKind, Int>? =
        kinds?.indexOf(kind)?.takeIf { it >= 0 }?.let { kind to it }
}

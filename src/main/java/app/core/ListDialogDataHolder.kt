package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The list dialog's state under its request id: its title, how its rows are ordered, the key
 * chosen beforehand and the key the user picks, which the opener observes.
 */
class ListDialogDataHolder : DataHolder {
    var selection = MutableLiveData<String?>()
    var defaultSelection: String? = null
    var comparator: Comparator<String>? = null
    var sortable = false
    var title: String? = null
    var sortButtonTitle: String? = null

    /** Sets the key shown as chosen while the user has picked none. */
    fun setSelection(value: String?) {
        defaultSelection = value
    }

    /** Forgets the picked key, as when the opener's view goes or its filters are cleared. */
    fun clear() {
        selection.value = null
    }

    /** The picked key, as the invoices' filter sheet reads and clears it. */
    val selectedKey: MutableLiveData<String?> get() = selection

    /** The picked key, as the partner form reads it. */
    val currentValue: MutableLiveData<String?> get() = selection

    /** The picked key under the name the invoice details read and replace it by. */
    var liveData: MutableLiveData<String?>
        get() = selection
        set(value) {
            selection.removeObserver(selectedObserver)
            selection = value
            if (onSelected != null) selection.observeForever(selectedObserver)
        }

    /** The key chosen beforehand (see [setSelection]). */
    val preselectedValue: String? get() = defaultSelection

    private var onSelected: ((String) -> Unit)? = null
    private val selectedObserver = Observer<String?> { key -> key?.let { onSelected?.invoke(it) } }

    /** Picks the key, as the dialog does. */
    fun setValue(value: String?) {
        selection.value = value
    }

    /** The opener's reaction to each picked key; a later opener takes the place of the earlier. */
    fun setOnSelected(listener: (String) -> Unit) {
        onSelected = listener
        selection.removeObserver(selectedObserver)
        selection.observeForever(selectedObserver)
    }
}

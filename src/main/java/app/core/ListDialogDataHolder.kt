package app.core

import androidx.lifecycle.MutableLiveData

/**
 * The list dialog's state under its request id: its title, how its rows are ordered, the key
 * chosen beforehand and the key the user picks, which the opener observes.
 */
class ListDialogDataHolder : DataHolder {
    val selection = MutableLiveData<String?>()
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
}

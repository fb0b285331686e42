package app.core

import androidx.lifecycle.MutableLiveData

/**
 * The additional fields of a form under its request id: the fields the form offers and the ones
 * the user switched on, which the form observes.
 */
class AdditionalFieldsDataHolder : DataHolder {
    var availableFields: List<DatePickerMarker> = emptyList()
    val selectedFields = MutableLiveData<MutableSet<DatePickerMarker>>()
}

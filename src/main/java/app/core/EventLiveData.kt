package app.core

import androidx.lifecycle.MutableLiveData

/** A holder's result stream: each published value goes to the observers as it is handed back. */
class EventLiveData<T> : MutableLiveData<T>() {
    fun publish(value: T) {
        this.value = value
    }
}

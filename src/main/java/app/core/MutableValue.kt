package app.core

import androidx.lifecycle.MutableLiveData
import java.io.Serializable

/**
 * A live value that travels as a navigation argument: the partner code reader sets the customer it
 * read, and the partner step that handed it over observes it.
 */
class MutableValue<T> : MutableLiveData<T>(), Serializable {
    fun post(value: T?) = postValue(value)
}

package app.core

import androidx.lifecycle.LiveData

object LiveDataUtils {
    /** True while the LiveData holds no value yet. */
    fun isEmpty(liveData: LiveData<*>): Boolean = liveData.value == null
}

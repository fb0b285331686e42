package app.core

import androidx.lifecycle.MutableLiveData

/** The holder of a template name entered in a dialog, under its request id. */
class TemplateNameDataHolder : DataHolder {
    val liveData = MutableLiveData<String?>()
}

package app.core

import androidx.lifecycle.MutableLiveData

/** The notes of the invoice as the notes sheet leaves them, under its request id. */
class NoteDataHolder : DataHolder {
    val state = MutableLiveData<InvoiceNotes>()
}

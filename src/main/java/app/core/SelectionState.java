/*
 * Holds the current action-sheet selection, which is null until setSelection is called, and a
 * single MutableLiveData of InvoiceAction events created with the object, so observers always
 * attach to the same stream.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

public final class SelectionState implements DataHolder {
    public final MutableLiveData<InvoiceAction> events = new MutableLiveData<InvoiceAction>();
    public ActionSheetItem selection;

    public final ActionSheetItem getSelection() {
        return this.selection;
    }

    public final MutableLiveData<InvoiceAction> getEvents() {
        return this.events;
    }

    public final void setSelection(ActionSheetItem actionSheetItem) {
        this.selection = actionSheetItem;
    }
}

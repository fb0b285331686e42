/*
 * Holds the current LiveData of invoice notes and lets callers replace or reset it.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class StateHolder implements DataHolder {
   public MutableLiveData<InvoiceNotes> state = new MutableLiveData<>();

   /**
    * Reset swaps in a new LiveData instead of clearing the value, so observers still attached to
    * the old one get no further updates until they read getState again.
    */
   public final void reset() {
      this.state = new MutableLiveData<>();
   }

   public final MutableLiveData<InvoiceNotes> getState() {
      return this.state;
   }

   public final void setState(MutableLiveData<InvoiceNotes> state) {
      Intrinsics.checkNotNullParameter(state, "<set-?>");
      this.state = state;
   }
}

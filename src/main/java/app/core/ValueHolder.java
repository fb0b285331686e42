/*
 * Holds grouped options, an EventLiveData of the selected ItemKind and a dirty flag. postValue
 * sets the flag and then publishes the value, while reset replaces the LiveData and clears the
 * flag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

public final class ValueHolder implements DataHolder {
   public GroupedItem[] options;
   public boolean dirty;
   public EventLiveData<ItemKind> mutableValue;

   public final void reset() {
      // reset creates a new LiveData object, so observers attached to the old one through
      // getLiveData get no further values. Callers must call getLiveData again after a reset.
      this.mutableValue = new EventLiveData<>();
      this.dirty = false;
   }

   public final GroupedItem[] getOptions() {
      return this.options;
   }

   public final boolean isDirty() {
      return this.dirty;
   }

   public final LiveData<ItemKind> getLiveData() {
      return this.mutableValue;
   }

   public final void setOptions(GroupedItem[] options) {
      this.options = options;
   }

   public final void postValue(ItemKind enumValue, boolean dirty) {
      Intrinsics.checkNotNullParameter(enumValue, "enumValue");
      // Intrinsics throws on a null value before anything changes. The flag is set before
      // publishing, so isDirty already matches when the value goes out.
      this.dirty = dirty;
      this.mutableValue.publish(enumValue);
   }

   // Default-argument bridge: dirty falls back to false when bit 2 of the mask is set.
   public static void postValue$default(ValueHolder holder, ItemKind enumValue, boolean dirty, int mask, Object marker) {
      // Example: mask 2 posts with dirty false whatever was passed, while mask 0 keeps the
      // argument.
      if ((mask & 2) != 0) {
         dirty = false;
      }

      holder.postValue(enumValue, dirty);
   }

   public ValueHolder() {
      this.mutableValue = new EventLiveData<>();
   }
}

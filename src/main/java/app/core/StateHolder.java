package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class StateHolder implements StateOwner {
   public ObservableData<StateEntry> state = new ObservableData<>();

   /**
    * Replaces the instance, so observers of the old one see no later updates.
    */
   public final void reset() {
      this.state = new ObservableData<>();
   }

   public final ObservableData<StateEntry> getState() {
      return this.state;
   }

   public final void setState(ObservableData<StateEntry> state) {
      Intrinsics.checkNotNullParameter(state, "<set-?>");
      this.state = state;
   }
}

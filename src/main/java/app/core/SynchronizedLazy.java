/*
 * Computes a value at most once, on first access, and shares it safely across threads with
 * double-checked locking. The volatile value field holds a sentinel until the initializer has run.
 * Later reads return the cached result without taking the lock. The lock object is either the
 * caller's or the instance itself.
 */
package app.core;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
   /**
    * Cleared after a successful run, so objects the initializer captured can be released.
    */
   public Function0<? extends T> initializer;
   public volatile Object value;
   public final Object lock;

   public SynchronizedLazy(Function0<? extends T> initializer, Object lock) {
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.initializer = initializer;
      this.value = UNINITIALIZED_VALUE.INSTANCE;
      // With no lock given, the instance synchronizes on itself.
      if (lock == null) {
         lock = this;
      }

      this.lock = lock;
   }

   // Bit 1 of mask marks an omitted lock argument.
   public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
      this(initializer, (mask & 2) != 0 ? null : lock);
   }

   public boolean isInitialized() {
      return this.value != UNINITIALIZED_VALUE.INSTANCE;
   }

   @Override
   public T getValue() {
      Object current = this.value;
      UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
      // Fast path: once the volatile field holds a real value, no lock is taken.
      if (current != uninitialized) {
         return (T) current;
      }

      Object result;
      synchronized (this.lock) {
         // The check is repeated under the lock, so a thread that waited behind another
         // initializing thread reuses its result instead of running the initializer again.
         result = this.value;
         if (result == uninitialized) {
            Function0<? extends T> init = this.initializer;
            Intrinsics.checkNotNull(init);
            // If this throws, value stays at the sentinel and the initializer is kept, so the next
            // call tries again.
            result = init.invoke();
            this.value = result;
            this.initializer = null;
         }
      }

      return (T) result;
   }

   @Override
   public String toString() {
      String text;
      // Checking first keeps toString from triggering initialization.
      if (this.isInitialized()) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }
}

/*
 * Calls the wrapped ValueSupplier2 on the first get and returns the cached result after that,
 * including a null result.
 */
package app.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MemoizedSupplier<T> implements ValueSupplier2<T> {
   @NullableDecl
   public T value;
   /**
    * Written after value, so a thread that sees true through this volatile also sees the stored
    * value.
    */
   public volatile boolean initialized;
   public volatile ValueSupplier2<T> delegate;

   public MemoizedSupplier(ValueSupplier2<T> delegate) {
      this.delegate = NullChecks.requireNonNullValue(delegate);
   }

   @Override
   public final String toString() {
      // Once the value is cached, delegate is null, so the description shows the value instead of
      // the source.
      Object source = this.delegate;
      if (source == null) {
         String valueText = String.valueOf(this.value);
         // Capacity 25 covers the 24 characters of the prefix plus ">"; the 19 below covers the
         // 18-character "Suppliers.memoize(" plus ")".
         source = new StringBuilder(valueText.length() + 25).append("<supplier that returned ").append(valueText).append(">").toString();
      }

      String description = String.valueOf(source);
      return new StringBuilder(description.length() + 19).append("Suppliers.memoize(").append(description).append(")").toString();
   }

   @Override
   public final T get() {
      // Double-checked locking; the delegate is dropped once the value is cached.
      if (!this.initialized) {
         synchronized (this) {
            if (!this.initialized) {
               // If the delegate throws, initialized stays false and the next get tries again.
               T result = this.value = this.delegate.get();
               this.initialized = true;
               this.delegate = null;
               return result;
            }
         }
      }

      return this.value;
   }
}

/*
 * Holds a correction's original amount and an optional replacement amount, and compares by value
 * over both.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.math.BigDecimal;

public final class CorrectionDue extends Due {
   public final BigDecimal original;
   public BigDecimal modified;

   public CorrectionDue(BigDecimal original, BigDecimal modified) {
      super(null);
      // original must be non-null and is checked at once; modified may be null and can be changed
      // later through setModified.
      Intrinsics.checkNotNullParameter(original, "original");
      this.original = original;
      this.modified = modified;
   }

   public final BigDecimal getModified() {
      return this.modified;
   }

   public final BigDecimal getOriginal() {
      return this.original;
   }

   public final void setModified(BigDecimal modified) {
      this.modified = modified;
   }

   /**
    * BigDecimal.equals also compares scale, so amounts of 1.0 and 1.00 make two unequal
    * corrections.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof CorrectionDue) {
         CorrectionDue that = (CorrectionDue) other;
         if (!Intrinsics.areEqual(this.original, that.original)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.modified, that.modified);
         }
      } else {
         return false;
      }
   }

   /**
    * modified is mutable and part of the hash, so changing it while the object is a HashMap key or
    * HashSet member makes it unfindable.
    */
   @Override
   public int hashCode() {
      int originalHash = this.original.hashCode();
      BigDecimal modified = this.modified;
      int modifiedHash;
      // A null modified counts as 0, so an original hashing to 5 with no modified amount gives 5 *
      // 31 + 0 = 155.
      if (modified == null) {
         modifiedHash = 0;
      } else {
         modifiedHash = modified.hashCode();
      }

      return originalHash * 31 + modifiedHash;
   }

   @Override
   public String toString() {
      return "CorrectionDue(original=" + this.original + ", modified=" + this.modified + ')';
   }
}

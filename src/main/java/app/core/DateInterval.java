/*
 * Holds an optional start and end value and formats them as a date range string through
 * DateUtils2.formatMillis using the pattern "yyyy. MM. dd.". formatInterval renders each side
 * independently, so a missing side becomes empty text. The two display methods differ only in how
 * they treat an interval with neither side set. equals and hashCode compare both values and allow
 * null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DateInterval {
   /**
    * Both fields are public and mutable, so changing one after the object is put into a hash-based
    * collection changes its hashCode.
    */
   public Long startDate;
   public Long endDate;

   public DateInterval(Long startDate, Long endDate) {
      this.startDate = startDate;
      this.endDate = endDate;
   }

   public final Long getEndDate() {
      return this.endDate;
   }

   public final String formatInterval() {
      Long start = this.startDate;
      String startText;
      if (start != null) {
         // A null result from the formatter is treated like a missing date.
         startText = DateUtils2.formatMillis(start, "yyyy. MM. dd.");
         if (startText == null) {
            startText = "";
         }
      } else {
         startText = "";
      }

      Long end = this.endDate;
      String endText;
      if (end != null) {
         endText = DateUtils2.formatMillis(end, "yyyy. MM. dd.");
         if (endText == null) {
            endText = "";
         }
      } else {
         endText = "";
      }

      // With only a start set, the result is the formatted start followed by " - " and nothing
      // else; with neither set, it is just " - ".
      return startText + " - " + endText;
   }

   public final Long getStartDate() {
      return this.startDate;
   }

   public final String toDisplayStringRequired() {
      // Rejects the empty interval with IllegalStateException instead of returning the bare
      // separator.
      if (this.startDate == null && this.endDate == null) {
         throw new IllegalStateException("At least one part of the interval should be set!".toString());
      }
      return this.formatInterval();
   }

   public final String toDisplayStringOrNull() {
      // Follows the same rule as toDisplayStringRequired but reports the empty interval as null.
      return this.startDate == null && this.endDate == null ? null : this.formatInterval();
   }

   // Default-argument constructor: bits 0 and 1 of the mask clear the start and end dates.
   public DateInterval(Long startDate, Long endDate, int mask, EmptyMarker3 marker) {
      this((mask & 1) != 0 ? null : startDate, (mask & 2) != 0 ? null : endDate);
   }

   public DateInterval() {
      // Mask 3 sets both bits, so both fields start as null whatever values are passed.
      this((Long) null, (Long) null, 3, (EmptyMarker3) null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DateInterval)) {
         return false;
      } else {
         DateInterval otherInterval = (DateInterval) other;
         if (!Intrinsics.areEqual(this.startDate, otherInterval.startDate)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.endDate, otherInterval.endDate);
         }
      }
   }

   @Override
   public int hashCode() {
      int endHash = 0;
      int startHash;
      if (this.startDate == null) {
         startHash = 0;
      } else {
         startHash = this.startDate.hashCode();
      }

      if (this.endDate != null) {
         endHash = this.endDate.hashCode();
      }

      // Example: a start hash of 2 and an end hash of 5 give 2 * 31 + 5 = 67; a null side counts
      // as 0.
      return startHash * 31 + endHash;
   }

   @Override
   public String toString() {
      Long start = this.startDate;
      Long end = this.endDate;
      return "DateInterval(startDate=" + start + ", endDate=" + end + ")";
   }
}

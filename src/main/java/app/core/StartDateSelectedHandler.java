/*
 * Applies a picked start date: it passes the date and the row's maxDays, converted to
 * milliseconds, to the clicked field's setDateRange, copies the interval that call returns into
 * the row's FilterItem as a DateRange, and refreshes the fragment's whole adapter.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import nav.gov.hu.icon.ui.widget.DateIntervalField;

public final class StartDateSelectedHandler extends Lambda implements UnaryFunction {
   public final DateIntervalField $button;
   public final DateLimits $limits;
   public final FilterItem $filterItem;
   public final DateFilterFragment $fragment;

   public final void onDateSelected(Date date) {
      Intrinsics.checkNotNullParameter(date, "date");
      DateIntervalField field = this.$button;
      long time = date.getTime();
      Number maxDays = this.$limits.getMaxDays();
      Long maxMillis;
      // No maxDays gives a null length, which setDateRange receives as it is.
      if (maxDays == null) {
         maxMillis = null;
      } else {
         int days = maxDays.intValue();
         // Example: a maxDays of 31 gives 31 × 86,400,000 = 2,678,400,000 ms.
         maxMillis = TimeUnit.DAYS.toMillis(days);
      }

      DateInterval interval = field.setDateRange(time, maxMillis);
      FilterItem filterItem = this.$filterItem;
      // With no FilterItem the field still updates, but Apply has nothing to report for this row.
      if (filterItem != null) {
         Number start = interval.getStartDate();
         // A null start or end from setDateRange throws IllegalArgumentException before anything
         // is stored.
         if (start == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
         }

         Date startDate = new Date(start.longValue());
         Number end = interval.getEndDate();
         if (end == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
         }

         Date endDate = new Date(end.longValue());
         filterItem.setDateRange(new DateRange(startDate, endDate));
      }

      FastItemAdapter adapter = DateFilterFragment.access$getAdapter$p(this.$fragment);
      // The adapter is read through the fragment's accessor and throws
      // UninitializedPropertyAccessException if setupRecycler has not run.
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      adapter.notifyAdapterDataSetChanged();
   }

   @Override
   public Object invoke(Object p1) {
      this.onDateSelected((Date) p1);
      return UnitObject.instance;
   }

   public StartDateSelectedHandler(DateIntervalField button, DateLimits limits, FilterItem filterItem, DateFilterFragment fragment) {
      super(1);
      this.$button = button;
      this.$limits = limits;
      this.$filterItem = filterItem;
      this.$fragment = fragment;
   }
}

/*
 * Applies a picked end date: it hands the date's time to the clicked field's setSingleDay, copies
 * the interval that call returns into the row's FilterItem as a DateRange, and refreshes the
 * fragment's whole adapter so every row redraws.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import java.util.Date;

import nav.gov.hu.icon.ui.widget.DateIntervalField;

public final class EndDateSelectedHandler extends Lambda implements UnaryFunction {
   public final DateIntervalField $button;
   public final FilterItem $filterItem;
   public final DateFilterFragment $fragment;

   public final void onDateSelected(Date date) {
      Intrinsics.checkNotNullParameter(date, "date");
      // The stored range comes from the interval the field returns, not from the picked date
      // alone.
      DateInterval interval = this.$button.setSingleDay(date.getTime());
      FilterItem filterItem = this.$filterItem;
      // Without a FilterItem the field still changes, but nothing is stored for Apply to report.
      if (filterItem != null) {
         Number start = interval.getStartDate();
         // A null start or end in the returned interval throws IllegalArgumentException before any
         // range is written.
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
      // Throws UninitializedPropertyAccessException if the fragment's setupRecycler has not run.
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

   public EndDateSelectedHandler(DateIntervalField button, FilterItem filterItem, DateFilterFragment fragment) {
      super(1);
      this.$button = button;
      this.$filterItem = filterItem;
      this.$fragment = fragment;
   }
}

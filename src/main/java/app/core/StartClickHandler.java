/*
 * Opens the date picker for the start of a row's interval when that side of its DateIntervalField
 * is clicked, preset to the row's current fromDate. The picked date goes to
 * StartDateSelectedHandler together with the row's limits.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

import nav.gov.hu.icon.ui.widget.DateIntervalField;

public final class StartClickHandler extends Lambda implements Function1 {
   public final DateFilterItem.ViewHolder holder;
   public final DateFilterFragment fragment;

   public final void onClick(DateIntervalField button) {
      Intrinsics.checkNotNullParameter(button, "button");
      DateFilterItem item = this.holder.getItem();
      // A holder with no bound item yields null, and the click is ignored.
      if (item == null) {
         return;
      }

      FilterItem filterItem = item.getFilterItem();
      DateLimits limits = item.getDateLimits();
      DateFilterFragment target = this.fragment;
      Date date = null;
      if (filterItem != null) {
         DateRange range = filterItem.getDateRange();
         if (range != null) {
            date = range.getFromDate();
         }
      }

      // Unlike the end picker, the bounds here are only the item's own minDate and maxDate; a null
      // FilterItem or range leaves the preset null, so the picker opens on its default date.
      DateFilterFragment.access$applyDateRange(target, date, limits.getMinDate(), limits.getMaxDate(), new StartDateSelectedHandler(button, limits, filterItem, this.fragment));
   }

   @Override
   public Object invoke(Object p1) {
      this.onClick((DateIntervalField) p1);
      return UnitObject.instance;
   }

   public StartClickHandler(DateFilterItem.ViewHolder holder, DateFilterFragment fragment) {
      super(1);
      this.holder = holder;
      this.fragment = fragment;
   }
}

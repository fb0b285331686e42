/*
 * Opens the date picker for the end of a row's interval when that side of its DateIntervalField is
 * clicked. It presets the picker to the row's current toDate, bounds it by the fragment's start
 * and end limits, and passes the picked date to EndDateSelectedHandler.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

import nav.gov.hu.icon.ui.widget.DateIntervalField;

public final class EndClickHandler extends Lambda implements Function1 {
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
      // With no FilterItem or no stored range the preset stays null and the picker opens on its
      // default date.
      if (filterItem != null) {
         DateRange range = filterItem.getDateRange();
         if (range != null) {
            date = range.getToDate();
         }
      }

      // Minimum is the later of the chosen start and the item's minDate; maximum is the earlier of
      // start plus maxDays and the item's maxDate.
      DateFilterFragment.access$applyDateRange(target, date, DateFilterFragment.access$startLimit(this.fragment, button, limits), DateFilterFragment.access$endLimit(this.fragment, button, limits), new EndDateSelectedHandler(button, filterItem, this.fragment));
   }

   @Override
   public Object invoke(Object p1) {
      this.onClick((DateIntervalField) p1);
      return UnitObject.instance;
   }

   public EndClickHandler(DateFilterItem.ViewHolder holder, DateFilterFragment fragment) {
      super(1);
      this.holder = holder;
      this.fragment = fragment;
   }
}

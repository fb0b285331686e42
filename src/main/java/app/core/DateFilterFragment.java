/*
 * Bottom sheet that lists date filter rows, lets the user pick a start and an end date for each
 * row, and reports the result through filterCallback. onCreateView sets the header texts, builds
 * the FastItemAdapter over dateItems, then wires the buttons and an event hook that attaches
 * StartClickHandler and EndClickHandler to each row's DateIntervalField. Those handlers open a
 * DatePickerDialog through openPicker, and their selection handlers write the chosen range into
 * the row's FilterItem and refresh the shared adapter. Apply sends the rows' FilterItems, clear
 * sends FilterEvent.Clear, and close sends nothing; all three dismiss the sheet.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.CustomEventHook;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import hu.gov.nav.szamlazo.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nav.gov.hu.icon.ui.widget.DateIntervalField;

public final class DateFilterFragment extends BaseBottomSheetFragment {
   /**
    * Rows shown in the list; setupRecycler hands this list to the adapter, and the date handlers
    * change the FilterItems inside these rows in place.
    */
   public final List<DateFilterItem> dateItems;
   /**
    * Receives one event per apply or clear click; a close click never calls it.
    */
   public final Function1<FilterEvent, Unit> filterCallback;
   /**
    * Read only through getBinding, so the layout is inflated on the first getBinding call and the
    * same binding is reused afterwards.
    */
   public final Lazy binding$delegate;
   /**
    * Assigned in setupRecycler; any read before that throws UninitializedPropertyAccessException,
    * so setupRecycler must run before bindAdapterListeners and before any date handler refreshes
    * the list.
    */
   public FastItemAdapter<DateFilterItem> adapter;

   public DateFilterFragment(List<? extends DateFilterItem> dateItems, Function1<? super FilterEvent, Unit> filterCallback) {
      super(false);
      Intrinsics.checkNotNullParameter(dateItems, "dateItems");
      Intrinsics.checkNotNullParameter(filterCallback, "filterCallback");
      this.dateItems = (List<DateFilterItem>) dateItems;
      this.filterCallback = (Function1<FilterEvent, Unit>) filterCallback;

      // Inflates the binding on first access.
      final class BindingInflater extends Lambda<FragmentDateFilterBinding> implements Function0<FragmentDateFilterBinding> {
         BindingInflater() {
            super(0);
         }

         @Override
         public final FragmentDateFilterBinding invoke() {
            // Inflates with the fragment's own context, not with the inflater that onCreateView
            // receives.
            FragmentDateFilterBinding binding = FragmentDateFilterBinding.inflate(LayoutInflater.from(DateFilterFragment.this.getContext()));
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            LayoutInflater.from(context)\n        )");
            return binding;
         }
      }
      this.binding$delegate = LazyKt.lazy(new BindingInflater());
   }

   public static final void onClearClicked(DateFilterFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Reports the clear without resetting the rows' FilterItems, so the list keeps whatever
      // ranges were picked.
      this$0.getFilterCallback().invoke(FilterEvent.Clear.INSTANCE);
      this$0.dismiss();
   }

   public static final void onCloseClicked(DateFilterFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismiss();
   }

   public static final void onApplyClicked(DateFilterFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Function1<FilterEvent, Unit> callback = this$0.getFilterCallback();
      FastItemAdapter<DateFilterItem> itemAdapter = this$0.adapter;
      if (itemAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      // The applied filter is built from the rows the adapter holds now, which carry the ranges
      // written by the date handlers.
      Iterable items = itemAdapter.getItemAdapter().getAdapterItems();
      ArrayList<FilterItem> filterItems = new ArrayList<>();
      // Rows without a FilterItem are skipped: with three rows of which one has none, Apply
      // carries two items; with none at all it carries an empty list.
      for (DateFilterItem item : (Iterable<DateFilterItem>) items) {
         FilterItem filterItem = item.getFilterItem();
         if (filterItem != null) {
            filterItems.add(filterItem);
         }
      }

      callback.invoke(new FilterEvent.Apply(filterItems));
      this$0.dismiss();
   }

   /**
    * Each set bit in mask replaces one optional argument with null: 2 drops titleRes, 4 drops
    * minDate, 8 drops maxDate. openPicker passes 2, so the title is dropped and both bounds reach
    * showPicker unchanged.
    */
   public static void showPickerWithDefaults$default(DateFilterFragment fragment, Date date, Integer titleRes, Date minDate, Date maxDate, UnaryFunction onDateSelected, int mask, Object marker) {
      if ((mask & 2) != 0) {
         titleRes = null;
      }

      if ((mask & 4) != 0) {
         minDate = null;
      }

      if ((mask & 8) != 0) {
         maxDate = null;
      }

      fragment.showPicker(date, titleRes, minDate, maxDate, onDateSelected);
   }

   public static final void onDatePicked(UnaryFunction $onDateSelected, DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
      Intrinsics.checkNotNullParameter($onDateSelected, "$onDateSelected");
      // Builds a Date from the picked year, month and day through DateUtils2.createDate and hands
      // it to the row's selection handler.
      $onDateSelected.invoke(DateUtils2.createDate(year, monthOfYear, dayOfMonth, null, 8, null));
   }

   /**
    * Static bridges through which the click and date-selected handler classes reach this
    * fragment's adapter, its two limit calculations and its picker.
    */
   public static final FastItemAdapter access$getAdapter$p(DateFilterFragment fragment) {
      return fragment.adapter;
   }

   public static final Date access$endLimit(DateFilterFragment fragment, DateIntervalField field, DateLimits limits) {
      return fragment.computeEndLimit(field, limits);
   }

   public static final Date access$startLimit(DateFilterFragment fragment, DateIntervalField field, DateLimits limits) {
      return fragment.computeStartLimit(field, limits);
   }

   public static final void access$applyDateRange(DateFilterFragment fragment, Date value, Date minDate, Date maxDate, UnaryFunction listener) {
      fragment.openPicker(value, minDate, maxDate, listener);
   }

   // Earliest selectable end date: the later of the chosen start date and the item's minimum date.
   public final Date computeStartLimit(DateIntervalField field, DateLimits limits) {
      Long startDate = field.getStartDate();
      // A missing start date counts as Long.MIN_VALUE, so it never wins the comparison below.
      long start = startDate == null ? Long.MIN_VALUE : startDate.longValue();
      Date minDate = limits.getMinDate();
      long min = minDate != null ? minDate.getTime() : Long.MIN_VALUE;
      // Example: no start date and a minDate of 1,000 ms gives max(Long.MIN_VALUE, 1000) = 1000;
      // with neither set the result is new Date(Long.MIN_VALUE).
      return new Date(Math.max(start, min));
   }

   public final void bindClearButton() {
      DateFilterFragment fragment = this;
      this.getBinding().header.clearButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            DateFilterFragment.onClearClicked(fragment, it);
         }
      });
   }

   public final void bindCloseButton() {
      DateFilterFragment fragment = this;
      this.getBinding().header.closeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            DateFilterFragment.onCloseClicked(fragment, it);
         }
      });
   }

   public final void bindApplyButton() {
      DateFilterFragment fragment = this;
      this.getBinding().applyButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            DateFilterFragment.onApplyClicked(fragment, it);
         }
      });
   }

   public final void bindAdapterListeners() {
      FastItemAdapter<DateFilterItem> itemAdapter = this.adapter;
      if (itemAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      // The hook runs for each bound view holder and attaches the date listeners to that holder's
      // row view.
      itemAdapter.addEventHook(new CustomEventHook<DateFilterItem>() {
         @Override
         public View onBind(RecyclerView.ViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            // Returning null for any other holder type leaves those views without listeners.
            return viewHolder instanceof DateFilterItem.ViewHolder ? viewHolder.itemView : null;
         }

         @Override
         public void attachEvent(View view, RecyclerView.ViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            // The cast holds because onBind returned a view only for a DateFilterItem.ViewHolder.
            DateFilterItem.ViewHolder holder = (DateFilterItem.ViewHolder) viewHolder;
            // Both listeners go on the same DateIntervalField; the handlers read the holder's item
            // when clicked, so a recycled holder acts on the row it currently shows.
            int dateFilterButton = ViewIds.dateFilterButton;
            ((DateIntervalField) view.findViewById(dateFilterButton)).setOnStartClickListener(new StartClickHandler(holder, DateFilterFragment.this));
            ((DateIntervalField) view.findViewById(dateFilterButton)).setOnEndClickListener(new EndClickHandler(holder, DateFilterFragment.this));
         }
      });
   }

   /**
    * Called from onCreateView after setupRecycler, since bindAdapterListeners reads the adapter
    * and throws if it is unset.
    */
   public final void bindViews() {
      this.bindApplyButton();
      this.bindCloseButton();
      this.bindClearButton();
      this.bindAdapterListeners();
   }

   public final void showPicker(Date date, Integer titleRes, Date minDate, Date maxDate, UnaryFunction<? super Date, UnitObject> onDateSelected) {
      DatePickerDialog.OnDateSetListener listener = (dialog, year, monthOfYear, dayOfMonth) -> onDatePicked(onDateSelected, dialog, year, monthOfYear, dayOfMonth);
      Calendar calendar;
      if (date == null) {
         calendar = null;
      } else {
         calendar = DateUtils2.toCalendar(date);
      }

      // With no date the picker opens on the default calendar from DateUtils2.calendarFor.
      DatePickerDialog picker = DatePickerDialog.newInstance(listener, calendar == null ? DateUtils2.calendarFor(null, 1, null) : calendar);
      // requireContext throws IllegalStateException when the fragment is not attached, so a picker
      // can only open while it is.
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      picker.setThemeDark(ThemeUtils.isDarkTheme(context));
      picker.setAccentColor(AppContextHolder.INSTANCE.getApp().getColor(R.color.colorPrimary));
      // Title, minimum and maximum are each optional; a null leaves the picker's own setting in
      // place.
      if (titleRes != null) {
         picker.setTitle(this.getString(titleRes.intValue()));
      }

      if (minDate != null) {
         picker.setMinDate(DateUtils2.toCalendar(minDate));
      }

      if (maxDate != null) {
         picker.setMaxDate(DateUtils2.toCalendar(maxDate));
      }

      // g3() in the minified copy, called without an argument: read as dismissOnPause with its
      // constant argument folded in.
      picker.dismissOnPause(true);
      // Shown through the child fragment manager under this fragment's tag.
      picker.show(this.getChildFragmentManager(), this.getTag());
   }

   public final void openPicker(Date value, Date minDate, Date maxDate, UnaryFunction<? super Date, UnitObject> listener) {
      showPickerWithDefaults$default(this, value, null, minDate, maxDate, listener, 2, null);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Texts first, then the adapter, then the listeners, because bindViews needs the adapter
      // that setupRecycler creates.
      this.bindTexts();
      this.setupRecycler();
      this.bindViews();
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public FragmentDateFilterBinding getBinding() {
      return (FragmentDateFilterBinding) this.binding$delegate.getValue();
   }

   public final Function1<FilterEvent, Unit> getFilterCallback() {
      return this.filterCallback;
   }

   public final void setupRecycler() {
      RecyclerView recyclerView = this.getBinding().filterRecyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.filterRecyclerView");
      // Vertical list with a LinearLayoutManager; the created adapter becomes the shared adapter
      // field.
      FastItemAdapter created = FragmentExtensionsKt.createItemAdapter(this, recyclerView, RecyclerView.VERTICAL, new LinearLayoutManager(this.getContext()));
      this.adapter = created;
      if (created == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      // Fills the adapter with the same dateItems list the fragment was given.
      created.set(this.dateItems);
   }

   public final void bindTexts() {
      this.getBinding().header.titleText.setText(R.string.lbl_invoice_date_filter_title);
      this.getBinding().header.clearButton.setText(R.string.lbl_invoice_date_clear_filter_title);
   }

   // Latest selectable end date: the earlier of start date plus the allowed days and the item's maximum date.
   public final Date computeEndLimit(DateIntervalField field, DateLimits limits) {
      Long startDate = field.getStartDate();
      long end;
      // Without a start date or without maxDays the upper bound from the start is open,
      // Long.MAX_VALUE.
      if (startDate != null && limits.getMaxDays() != null) {
         Number start = field.getStartDate();
         if (start == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
         }

         // Example: a maxDays of 30 puts the bound 30 × 86,400,000 = 2,592,000,000 ms after the
         // start date.
         end = start.longValue() + TimeUnit.DAYS.toMillis(limits.getMaxDays().intValue());
      } else {
         end = Long.MAX_VALUE;
      }

      Date maxDate = limits.getMaxDate();
      // With no start bound and no maxDate the result is new Date(Long.MAX_VALUE).
      return new Date(Math.min(end, maxDate != null ? maxDate.getTime() : Long.MAX_VALUE));
   }
}

/*
 * Robolectric tests that drive the app's picker dialogs through the navigation graph of a freshly
 * set-up MainActivity and check what each dialog hands back to its opener. Each test registers a
 * data holder in DataHolderFactory.holders under a request id and observes that holder's LiveData
 * with the activity as lifecycle owner. It then opens the dialog with a navigation action, taps a
 * row of the dialog's RecyclerView and idles the main looper so that queued results and navigation
 * settle before the assertions. The helpers open, row and idle carry this path for every dialog
 * test. The month picker test builds MonthYearPickerDialog directly and works on its controller
 * instead.
 */
package nav.gov.hu.icon.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.core.DataHolderFactory;
import app.core.FilterListDataHolder;
import app.core.ItemKind;
import app.core.ListItem3;
import app.core.MonthYearPickerDialog;
import app.core.PickerController;
import app.core.AdditionalFieldsDataHolder;
import app.core.DatePickerMarker;
import android.view.View;
import java.util.HashSet;
import java.util.Set;
import nav.gov.hu.icon.ui.main.partners.PartnerInfoField;
import app.core.ValueHolder;
import app.core.SimpleListDataHolder;
import app.core.SortDataHolder;
import app.core.SortState;
import nav.gov.hu.icon.network.model.common.QueryParamsType;
import nav.gov.hu.icon.network.model.osz.partners.request.PartnerQueryParamsOrder;
import nav.gov.hu.icon.ui.widget.TriStateButton;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Pair;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;
import app.core.DialogNavigation;
import app.core.ListDialogDataHolder;
import hu.gov.nav.szamlazo.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import nav.gov.hu.icon.ui.activities.MainActivity;
import nav.gov.hu.icon.ui.utils.SerializableHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {
    private MainActivity main;
    private NavController nav;

    @Before
    public void startTheMainScreen() {
        MainActivity.Companion.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every dialog in these tests is opened through this controller, so results are checked
        // against a real back stack.
        nav = Navigation.findNavController(main, R.id.mainNavHost);
        // Runs the start destination's queued work so that the first getCurrentDestination call
        // sees a settled screen.
        idle();
    }

    @Test
    public void theListDialogHandsThePickedKeyToItsOpenerOnceAndNothingWhenCancelled() {
        int request = R.id.product_transport_type_data_holder_id;
        // Records the opener's destination so the test can check that both a pick and a cancel
        // return to it.
        int opener = nav.getCurrentDestination().getId();
        // The opener registers its holder under the request id and observes the choice.
        ListDialogDataHolder holder = new ListDialogDataHolder();
        holder.setSortable(true);
        DataHolderFactory.holders.put(request, holder);
        List<String> picked = new ArrayList<>();
        // Each emission is appended, so the list shows both what was picked and how many times.
        holder.getSelection().observe(main, picked::add);
        LinkedHashMap<String, String> items = new LinkedHashMap<>();
        items.put("ROAD", "Szárazföldi");
        items.put("AIR", "Légi");
        items.put("SEA", "Vízi");

        // Sortable rows are ordered by their labels: Légi, Szárazföldi, Vízi.
        row(open(DialogNavigation.factory.listDialogAction(request, new SerializableHolder(items), 0)), 1).performClick();
        idle();
        assertEquals(List.of("ROAD"), picked);
        // Picking must leave this same holder instance registered under the request id.
        assertSame(holder, DataHolderFactory.holders.get(request));
        assertEquals(opener, nav.getCurrentDestination().getId());

        open(DialogNavigation.factory.listDialogAction(request, new SerializableHolder(items), 0)).cancel();
        idle();
        assertEquals(List.of("ROAD"), picked);
        assertEquals(opener, nav.getCurrentDestination().getId());

        // A comparator orders the rows by their keys, ahead of the labels' order.
        holder.setComparator(Comparator.reverseOrder());
        // With keys in reverse order the rows read SEA, ROAD, AIR, so position 0 yields SEA after
        // the earlier ROAD.
        row(open(DialogNavigation.factory.listDialogAction(request, new SerializableHolder(items), 0)), 0).performClick();
        idle();
        assertEquals(List.of("ROAD", "SEA"), picked);
    }

    @Test
    public void theCurrencyListFiltersByLabelInItsOwnOrderAndHandsBackTheChoiceWithItsPosition() throws Exception {
        int request = R.id.product_filter_currency_selector_id;
        FilterListDataHolder holder = new FilterListDataHolder();
        holder.setItems(InvoiceCurrency.Companion.getCurrencies());
        DataHolderFactory.holders.put(request, holder);
        List<Pair<ItemKind, Integer>> picked = new ArrayList<>();
        holder.selection().observe(main, picked::add);

        Dialog dialog = open(DialogNavigation.factory.currenciesListAction(request));
        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery("KORONA", false);
        FastAdapter<?> adapter = (FastAdapter<?>) ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter();
        // The filter runs on its own thread and publishes on the main one.
        for (int i = 0; i < 500 && adapter.getItemCount() != 6; i++) { idle(); Thread.sleep(10); }
        List<ItemKind> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) shown.add(((ListItem3) adapter.getItem(i)).getKind());
        // The matches keep the currency list's own order rather than being re-sorted.
        assertEquals(List.of(InvoiceCurrency.CZK, InvoiceCurrency.DKK, InvoiceCurrency.EEK, InvoiceCurrency.ISK,
                InvoiceCurrency.NOK, InvoiceCurrency.SEK), shown);

        // Row 1 of the six filtered rows is DKK.
        row(dialog, 1).performClick();
        idle();
        // The position is the one in the whole list, not in the filtered rows.
        assertEquals(List.of(new Pair<>(InvoiceCurrency.DKK, 11)), picked);
    }

    @Test
    public void theSimpleListIsInjectedAndHandsBackTheChoiceWithItsPosition() {
        int request = R.id.invoice_data_exchange_filter_source_selector_id;
        SimpleListDataHolder holder = new SimpleListDataHolder();
        holder.setKinds(new ItemKind[] {InvoiceCurrency.HUF, InvoiceCurrency.EUR, InvoiceCurrency.USD});
        DataHolderFactory.holders.put(request, holder);
        List<Pair<ItemKind, Integer>> picked = new ArrayList<>();
        holder.getLiveData().observe(main, picked::add);

        // Row 2 is USD, the third of the three injected kinds, so the pair carries position 2.
        row(open(DialogNavigation.factory.simpleListAction(request)), 2).performClick();
        idle();
        assertEquals(List.of(new Pair<>(InvoiceCurrency.USD, 2)), picked);
    }

    @Test
    public void theGroupedListHandsThePickedVatRateToItsOpenerAsAChange() {
        int request = R.id.product_vat_rate_type_data_holder_id;
        ValueHolder holder = new ValueHolder();
        holder.setOptions(VatRateType.values());
        DataHolderFactory.holders.put(request, holder);
        List<ItemKind> picked = new ArrayList<>();
        holder.getLiveData().observe(main, picked::add);

        // Row 1 of the grouped list over VatRateType's values yields VAT_18.
        row(open(DialogNavigation.factory.groupedListDialogAction(request, "ÁFA")), 1).performClick();
        idle();
        assertEquals(List.of(VatRateType.VAT_18), picked);
        // A pick also marks the holder dirty.
        assertEquals(true, holder.isDirty());
    }

    @Test
    public void theAdditionalFieldsHandBackTheSwitchedOnFieldsOnlyWhenAdded() {
        int request = R.id.profile_edit_address_fields_data_holder_id;
        AdditionalFieldsDataHolder holder = new AdditionalFieldsDataHolder();
        holder.setAvailableFields(List.of(PartnerInfoField.values()));
        DataHolderFactory.holders.put(request, holder);
        List<Set<DatePickerMarker>> handed = new ArrayList<>();
        // Copies each emitted set, so later changes to the same set object cannot alter what was
        // recorded.
        holder.getSelectedFields().observe(main, set -> handed.add(new HashSet<>(set)));

        // Switches flipped and then closed without adding hand back nothing.
        Dialog dialog = open(DialogNavigation.factory.additionalFieldsAction(request));
        row(dialog, 0).findViewById(R.id.itemSwitch).performClick();
        dialog.cancel();
        idle();
        assertEquals(List.of(), handed);

        dialog = open(DialogNavigation.factory.additionalFieldsAction(request));
        // Row 0 is switched on and then off again, and row 2 stays on, so only
        // THIRD_WORLD_COUNTRY_VAT_NUMBER should come back.
        row(dialog, 0).findViewById(R.id.itemSwitch).performClick();
        row(dialog, 2).findViewById(R.id.itemSwitch).performClick();
        row(dialog, 0).findViewById(R.id.itemSwitch).performClick();
        // The sortButton view acts as the add button in this dialog, and a single emission follows
        // it.
        dialog.findViewById(R.id.sortButton).performClick();
        idle();
        assertEquals(List.of(Set.of(PartnerInfoField.THIRD_WORLD_COUNTRY_VAT_NUMBER)), handed);
    }

    @Test
    public void theSortSheetHandsBackOneOrderAndItsDirectionOnlyWhenApplied() {
        int request = R.id.partner_fragment_sort_id;
        SortDataHolder holder = new SortDataHolder();
        DataHolderFactory.holders.put(request, holder);
        // The sort sheet is opened by destination id, so its arguments are built by hand under the
        // keys "requestId" and "availableSortableOrders".
        Bundle args = new Bundle();
        args.putInt("requestId", request);
        args.putSerializable("availableSortableOrders", new SerializableHolder(PartnerQueryParamsOrder.values()));

        // A direction tapped and then closed without applying hands back nothing.
        Dialog dialog = open(R.id.sortFragment, args);
        row(dialog, 0).findViewById(R.id.triStateButton).performClick();
        dialog.cancel();
        idle();
        // Cancelling leaves the LiveData without any value.
        assertEquals(null, holder.getLiveData().getValue());

        // Each tap moves a row on to the next direction and clears the others; the last one counts.
        dialog = open(R.id.sortFragment, args);
        row(dialog, 0).findViewById(R.id.triStateButton).performClick();
        row(dialog, 1).findViewById(R.id.triStateButton).performClick();
        // The second tap on row 1 leaves it on Desc, and the earlier tap on row 1 cleared row 0 to
        // None.
        row(dialog, 1).findViewById(R.id.triStateButton).performClick();
        assertEquals(SortState.None, ((TriStateButton) row(dialog, 0).findViewById(R.id.triStateButton)).getCurrentState());
        dialog.findViewById(R.id.applyButton).performClick();
        idle();
        // Row 1 is SHORTNAME, and its last state Desc is handed back as QueryParamsType.DESC.
        assertEquals(new Pair<>(PartnerQueryParamsOrder.SHORTNAME, QueryParamsType.DESC), holder.getLiveData().getValue());

        // The sheet opens on the stored choice; a third tap clears it.
        dialog = open(R.id.sortFragment, args);
        assertEquals(SortState.Desc, ((TriStateButton) row(dialog, 1).findViewById(R.id.triStateButton)).getCurrentState());
        // One more tap after Desc clears the row, so applying sets the value back to null.
        row(dialog, 1).findViewById(R.id.triStateButton).performClick();
        dialog.findViewById(R.id.applyButton).performClick();
        idle();
        assertEquals(null, holder.getLiveData().getValue());
    }

    @Test
    public void theMonthPickerTakesALimitInTheYearOfTheOldOneAndKeepsAShorterMonthOnADayPastItsEnd() {
        // A new maximum or minimum in the same year as the picker's own limit (2100-12-31,
        // 1900-01-01) still moves the choice inside it.
        MonthYearPickerDialog dialog = new MonthYearPickerDialog(main, 2100, Calendar.OCTOBER, null);
        dialog.setMaxDate(millis(2100, Calendar.JUNE, 30));
        // A maximum of 30 June 2100 pulls the October choice down to June.
        assertEquals(Calendar.JUNE, dialog.controller.getSelectedMonth());
        dialog = new MonthYearPickerDialog(main, 1900, Calendar.JANUARY, null);
        dialog.setMinDate(millis(1900, Calendar.MARCH, 1));
        // A minimum of 1 March 1900 pushes the January choice up to March.
        assertEquals(Calendar.MARCH, dialog.controller.getSelectedMonth());

        // Opened on 31 January, the month wheel turned on to February picks February.
        PickerController controller = new MonthYearPickerDialog(main, 2024, Calendar.JANUARY, null).controller;
        // Puts the date on 31 January, a day that February 2024, with 29 days, does not have.
        controller.currentDate.set(2024, Calendar.JANUARY, 31);
        // Calls the change listener as the month wheel would, with January as the old value and
        // February as the new one.
        controller.onValueChange(controller.view.getMonthPicker(), Calendar.JANUARY, Calendar.FEBRUARY);
        assertEquals(Calendar.FEBRUARY, controller.getSelectedMonth());
        // The year stays 2024, so the overflow neither rolls the choice into March nor changes the
        // year.
        assertEquals(2024, controller.getSelectedYear());
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is midnight of that day in the default
        // time zone rather than the current time of day.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /** Opens the dialog as a screen does and returns it once it shows. */
    private Dialog open(NavDirections directions) {
        // Splits the directions into an action id and its arguments so that destinations without
        // generated directions can share the same path.
        return open(directions.getActionId(), directions.getArguments());
    }

    private Dialog open(int action, Bundle args) {
        nav.navigate(action, args);
        // Runs the queued fragment transactions so that the dialog exists and is shown before it
        // is looked up.
        idle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.mainNavHost);
        // Searches the nav host's child fragments and keeps the last DialogFragment, which is the
        // newest one; get() throws if no dialog fragment is present.
        return host.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment)
                .map(f -> ((DialogFragment) f).getDialog()).reduce((a, b) -> b).get();
    }

    private static View row(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand so that it binds view holders; without a
        // layout, findViewHolderForAdapterPosition gives null, and so does any position outside
        // the 1000 by 2000 area.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        // Runs every task that is due on the paused main looper, including LiveData deliveries and
        // navigation.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

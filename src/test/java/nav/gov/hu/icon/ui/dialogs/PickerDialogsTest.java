package nav.gov.hu.icon.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.core.DataHolderFactory;
import app.core.FilterListDataHolder;
import app.core.ItemKind;
import app.core.ListItem3;
import app.core.AdditionalFieldsDataHolder;
import app.core.DatePickerMarker;
import android.view.View;
import java.util.HashSet;
import java.util.Set;
import nav.gov.hu.icon.ui.main.partners.PartnerInfoField;
import app.core.ValueHolder;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Pair;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;
import app.core.DialogNavigation;
import app.core.ListDialogDataHolder;
import hu.gov.nav.szamlazo.R;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import nav.gov.hu.icon.ui.activities.MainActivity;
import nav.gov.hu.icon.ui.main.osz_invoices.ListDialogFragment;
import nav.gov.hu.icon.ui.utils.SerializableHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {
    @Before
    public void startWithFreshTabs() {
        MainActivity.Companion.reset();
    }


    @Test
    public void theListDialogHandsThePickedKeyToItsOpenerOnceAndNothingWhenCancelled() {
        int request = R.id.product_transport_type_data_holder_id;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(main, R.id.mainNavHost);
        idle();
        int opener = nav.getCurrentDestination().getId();
        // The opener registers its holder under the request id and observes the choice.
        ListDialogDataHolder holder = new ListDialogDataHolder();
        holder.setSortable(true);
        DataHolderFactory.holders.put(request, holder);
        List<String> picked = new ArrayList<>();
        holder.getSelection().observe(main, picked::add);
        LinkedHashMap<String, String> items = new LinkedHashMap<>();
        items.put("ROAD", "Szárazföldi");
        items.put("AIR", "Légi");
        items.put("SEA", "Vízi");

        nav.navigate(DialogNavigation.factory.listDialogAction(request, new SerializableHolder(items), 0));
        idle();
        ListDialogFragment dialog = (ListDialogFragment) shownDialog(main);
        RecyclerView list = dialog.getDialog().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Sortable rows are ordered by their labels: Légi, Szárazföldi, Vízi.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(List.of("ROAD"), picked);
        assertSame(holder, DataHolderFactory.holders.get(request));
        assertEquals(opener, nav.getCurrentDestination().getId());

        nav.navigate(DialogNavigation.factory.listDialogAction(request, new SerializableHolder(items), 0));
        idle();
        ((DialogFragment) shownDialog(main)).getDialog().cancel();
        idle();
        assertEquals(List.of("ROAD"), picked);
        assertEquals(opener, nav.getCurrentDestination().getId());
    }

    @Test
    public void theCurrencyListFiltersByLabelInItsOwnOrderAndHandsBackTheChoiceWithItsPosition() throws Exception {
        int request = R.id.product_filter_currency_selector_id;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        FilterListDataHolder holder = new FilterListDataHolder();
        holder.setItems(InvoiceCurrency.Companion.getCurrencies());
        DataHolderFactory.holders.put(request, holder);
        List<Pair<ItemKind, Integer>> picked = new ArrayList<>();
        holder.selection().observe(main, picked::add);

        Navigation.findNavController(main, R.id.mainNavHost).navigate(DialogNavigation.factory.currenciesListAction(request));
        idle();
        Dialog dialog = ((DialogFragment) shownDialog(main)).getDialog();
        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery("KORONA", false);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        FastAdapter<?> adapter = (FastAdapter<?>) list.getAdapter();
        // The filter runs on its own thread and publishes on the main one.
        for (int i = 0; i < 500 && adapter.getItemCount() != 6; i++) { idle(); Thread.sleep(10); }
        List<ItemKind> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) shown.add(((ListItem3) adapter.getItem(i)).getKind());
        assertEquals(List.of(InvoiceCurrency.CZK, InvoiceCurrency.DKK, InvoiceCurrency.EEK, InvoiceCurrency.ISK,
                InvoiceCurrency.NOK, InvoiceCurrency.SEK), shown);

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // The position is the one in the whole list, not in the filtered rows.
        assertEquals(List.of(new Pair<>(InvoiceCurrency.DKK, 11)), picked);
    }

    @Test
    public void theGroupedListHandsThePickedVatRateToItsOpenerAsAChange() {
        int request = R.id.product_vat_rate_type_data_holder_id;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ValueHolder holder = new ValueHolder();
        holder.setOptions(VatRateType.values());
        DataHolderFactory.holders.put(request, holder);
        List<ItemKind> picked = new ArrayList<>();
        holder.getLiveData().observe(main, picked::add);

        Navigation.findNavController(main, R.id.mainNavHost).navigate(DialogNavigation.factory.groupedListDialogAction(request, "ÁFA"));
        idle();
        RecyclerView list = ((DialogFragment) shownDialog(main)).getDialog().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(List.of(VatRateType.VAT_18), picked);
        assertEquals(true, holder.isDirty());
    }

    @Test
    public void theAdditionalFieldsHandBackTheSwitchedOnFieldsOnlyWhenAdded() {
        int request = R.id.profile_edit_address_fields_data_holder_id;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        AdditionalFieldsDataHolder holder = new AdditionalFieldsDataHolder();
        holder.setAvailableFields(List.of(PartnerInfoField.values()));
        DataHolderFactory.holders.put(request, holder);
        List<Set<DatePickerMarker>> handed = new ArrayList<>();
        holder.getSelectedFields().observe(main, set -> handed.add(new HashSet<>(set)));
        NavController nav = Navigation.findNavController(main, R.id.mainNavHost);

        // Switches flipped and then closed without adding hand back nothing.
        nav.navigate(DialogNavigation.factory.additionalFieldsAction(request));
        idle();
        switchAt(main, 0).performClick();
        ((DialogFragment) shownDialog(main)).getDialog().cancel();
        idle();
        assertEquals(List.of(), handed);

        nav.navigate(DialogNavigation.factory.additionalFieldsAction(request));
        idle();
        switchAt(main, 0).performClick();
        switchAt(main, 2).performClick();
        switchAt(main, 0).performClick();
        ((DialogFragment) shownDialog(main)).getDialog().findViewById(R.id.sortButton).performClick();
        idle();
        assertEquals(List.of(Set.of(PartnerInfoField.THIRD_WORLD_COUNTRY_VAT_NUMBER)), handed);
    }

    private static View switchAt(MainActivity main, int position) {
        RecyclerView list = ((DialogFragment) shownDialog(main)).getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemSwitch);
    }

    private static Fragment shownDialog(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.mainNavHost);
        return host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).reduce((a, b) -> b).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

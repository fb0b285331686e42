package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import nav.gov.hu.icon.ui.widget.SwitchField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.core.DateFilterFragment;
import app.core.DateRange;
import app.core.DateUtils2;
import hu.gov.nav.szamlazo.R;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.BackendServer;

/** The data exchanges, opened from the menu, against the backend replacement's seeded sendings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DataExchangeTest {
    @Before
    public void newMainScreen() {
        MainActivity.Companion.reset();
    }

    /** The menu tab's fragments: the screen shown, and the sheets over it. */
    static FragmentManager screens(MainActivity main) {
        FragmentManager tab = FragmentManager.findFragment(main.findViewById(R.id.menuNavHost)).getChildFragmentManager();
        return tab.findFragmentById(R.id.menuNavHost).getChildFragmentManager();
    }

    static View screen(MainActivity main) {
        return screens(main).getPrimaryNavigationFragment().requireView();
    }

    /** The topmost sheet of the menu tab of this type, once it shows. */
    static <T extends DialogFragment> T sheet(MainActivity main, Class<T> type) throws Exception {
        waitFor("the sheet", () -> screens(main).getFragments().stream().anyMatch(f -> type.isInstance(f) && ((DialogFragment) f).getDialog() != null));
        Fragment found = null;
        for (Fragment f : screens(main).getFragments()) if (type.isInstance(f)) found = f;
        return type.cast(found);
    }

    static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String transaction(MainActivity main, int position) {
        return ((TextView) row(screen(main).findViewById(R.id.recyclerView), position).findViewById(R.id.transactionIdText)).getText().toString();
    }

    static int rows(MainActivity main) {
        RecyclerView list = screen(main).findViewById(R.id.recyclerView);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void theSendingsAreFilteredByStatusAndDateAndOneOpensWithItsWarnings() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openMenu(main);
            main.findViewById(R.id.dataExchangesButton).performClick();
            waitFor("the three seeded sendings", () -> destination(main, R.id.menuNavHost) == R.id.invoiceDataExchangeFragment && rows(main) == 3);

            // Sorted by creation date, descending (the sheet's one order, tapped from ascending): the latest first.
            screen(main).findViewById(R.id.sortButton).findViewById(R.id.button).performClick();
            Dialog sort = sheet(main, nav.gov.hu.icon.ui.modules.sort.SortFragment.class).getDialog();
            row(sort.findViewById(R.id.recyclerView), 0).findViewById(R.id.triStateButton).performClick();
            sort.findViewById(R.id.applyButton).performClick();
            waitFor("the latest sending first", () -> transaction(main, 0).endsWith("IR3"));

            // Status: finished (the third of the statuses), picked from the simple list.
            screen(main).findViewById(R.id.filterButton).findViewById(R.id.button).performClick();
            Dialog filter = sheet(main, nav.gov.hu.icon.ui.main.invoicedataexchange.InvoiceDataExchangeFilterFragment.class).getDialog();
            filter.findViewById(R.id.statusTypeField).performClick();
            Dialog statuses = sheet(main, nav.gov.hu.icon.ui.modules.simplelist.SimpleListDialogFragment.class).getDialog();
            row(statuses.findViewById(R.id.recyclerView), 2).performClick();
            waitFor("the chosen status", () -> shows(filter.getWindow().getDecorView(), main.getString(R.string.request_status_FINISHED)));
            filter.findViewById(R.id.filterButton).performClick();
            waitFor("the finished sendings", () -> rows(main) == 2);

            // Date: from the day of the sending 30 hours ago, which leaves out the one a day before it.
            screen(main).findViewById(R.id.dateFilterButton).findViewById(R.id.button).performClick();
            DateFilterFragment dates = sheet(main, DateFilterFragment.class);
            Date from = new Date(System.currentTimeMillis() - 30 * 3600_000L);
            dates.adapter.getItemAdapter().getAdapterItems().get(0).getFilterItem().setDateRange(new DateRange(DateUtils2.startOfDay(from), new Date()));
            dates.getDialog().findViewById(R.id.filterButton).performClick();
            waitFor("the one sending since then", () -> rows(main) == 1);

            // Clearing the sheet's filters keeps the dates: the processing sending of the same days comes back.
            screen(main).findViewById(R.id.filterButton).findViewById(R.id.button).performClick();
            sheet(main, nav.gov.hu.icon.ui.main.invoicedataexchange.InvoiceDataExchangeFilterFragment.class).getDialog().findViewById(R.id.sortButton).performClick();
            waitFor("the sendings since then", () -> rows(main) == 2);

            // SZLA-2's invoice has a line with a wrong VAT amount, a domestic buyer without a tax number and a later fulfillment.
            waitFor("its row", () -> transaction(main, 0).endsWith("IR2") || transaction(main, 1).endsWith("IR2"));
            row(screen(main).findViewById(R.id.recyclerView), transaction(main, 0).endsWith("IR2") ? 0 : 1).performClick();
            waitFor("the details", () -> destination(main, R.id.menuNavHost) == R.id.invoiceDataExchangeDetails && shows(screen(main), "SZLA-2"));
            row(screen(main).findViewById(R.id.detailsRecyclerView), 1).performClick();
            Dialog warnings = sheet(main, nav.gov.hu.icon.ui.main.invoicedataexchange.warnings.DataExchangeWarningsFragment.class).getDialog();
            RecyclerView list = warnings.findViewById(R.id.recyclerView);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            View content = warnings.getWindow().getDecorView();
            assertEquals(true, shows(content, "The line's VAT amount is not its net amount times its VAT rate"));
            assertEquals(true, shows(content, main.getString(R.string.invoice_warning_prefix_line, "2")));
            assertEquals(true, shows(content, "A domestic customer's tax number is missing"));
            assertEquals(true, shows(content, main.getString(R.string.lbl_invoice_data_exchange_warning_header_evaluation_result_info)));
            assertEquals(7, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void moreSendingsThanAPageAreListedAndAnInvoiceWithoutLinesIsAborted() throws Exception {
        try (BackendServer backend = startBackend()) {
            for (int i = 4; i <= 24; i++) {
                JsonObject invoice = JsonParser.parseString("{\"invoiceNumber\":\"SZLA-" + i + "\",\"items\":[{\"quantity\":1,\"netUnitPrice\":100,"
                        + "\"netPrice\":100,\"vatRatePercentage\":27,\"vatAmount\":27}]}").getAsJsonObject();
                if (i == 24) invoice.remove("items");
                backend.recordSentInvoice("12345678", invoice, "TESTUSER0001");
            }
            MainActivity main = pair(backend).get();
            openMenu(main);
            main.findViewById(R.id.dataExchangesButton).performClick();
            // A page holds 20; the list asks for the next one as it nears the end.
            waitFor("both pages", () -> destination(main, R.id.menuNavHost) == R.id.invoiceDataExchangeFragment && rows(main) == 24);

            screen(main).findViewById(R.id.filterButton).findViewById(R.id.button).performClick();
            Dialog filter = sheet(main, nav.gov.hu.icon.ui.main.invoicedataexchange.InvoiceDataExchangeFilterFragment.class).getDialog();
            ((SwitchField) filter.findViewById(R.id.abortedInvoicesSwitch)).setChecked(true);
            filter.findViewById(R.id.filterButton).performClick();
            waitFor("the aborted sending", () -> rows(main) == 1);
            assertEquals(true, shows(row(screen(main).findViewById(R.id.recyclerView), 0), main.getString(R.string.lbl_nav_status_aborted)));

            // Its invoice was refused for its missing lines.
            row(screen(main).findViewById(R.id.recyclerView), 0).performClick();
            waitFor("the details", () -> destination(main, R.id.menuNavHost) == R.id.invoiceDataExchangeDetails && shows(screen(main), "SZLA-24"));
            row(screen(main).findViewById(R.id.detailsRecyclerView), 1).performClick();
            Dialog warnings = sheet(main, nav.gov.hu.icon.ui.main.invoicedataexchange.warnings.DataExchangeWarningsFragment.class).getDialog();
            RecyclerView list = warnings.findViewById(R.id.recyclerView);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            assertEquals(true, shows(warnings.getWindow().getDecorView(), main.getString(R.string.lbl_invoice_data_exchange_warning_header_construction_result)));
            assertEquals(true, shows(warnings.getWindow().getDecorView(), "The invoice has no lines"));
        }
    }
}

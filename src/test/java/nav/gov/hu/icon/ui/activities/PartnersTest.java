/*
 * Tests the partners tab of the paired main screen: the list, the details screen and its action
 * sheet, filtering, sorting and search. The tests run against the stub backend, some with extra
 * partners added to the seed. Tests navigate by clicking views and then poll with waitFor on the
 * partner nav host's destination or on the names the list adapter holds. Bottom sheets and dialogs
 * are reached through Robolectric's latest shown dialog. The static helpers here are shared with
 * PartnerFormTest.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.advanceClock;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.TextUtils;
import app.core.CreateInvoiceState;
import app.core.DataHolderFactory;
import app.core.PartnerListItem;
import com.google.gson.JsonObject;
import com.mikepenz.fastadapter.FastAdapter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel;
import nav.gov.hu.icon.ui.widget.TextField;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import hu.gov.nav.szamlazo.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.Seed;

@RunWith(RobolectricTestRunner.class)
public class PartnersTest {
    /** MainActivity keeps its tab hosts, and the registry its holders, in static state: each test starts anew. */
    @Before
    public void resetTabs() {
        MainActivity.Companion.reset();
        DataHolderFactory.holders.clear();
    }

    @Test
    public void thePartnersTabListsTheTaxpayersPartners() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openPartners(main);
            waitFor("the stored partner", () -> shows(root(main), "Zöld Kert Kft."));
            // The list row shows the address as zip and city, then street, street type and number.
            assertEquals(true, shows(root(main), "2000 Szentendre, Duna korzó 5."));
        }
    }

    @Test
    public void aPartnersDetailsShowItsDataAndItsActionSheetDeletesIt() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openPartners(main);
            waitFor("the stored partner", () -> shows(root(main), "Zöld Kert Kft."));
            row(main, 0).performClick();
            waitFor("the details", () -> destination(main, R.id.partnerNavHost) == R.id.partnerDetailFragment
                    && shows(root(main), "ZK01") && shows(root(main), "11223344-2-13"));

            AppTestSupport.inTab(main, R.id.partnerNavHost, R.id.actionButton).performClick();
            waitFor("the action sheet", () -> destination(main, R.id.partnerNavHost) == R.id.partnerActionListDialogFragment);
            // Row 1 of the action sheet is delete. It opens an AlertDialog, and its positive
            // button confirms.
            sheetRow(1).performClick();
            waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor("the emptied list", () -> destination(main, R.id.partnerNavHost) == R.id.partnersFragment
                    && AppTestSupport.inTab(main, R.id.partnerNavHost, R.id.emptyView).isShown());
        }
    }

    @Test
    public void invoicingAPartnerTakesItsDataToTheNewInvoiceTab() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openPartners(main);
            waitFor("the stored partner", () -> shows(root(main), "Zöld Kert Kft."));
            row(main, 0).performClick();
            waitFor("the details", () -> shows(root(main), "ZK01"));
            AppTestSupport.inTab(main, R.id.partnerNavHost, R.id.actionButton).performClick();
            waitFor("the action sheet", () -> destination(main, R.id.partnerNavHost) == R.id.partnerActionListDialogFragment);
            // Row 2 of the action sheet switches the bottom navigation to the invoice tab and
            // hands the partner to CreateInvoiceState.
            sheetRow(2).performClick();
            BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
            waitFor("the invoice tab", () -> tabs.getSelectedItemId() == R.id.invoiceCreation);
            PartnerUIModel partner = CreateInvoiceState.INSTANCE.getPartner();
            // The fields are compared as one list so a failure shows all five values together.
            assertEquals(List.of("Zöld Kert Kft.", "ZK01", "11223344-2-13", "2000", "Szentendre"),
                    List.of(partner.getPartnerName(), partner.getPartnerCode(), partner.getVatNumber(), partner.getZipCode(), partner.getCity()));
        }
    }

    @Test
    public void theFilterNarrowsTheListAndTheSortOrdersIt() throws Exception {
        Seed seed = Seed.load(BackendServer.DEFAULT_SEED);
        // Both added tax numbers begin with 8765, while the seeded partner's is 11223344-2-13, so
        // the filter below keeps just these two.
        seed.partners.add(partner("Alma Bt.", "AL01", "87654321-2-13"));
        seed.partners.add(partner("Barack Kft.", "BA01", "87650000-2-41"));
        try (BackendServer backend = new BackendServer(0, seed).start()) {
            // Port 0 gives a free port, and the app is pointed at the port actually bound.
            System.setProperty("backend.url", "http://127.0.0.1:" + backend.getPort() + "/");
            MainActivity main = pair(backend).get();
            openPartners(main);
            waitFor("the partners by name", () -> names(main).equals(List.of("Alma Bt.", "Barack Kft.", "Zöld Kert Kft.")));

            main.findViewById(R.id.applyButton).findViewById(R.id.button).performClick();
            waitFor("the filter", () -> destination(main, R.id.partnerNavHost) == R.id.partnerFilterDialogFragment);
            Dialog filter = ShadowDialog.getLatestDialog();
            ((TextField) filter.findViewById(R.id.emailField)).setTextFieldText("8765");
            filter.findViewById(R.id.saveButton).performClick();
            waitFor("the filtered partners", () -> names(main).equals(List.of("Alma Bt.", "Barack Kft.")));
            // With one filter value set, the filter button's badge shows 1.
            assertEquals("1", ((TextView) main.findViewById(R.id.applyButton).findViewById(R.id.badge)).getText().toString());

            AppTestSupport.inTab(main, R.id.partnerNavHost, R.id.sortButton).findViewById(R.id.button).performClick();
            waitFor("the sort", () -> destination(main, R.id.partnerNavHost) == R.id.sortFragment);
            Dialog sort = ShadowDialog.getLatestDialog();
            // One press on row 0's tri-state button turns the name sort from ascending to
            // descending.
            sheetRow(0).findViewById(R.id.triStateButton).performClick();
            sort.findViewById(R.id.applyButton).performClick();
            waitFor("the partners by name, descending", () -> names(main).equals(List.of("Barack Kft.", "Alma Bt.")));
        }
    }

    @Test
    public void theSearchFindsByNameAndAFilterWithoutMatchesOffersToClearAll() throws Exception {
        Seed seed = Seed.load(BackendServer.DEFAULT_SEED);
        seed.partners.add(partner("Alma Bt.", "AL01", "87654321-2-13"));
        try (BackendServer backend = new BackendServer(0, seed).start()) {
            System.setProperty("backend.url", "http://127.0.0.1:" + backend.getPort() + "/");
            MainActivity main = pair(backend).get();
            openPartners(main);
            // The default partner plus the one added to the seed.
            waitFor("the partners", () -> names(main).size() == 2);

            ((TextField) main.findViewById(R.id.searchTextField)).setTextFieldText("alma");
            // Search runs after the typing and some delay, so a second of fake time passes before
            // each check.
            advanceClock(Duration.ofSeconds(1));
            // The lowercase term alma finds Alma Bt., so the search is expected to ignore case.
            waitFor("the partner found", () -> names(main).equals(List.of("Alma Bt.")));
            ((TextField) main.findViewById(R.id.searchTextField)).setTextFieldText("");
            advanceClock(Duration.ofSeconds(1));
            waitFor("both partners again", () -> names(main).size() == 2);
            ((TextField) main.findViewById(R.id.searchTextField)).setTextFieldText("alma");
            advanceClock(Duration.ofSeconds(1));
            waitFor("the partner found again", () -> names(main).equals(List.of("Alma Bt.")));

            main.findViewById(R.id.applyButton).findViewById(R.id.button).performClick();
            waitFor("the filter", () -> destination(main, R.id.partnerNavHost) == R.id.partnerFilterDialogFragment);
            Dialog filter = ShadowDialog.getLatestDialog();
            ((TextField) filter.findViewById(R.id.emailField)).setTextFieldText("99999999");
            filter.findViewById(R.id.saveButton).performClick();
            View filteredEmpty = main.findViewById(R.id.emptyViewFiltered);
            waitFor("the filtered empty state", filteredEmpty::isShown);
            // The filtered empty state and the plain empty view are different views, and only the
            // first must show.
            assertEquals(false, AppTestSupport.inTab(main, R.id.partnerNavHost, R.id.emptyView).isShown());

            filteredEmpty.findViewById(R.id.actionButton).performClick();
            // The empty state's action clears the filter and the search together: both partners
            // are back and the search field is empty.
            waitFor("all the partners again", () -> names(main).equals(List.of("Alma Bt.", "Zöld Kert Kft.")));
            assertTrue(TextUtils.isEmpty(((TextField) main.findViewById(R.id.searchTextField)).getTextFieldText()));
        }
    }

    static JsonObject partner(String name, String code, String taxNumber) {
        JsonObject partner = new JsonObject();
        partner.addProperty("name", name);
        partner.addProperty("customIdentifier", code);
        partner.addProperty("taxNumber", taxNumber);
        // Every added partner is a domestic registered taxpayer, so each needs and carries a tax
        // number.
        partner.addProperty("customerCategory", "DOMESTIC_REGISTERED_TAXPAYER");
        return partner;
    }

    /** The names the list shows, in its order. */
    static List<String> names(MainActivity main) {
        RecyclerView list = AppTestSupport.inTab(main, R.id.partnerNavHost, R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // An empty list is returned while the tab's list is missing or hidden, so polling
        // conditions can call this before the tab is built.
        if (list == null || !list.isShown()) return names;
        FastAdapter<?> adapter = (FastAdapter<?>) list.getAdapter();
        // Names come from the adapter's items, not from bound views, so rows off screen are
        // counted too.
        for (int i = 0; i < adapter.getItemCount(); i++) names.add(((PartnerListItem) adapter.getItem(i)).getPartner().getName());
        return names;
    }

    static void openPartners(MainActivity main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.partners);
        waitFor("the partners tab", () -> destination(main, R.id.partnerNavHost) == R.id.partnersFragment);
    }

    static View row(MainActivity main, int position) {
        RecyclerView list = AppTestSupport.inTab(main, R.id.partnerNavHost, R.id.recyclerView);
        // Only positions whose view holder is laid out can be found, so callers wait for the list
        // first and use the top rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A row of the sheet shown last. */
    static View sheetRow(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The sheet's list may not be laid out in the test window, so it is measured and laid out
        // at a fixed 1000 by 2000 size. That creates the view holders that
        // findViewHolderForAdapterPosition looks up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View root(MainActivity main) {
        // The decor view covers the whole window, so shows() searches all text on screen, not only
        // the current tab.
        return main.getWindow().getDecorView();
    }
}

/*
 * Drives the invoice list opened from the menu against a locally started backend: inbound and
 * outbound tabs, an invoice's details and lines, requesting a technical annulment, and narrowing
 * the list by issue date, amount, partner tax number and payment method. The static helpers build
 * on one another. openInvoices pairs and waits for the inbound list; openOutbound first posts a
 * sent invoice to the backend and then switches to tab 1; act and openAnnulment reach screens
 * through a row's action sheet. find, list and sheet locate dialog fragments by class through
 * nested fragment managers. Most checks poll with waitFor, because loading and navigation finish
 * asynchronously.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;
import app.core.DataHolderFactory;
import app.core.InvoicesViewModel;
import app.core.NetworkModule;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import hu.gov.nav.szamlazo.R;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import nav.gov.hu.icon.network.model.osa.details.common.Address;
import nav.gov.hu.icon.network.model.osa.details.common.AddressKtKt;
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v3.InvoiceLine;
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceDigestRequestRowItem;
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceDigestRequestRowItemKt;
import nav.gov.hu.icon.ui.main.invoices.actions.OsaInvoiceActionListDialogFragment;
import nav.gov.hu.icon.ui.main.invoices.details.product.OsaInvoiceDetailsProductUiModel;
import nav.gov.hu.icon.ui.main.invoices.filters.OsaInvoiceDateFilterFragment;
import nav.gov.hu.icon.ui.main.invoices.filters.OsaInvoicesFilterFragment;
import nav.gov.hu.icon.ui.modules.simplelist.SimpleListDialogFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import nav.gov.hu.icon.ui.widget.TextField;
import stubs.backend.BackendServer;

/** The invoices in the tax authority's records, opened from the menu, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OsaInvoicesTest {
    /** The main screen keeps its tab hosts, and the screens their holders, for the whole process; each test starts anew. */
    @Before
    public void newMainScreen() {
        MainActivity.Companion.reset();
        // Cleared alongside the tab reset so a new screen cannot pick up data held from an earlier
        // test.
        DataHolderFactory.holders.clear();
    }

    /** Sends (as the app's invoice store would) a copy of the data file's first inbound invoice as one of the taxpayer's own. */
    static void sendInvoice(BackendServer backend, String number) throws Exception {
        sendInvoice(backend, number, "34567890");
    }

    /** The same, to the customer of this tax number. */
    static void sendInvoice(BackendServer backend, String number, String customer) throws Exception {
        // The file is read again on every call, so each copy starts from the unedited source
        // invoice and earlier edits do not carry over; the path is relative to the working
        // directory.
        JsonObject invoice = JsonParser.parseString(Files.readString(Path.of("stubs/backend/osa-invoices.json")))
                .getAsJsonObject().getAsJsonObject("inbound").getAsJsonArray("12345678").get(0).getAsJsonObject();
        JsonObject digest = invoice.getAsJsonObject("digest");
        // The copy drops the source's invoiceMasterId and gets its own number, supplier and
        // customer, so it is listed apart from the inbound original.
        digest.remove("invoiceMasterId");
        digest.addProperty("invoiceNumber", number);
        digest.addProperty("supplierTaxNumber", "12345678");
        digest.addProperty("customerTaxNumber", customer);
        // The number is also written into the full invoice body, so the details screen agrees with
        // the digest shown in the list.
        invoice.getAsJsonObject("invoiceResult").getAsJsonObject("invoice").addProperty("invoiceNumber", number);
        // Stored under taxpayer 12345678, the same key the source was read from, as that
        // taxpayer's sent invoice.
        backend.addSentInvoice("12345678", invoice.toString());
    }

    static MainActivity openInvoices(BackendServer backend) throws Exception {
        MainActivity main = pair(backend).get();
        openMenu(main);
        main.findViewById(R.id.invoicesButton).performClick();
        // Waits for a known inbound invoice as well as the destination, so callers get a list that
        // has finished its first load.
        waitFor("the inbound invoices", () -> destination(main, R.id.menuNavHost) == R.id.invoicesFragment && row(main, "BESZ-2026/0117") != null);
        return main;
    }

    /** The list's row of the invoice with this number, or null. */
    static View row(MainActivity main, String number) {
        // inTab is expected to return null while the menu tab has no such view; the loop's null
        // check then makes row return null.
        ViewGroup list = AppTestSupport.inTab(main, R.id.menuNavHost, R.id.recyclerView);
        // Only rows the RecyclerView has laid out are children, so an invoice scrolled off screen
        // is not found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares the title's CharSequence directly, without converting it to a
            // String.
            if (number.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) return row;
        }
        return null;
    }

    static void selectTab(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        // In these tests position 0 is the inbound tab and position 1 the outbound tab.
        tabs.getTabAt(position).select();
    }

    /** The shown fragment of this class, at any depth. */
    static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Depth-first: each fragment is checked before its children, and the first match found
            // is returned.
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the invoice's action sheet and picks the action at this place. */
    static void act(MainActivity main, String number, int action) throws Exception {
        waitFor("the invoice's row", () -> row(main, number) != null);
        // On these rows the view with id deleteButton opens the action sheet.
        row(main, number).findViewById(R.id.deleteButton).performClick();
        // The sheet is found by its fragment, not as the latest dialog: the list's reload shows and hides its progress
        // dialog after the sheet opens.
        waitFor("the action sheet", () -> actions(main) != null && actions(main).getChildCount() > action);
        // Actions are picked by position, so a change in the sheet's order changes what act
        // triggers.
        actions(main).getChildAt(action).performClick();
        // Runs the navigation posted by the click before the caller checks the destination.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ViewGroup actions(MainActivity main) {
        return list(main, OsaInvoiceActionListDialogFragment.class);
    }

    /** From the outbound tab, opens the invoice's technical annulment. */
    static void openAnnulment(MainActivity main, String number) throws Exception {
        // Position 1 of an outbound invoice's sheet is the technical annulment; once a request is
        // pending the sheet has only one row.
        act(main, number, 1);
        waitFor("the annulment form", () -> destination(main, R.id.menuNavHost) == R.id.osaTechnicalAnnulmentFragment);
    }

    /** Sends the open annulment form with the first reason code and this reason. */
    static void submitAnnulment(MainActivity main, String reason) throws Exception {
        // The code comes first, because the form refuses to send without one.
        chooseCode(main);
        ((TextField) main.findViewById(R.id.reasonText)).getTextInputEditText().setText(reason);
        main.findViewById(R.id.submitButton).performClick();
        // Waits for the confirmation carrying the annulment message, then confirms it with the
        // positive button.
        waitFor("the request's confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.lbl_osa_invoice_actions_technical_annulment_message)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks the first reason code of the open annulment form. */
    static void chooseCode(MainActivity main) throws Exception {
        main.findViewById(R.id.reasonCodeField).performClick();
        // Waiting until all 4 reason codes are bound ensures that row 0 exists before it is
        // clicked.
        waitFor("the reason codes", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildCount() == 4);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Row 0 is expected to be the erratic-data code, whose label then shows in the field.
        waitFor("the chosen code", () -> shows(main.findViewById(R.id.reasonCodeField), main.getString(R.string.lbl_annulment_code_erratic_data)));
    }

    /** Sends the invoice and opens the outbound tab with it. */
    static MainActivity openOutbound(BackendServer backend, String number) throws Exception {
        // The invoice must be on the backend before openInvoices pairs and loads the list, or the
        // outbound tab would not include it.
        sendInvoice(backend, number);
        MainActivity main = openInvoices(backend);
        selectTab(main, 1);
        // The outbound tab loads on its own after the switch, so the row is awaited.
        waitFor("the outbound invoice", () -> row(main, number) != null);
        return main;
    }

    @Test
    public void anOutboundInvoiceIsAskedToBeAnnulledWithAReasonCode() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openOutbound(backend, "SZLA-2026/0001");

            // Without a reason code the form warns and sends nothing.
            openAnnulment(main, "SZLA-2026/0001");
            // Submitting with no reason code must raise the warning dialog awaited next.
            main.findViewById(R.id.submitButton).performClick();
            waitFor("the warning", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                    && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.osa_invoice_select_technical_annulment_code_message)));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // Nor without a reason: the form stays, and no request waits for approval.
            chooseCode(main);
            main.findViewById(R.id.submitButton).performClick();
            // A fixed pause followed by an idle main looper gives any request the tap might have
            // started time to finish and be handled before the form is checked.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            // The form is still the destination, so nothing was sent.
            assertEquals(R.id.osaTechnicalAnnulmentFragment, destination(main, R.id.menuNavHost));
            // The latest dialog is not the request's confirmation, which would have appeared if
            // the form had sent.
            assertFalse(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.lbl_osa_invoice_actions_technical_annulment_message)));

            // With both a code and a reason the form sends, then returns to the list.
            submitAnnulment(main, "Hibás vevő");
            // The list keeps its adapter's rows until its reload brings the invoice with its request.
            waitFor("the reloaded list", () -> destination(main, R.id.menuNavHost) == R.id.invoicesFragment && row(main, "SZLA-2026/0001") != null
                    && !InvoiceDigestRequestRowItemKt.isTechnicalAnnulmentPossible(((PagedListAdapter<InvoiceDigestRequestRowItem, ?>) AppTestSupport.<RecyclerView>inTab(main, R.id.menuNavHost, R.id.recyclerView)
                            .getAdapter()).getCurrentList().get(0)));
            // An invoice waiting for its annulment's approval offers its details only.
            row(main, "SZLA-2026/0001").findViewById(R.id.deleteButton).performClick();
            // Waits for the rows to be bound before counting them, since the sheet can show with
            // none.
            waitFor("the action sheet", () -> actions(main) != null && actions(main).getChildCount() > 0);
            // One row means only the details action remains.
            assertEquals(1, actions(main).getChildCount());
        }
    }

    @Test
    public void anOutboundInvoicesDetailsOpenItsTechnicalAnnulment() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openOutbound(backend, "SZLA-2026/0001");
            // A tap on the row itself opens the details, unlike the button that opens the action
            // sheet.
            row(main, "SZLA-2026/0001").performClick();
            // Waits until the annulment button is shown, which is the case for this outbound
            // invoice.
            waitFor("the invoice's details", () -> destination(main, R.id.menuNavHost) == R.id.osaInvoiceDetailsFragment
                    && main.findViewById(R.id.technicalAnnulmentButton).isShown());
            main.findViewById(R.id.technicalAnnulmentButton).performClick();
            waitFor("the annulment form", () -> destination(main, R.id.menuNavHost) == R.id.osaTechnicalAnnulmentFragment);
        }
    }

    @Test
    public void anInboundInvoiceOpensWithItsDetailsAndLines() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openInvoices(backend);
            row(main, "BESZ-2026/0117").performClick();
            waitFor("the invoice's details", () -> destination(main, R.id.menuNavHost) == R.id.osaInvoiceDetailsFragment
                    && shows(main.findViewById(R.id.supplierName), "Papír Beszállító Kft."));
            // The tax number is shown in its hyphenated form.
            assertTrue(shows(main.findViewById(R.id.supplierTaxNumber), "34567890-2-13"));
            // Read from inside the menu tab's host, not from the whole window.
            assertEquals("BESZ-2026/0117", ((TextView) AppTestSupport.inTab(main, R.id.menuNavHost, R.id.invoiceNumber)).getText().toString());
            // An inbound invoice has no annulment button at all; GONE, not merely hidden.
            assertEquals(View.GONE, main.findViewById(R.id.technicalAnnulmentButton).getVisibility());

            main.findViewById(R.id.showInvoiceProductsButton).performClick();
            // The seeded invoice has exactly 2 lines, and the first line's name must already be
            // rendered.
            waitFor("the invoice's lines", () -> destination(main, R.id.menuNavHost) == R.id.osaInvoiceDetailsProductsFragment
                    && ((ViewGroup) main.findViewById(R.id.productsRecyclerView)).getChildCount() == 2
                    && shows(main.findViewById(R.id.productsRecyclerView), "Másolópapír A4"));
            ViewGroup lines = main.findViewById(R.id.productsRecyclerView);
            // The second line is read through its own row view.
            assertEquals("Szállítás", ((TextView) lines.getChildAt(1).findViewById(R.id.productName)).getText().toString());
        }
    }

    /** A weighed line keeps its fractional quantity; an address without a house number leaves it out. */
    @Test
    public void aWeighedLineAndAnAddressWithoutItsNumberReadAsGiven() {
        // Uses the app's own Gson setup, so parsing follows the same rules as network responses.
        Gson gson = new NetworkModule().provideGson();
        InvoiceLine line = gson.fromJson("{\"lineNumber\": 1, \"lineExpressionIndicator\": true, \"lineDescription\": \"Alma\","
                + " \"quantity\": 2.5, \"unitOfMeasure\": \"KILOGRAM\", \"unitPrice\": 400.0}", InvoiceLine.class);
        // 2.5 must come out as "2.5", not rounded to a whole number; HUF is passed as the
        // currency.
        assertEquals("2.5", OsaInvoiceDetailsProductUiModel.Companion.fromInvoiceLineV3(RuntimeEnvironment.getApplication(), line, "HUF").getQuantity());
        Address address = gson.fromJson("{\"detailedAddress\": {\"countryCode\": \"HU\", \"postalCode\": \"6720\", \"city\": \"Szeged\","
                + " \"streetName\": \"Kárász\", \"publicPlaceCategory\": \"utca\"}}", Address.class);
        // The printable form is postal code and city, a comma, then street name and place
        // category; without a house number nothing follows the category.
        assertEquals("6720 Szeged, Kárász utca", AddressKtKt.toPrintableText(address));
    }

    @Test
    public void theDateFilterNarrowsTheIssueDates() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openInvoices(backend);
            waitFor("both inbound invoices", () -> row(main, "IRODA-55/2026") != null);
            // The filter control wraps the clickable view with id button.
            AppTestSupport.inTab(main, R.id.menuNavHost, R.id.dateFilterButton).findViewById(R.id.button).performClick();
            // Waits until the dialog holding the issue-date control is the latest one.
            waitFor("the date filter", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.issueDateButton) != null);
            ViewGroup issueDates = ShadowDialog.getLatestDialog().findViewById(R.id.issueDateButton);
            ((View) issueDates.findViewById(R.id.startLabel).getParent()).performClick();
            // Lets the picker fragment be added before it is looked up by tag.
            shadowOf(Looper.getMainLooper()).idle();

            // The picker's answer: the interval starts eight days ago.
            OsaInvoiceDateFilterFragment sheet = (OsaInvoiceDateFilterFragment) find(main.getSupportFragmentManager(), OsaInvoiceDateFilterFragment.class);
            DatePickerDialog picker = (DatePickerDialog) sheet.getChildFragmentManager().findFragmentByTag("DATE_RANGE_ISSUE_DATE_START_TAG");
            // Uses the real current date, so the interval moves with the day the test runs.
            LocalDate start = LocalDate.now().minusDays(8);
            // The callback takes a zero-based month, the convention of Android's date pickers,
            // hence the minus 1; March is passed as 2.
            sheet.onDateSet(picker, start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
            sheet.requireDialog().findViewById(R.id.applyButton).performClick();
            // One seeded invoice must fall outside the last eight days and the other inside them.
            waitFor("the invoices of the last eight days", () -> row(main, "IRODA-55/2026") == null && row(main, "BESZ-2026/0117") != null);
        }
    }

    @Test
    public void inboundAndOutboundInvoicesAreListed() throws Exception {
        try (BackendServer backend = startBackend()) {
            sendInvoice(backend, "SZLA-2026/0001");
            MainActivity main = openInvoices(backend);
            waitFor("both inbound invoices", () -> row(main, "IRODA-55/2026") != null);
            // A sent invoice must not appear on the inbound tab.
            assertNull(row(main, "SZLA-2026/0001"));

            selectTab(main, 1);
            // After the switch, only the outbound invoice shows.
            waitFor("the outbound invoice", () -> row(main, "SZLA-2026/0001") != null && row(main, "BESZ-2026/0117") == null);
        }
    }

    /** Opens the selected tab's filter sheet. */
    static Dialog openFilter(MainActivity main) throws Exception {
        // Like the date filter, the filter control wraps a clickable view with id button.
        AppTestSupport.inTab(main, R.id.menuNavHost, R.id.filterButton).findViewById(R.id.button).performClick();
        // find is checked first, because sheet would fail while no filter fragment exists yet; &&
        // stops before calling it.
        waitFor("the filter sheet", () -> find(main.getSupportFragmentManager(), OsaInvoicesFilterFragment.class) != null && sheet(main).isShowing());
        return sheet(main);
    }

    /** The filter sheet shown now. */
    static Dialog sheet(MainActivity main) {
        // requireDialog throws if the fragment has no dialog, so callers first make sure the sheet
        // is showing.
        return ((OsaInvoicesFilterFragment) find(main.getSupportFragmentManager(), OsaInvoicesFilterFragment.class)).requireDialog();
    }

    /** The rows of the shown picker or sheet of this class, or null while none shows. */
    static ViewGroup list(MainActivity main, Class<?> type) {
        DialogFragment sheet = (DialogFragment) find(main.getSupportFragmentManager(), type);
        // Null while the fragment is absent, has no dialog yet, or its dialog is hidden, so
        // waitFor can call this repeatedly without failing.
        return sheet == null || sheet.getDialog() == null || !sheet.getDialog().isShowing() ? null : sheet.getDialog().findViewById(R.id.recyclerView);
    }

    static TextField field(Dialog sheet, int id) {
        return sheet.findViewById(id);
    }

    @Test
    public void outboundInvoicesAreNarrowedToAPartnerPickedFromThePartners() throws Exception {
        try (BackendServer backend = startBackend()) {
            sendInvoice(backend, "SZLA-2026/0001");
            // The second invoice goes to a customer with a hyphenated tax number, the number the
            // picked partner must fill in.
            sendInvoice(backend, "SZLA-2026/0002", "11223344-2-13");
            MainActivity main = openInvoices(backend);
            selectTab(main, 1);
            waitFor("both outbound invoices", () -> row(main, "SZLA-2026/0001") != null && row(main, "SZLA-2026/0002") != null);

            // The partner button leaves the sheet for a partner selector screen in the menu tab.
            openFilter(main).findViewById(R.id.loadPartnerDataButton).performClick();
            waitFor("the partner picker", () -> destination(main, R.id.menuNavHost) == R.id.osaInvoiceFilterPartnerSelectorFragment
                    && AppTestSupport.firstRow(main, R.id.menuNavHost, "Zöld Kert Kft.") != null);
            // firstRow is taken to be the first row showing this text in the menu tab.
            AppTestSupport.firstRow(main, R.id.menuNavHost, "Zöld Kert Kft.").performClick();

            // Back on the list, the sheet opens again with the partner's tax number.
            waitFor("the sheet with the partner", () -> find(main.getSupportFragmentManager(), OsaInvoicesFilterFragment.class) != null
                    && "11223344-2-13".equals(field(sheet(main), R.id.partnerTaxNumber).getTextFieldText()));
            // Applies the sheet with the partner's tax number filled in.
            sheet(main).findViewById(R.id.filterButton).performClick();
            // Only the invoice to that partner remains.
            waitFor("the partner's invoice", () -> row(main, "SZLA-2026/0002") != null && row(main, "SZLA-2026/0001") == null);
        }
    }

    @Test
    public void inboundInvoicesAreNarrowedByTheAmountsThePartnersTaxNumberAndThePaymentMethod() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openInvoices(backend);
            waitFor("both inbound invoices", () -> row(main, "IRODA-55/2026") != null);

            // A net minimum above the maximum is refused on both fields, and the sheet stays.
            Dialog sheet = openFilter(main);
            // The minimum of 20000 is above the maximum of 1000, so the range is invalid.
            field(sheet, R.id.netMinText).setTextFieldText("20000");
            field(sheet, R.id.netMaxText).setTextFieldText("1000");
            sheet.findViewById(R.id.filterButton).performClick();
            // Lets any dismissal the click posted run before the sheet is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(sheet.isShowing());
            // The range error is shown on the maximum field.
            assertEquals(main.getString(R.string.lbl_price_range_invalid), field(sheet, R.id.netMaxText).getTextInputLayout().getError().toString());

            // A maximum that is no number is refused too.
            field(sheet, R.id.netMaxText).setTextFieldText(".");
            sheet.findViewById(R.id.filterButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(sheet.isShowing());

            // With the maximum empty only the minimum of 20000 applies; the expected rows mean one
            // invoice's net is at least 20000 and the other's is below.
            field(sheet, R.id.netMaxText).setTextFieldText("");
            sheet.findViewById(R.id.filterButton).performClick();
            waitFor("the invoice of at least 20000", () -> row(main, "BESZ-2026/0117") == null && row(main, "IRODA-55/2026") != null);

            // The sheet keeps the filter; with a lower minimum the supplier's tax number decides.
            Dialog again = openFilter(main);
            // Reopening shows the minimum that was applied before.
            assertEquals("20000", field(again, R.id.netMinText).getTextFieldText());
            field(again, R.id.netMinText).setTextFieldText("5000");
            // With the minimum lowered to 5000 both invoices would pass, so the supplier's tax
            // number is what leaves only one.
            field(again, R.id.partnerTaxNumber).setTextFieldText("34567890");
            again.findViewById(R.id.filterButton).performClick();
            waitFor("the supplier's invoice", () -> row(main, "BESZ-2026/0117") != null && row(main, "IRODA-55/2026") == null);

            // Clearing brings every invoice back.
            openFilter(main).findViewById(R.id.sortButton).performClick();
            waitFor("both inbound invoices", () -> row(main, "BESZ-2026/0117") != null && row(main, "IRODA-55/2026") != null);

            // The payment method is picked from its list.
            Dialog methods = openFilter(main);
            methods.findViewById(R.id.paymentMethodField).performClick();
            // The list offers 5 payment methods; waiting for all of them ensures row 1 exists.
            waitFor("the payment methods", () -> list(main, SimpleListDialogFragment.class) != null
                    && list(main, SimpleListDialogFragment.class).getChildCount() == 5);
            // Row 1 is expected to be cash, as the next wait checks.
            list(main, SimpleListDialogFragment.class).getChildAt(1).performClick();
            waitFor("the chosen method", () -> shows(methods.findViewById(R.id.paymentMethodField), main.getString(R.string.lbl_invoice_payment_method_cash)));
            methods.findViewById(R.id.filterButton).performClick();
            // Only the invoice paid in cash remains.
            waitFor("the invoice paid in cash", () -> row(main, "BESZ-2026/0117") == null && row(main, "IRODA-55/2026") != null);

            // The sheet opens again with the method, and applied unchanged keeps it.
            Dialog reopened = openFilter(main);
            // The reopened sheet must show the kept method before it is applied again.
            waitFor("the kept method", () -> shows(reopened.findViewById(R.id.paymentMethodField), main.getString(R.string.lbl_invoice_payment_method_cash)));
            reopened.findViewById(R.id.filterButton).performClick();
            // A ViewModelProvider with the same owner and factory returns the instance the screen
            // uses, so this reads the filter that was just applied.
            assertEquals("CASH", new ViewModelProvider(main, main.getFactory()).get(InvoicesViewModel.class).getFilterUiModel().getPaymentMethod().name());
        }
    }
}

/*
 * Robolectric tests of the issued invoices tab against a stub backend. Invoices are created
 * straight through InvoiceSummaryViewModel, not through the screens. The tests then drive the
 * list's rows, action sheets, filter and sort sheets, and the PDF screen. Helpers share state
 * through view models taken from MainActivity's factory and through the CreateInvoiceState and
 * CreateInvoiceSteps singletons, which the @Before method clears. Stored invoices are read back as
 * JSON from the backend for tax number 12345678. done turns a view model's LiveData call into a
 * blocking wait. An action sheet is opened only after its exact action count shows, so each count
 * also checks which actions an invoice's state offers.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.inTab;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import app.core.CreateInvoiceState;
import app.core.DataHolderFactory;
import app.core.InvoiceEditorViewModel;
import app.core.InvoiceSummaryViewModel;
import app.core.ProductUiModel;
import app.core.Resource;
import app.core.ResourceStatus;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import hu.gov.nav.szamlazo.R;
import java.util.ArrayList;
import java.util.List;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.ui.main.osz_invoices.details.PdfArguments;
import nav.gov.hu.icon.ui.main.osz_invoices.filter.invoice.InvoiceFilterUiModel;
import nav.gov.hu.icon.ui.main.osz_invoices.filter.invoice.OszInvoiceFilterFragment;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel;
import nav.gov.hu.icon.ui.widget.TextField;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;

/** The issued invoices' tab (tab 0) over the invoices created earlier, and the actions on them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class IssuedInvoicesTest {
    @Before
    public void resetState() {
        // Static state outlives an activity, so all three resets are needed for each test to start
        // from nothing.
        MainActivity.Companion.reset();
        DataHolderFactory.holders.clear();
        CreateInvoiceState.INSTANCE.reset();
    }

    @Test
    public void theTabListsTheInvoicesCreatedEarlierAndARowsActionSheetMarksOnePaid() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openList(backend, "Minta Kft.", "Zöld Kert Kft.");
            // Minta Kft. is created first, and its invoice is numbered SZLA/4 on the seeded pad.
            assertEquals("SZLA/4", ((TextView) row(main, "Minta Kft.").findViewById(R.id.invoiceNumber)).getText().toString());

            // A draft's actions: details, send, mark paid, PDF.
            act(main, "Minta Kft.", 4, 2);
            // The toast is the only screen sign that marking the invoice paid succeeded.
            waitFor("the paid state", () -> main.getString(R.string.msg_successful_invoice_mark_as_paid).equals(ShadowToast.getTextOfLatestToast()));
            // The backend's copy must also change: its extras gain settled = true.
            assertTrue(stored(backend, 0).getAsJsonObject("extras").get("settled").getAsBoolean());
        }
    }

    @Test
    public void aDraftSentMeanwhileIsRefusedASecondSendingFromItsRow() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openList(backend, "Minta Kft.");
            // Sent from elsewhere while the list still shows the draft.
            JsonObject draft = stored(backend, 0);
            // cancelInvoice is called on the view model with the pad and invoice ids taken from
            // the stored JSON. It changes the draft while the list is not reloaded, so the row
            // still offers a draft's four actions.
            assertEquals(ResourceStatus.SUCCESS, done(invoices(main).cancelInvoice(draft.getAsJsonObject("invoicePad").get("id").getAsString(),
                    draft.get("id").getAsString())).getState());

            // Position 1 of a draft's four actions is send. The backend refuses it, and the wait
            // below looks for the 422 error text.
            act(main, "SZLA/4", 4, 1);
            confirm();
            waitFor("the refusal", () -> shows(main.getWindow().getDecorView(), main.getString(R.string.http_error_422)));
        }
    }

    @Test
    public void aSentInvoicesStornoFromItsActionSheetIsCreatedAndTheInvoiceIsNoMoreReversible() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openList(backend, "Minta Kft.");
            // A sent invoice's actions: details, modify, technical annulment, storno, mark paid, PDF.
            // Its modification opens invoice creation in correction mode, its storno in storno mode.
            sendThenCorrect(main, backend);
            BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
            // sendThenCorrect leaves a correction in progress, which the storno below must
            // replace.
            assertTrue(CreateInvoiceState.INSTANCE.getInvoiceMode() instanceof app.core.Correction);
            tabs.setSelectedItemId(R.id.oszInvoicesFragment);
            // The sent invoice's sheet has six actions, and position 3 is storno.
            act(main, "SZLA/4", 6, 3);
            confirm();
            // The correction in progress is given up for the storno.
            waitFor("the question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                    && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.templates_invoice_in_progress)));
            confirm();
            waitFor("the storno", () -> tabs.getSelectedItemId() == R.id.invoiceCreation);
            assertTrue(CreateInvoiceState.INSTANCE.getInvoiceMode().isStorno());

            InvoiceSummaryViewModel summary = new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class);
            String pad = stored(backend, 0).getAsJsonObject("invoicePad").get("id").getAsString();
            // The storno is created straight through the summary view model, on the first
            // invoice's pad and with the request built from the storno state.
            assertEquals(ResourceStatus.SUCCESS, done(summary.createInvoice(pad, summary.buildCreateInvoiceRequest())).getState());
            JsonObject storno = stored(backend, 1);
            assertEquals("STORNO", storno.get("category").getAsString());
            assertEquals(stored(backend, 0).get("id").getAsString(), storno.get("parentId").getAsString());
            // signum -1 means the storno's gross total is negative.
            assertEquals(-1, storno.get("grossTotal").getAsBigDecimal().signum());
            // The reversed invoice offers no more storno or correction.
            tabs.setSelectedItemId(R.id.oszInvoicesFragment);
            // The list does not take in the new invoice by itself, so it is reloaded before
            // waiting for two rows.
            invoices(main).reloadInvoices();
            waitFor("the storno's row", () -> rows(main) == 2);
            // The reversed invoice's sheet now offers three actions instead of a sent invoice's
            // six.
            sheet(main, "SZLA/4", 3);
        }
    }

    /** A tab selected again resumes its screen: the list reloads, and the create-invoice tab, its cards seen, opens a correction's steps. */
    @Test
    public void aTabSelectedAgainResumesItsScreen() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            BottomNavigationView tabs = openCreateTab(main);
            create(main, "Minta Kft.");
            tabs.setSelectedItemId(R.id.oszInvoicesFragment);
            // The row appears without any explicit reload, only from selecting the list tab again.
            waitFor("the new invoice", () -> row(main, "Minta Kft.") != null);

            sendThenCorrect(main, backend);
            assertTrue(CreateInvoiceState.INSTANCE.getInvoiceMode() instanceof app.core.Correction);
        }
    }

    /** A sent invoice's correction, from its row's sheet through the summary's create, is stored as its child; the original stays sent. */
    @Test
    public void aSentInvoicesCorrectionIsCreatedAsItsChildAndTheOriginalStaysAsItWas() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openList(backend, "Minta Kft.");
            sendThenCorrect(main, backend);
            // Goes straight to the summary, because sendThenCorrect has already filled the
            // correction's state.
            Navigation.findNavController(main, R.id.invoiceCreationNavHost).navigate(R.id.createInvoiceSummaryFragment);
            waitFor("the summary", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceSummaryFragment);
            inTab(main, R.id.invoiceCreationNavHost, R.id.invoiceCreateButton).performClick();
            waitFor("the success screen", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.successfulInvoiceCreation);

            // Two invoices are stored: the original and its correction.
            assertEquals(2, backend.getInvoices("12345678").size());
            JsonObject original = stored(backend, 0), correction = stored(backend, 1);
            assertEquals("CORRECTION", correction.get("category").getAsString());
            assertEquals(original.get("id").getAsString(), correction.get("parentId").getAsString());
            assertEquals("SZLA/4", original.get("invoiceNumber").getAsString());
            // The original keeps its number and the navTransactionId it got when it was sent.
            assertTrue(original.getAsJsonObject("extras").has("navTransactionId"));
        }
    }

    /** The success screen's "to invoices" leaves the create-invoice tab at its two cards, not at the created invoice's summary. */
    @Test
    public void leavingTheSuccessScreenBringsTheCreateTabBackToItsCards() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            BottomNavigationView tabs = openCreateTab(main);
            // The steps are filled with CreateInvoiceTest's pad id, so the summary can create an
            // invoice without the screens.
            CreateInvoiceSteps.INSTANCE.fillSteps(CreateInvoiceTest.padId(new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class)));
            Navigation.findNavController(main, R.id.invoiceCreationNavHost).navigate(R.id.createInvoiceSummaryFragment);
            waitFor("the summary", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceSummaryFragment);
            inTab(main, R.id.invoiceCreationNavHost, R.id.invoiceCreateButton).performClick();
            waitFor("the success screen", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.successfulInvoiceCreation);

            inTab(main, R.id.invoiceCreationNavHost, R.id.toInvoicesFragment).performClick();
            waitFor("the invoices", () -> tabs.getSelectedItemId() == R.id.oszInvoicesFragment && row(main, "SZLA/4") != null);
            // openCreateTab's own wait checks that the tab is back at its two cards, not at the
            // summary.
            openCreateTab(main);
            // Still one invoice, so coming back to the tab created nothing more.
            assertEquals(1, backend.getInvoices("12345678").size());
        }
    }

    /** A correction's summary shows beside its totals the change it makes to the stored invoice: here a line added. */
    @Test
    public void aCorrectionsSummaryShowsItsChangeToTheStoredInvoice() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            create(main, "Minta Kft.");
            InvoiceEditorViewModel invoices = invoices(main);
            // An observer keeps the LiveData active, so getValue reflects the reload.
            invoices.getInvoicesResult().observeForever(result -> { });
            invoices.reloadInvoices();
            waitFor("the stored invoice", () -> invoices.getInvoicesResult().getValue() != null
                    && invoices.getInvoicesResult().getValue().getState() == ResourceStatus.SUCCESS);
            InvoicesItem stored = invoices.getInvoicesResult().getValue().getData().getInvoices().get(0);
            // The lambda loads the stored invoice into the shared state as a correction's base,
            // then appends one line of 1 × 1000 at 27%.
            CreateInvoiceSummaryTest.openSummary(main, () -> {
                CreateInvoiceState.INSTANCE.loadFromInvoice(stored);
                List<ProductUiModel> lines = new ArrayList<>(CreateInvoiceState.INSTANCE.getProducts());
                lines.add(CreateInvoiceSteps.INSTANCE.line("Körte", "1", "1000", VatRateType.VAT_27, "0.27"));
                CreateInvoiceState.INSTANCE.setProducts(lines);
            });
            // 1000 less the invoice's 10%: 900 net, 243 VAT and 1143 gross more than the stored invoice.
            ViewGroup change = main.findViewById(R.id.modifiedInvoiceSummaryAmountRecyclerView);
            // Amounts are formatted with a space as the thousands separator, as in "1 143 HUF".
            waitFor("the change", () -> change.isShown() && "1 143 HUF".equals(amount(change, main.getString(R.string.lbl_summary_final_gross_sum))));
            assertEquals("900 HUF", amount(change, main.getString(R.string.lbl_summary_final_net_sum)));
            assertEquals("243 HUF", amount(change, main.getString(R.string.lbl_summary_final_vat_amount)));
        }
    }

    /** The amount of the summary's row of this label, or null. */
    static String amount(ViewGroup rows, String label) {
        // Only the attached children are scanned. The label must match the title text exactly.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (label.contentEquals(((TextView) row.findViewById(R.id.summaryTitle)).getText())) return ((TextView) row.findViewById(R.id.summaryValue)).getText().toString();
        }
        return null;
    }

    @Test
    public void anIssuedInvoicesPdfIsSharedFromItsRowAndShownOnItsScreen() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openList(backend, "Minta Kft.");
            // On a draft's four-action sheet, position 3 is the PDF.
            act(main, "SZLA/4", 4, 3);
            // PDFBox reads the shared file back through the content resolver, and the address text
            // proves that the PDF holds the invoice's data.
            try (org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(main.getContentResolver().openInputStream(shared(main)).readAllBytes())) {
                assertTrue(new org.apache.pdfbox.text.PDFTextStripper().getText(pdf).contains("2000 Szentendre, Fö utca 1"));
            }

            // The PDF screen, with the arguments the details give it (the details stop at the lines' hidden quantity format).
            JsonObject invoice = stored(backend, 0);
            android.os.Bundle args = new android.os.Bundle();
            // "pdfArguments" is the key under which the PDF screen is handed the pad id, the
            // invoice id and the number.
            args.putSerializable("pdfArguments", new PdfArguments(invoice.getAsJsonObject("invoicePad").get("id").getAsString(), invoice.get("id").getAsString(), "SZLA/4"));
            Navigation.findNavController(main, R.id.invoiceNavHost).navigate(R.id.oszInvoicePdfFragment, args);
            waitFor("the PDF", () -> ((PDFView) inTab(main, R.id.invoiceNavHost, R.id.pdfView)).getPageCount() == 1);
            inTab(main, R.id.invoiceNavHost, R.id.sharePdfButton).performClick();
            // shared waits for a second SEND intent, this one from the PDF screen's share button.
            shared(main);
        }
    }

    @Test
    public void theListIsNarrowedToAPartnerAndSortedByCustomerName() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openList(backend, "Minta Kft.", "Zöld Kert Kft.");
            InvoiceEditorViewModel invoices = invoices(main);

            invoices.getInvoiceFilter().setValue(new InvoiceFilterUiModel());
            // The lowercase, partial "zöld" must still match "Zöld Kert Kft.".
            invoices.getInvoiceFilter().getValue().setPartnerName("zöld");
            invoices.applyInvoiceFilter();
            waitFor("the partner's invoice alone", () -> row(main, "Zöld Kert Kft.") != null && row(main, "Minta Kft.") == null);

            // The date filter's sheet opens from the list; clearing it keeps the partner's filter (its dates would go out in the hidden backend pattern).
            inTab(main, R.id.invoiceNavHost, R.id.dateFilterButton).findViewById(R.id.button).performClick();
            waitFor("the date filter", () -> destination(main, R.id.invoiceNavHost) == R.id.oszInvoiceDateFilterFragment);
            // The date sheet's button with the id sortButton clears the dates. The single row that
            // follows shows the partner filter survived.
            ShadowDialog.getLatestDialog().findViewById(R.id.sortButton).performClick();
            waitFor("the list again", () -> destination(main, R.id.invoiceNavHost) == R.id.oszInvoicesFragment && rows(main) == 1);

            // The sort sheet's customer name order, tapped to descending.
            invoices.resetFilters();
            inTab(main, R.id.invoiceNavHost, R.id.sortButton).findViewById(R.id.button).performClick();
            waitFor("the sort sheet", () -> destination(main, R.id.invoiceNavHost) == R.id.sortFragment);
            android.app.Dialog sort = ShadowDialog.getLatestDialog();
            PartnersTest.sheetRow(1).findViewById(R.id.triStateButton).performClick();
            // The second tap of the tri-state button turns the customer name order from ascending
            // to descending.
            PartnersTest.sheetRow(1).findViewById(R.id.triStateButton).performClick();
            sort.findViewById(R.id.applyButton).performClick();
            // In descending order, "Zöld Kert Kft." comes before "Minta Kft.".
            waitFor("the invoices by customer name", () -> rows(main) == 2 && "Zöld Kert Kft.".equals(name(main, 0)) && "Minta Kft.".equals(name(main, 1)));
        }
    }

    @Test
    public void theFilterSheetNarrowsTheListToAPartnerPickedFromThePartnersAndItsClearingBringsAllBack() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            create(main, "Minta Kft.");
            // The second customer gets its own tax number, which the filter sheet must later show.
            create(main, "Zöld Kert Kft.", "11223344-2-13");
            invoices(main).reloadInvoices();
            waitFor("the invoices", () -> rows(main) == 2);

            openFilter(main).findViewById(R.id.loadPartnerDataButton).performClick();
            waitFor("the partner picker", () -> destination(main, R.id.invoiceNavHost) == R.id.oszInvoiceFilterPartnerSelectorFragment
                    && AppTestSupport.firstRow(main, R.id.invoiceNavHost, "Zöld Kert Kft.") != null);
            AppTestSupport.firstRow(main, R.id.invoiceNavHost, "Zöld Kert Kft.").performClick();
            // Back on the list, the sheet opens again with the partner.
            waitFor("the sheet with the partner", () -> destination(main, R.id.invoiceNavHost) == R.id.oszInvoiceFilterFragment
                    && "11223344-2-13".equals(((TextField) filter(main).findViewById(R.id.partnerTaxNumber)).getTextFieldText())
                    && "Zöld Kert Kft.".equals(((TextField) filter(main).findViewById(R.id.partnerName)).getTextFieldText()));
            filter(main).findViewById(R.id.filterButton).performClick();
            waitFor("the partner's invoice alone", () -> row(main, "Zöld Kert Kft.") != null && row(main, "Minta Kft.") == null);

            // The filter sheet's button with the id sortButton clears the filter, so both rows
            // come back.
            openFilter(main).findViewById(R.id.sortButton).performClick();
            waitFor("all invoices again", () -> destination(main, R.id.invoiceNavHost) == R.id.oszInvoicesFragment && rows(main) == 2);
        }
    }

    /** Opens the list's invoice filter sheet. */
    static android.app.Dialog openFilter(MainActivity main) throws Exception {
        inTab(main, R.id.invoiceNavHost, R.id.filterButton).findViewById(R.id.button).performClick();
        waitFor("the filter sheet", () -> destination(main, R.id.invoiceNavHost) == R.id.oszInvoiceFilterFragment && filter(main).isShowing());
        return filter(main);
    }

    /** The invoice filter sheet shown now. */
    static android.app.Dialog filter(MainActivity main) {
        // requireDialog throws when the fragment has no dialog, so callers wait for the sheet
        // first.
        return ((OszInvoiceFilterFragment) OsaInvoicesTest.find(main.getSupportFragmentManager(), OszInvoiceFilterFragment.class)).requireDialog();
    }

    /** Pairs, creates an invoice to each customer and reloads the tab's list, as pulling it down does. */
    static MainActivity openList(BackendServer backend, String... customers) throws Exception {
        MainActivity main = pair(backend).get();
        for (String customer : customers) create(main, customer);
        invoices(main).reloadInvoices();
        // The list does not refresh itself after invoices are created through the view model,
        // hence the reload. With no customers, this waits for 0 rows, which rows also reports when
        // the list is hidden.
        waitFor("the invoices", () -> rows(main) == customers.length);
        return main;
    }

    static void create(MainActivity main, String customer) throws InterruptedException {
        // A null tax number keeps the one that the steps fill in.
        create(main, customer, null);
    }

    /** An invoice to the customer, of this tax number or the steps' one. */
    static void create(MainActivity main, String customer, String taxNumber) throws InterruptedException {
        InvoiceSummaryViewModel summary = new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class);
        // The pad is looked up by its "SZLA" prefix. orElseThrow fails the test if the seeded pad
        // is missing.
        String pad = done(summary.fetchInvoicePads()).getData().getInvoicePads().stream()
                .filter(it -> "SZLA".equals(it.getPrefix())).findFirst().orElseThrow().getId();
        CreateInvoiceSteps.INSTANCE.fillSteps(pad);
        // The partner is edited in the shared state after fillSteps and before the request is
        // built from that state.
        PartnerUIModel partner = CreateInvoiceState.INSTANCE.getPartner();
        partner.setPartnerName(customer);
        if (taxNumber != null) partner.setVatNumber(taxNumber);
        // The invoice is stored at this point, but no list shows it until a reload.
        assertEquals(ResourceStatus.SUCCESS, done(summary.createInvoice(pad, summary.buildCreateInvoiceRequest())).getState());
    }

    static ViewGroup list(MainActivity main) {
        return inTab(main, R.id.invoiceNavHost, R.id.recyclerView);
    }

    static int rows(MainActivity main) {
        // Reports 0 while the list view is not shown, so waits never count the rows of a covered
        // list.
        return list(main).isShown() ? list(main).getChildCount() : 0;
    }

    static String name(MainActivity main, int position) {
        return ((TextView) list(main).getChildAt(position).findViewById(R.id.customerName)).getText().toString();
    }

    /** The list's row of the invoice of this number or customer, or null. */
    static View row(MainActivity main, String invoice) {
        for (int i = 0; i < rows(main); i++) {
            View row = list(main).getChildAt(i);
            // Matches either the customer name or the invoice number, so callers can use whichever
            // is known.
            if (invoice.equals(name(main, i)) || invoice.contentEquals(((TextView) row.findViewById(R.id.invoiceNumber)).getText())) return row;
        }
        return null;
    }

    /** Opens the row's action sheet and waits for it to offer this many actions. */
    static void sheet(MainActivity main, String number, int actions) throws Exception {
        waitFor("the invoice's row", () -> row(main, number) != null);
        row(main, number).findViewById(R.id.actionButton).performClick();
        // Counts the adapter's items rather than the laid-out children, so the number is the count
        // of offered actions.
        waitFor("the action sheet", () -> destination(main, R.id.invoiceNavHost) == R.id.oszInvoiceActionListDialogFragment
                && ShadowDialog.getLatestDialog() != null && ((androidx.recyclerview.widget.RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == actions);
    }

    /** Picks the action at this place of the row's sheet of this many actions. */
    static void act(MainActivity main, String number, int actions, int action) throws Exception {
        sheet(main, number, actions);
        // PartnersTest.sheetRow picks the row at this position of the latest sheet.
        PartnersTest.sheetRow(action).performClick();
    }

    /** Selects the create-invoice tab and waits for its two cards. */
    static BottomNavigationView openCreateTab(MainActivity main) throws Exception {
        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
        tabs.setSelectedItemId(R.id.invoiceCreation);
        // Both conditions are needed: the nav host at its start screen, and the new-invoice card
        // shown.
        waitFor("the two cards", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceFragment
                && inTab(main, R.id.invoiceCreationNavHost, R.id.newInvoiceCardView).isShown());
        return tabs;
    }

    /** Sends the invoice SZLA/4 from its row, then picks its modification, whose correction's steps open in tab 2. */
    static void sendThenCorrect(MainActivity main, BackendServer backend) throws Exception {
        // Position 1 of a draft's four actions is send.
        act(main, "SZLA/4", 4, 1);
        confirm();
        // The send counts as done once the backend's copy has a navTransactionId in its extras.
        waitFor("the sending", () -> stored(backend, 0).getAsJsonObject("extras").has("navTransactionId"));
        // Once sent, the sheet has six actions, and position 1 is modify.
        act(main, "SZLA/4", 6, 1);
        confirm();
        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
        // Waits until the create tab is selected and its nav host has moved on from the cards into
        // the correction's steps.
        waitFor("the correction's steps", () -> tabs.getSelectedItemId() == R.id.invoiceCreation
                && destination(main, R.id.invoiceCreationNavHost) != R.id.createInvoiceFragment);
    }

    static void confirm() throws Exception {
        // Unlike a bare click, this waits for an alert dialog to be showing, so it also works when
        // the dialog is posted late.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** From the details: the operations' sending (the second action), confirmed. */
    static void send(MainActivity main) throws Exception {
        inTab(main, R.id.invoiceNavHost, R.id.invoiceOperations).performClick();
        waitFor("the action sheet", () -> destination(main, R.id.invoiceNavHost) == R.id.oszInvoiceActionListDialogFragment);
        PartnersTest.sheetRow(1).performClick();
        confirm();
    }

    /** The invoice's PDF goes out through the app's file provider. */
    static android.net.Uri shared(MainActivity main) throws Exception {
        Intent[] share = new Intent[1];
        // getNextStartedActivity takes each started intent off the queue, so any intent other than
        // SEND is dropped while waiting.
        waitFor("the share", () -> (share[0] = shadowOf(main).getNextStartedActivity()) != null && Intent.ACTION_SEND.equals(share[0].getAction()));
        android.net.Uri file = share[0].getParcelableExtra(Intent.EXTRA_STREAM);
        // The file must come from the app's file provider and have a .pdf path.
        assertEquals("hu.gov.nav.szamlazo.provider", file.getAuthority());
        assertTrue(file.getPath().endsWith(".pdf"));
        return file;
    }

    static JsonObject stored(BackendServer backend, int index) {
        // Parses the backend's stored string at this index. The tests treat index 0 as the first
        // invoice created and 1 as the one after it.
        return JsonParser.parseString(backend.getInvoices("12345678").get(index)).getAsJsonObject();
    }

    private static InvoiceEditorViewModel invoices(MainActivity main) {
        // ViewModelProvider gives the same instance each time for this activity, so the helpers
        // work on the view model that the screens use.
        return new ViewModelProvider(main, main.getFactory()).get(InvoiceEditorViewModel.class);
    }

    private static <T> Resource<T> done(LiveData<Resource<T>> call) throws InterruptedException {
        // An observer is needed to start the LiveData. It is never removed, and the wait lasts
        // until the state leaves LOADING.
        call.observeForever(resource -> { });
        waitFor("the answer", () -> call.getValue() != null && call.getValue().getState() != ResourceStatus.LOADING);
        return call.getValue();
    }
}

/*
 * Drives the summary screen of the create-invoice flow under Robolectric against a stub backend.
 * Each test pairs a MainActivity with the backend, fills the shared CreateInvoiceState with the
 * steps' data and moves the main host to the summary. openSummary fixes the order of graph, start
 * screen, state and summary, and summaryOf wraps it with the pad looked up through
 * InvoiceSummaryViewModel. The tests then click the summary's buttons and sheets, and check what
 * the screen shows, what the state holds and what the backend stored. openSummary is shared with
 * CreateInvoiceTest, whose padId this class uses in turn.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.core.CreateInvoiceState;
import app.core.DataHolderFactory;
import app.core.InvoiceSummaryViewModel;
import app.core.ProductUiModel;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import hu.gov.nav.szamlazo.R;
import java.math.BigDecimal;
import java.util.List;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.ui.widget.TextField;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;

/** The create-invoice wizard's summary, opened on the main screen's host with the steps' data in the state. */
@RunWith(RobolectricTestRunner.class)
public class CreateInvoiceSummaryTest {
    /**
     * A Kotlin object is reached from Java through its INSTANCE field.
     */
    private static final CreateInvoiceSteps STEPS = CreateInvoiceSteps.INSTANCE;

    /**
     * The activity's companion, the view-model holders and the invoice state are static and
     * outlive a test, so all three are reset before each one to keep one test's data out of the
     * next.
     */
    @Before
    public void resetState() {
        MainActivity.Companion.reset();
        DataHolderFactory.holders.clear();
        CreateInvoiceState.INSTANCE.reset();
    }

    /** The graph's start screen (no invoice in progress); the steps' data then go in as the cart leaves them. */
    static void openSummary(MainActivity main, Runnable steps) throws InterruptedException {
        // The main host is given the invoice-creation graph, so its start destination becomes the
        // create-invoice screen.
        NavController nav = Navigation.findNavController(main, R.id.mainNavHost);
        nav.setGraph(R.xml.invoice_creation_nav_graph);
        waitFor("the start screen", () -> destination(main, R.id.mainNavHost) == R.id.createInvoiceFragment);
        // The data go in only once the start screen is showing, so the summary, opened next, is
        // the first screen to read them.
        steps.run();
        nav.navigate(R.id.createInvoiceSummaryFragment);
        waitFor("the summary", () -> destination(main, R.id.mainNavHost) == R.id.createInvoiceSummaryFragment);
    }

    /** A new invoice's summary of the steps' data, with other lines where given. */
    static MainActivity summaryOf(BackendServer backend, List<ProductUiModel> lines) throws Exception {
        // pair gives a future of the activity paired with the backend, and get waits for it.
        MainActivity main = pair(backend).get();
        // The pad id comes from the backend's own pad list, so the invoice is numbered by the SZLA
        // pad.
        String pad = CreateInvoiceTest.padId(new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class));
        openSummary(main, () -> {
            // resetForNewInvoice comes first, so fillSteps writes into a new-invoice state. Lines
            // that are given then replace fillSteps' two lines, while null keeps them.
            CreateInvoiceState.INSTANCE.resetForNewInvoice();
            STEPS.fillSteps(pad);
            // The steps leave no issuer: the summary reads it for the preview and the creation.
            CreateInvoiceState.INSTANCE.setIssuer(null);
            if (lines != null) CreateInvoiceState.INSTANCE.setProducts(lines);
        });
        return main;
    }

    /** A new invoice that reaches its summary without a partner is refused there with the summary's message. */
    @Test
    public void aNewInvoiceWithoutAPartnerIsRefusedAtItsSummary() throws Exception {
        // try-with-resources closes the stub backend at the end of the test, even when an
        // assertion fails.
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            String pad = CreateInvoiceTest.padId(new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class));
            openSummary(main, () -> {
                CreateInvoiceState.INSTANCE.resetForNewInvoice();
                STEPS.fillSteps(pad);
                // The partner is cleared only after fillSteps, so every other step is complete and
                // the missing partner is the one thing the summary can object to.
                CreateInvoiceState.INSTANCE.setPartner(null);
            });
            // The summary's message comes up as a dialog, so its window's decor view is searched
            // for the invalid-partner text.
            waitFor("the warning", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.lbl_summary_invalid_partner_data)));
        }
    }

    @Test
    public void theSummaryShowsTheTotalsPreviewsThePdfAndCreatesTheInvoiceWhosePdfTheSuccessScreenOpens() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = summaryOf(backend, null);
            View root = main.getWindow().getDecorView();
            // 2 x 1000 at 27% and 3 x 200 at 5%, less 10%: 2340 net, 513 VAT, 2853 due.
            waitFor("the totals", () -> shows(root, "Alma") && shows(root, "2 853 HUF"));
            // The 513 VAT is 486 on Alma's discounted 1800 net at 27%, plus 27 on Liszt's 540 at
            // 5%.
            assertTrue(shows(root, "513 HUF"));
            assertTrue(shows(root, "10%"));
            assertTrue(shows(root, "Köszönjük a vásárlást!"));

            // The review button opens the PDF preview without issuing an invoice.
            main.findViewById(R.id.invoiceReviewButton).performClick();
            waitFor("the preview", () -> destination(main, R.id.mainNavHost) == R.id.createInvoicePdfPreviewFragment);
            PDFView viewer = main.findViewById(R.id.pdfView);
            waitFor("the PDF", () -> viewer.getPageCount() == 1);
            // Popping the preview's entry returns to the summary with its state intact.
            Navigation.findNavController(main, R.id.mainNavHost).popBackStack();
            waitFor("the summary again", () -> destination(main, R.id.mainNavHost) == R.id.createInvoiceSummaryFragment);
            // getInvoices returns the invoices stored under the tax number queried, as JSON
            // strings. The list stays empty after the preview.
            assertTrue(backend.getInvoices("12345678").isEmpty());

            // Only the create button issues the invoice and moves on to the success screen.
            main.findViewById(R.id.invoiceCreateButton).performClick();
            waitFor("the success screen", () -> destination(main, R.id.mainNavHost) == R.id.successfulInvoiceCreation);
            List<String> invoices = backend.getInvoices("12345678");
            assertEquals(1, invoices.size());
            JsonObject stored = JsonParser.parseString(invoices.get(0)).getAsJsonObject();
            // compareTo ignores scale, so a stored 2853.00 still matches 2853.
            assertEquals(0, new BigDecimal("2853").compareTo(stored.get("totalDue").getAsBigDecimal()));
            assertEquals("Köszönjük a vásárlást!", stored.get("note1").getAsString());
            // The number the backend gave is written back into the state's details.
            assertEquals("SZLA/4", CreateInvoiceState.INSTANCE.getDetails().getInvoiceNumber());

            // The success screen's PDF button opens the created invoice's PDF.
            main.findViewById(R.id.showPdfView).performClick();
            waitFor("the invoice's PDF", () -> destination(main, R.id.mainNavHost) == R.id.oszInvoicePdfFragment);
            PDFView pdf = main.findViewById(R.id.pdfView);
            waitFor("its page", () -> pdf.getPageCount() == 1);
        }
    }

    /** The notes sheet opens with the invoice's notes; what it saves is the invoice's and shows on the summary. */
    @Test
    public void theNotesSheetChangesTheInvoicesNotes() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = summaryOf(backend, null);
            View root = main.getWindow().getDecorView();
            waitFor("the notes", () -> shows(root, "Köszönjük a vásárlást!"));
            // The notes sheet opens as its own destination on the main host.
            main.findViewById(R.id.editInvoiceNotes).performClick();
            waitFor("the notes sheet", () -> destination(main, R.id.mainNavHost) == R.id.notesFragment);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // The sheet is the latest dialog, and its first field starts out holding fillSteps'
            // note1.
            assertEquals("Köszönjük a vásárlást!", ((TextField) sheet.findViewById(R.id.firstNoteText)).getTextFieldText());
            ((TextField) sheet.findViewById(R.id.secondNoteText)).setTextFieldText("Fizetés 8 napon belül");
            sheet.findViewById(R.id.saveNotesButton).performClick();
            // Saving returns to the summary, which shows the notes one per line.
            waitFor("the summary's notes", () -> destination(main, R.id.mainNavHost) == R.id.createInvoiceSummaryFragment
                    && shows(root, "Köszönjük a vásárlást!\nFizetés 8 napon belül"));
            // The second note reaches the state as well as the screen.
            assertEquals("Fizetés 8 napon belül", CreateInvoiceState.INSTANCE.getSummary().getNotes().getNote2());
        }
    }

    /** A new means of transport sold to another member state doesn't go to a domestic taxpayer: the summary says so. */
    @Test
    public void aVatRateThatDoesNotFitThePartnerIsWarnedOf() throws Exception {
        try (BackendServer backend = startBackend()) {
            // The only line is a KBAUK vehicle, while fillSteps' partner is a domestic registered
            // taxpayer. That pairing is what the summary warns of.
            MainActivity main = summaryOf(backend, List.of(STEPS.line("Autó", "1", "1000", VatRateType.KBAUK, "0")));
            waitFor("the warning", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    main.getString(R.string.lbl_partner_domestic_and_has_kbauk_eue_vat_rate)));
        }
    }

    /** An exempt rate's reason is asked on its own sheet and goes to the invoice's VAT subtotal of that rate. */
    @Test
    public void anExemptRatesReasonGoesToItsVatSubtotal() throws Exception {
        try (BackendServer backend = startBackend()) {
            // A single AAM line at a zero rate gives the summary an exemption row that asks for a
            // reason.
            MainActivity main = summaryOf(backend, List.of(STEPS.line("Tankönyv", "1", "1000", VatRateType.AAM, "0")));
            String reasonLabel = main.getString(R.string.lbl_tax_exemption_reason);
            waitFor("the exemption's row", () -> shows(main.getWindow().getDecorView(), reasonLabel));
            // Only the rows attached to the RecyclerView count as its children. The wait for the
            // label above comes first, so the totals are laid out before this loop searches them.
            RecyclerView totals = main.findViewById(R.id.invoiceSummaryAmountRecyclerView);
            for (int i = 0; i < totals.getChildCount(); i++) {
                View row = totals.getChildAt(i);
                // The row is told apart by its title text, so every attached row carrying the
                // reason label is clicked.
                if (reasonLabel.equals(((TextView) row.findViewById(R.id.summaryTitle)).getText().toString())) row.performClick();
            }
            waitFor("the exemption sheet", () -> destination(main, R.id.mainNavHost) == R.id.vatExemptionBottomSheetFragment);
            Dialog sheet = ShadowDialog.getLatestDialog();
            ((TextField) sheet.findViewById(R.id.vatExemptionReason)).setTextFieldText("ÁFA tv. 85. § (1) i)");
            sheet.findViewById(R.id.saveButton).performClick();
            waitFor("the reason", () -> shows(main.getWindow().getDecorView(), "ÁFA tv. 85. § (1) i)"));
            // The VAT subtotals are keyed by the rate's name, so the reason lands under "AAM".
            assertEquals("ÁFA tv. 85. § (1) i)", CreateInvoiceState.INSTANCE.getSummary().getVatSubTotals().get("AAM").getVatExemptionReason());
        }
    }
}

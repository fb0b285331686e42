package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import app.core.CreateInvoiceState;
import app.core.DataHolderFactory;
import app.core.InvoiceAction;
import app.core.InvoiceEditorViewModel;
import app.core.InvoiceSummaryViewModel;
import app.core.Resource;
import app.core.ResourceStatus;
import com.github.barteksc.pdfviewer.PDFView;
import hu.gov.nav.szamlazo.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.List;
import nav.gov.hu.icon.network.model.common.QueryParamsType;
import nav.gov.hu.icon.network.model.osz.invoices.request.QueryParamsOrder;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem;
import nav.gov.hu.icon.ui.main.osz_invoices.filter.invoice.InvoiceFilterUiModel;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItemKtKt;
import nav.gov.hu.icon.ui.main.createInvoice.NavStatus;
import nav.gov.hu.icon.ui.main.osz_invoices.details.OszInvoicePdfFragment;
import nav.gov.hu.icon.ui.main.osz_invoices.details.PdfArguments;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

/**
 * The issued invoices' list (InvoiceEditorViewModel, as the app's component makes it) over the
 * invoices created earlier through the summary's view model, and the actions on them.
 */
@RunWith(RobolectricTestRunner.class)
public class IssuedInvoicesTest {
    @Before
    public void resetState() {
        MainActivity.Companion.reset();
        DataHolderFactory.holders.clear();
        CreateInvoiceState.INSTANCE.reset();
    }

    @Test
    public void theInvoicesCreatedEarlierAreListedAndOneIsMarkedPaidAndUnpaid() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            create(main, "Minta Kft.");
            create(main, "Zöld Kert Kft.");
            InvoiceEditorViewModel invoices = invoices(main);

            List<InvoicesItem> listed = list(invoices);
            assertEquals(2, listed.size());
            InvoicesItem first = listed.get(0);
            assertEquals("SZLA", first.getInvoicePad().getPrefix());
            // A draft offers its sending, marking it paid and its PDF.
            assertEquals(List.of(InvoiceAction.INVOICE_DETAILS, InvoiceAction.INVOICE_SEND, InvoiceAction.INVOICE_SETTLEMENT,
                    InvoiceAction.INVOICE_SHARE_A4),
                    Arrays.asList(InvoicesItemKtKt.getActionable(first, true).getActions()));

            String pad = first.getInvoicePad().getId();
            String id = first.getInvoice().getId();
            assertEquals(Boolean.TRUE, done(invoices.getAnnulmentStatus(pad, id, true)).getData());
            InvoicesItem paid = list(invoices).stream().filter(item -> item.getInvoice().getId().equals(id)).findFirst().orElseThrow();
            assertTrue(InvoicesItemKtKt.getSettledState(paid));
            assertTrue(Arrays.asList(InvoicesItemKtKt.getActionable(paid, true).getActions()).contains(InvoiceAction.INVOICE_SETTLEMENT_CLEAR));
            assertEquals(Boolean.FALSE, done(invoices.getAnnulmentStatus(pad, id, false)).getData());

            // The details: the invoice with its lines, totals and pad.
            InvoicesItem details = done(invoices.getAggregatedInvoiceLive(pad, id)).getData().getInvoice();
            assertEquals(2, details.getInvoice().getItems().size());
            assertEquals(0, new java.math.BigDecimal("3170").compareTo(details.getInvoice().getGrossTotal()));
            assertEquals(2, details.getInvoice().getVatSubTotals().size());
        }
    }

    @Test
    public void aDraftIsSentOnceAndASecondSendingIsRefused() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            create(main, "Minta Kft.");
            InvoiceEditorViewModel invoices = invoices(main);
            InvoicesItem draft = list(invoices).get(0);
            String pad = draft.getInvoicePad().getId();
            String id = draft.getInvoice().getId();

            assertEquals(ResourceStatus.SUCCESS, done(invoices.cancelInvoice(pad, id)).getState());
            JsonObject extras = JsonParser.parseString(backend.getInvoices("12345678").get(0)).getAsJsonObject().getAsJsonObject("extras");
            assertNotNull(extras.get("navTransactionId"));
            assertNotNull(extras.get("invoiceMasterId"));
            InvoicesItem sent = list(invoices).get(0);
            assertEquals(NavStatus.DONE, sent.getInvoice().getExtras().getNavStatus());
            // A sent invoice is no more sent; it may be reversed, modified or technically annulled.
            assertEquals(List.of(InvoiceAction.INVOICE_DETAILS, InvoiceAction.INVOICE_MODIFY, InvoiceAction.INVOICE_TECH_ANNULMENT,
                    InvoiceAction.INVOICE_ANNULMENT, InvoiceAction.INVOICE_SETTLEMENT, InvoiceAction.INVOICE_SHARE_A4),
                    Arrays.asList(InvoicesItemKtKt.getActionable(sent, true).getActions()));

            Resource<Void> again = done(invoices.cancelInvoice(pad, id));
            assertEquals(ResourceStatus.ERROR, again.getState());
            assertEquals(Integer.valueOf(422), again.getCode());
        }
    }

    @Test
    public void anIssuedInvoicesPdfIsShownAndShared() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            create(main, "Minta Kft.");
            InvoicesItem invoice = list(invoices(main)).get(0);
            android.os.Bundle args = new android.os.Bundle();
            args.putSerializable("pdfArguments", new PdfArguments(invoice.getInvoicePad().getId(), invoice.getInvoice().getId(), "SZLA-4"));
            OszInvoicePdfFragment pdf = new OszInvoicePdfFragment();
            pdf.setArguments(args);
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pdf).commitNow();
            PDFView viewer = main.findViewById(R.id.pdfView);
            waitFor("the PDF", () -> viewer.getPageCount() == 1);

            main.findViewById(R.id.sharePdfButton).performClick();
            android.content.Intent[] share = new android.content.Intent[1];
            waitFor("the share", () -> (share[0] = shadowOf(main).getNextStartedActivity()) != null
                    && android.content.Intent.ACTION_SEND.equals(share[0].getAction()));
            android.net.Uri file = share[0].getParcelableExtra(android.content.Intent.EXTRA_STREAM);
            assertEquals("hu.gov.nav.szamlazo.provider", file.getAuthority());
            assertTrue(file.getPath().endsWith("SZLA-4.pdf"));
        }
    }

    @Test
    public void aStornoOfASentInvoiceIsCreatedFromItAndTheInvoiceIsNoMoreReversible() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            create(main, "Minta Kft.");
            InvoiceEditorViewModel invoices = invoices(main);
            InvoicesItem original = list(invoices).get(0);
            String pad = original.getInvoicePad().getId();
            assertEquals(ResourceStatus.SUCCESS, done(invoices.cancelInvoice(pad, original.getInvoice().getId())).getState());

            // As the action sheet's storno does: the stored invoice, as a storno, goes to invoice creation.
            InvoicesItem stored = done(invoices.queryAggregatedInvoice(pad, original.getInvoice().getId())).getData().getInvoice();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            JsonObject json = gson.toJsonTree(stored).getAsJsonObject();
            json.getAsJsonObject("invoice").addProperty("category", "STORNO");
            CreateInvoiceState.INSTANCE.loadFromInvoice(gson.fromJson(json, InvoicesItem.class));
            InvoiceSummaryViewModel summary = new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class);
            assertEquals(ResourceStatus.SUCCESS, done(summary.createInvoice(pad, summary.buildCreateInvoiceRequest())).getState());

            JsonObject storno = JsonParser.parseString(backend.getInvoices("12345678").get(1)).getAsJsonObject();
            assertEquals("STORNO", storno.get("category").getAsString());
            assertEquals(original.getInvoice().getId(), storno.get("parentId").getAsString());
            InvoicesItem reversed = list(invoices).stream().filter(item -> item.getInvoice().getId().equals(original.getInvoice().getId()))
                    .findFirst().orElseThrow();
            assertEquals(List.of(InvoiceAction.INVOICE_DETAILS, InvoiceAction.INVOICE_SETTLEMENT, InvoiceAction.INVOICE_SHARE_A4),
                    Arrays.asList(InvoicesItemKtKt.getActionable(reversed, true).getActions()));
            assertEquals(2, done(invoices.getAggregatedInvoiceLive(pad, storno.get("id").getAsString())).getData().getInvoice().getRelatedInvoices().size());
        }
    }

    @Test
    public void theListIsNarrowedToAPartnerAndSortedByCustomerName() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            create(main, "Minta Kft.");
            create(main, "Zöld Kert Kft.");
            InvoiceEditorViewModel invoices = invoices(main);

            invoices.getInvoiceFilter().setValue(new InvoiceFilterUiModel());
            invoices.getInvoiceFilter().getValue().setPartnerName("zöld");
            invoices.applyInvoiceFilter();
            assertEquals(Integer.valueOf(1), invoices.getInvoiceFilterCount().getValue());
            List<InvoicesItem> partner = list(invoices);
            assertEquals(1, partner.size());
            assertEquals("Zöld Kert Kft.", partner.get(0).getInvoice().getCustomerName());

            invoices.resetFilters();
            invoices.setSortOrder(new kotlin.Pair<>(QueryParamsOrder.CUSTOMER_NAME, QueryParamsType.DESC));
            List<InvoicesItem> sorted = list(invoices);
            assertEquals("Zöld Kert Kft.", sorted.get(0).getInvoice().getCustomerName());
            assertEquals("Minta Kft.", sorted.get(1).getInvoice().getCustomerName());
        }
    }

    static void create(MainActivity main, String customer) throws InterruptedException {
        InvoiceSummaryViewModel summary = new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class);
        String pad = done(summary.fetchInvoicePads()).getData().getInvoicePads().stream()
                .filter(it -> "SZLA".equals(it.getPrefix())).findFirst().orElseThrow().getId();
        CreateInvoiceSteps.INSTANCE.fillSteps(pad);
        PartnerUIModel partner = CreateInvoiceState.INSTANCE.getPartner();
        partner.setPartnerName(customer);
        assertEquals(ResourceStatus.SUCCESS, done(summary.createInvoice(pad, summary.buildCreateInvoiceRequest())).getState());
    }

    private static InvoiceEditorViewModel invoices(MainActivity main) {
        return new ViewModelProvider(main, main.getFactory()).get(InvoiceEditorViewModel.class);
    }

    /** Reloads the list as the screen does on resume and waits for its answer. */
    private static List<InvoicesItem> list(InvoiceEditorViewModel invoices) throws InterruptedException {
        invoices.getInvoicesResult().setValue(null);
        invoices.getInvoicesResult().observeForever(resource -> { });
        invoices.reloadInvoices();
        waitFor("the invoices", () -> invoices.getInvoicesResult().getValue() != null
                && invoices.getInvoicesResult().getValue().getState() == ResourceStatus.SUCCESS);
        return invoices.getInvoicesResult().getValue().getData().getInvoices();
    }

    private static <T> Resource<T> done(LiveData<Resource<T>> call) throws InterruptedException {
        call.observeForever(resource -> { });
        waitFor("the answer", () -> call.getValue() != null && call.getValue().getState() != ResourceStatus.LOADING);
        return call.getValue();
    }
}

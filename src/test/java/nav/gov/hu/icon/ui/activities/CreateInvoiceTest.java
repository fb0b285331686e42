/*
 * Exercises the create-invoice flow's view models, calculators and screens against a stub backend
 * under Robolectric. Tests that issue invoices fill CreateInvoiceState with CreateInvoiceSteps and
 * find the SZLA pad with padId. They then send the request InvoiceSummaryViewModel builds and read
 * back what the backend stored. Other tests click through the partner, details and discount
 * screens, or call DiscountCalculator, InvoiceCartViewModel and VatRuleChecks directly on the same
 * lines. done turns any LiveData call into a finished Resource, and padId and done are shared with
 * CreateInvoiceSummaryTest.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.core.CreateInvoiceState;
import nav.gov.hu.icon.ui.widget.NameValueField;
import org.robolectric.shadows.ShadowDialog;
import app.core.CreateInvoiceViewModel;
import app.core.InvoiceEvent;
import app.core.DueAmount;
import app.core.InvoiceSummaryViewModel;
import app.core.Prices;
import app.core.ProductUiModel;
import app.core.Resource;
import app.core.ResourceStatus;
import app.core.InvoiceTemplateState;
import app.core.TemplateSettings;
import app.core.VatRuleChecks;
import com.github.barteksc.pdfviewer.PDFView;
import hu.gov.nav.szamlazo.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.util.List;
import nav.gov.hu.icon.network.model.osz.create.response.CreateInvoiceResponse;
import nav.gov.hu.icon.network.model.osz.nav.ExistenceStatus;
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCategory2;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;
import nav.gov.hu.icon.ui.main.createInvoice.PaymentMethod2;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.main.createInvoice.PdfPreviewType;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel;
import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation;
import nav.gov.hu.icon.ui.main.createInvoice.products.InvoiceCartViewModel;
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.SummaryUIModel;
import nav.gov.hu.icon.ui.main.createInvoice.summary.preview.CreateInvoicePdfPreviewFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

/**
 * The invoice the create-invoice steps leave in CreateInvoiceState goes out through the summary's
 * view model as the app's component makes it: numbered by the chosen pad and stored by the backend
 * replacement, then previewed as a PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateInvoiceTest {
    /**
     * A Kotlin object is reached from Java through its INSTANCE field.
     */
    private static final CreateInvoiceSteps STEPS = CreateInvoiceSteps.INSTANCE;

    /**
     * The activity's companion and the invoice state are static, so both are reset before each
     * test.
     */
    @Before
    public void resetState() {
        MainActivity.Companion.reset();
        CreateInvoiceState.INSTANCE.reset();
    }

    @Test
    public void anInvoiceForAPartnerWithTwoLinesADiscountAndANoteIsCreatedAndPreviewed() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            // The view model comes from the activity's factory, so it gets the repositories wired
            // to the paired backend.
            InvoiceSummaryViewModel summary = new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class);
            String pad = padId(summary);
            STEPS.fillSteps(pad);
            // The summary's total due: the lines less the 10% discount (2540 + 630 = 3170, less 317).
            List<Prices> discounted = DiscountCalculator.INSTANCE.applyDiscountOf(CreateInvoiceState.INSTANCE.getProducts(),
                    CreateInvoiceState.INSTANCE.getSummary().getDiscount());
            // No summary screen runs here to work out the total due, so it is set by hand from the
            // discounted lines' gross of 2853. The stored totalDue checked below is this figure.
            summary.setNormalTotalDue(new DueAmount(grossOf(discounted), null));

            // buildCreateInvoiceRequest reads the state filled above, and done waits until the
            // call has left LOADING.
            Resource<CreateInvoiceResponse> created = done(summary.createInvoice(pad, summary.buildCreateInvoiceRequest()));
            assertEquals(ResourceStatus.SUCCESS, created.getState());
            // The seed's pad has issued 3 invoices: this is its 4th.
            assertEquals("SZLA/4", created.getData().getInvoice().getInvoice().getInvoiceNumber());

            List<String> invoices = backend.getInvoices("12345678");
            assertEquals(1, invoices.size());
            JsonObject stored = JsonParser.parseString(invoices.get(0)).getAsJsonObject();
            assertEquals("Minta Kft.", stored.get("customerName").getAsString());
            assertEquals(2, stored.getAsJsonArray("items").size());
            // grossTotal keeps the undiscounted 3170, while totalDue carries the 10% cut.
            assertEquals(0, new BigDecimal("3170").compareTo(stored.get("grossTotal").getAsBigDecimal()));
            assertEquals(0, new BigDecimal("2853").compareTo(stored.get("totalDue").getAsBigDecimal()));
            assertEquals("PERCENT", stored.getAsJsonObject("invoiceDiscount").get("discountType").getAsString());
            assertEquals("Köszönjük a vásárlást!", stored.get("note1").getAsString());
            // The number just issued exists on the backend, and the pad's next number does not
            // yet.
            assertEquals(ExistenceStatus.EXISTING, done(summary.fetchInvoiceExistence("SZLA/4")).getData().getStatus());
            assertEquals(ExistenceStatus.NOT_EXISTING, done(summary.fetchInvoiceExistence("SZLA/5")).getData().getStatus());
        }
    }

    @Test
    public void invoicingAPartnerOpensTheDetailsWhereThePadAndPaymentMethodArePicked() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            // The PartnersTest helpers open the partners tab and reach its rows and sheets.
            PartnersTest.openPartners(main);
            waitFor("the stored partner", () -> shows(PartnersTest.root(main), "Zöld Kert Kft."));
            PartnersTest.row(main, 0).performClick();
            waitFor("the partner's details", () -> shows(PartnersTest.root(main), "ZK01"));
            // The action button lives in the partner tab's own host, so it is looked up there.
            AppTestSupport.inTab(main, R.id.partnerNavHost, R.id.actionButton).performClick();
            waitFor("the action sheet", () -> destination(main, R.id.partnerNavHost) == R.id.partnerActionListDialogFragment);
            // Row 2 of the action sheet starts an invoice for this partner in the invoice-creation
            // tab.
            PartnersTest.sheetRow(2).performClick();
            // The tab's start passes on to the details, where the seed's pad is chosen first.
            waitFor("the invoice's details", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceDetailsFragment
                    && shows(PartnersTest.root(main), "SZLA"));

            main.findViewById(R.id.invoicePaymentMethodField).performClick();
            waitFor("the payment methods", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.simpleListDialogFragment);
            // Row 1 of the payment-method list is cash, as the wait below checks by its label.
            PartnersTest.sheetRow(1).performClick();
            waitFor("cash", () -> shows(PartnersTest.root(main), main.getString(R.string.lbl_invoice_payment_method_cash)));
            // Going on stores the details (the dates step, which it opens next, is not in the graph yet).
            main.findViewById(R.id.saveAndGoToTheDates).performClick();
            // The details reach the state only on going on, so after the reset their payment
            // method stays null until then.
            waitFor("the stored details", () -> CreateInvoiceState.INSTANCE.getDetails().getInvoicePaymentMethod() != null);
            DetailsUIModel details = CreateInvoiceState.INSTANCE.getDetails();
            // The second half of the pad pair is the pad's prefix.
            assertEquals("SZLA", details.getInvoicePadId().getSecond());
            assertEquals(PaymentMethod2.CASH, details.getInvoicePaymentMethod().getFirst());
            // The partner picked in the partners tab is carried into the state along with the
            // details.
            assertEquals("Zöld Kert Kft.", CreateInvoiceState.INSTANCE.getPartner().getPartnerName());
        }
    }

    @Test
    public void aProductInEuroTakesItsCurrencyToTheDetailsWhichWantTheExchangeRate() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            ProductUiModel line = STEPS.line("Alma", "1", "10", VatRateType.VAT_27, "0.27");
            // A Kotlin Pair built from Java: the currency with its ordinal, the same shape as the
            // pairs fillSteps uses.
            line.setCurrency(new kotlin.Pair<>(InvoiceCurrency.EUR, InvoiceCurrency.EUR.ordinal()));
            // The line is loaded before the tab opens, so the details screen finds its euro
            // currency.
            CreateInvoiceState.INSTANCE.loadProduct(line);
            main.setSelectedTab(R.id.invoiceCreation, true);
            waitFor("the invoice's details", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceDetailsFragment
                    && shows(PartnersTest.root(main), "SZLA"));
            assertEquals(InvoiceCurrency.EUR, CreateInvoiceState.INSTANCE.getDetails().getInvoiceCurrencies().getFirst());
            // The exchange-rate field is shown because the currency is not HUF.
            assertTrue(main.findViewById(R.id.invoiceCurrencyRate).isShown());

            // Without the rate the details are not taken.
            main.findViewById(R.id.saveAndGoToTheDates).performClick();
            // A condition that holds at once, so the click's work gets one pass of waitFor before
            // the state is read.
            AppTestSupport.waitFor("the click", () -> true);
            // A null payment method shows that the details were not stored without a rate.
            assertEquals(null, CreateInvoiceState.INSTANCE.getDetails().getInvoicePaymentMethod());
            ((TextField) main.findViewById(R.id.invoiceCurrencyRate)).setTextFieldText("391.5");
            main.findViewById(R.id.saveAndGoToTheDates).performClick();
            waitFor("the stored details", () -> CreateInvoiceState.INSTANCE.getDetails().getInvoicePaymentMethod() != null);
            // compareTo ignores scale, so the parsed rate matches 391.5 whatever its stored
            // precision.
            assertEquals(0, new BigDecimal("391.5").compareTo(CreateInvoiceState.INSTANCE.getDetails().getInvoiceCurrencyExchangeRate()));
        }
    }

    @Test
    public void thePreviewShowsThePdfOfTheInvoiceBeingCreated() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            InvoiceSummaryViewModel summary = new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class);
            String pad = padId(summary);
            STEPS.fillSteps(pad);
            // The summary opens the preview with the chosen pad and PDF type.
            Bundle args = new Bundle();
            // The fragment reads these two argument keys, as the summary passes them when it opens
            // the preview.
            args.putString("invoicePadId", pad);
            args.putSerializable("pdfPreviewType", PdfPreviewType.PDF_A4);
            CreateInvoicePdfPreviewFragment preview = new CreateInvoicePdfPreviewFragment();
            preview.setArguments(args);
            // The fragment goes straight into the content view, outside the nav graph. commitNow
            // attaches it at once, so its PDF view can be found on the next line.
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, preview).commitNow();
            PDFView viewer = main.findViewById(R.id.pdfView);
            waitFor("the PDF", () -> viewer.getPageCount() == 1);
            // The viewer's text reports the page count of the rendered PDF.
            assertEquals("1 oldal", viewer.getText().toString());
            // A preview issues no invoice.
            assertTrue(backend.getInvoices("12345678").isEmpty());
        }
    }

    @Test
    public void anInvoiceWithoutPartnerOrLinesIsRefused() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            InvoiceSummaryViewModel summary = new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class);
            String pad = padId(summary);
            STEPS.fillSteps(pad);
            // Without a partner the request carries no invoice.
            CreateInvoiceState.INSTANCE.setPartner(null);
            // The refusal comes back as an ERROR resource, not as a thrown exception.
            assertEquals(ResourceStatus.ERROR, done(summary.createInvoice(pad, summary.buildCreateInvoiceRequest())).getState());

            // Running fillSteps again restores the partner, so the emptied cart is the only thing
            // missing.
            STEPS.fillSteps(pad);
            CreateInvoiceState.INSTANCE.setProducts(List.of());
            Resource<CreateInvoiceResponse> emptyCart = done(summary.createInvoice(pad, summary.buildCreateInvoiceRequest()));
            assertEquals(ResourceStatus.ERROR, emptyCart.getState());
            assertEquals("The invoice needs at least one line", emptyCart.getError().getMessage());
            // Neither refused request stored anything.
            assertTrue(backend.getInvoices("12345678").isEmpty());
        }
    }

    @Test
    public void discountsSpreadOverTheLinesAndTheirVatRates() {
        List<ProductUiModel> lines = List.of(STEPS.line("Alma", "2", "1000", VatRateType.VAT_27, "0.27"),
                STEPS.line("Liszt", "3", "200", VatRateType.VAT_5, "0.05"));
        // 10% comes off each line, taking 2000 to 1800 and 600 to 540. The gross is then 1800 x
        // 1.27 = 2286 plus 540 x 1.05 = 567, which makes 2853.
        List<Prices> percent = DiscountCalculator.INSTANCE.applyDiscount(lines, DiscountCalculator.DiscountType.PERCENT, null, new BigDecimal("10"));
        assertEquals(0, new BigDecimal("1800").compareTo(percent.get(0).getSumNetPrice()));
        assertEquals(0, new BigDecimal("540").compareTo(percent.get(1).getSumNetPrice()));
        assertEquals(0, new BigDecimal("2853").compareTo(grossOf(percent)));
        // The VAT is grouped by rate on the discounted lines: 1800 x 0.27 = 486 and 540 x 0.05 =
        // 27.
        InvoiceTemplateState totals = DiscountCalculator.INSTANCE.summarizeVat(percent);
        assertEquals(0, new BigDecimal("486").compareTo(totals.getVatByRate().get(VatRateType.VAT_27)));
        assertEquals(0, new BigDecimal("27").compareTo(totals.getVatByRate().get(VatRateType.VAT_5)));
        // A sum off the net total goes to the lines in proportion to their net value: 2600 less 260.
        List<Prices> sum = DiscountCalculator.INSTANCE.applyDiscount(lines, DiscountCalculator.DiscountType.SUM,
                DiscountCalculator.SumBasis.NET, new BigDecimal("260"));
        // 260 is split by net share: 2000/2600 of it (200) and 600/2600 of it (60). This leaves
        // the same 2340 net as the percent case.
        assertEquals(0, new BigDecimal("2340").compareTo(sum.get(0).getSumNetPrice().add(sum.get(1).getSumNetPrice())));
    }

    @Test
    public void theCartReplacesALineOfTheSameIdRemovesLinesAndTotalsThem() {
        // Starting from ClearCart gives an empty cart for the lines added below.
        InvoiceCartViewModel cart = new InvoiceCartViewModel(CartOperation.ClearCart.INSTANCE);
        cart.addToCart(STEPS.line("Alma", "2", "1000", VatRateType.VAT_27, "0.27"));
        cart.addToCart(STEPS.line("Liszt", "3", "200", VatRateType.VAT_5, "0.05"));
        // 2 x 1000 x 1.27 + 3 x 200 x 1.05
        assertEquals(0, new BigDecimal("3170").compareTo(cart.getProductCartValue()));

        // The same line again (its cart id and status) replaces it where it stands.
        cart.addToCart(STEPS.line("Alma", "1", "1000", VatRateType.VAT_27, "0.27"));
        // The replacing line keeps Alma's place, ahead of Liszt.
        assertEquals(List.of("Alma", "Liszt"), cart.getUnsavedTempCart().stream().map(ProductUiModel::getProductName).toList());
        // Alma at 1 x 1000 x 1.27 = 1270, plus Liszt's 630, gives 1900.
        assertEquals(0, new BigDecimal("1900").compareTo(cart.getProductCartValue()));

        cart.removeFromCart("Liszt", true);
        // Only Alma's 1270 is left.
        assertEquals(0, new BigDecimal("1270").compareTo(cart.getProductCartValue()));
        // saveCart writes the unsaved cart into the state's products.
        cart.saveCart();
        assertEquals(1, CreateInvoiceState.INSTANCE.getProducts().size());

        // A line discount and an invoice discount don't go together.
        CreateInvoiceState.INSTANCE.setSummary(new SummaryUIModel(null,
                new TemplateSettings(new BigDecimal("10"), DiscountCalculator.DiscountType.PERCENT, null), null, null, null, null, null));
        // A second cart is seeded with the saved line while the state's summary holds a 10%
        // invoice discount.
        InvoiceCartViewModel discounted = new InvoiceCartViewModel(new CartOperation.Add(cart.getUnsavedTempCart().get(0)));
        // No conflict is reported while the line carries no discount of its own.
        assertFalse(discounted.getDiscountConflict());
        discounted.getUnsavedTempCart().get(0).setDiscountAmount(new BigDecimal("5"));
        // A line discount next to the invoice discount is reported as a conflict.
        assertTrue(discounted.getDiscountConflict());
    }

    @Test
    public void theDetailsKeepTheAdvanceDataOnlyWhereTheyMayAndTakeTheCategoryOnlyFromAPartnerOrProduct() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            CreateInvoiceViewModel details = new ViewModelProvider(main, main.getFactory()).get(CreateInvoiceViewModel.class);
            // The repository's pad list from the backend includes the SZLA pad.
            assertTrue(done(details.getInvoicePadResult()).getData().getInvoicePads().stream().anyMatch(pad -> "SZLA".equals(pad.getPrefix())));

            // The pad id is a plain string here, since this test issues no invoice.
            STEPS.fillSteps("pad");
            ProductUiModel apple = CreateInvoiceState.INSTANCE.getProducts().get(0);
            ProductUiModel margin = STEPS.line("Festmény", "1", "1000", VatRateType.KAM, "0");
            // The KAM line is marked as still lacking its line expression.
            margin.setLineExpressionIndicator(false);
            CreateInvoiceState.INSTANCE.setProducts(List.of(apple, margin));
            // A fresh view model on the same repository starts editing with these two lines in the
            // state.
            details = new CreateInvoiceViewModel(details.getInvoiceRepository());
            details.startEditing();
            apple.setAdvanceOriginalInvoice("E-1");
            margin.setAdvanceOriginalInvoice("E-2");
            // A margin-scheme line still waiting for its line expression keeps its advance data.
            details.handleEvent(InvoiceEvent.APPLY_LINE_EXPRESSIONS);
            // Applying the line expressions sets the ordinary line's advance indicator to false.
            assertEquals(Boolean.FALSE, apple.getAdvanceIndicator());
            assertEquals("E-2", margin.getAdvanceOriginalInvoice());
            details.handleEvent(InvoiceEvent.RESET_INVOICE);
            // Resetting the invoice clears the margin line's advance data and marks its line
            // expression as set.
            assertEquals(null, margin.getAdvanceOriginalInvoice());
            assertTrue(margin.isLineExpressionIndicator());

            // A new invoice keeps the standard category; one from a partner takes the choice.
            details.updateInvoiceType(InvoiceCategory2.PREPAYMENT);
            // In new-invoice mode the category stays STANDARD, whatever is asked for.
            assertEquals(InvoiceCategory2.STANDARD, details.getInvoiceCategory());
            CreateInvoiceState.INSTANCE.startPartnerMode();
            details.updateInvoiceType(InvoiceCategory2.PREPAYMENT);
            // In partner mode the requested category is taken.
            assertEquals(InvoiceCategory2.PREPAYMENT, details.getInvoiceCategory());
        }
    }

    @Test
    public void theSummaryWarnsOfVatRatesThatDontFitThePartner() {
        List<ProductUiModel> intraEu = List.of(STEPS.line("Gép", "1", "1000", VatRateType.KBAET, "0"));
        PartnerUIModel domestic = STEPS.partner(CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER, null);
        // A partner of the OTHER category that carries an EU VAT number.
        PartnerUIModel foreign = STEPS.partner(CustomerCategory.OTHER, "DE123456789");
        // An exempt supply to another member state: for a partner abroad, with its EU VAT number.
        assertTrue(VatRuleChecks.isOtherCustomerEligible(domestic, intraEu));
        assertFalse(VatRuleChecks.isOtherCustomerEligible(foreign, intraEu));
        // The KBAET check is true for an OTHER partner without an EU VAT number and false once it
        // has one.
        assertTrue(VatRuleChecks.isSpecialVatRateKbaetEligible(STEPS.partner(CustomerCategory.OTHER, null), intraEu));
        assertFalse(VatRuleChecks.isSpecialVatRateKbaetEligible(foreign, intraEu));
        // A new means of transport to another member state is no sale to a domestic taxpayer.
        List<ProductUiModel> vehicle = List.of(STEPS.line("Autó", "1", "1000", VatRateType.KBAUK, "0"));
        // Here too true marks the warned-of pairing, a domestic partner with a KBAUK line, as the
        // summary test shows on screen.
        assertTrue(VatRuleChecks.isDomesticKbaukOrEueEligible(domestic, vehicle));
        assertFalse(VatRuleChecks.isDomesticKbaukOrEueEligible(foreign, vehicle));
        // An ordinary 27% line raises no warning, even for a domestic partner.
        assertFalse(VatRuleChecks.isDomesticKbaukOrEueEligible(domestic, List.of(STEPS.line("Alma", "1", "100", VatRateType.VAT_27, "0.27"))));
    }

    /**
     * The summary's discount sheet opens on the lines' gross total; a sum discount offers its net or gross basis and shows
     * that total. (The amount goes through BigDecimalUtils' hidden parser, so the sheet takes no amount.)
     */
    @Test
    public void theDiscountSheetOffersAPercentOrASumOnTheNetOrGrossTotal() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            String pad = padId(new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class));
            CreateInvoiceSummaryTest.openSummary(main, () -> {
                // Template mode is set before fillSteps, so the steps' data go into a template
                // rather than a new invoice.
                CreateInvoiceState.INSTANCE.startTemplateMode(null, false);
                STEPS.fillSteps(pad);
                // The discount is cleared, so the sheet opens with no discount set.
                CreateInvoiceState.INSTANCE.getSummary().setDiscount(null);
            });
            main.findViewById(R.id.discountAddButton).performClick();
            waitFor("the discount sheet", () -> destination(main, R.id.mainNavHost) == R.id.discountFragment);
            Dialog sheet = ShadowDialog.getLatestDialog();
            NameValueField original = sheet.findViewById(R.id.originalFinalSum);
            assertTrue(shows(sheet.getWindow().getDecorView(), main.getString(R.string.lbl_discounts)));
            // The sheet first shows the lines' gross, 3170.00, since the percent option is
            // selected.
            assertEquals("3170.00 HUF", original.getText());
            // The sum's basis options stay hidden while percent is chosen.
            assertFalse(sheet.findViewById(R.id.discountSumOptionsView).isShown());

            // Position 1 of the discount options is the sum discount.
            option(sheet, R.id.discountOptionsView, 1).performClick();
            waitFor("the sum's basis", () -> sheet.findViewById(R.id.discountSumOptionsView).isShown());
            assertEquals(main.getString(R.string.lbl_original_final_sum_net), original.getTitle());
            // The sum's basis starts on net, showing the lines' 2600 net.
            assertEquals("2600.00 HUF", original.getText());
            // Position 1 of the basis options is gross, which brings back 3170.00.
            option(sheet, R.id.discountSumOptionsView, 1).performClick();
            waitFor("the gross basis", () -> main.getString(R.string.lbl_original_final_sum_gross).equals(original.getTitle()));
            assertEquals("3170.00 HUF", original.getText());
            // Going back to percent hides the basis options again.
            option(sheet, R.id.discountOptionsView, 0).performClick();
            waitFor("the percent", () -> !sheet.findViewById(R.id.discountSumOptionsView).isShown());
        }
    }

    /**
     * Returns the item view of a sheet option. It waits first, since the RecyclerView has no
     * holder for a position until that position is laid out.
     */
    private static View option(Dialog sheet, int options, int position) throws InterruptedException {
        RecyclerView list = sheet.findViewById(options);
        waitFor("the options", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the first pad whose prefix is SZLA. orElseThrow fails the calling test with
     * NoSuchElementException when the backend has no such pad.
     */
    static String padId(InvoiceSummaryViewModel summary) throws InterruptedException {
        return done(summary.fetchInvoicePads()).getData().getInvoicePads().stream()
                .filter(pad -> "SZLA".equals(pad.getPrefix())).findFirst().orElseThrow().getId();
    }

    /**
     * Adds up the lines' gross sums starting from zero, so an empty list gives 0.
     */
    private static BigDecimal grossOf(List<Prices> prices) {
        return prices.stream().map(Prices::getSumGrossPrice).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Observing forever with a no-op observer makes the LiveData active, so the call runs. It then
     * waits until a value other than LOADING arrives and returns it, without removing the
     * observer.
     */
    static <T> Resource<T> done(LiveData<Resource<T>> call) throws InterruptedException {
        call.observeForever(resource -> { });
        waitFor("the answer", () -> call.getValue() != null && call.getValue().getState() != ResourceStatus.LOADING);
        return call.getValue();
    }
}

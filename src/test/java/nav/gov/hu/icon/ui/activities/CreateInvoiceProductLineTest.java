/*
 * Robolectric tests of the wizard's cart lines against the stub backend: the saved-product
 * picker's currency filter, the correction summary's total-due sheet, the prepayment check run
 * through ProductInvoiceViewModel, and a storno's new line form. As in the partner and cart tests,
 * the shared wizard state is cleared before each test. The cart is reached through
 * CreateInvoicePartnerCartTest.openDates with a loaded domestic partner. Invoices are created
 * through InvoiceSummaryViewModel, and CreateInvoiceTest.done waits for their results. The helper
 * refused runs a check that must end in a warning and returns the kinds of difference it names, in
 * order.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static nav.gov.hu.icon.ui.activities.ProductsTest.rows;
import static nav.gov.hu.icon.ui.activities.ProductsTest.startWith;
import static nav.gov.hu.icon.ui.activities.ProductsTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;

import android.app.Dialog;
import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import android.view.View;
import nav.gov.hu.icon.ui.main.products.bottomsheets.PrepaymentInvoiceCheckArg;
import app.core.EmptyResult;
import app.core.ProductInvoiceViewModel;
import app.core.Resource;
import app.core.ResourceStatus;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;
import nav.gov.hu.icon.network.model.osz.create.response.PrepaymentInvoiceCheckError;
import nav.gov.hu.icon.network.model.osz.create.response.PrepaymentInvoiceCheckErrorType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCategory2;
import nav.gov.hu.icon.network.model.common.FaultType;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import app.core.InvoiceSummaryViewModel;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;
import org.robolectric.shadows.ShadowDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.core.CreateInvoiceState;
import app.core.DataHolderFactory;
import com.google.gson.JsonObject;
import hu.gov.nav.szamlazo.R;
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

/** The cart's product lines: a saved product picked for the invoice, its line's form and the prepayment check. */
@RunWith(RobolectricTestRunner.class)
public class CreateInvoiceProductLineTest {
    @Before
    public void resetState() {
        // The wizard state, the holders and the companion outlive a test, so they are cleared here
        // just as in the partner and cart tests.
        MainActivity.Companion.reset();
        DataHolderFactory.holders.clear();
        CreateInvoiceState.INSTANCE.reset();
    }

    /** The cart's "select from my products" lists the saved products in the invoice's currency (HUF) alone. */
    @Test
    public void theProductPickerOffersTheSavedProductsInTheInvoicesCurrency() throws Exception {
        // An EUR product is stored beside two HUF ones, so the picker's currency filter has
        // something to leave out.
        JsonObject euro = stored("P-3", "Szőlő", "VAT_27", 5, 6);
        euro.addProperty("currency", "EUR");
        try (BackendServer backend = startWith(stored("P-1", "Alma", "VAT_27", 100, 127), stored("P-2", "Liszt", "VAT_5", 200, 210), euro)) {
            MainActivity main = openPicker(backend);
            // Two rows, not three: the EUR product is left out of a HUF invoice.
            waitFor("the HUF products", () -> rows(main) == 2);
            assertEquals("Alma", name(main, 0));
            assertEquals("Liszt", name(main, 1));
        }
    }

    /**
     * A correction's summary offers to change the total due: its sheet shows the invoice's total due, and restoring
     * keeps the computed one. (A typed amount is read with BigDecimalUtils.parseAmount, whose pattern the code hides.)
     */
    @Test
    public void theTotalDueSheetShowsTheCorrectionsTotalDueAndRestoresIt() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            // The pad id is fetched before the summary opens, because the setup that openSummary
            // runs needs it for fillSteps.
            String pad = CreateInvoiceTest.padId(new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class));
            CreateInvoiceSummaryTest.openSummary(main, () -> {
                CreateInvoiceState.INSTANCE.startTemplateMode(null, false);
                CreateInvoiceSteps.INSTANCE.fillSteps(pad);
                CreateInvoiceState.INSTANCE.selectPaperMode();
            });
            // The summary shows the total with grouped digits and whole units, "2 853 HUF"; the
            // sheet shows the same amount as "2853.00" followed by the currency's label.
            waitFor("the total due", () -> shows(main.getWindow().getDecorView(), "2 853 HUF"));
            main.findViewById(R.id.invoiceSummaryEditButton).performClick();
            waitFor("the total due sheet", () -> destination(main, R.id.mainNavHost) == R.id.totalDueFragment);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(shows(sheet.getWindow().getDecorView(), "2853.00 " + main.getString(InvoiceCurrency.HUF.getStringRes())));
            // Restoring closes the sheet without changing the amount, so the summary shows the
            // computed total again.
            sheet.findViewById(R.id.restoreButton).performClick();
            waitFor("the summary", () -> destination(main, R.id.mainNavHost) == R.id.createInvoiceSummaryFragment);
            assertTrue(shows(main.getWindow().getDecorView(), "2 853 HUF"));
        }
    }

    /**
     * A prepayment line is checked against the advance invoice it names: the invoice's customer, currency, an advance
     * line of its VAT rate and a gross price within what was paid at that rate pass; what differs is named.
     */
    @Test
    public void aPrepaymentLineIsCheckedAgainstTheAdvanceInvoiceItNames() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            ViewModelProvider models = new ViewModelProvider(main, main.getFactory());
            InvoiceSummaryViewModel summary = models.get(InvoiceSummaryViewModel.class);
            String pad = CreateInvoiceTest.padId(summary);
            CreateInvoiceSteps.INSTANCE.fillSteps(pad);
            // The invoice is made a prepayment invoice with every line marked as an advance, so it
            // can be named later as the advance invoice of a line.
            CreateInvoiceState.INSTANCE.getDetails().setInvoiceCategories(InvoiceCategory2.PREPAYMENT);
            CreateInvoiceState.INSTANCE.getProducts().forEach(line -> line.setAdvanceIndicator(true));
            // Creation must succeed before any check, since each check looks the invoice up by its
            // number.
            assertEquals(ResourceStatus.SUCCESS, CreateInvoiceTest.done(summary.createInvoice(pad, summary.buildCreateInvoiceRequest())).getState());

            ProductInvoiceViewModel line = models.get(ProductInvoiceViewModel.class);
            // The advance invoice's 27% line: 2 x 1000 net, 2540 gross.
            assertEquals(ResourceStatus.SUCCESS, CreateInvoiceTest.done(line.checkPrepaymentInvoice("szla/4", new BigDecimal("2540"), VatRateType.VAT_27)).getState());
            // A gross of 2540.01, only 0.01 above the 2540 paid at 27%, is already refused as too
            // big a sum.
            assertEquals(List.of(PrepaymentInvoiceCheckErrorType.TOO_BIG_SUM), refused(line, "SZLA/4", "2540.01", VatRateType.VAT_27));
            // The advance invoice has no 18% line, so that rate is reported as missing even for a
            // small amount.
            assertEquals(List.of(PrepaymentInvoiceCheckErrorType.MISSING_VAT_RATE), refused(line, "SZLA/4", "100", VatRateType.VAT_18));
            // A partner with another name makes only the customer info differ; 100 at 27% would
            // otherwise pass.
            CreateInvoiceState.INSTANCE.setPartner(CreateInvoiceSteps.INSTANCE.partner(CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER, null));
            CreateInvoiceState.INSTANCE.getPartner().setPartnerName("Kék Tó Bt.");
            assertEquals(List.of(PrepaymentInvoiceCheckErrorType.DIFFERENT_CUSTOMER_INFO), refused(line, "SZLA/4", "100", VatRateType.VAT_27));

            // A number with no advance invoice behind it is not a warning but a not-found fault.
            Resource<EmptyResult> unknown = CreateInvoiceTest.done(line.checkPrepaymentInvoice("SZLA/3", BigDecimal.ONE, VatRateType.VAT_27));
            assertEquals(FaultType.PREPAYMENT_INVOICE_NOT_FOUND, unknown.getError().getFaultType());

            // The check's sheet says what differs, one paragraph a difference.
            Resource<EmptyResult> differs = CreateInvoiceTest.done(line.checkPrepaymentInvoice("SZLA/4", new BigDecimal("3000"), VatRateType.VAT_27));
            Bundle args = new Bundle();
            // The sheet's argument is built from the check's own result: number, amount, fault
            // type and the parsed list of differences.
            args.putSerializable("argument", new PrepaymentInvoiceCheckArg("SZLA/4", new BigDecimal("3000"),
                    differs.getError().getFaultType(), line.parseErrors(differs.getError().getError())));
            NavController nav = Navigation.findNavController(main, R.id.mainNavHost);
            nav.setGraph(R.xml.invoice_creation_nav_graph);
            // The graph's start screen must be reached before the dialog is navigated to on top of
            // it.
            waitFor("the start screen", () -> destination(main, R.id.mainNavHost) == R.id.createInvoiceFragment);
            nav.navigate(R.id.prepaymentInvoiceCheckDialogFragment, args);
            waitFor("the check's sheet", () -> destination(main, R.id.mainNavHost) == R.id.prepaymentInvoiceCheckDialogFragment);
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The two differences show as paragraphs separated by a blank line, customer info
            // first, then the sum with the amount as typed.
            assertTrue(shows(sheet, main.getString(R.string.lbl_prepayment_invoice_check_error_different_customer_info, "SZLA/4") + "\n\n"
                    + main.getString(R.string.lbl_prepayment_invoice_check_error_too_big_sum, "SZLA/4", "3000")));
        }
    }

    /**
     * In a storno the cart's new line opens the line form with an empty quantity and without the option to save it
     * among the products, and saving the form puts the line in the cart. (Outside a storno the form presets the
     * quantity to 1, which BigDecimalUtils.parseAmount reads through its hidden pattern, so the form stops there, as a
     * picked product's form does.)
     */
    @Test
    public void aStornosNewLineGoesFromItsFormIntoTheCart() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            CreateInvoiceState.INSTANCE.loadPartner(CreateInvoiceSteps.INSTANCE.partner(CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER, null));
            CreateInvoicePartnerCartTest.openDates(main);
            main.findViewById(R.id.saveAndGoToThePartners).performClick();
            waitFor("the cart", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceProductsFragment);
            // The empty cart hides its list of lines; the final wait expects it shown.
            assertFalse(main.findViewById(R.id.selectedProductsRecyclerView).isShown());
            // Storno mode is set once the cart is open, before the add button is pressed, so the
            // line form opens in that mode.
            CreateInvoiceState.INSTANCE.startStornoMode();
            main.findViewById(R.id.addProductButton).performClick();
            waitFor("the ways to add a line", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.invoiceCartActionListDialogFragment);
            // Row 0 of the sheet opens the form for a new line.
            PartnersTest.sheetRow(0).performClick();
            waitFor("the line form", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.productInvoiceFragment);
            assertEquals(main.getString(R.string.lbl_create_invoice_add_product), ((TextView) main.findViewById(R.id.newProductTitle)).getText().toString());
            // In a storno the quantity starts empty, and the option to save the line among the
            // products is hidden.
            assertEquals("", ((TextView) main.findViewById(R.id.productQuantityEditText)).getText().toString());
            assertFalse(main.findViewById(R.id.saveProductLabel).isShown());
            main.findViewById(R.id.saveAndAddProduct).performClick();
            waitFor("the cart with the line", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceProductsFragment
                    && main.findViewById(R.id.selectedProductsRecyclerView).isShown());
        }
    }

    /** The kinds of difference a refused check names. */
    private static List<PrepaymentInvoiceCheckErrorType> refused(ProductInvoiceViewModel line, String number, String gross, VatRateType rate)
            throws InterruptedException {
        // Runs the check, requires the prepayment warning fault (any other result fails the
        // assertion) and maps each parsed error to its field, keeping their order.
        Resource<EmptyResult> answer = CreateInvoiceTest.done(line.checkPrepaymentInvoice(number, new BigDecimal(gross), rate));
        assertEquals(FaultType.PREPAYMENT_INVOICE_WARNING, answer.getError().getFaultType());
        return line.parseErrors(answer.getError().getError()).stream().map(PrepaymentInvoiceCheckError::getField).collect(Collectors.toList());
    }

    /** From the start: a partner's invoice, its details and dates, the empty cart, then the saved products. */
    static MainActivity openPicker(BackendServer backend) throws Exception {
        // Pairs, loads a domestic partner and enters the wizard through openDates; after the
        // dates, the empty cart's add button and row 1 of its sheet lead to the product picker.
        MainActivity main = pair(backend).get();
        CreateInvoiceState.INSTANCE.loadPartner(CreateInvoiceSteps.INSTANCE.partner(CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER, null));
        CreateInvoicePartnerCartTest.openDates(main);
        main.findViewById(R.id.saveAndGoToThePartners).performClick();
        waitFor("the cart", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceProductsFragment);
        main.findViewById(R.id.addProductButton).performClick();
        waitFor("the ways to add a line", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.invoiceCartActionListDialogFragment);
        PartnersTest.sheetRow(1).performClick();
        waitFor("the product picker", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.selectProductFragment);
        return main;
    }

    /**
     * The list is measured and laid out at 1000 by 4000 pixels so its view holders exist; without
     * a layout, findViewHolderForAdapterPosition finds none.
     */
    static String name(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.productList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.productNameText)).getText().toString();
    }
}

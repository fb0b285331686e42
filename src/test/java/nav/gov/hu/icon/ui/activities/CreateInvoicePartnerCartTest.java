package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import app.core.DateUtils2;
import app.core.Failure;
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel;
import org.robolectric.shadows.ShadowDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.core.CreateInvoiceState;
import app.core.DataHolderFactory;
import hu.gov.nav.szamlazo.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

/** The create-invoice wizard's dates, partner and cart steps. */
@RunWith(RobolectricTestRunner.class)
public class CreateInvoicePartnerCartTest {
    @Before
    public void resetState() {
        MainActivity.Companion.reset();
        DataHolderFactory.holders.clear();
        CreateInvoiceState.INSTANCE.reset();
    }

    /** Invoicing a product: its details, then its dates (filled with today), then the partner picker. */
    @Test
    public void aProductsInvoiceGoesFromTheDetailsThroughTheDatesToThePartnerPicker() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            CreateInvoiceState.INSTANCE.loadProduct(CreateInvoiceSteps.INSTANCE.line("Alma", "2", "1000", VatRateType.VAT_27, "0.27"));
            openDates(main);
            assertTrue(shows(PartnersTest.root(main), main.getString(R.string.lbl_go_to_selected_partner)));
            main.findViewById(R.id.saveAndGoToThePartners).performClick();
            // The seed has a partner, so the picker opens (with none, a new partner would be asked for).
            waitFor("the partner picker", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.selectPartnerFragment);
            DatesUIModel dates = CreateInvoiceState.INSTANCE.getDates();
            assertEquals(DateUtils2.startOfDayMillis(System.currentTimeMillis()), DateUtils2.startOfDayMillis(dates.getFulfillmentDate()));
            assertEquals(dates.getIssueDate(), dates.getDueDate(), 60_000L);
        }
    }

    /**
     * Invoicing a partner: after its details and dates the cart opens empty, and its add button offers a new or a saved
     * product. (A line in the cart shows its quantity through BigDecimalUtils' hidden format, so a cart with lines stops there.)
     */
    @Test
    public void aPartnersInvoiceGoesFromTheDatesToAnEmptyCartThatOffersToAddALine() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            CreateInvoiceState.INSTANCE.loadPartner(CreateInvoiceSteps.INSTANCE.partner(CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER, null));
            openDates(main);
            assertTrue(shows(PartnersTest.root(main), main.getString(R.string.lbl_go_to_products)));
            main.findViewById(R.id.saveAndGoToThePartners).performClick();
            waitFor("the cart", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceProductsFragment
                    && shows(PartnersTest.root(main), main.getString(R.string.lbl_create_invoice_cart_empty)));

            main.findViewById(R.id.addProductButton).performClick();
            waitFor("the ways to add a line", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.invoiceCartActionListDialogFragment);
            assertTrue(shows(PartnersTest.sheetRow(1).getRootView(), main.getString(R.string.lbl_select_from_my_products)));
        }
    }

    /** The tab opened for the product or partner handed to it: its details are taken and the dates step opens. */
    static void openDates(MainActivity main) throws InterruptedException {
        main.setSelectedTab(R.id.invoiceCreation, true);
        waitFor("the invoice's details", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceDetailsFragment
                && shows(PartnersTest.root(main), "SZLA"));
        main.findViewById(R.id.saveAndGoToTheDates).performClick();
        waitFor("the dates", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceDatesFragment);
    }

    static void openStep(MainActivity main, int step, Bundle args) throws InterruptedException {
        Navigation.findNavController(main, R.id.mainNavHost).setGraph(R.xml.invoice_creation_nav_graph);
        Navigation.findNavController(main, R.id.mainNavHost).navigate(step, args);
        waitFor("the step", () -> destination(main, R.id.mainNavHost) == step);
    }

    @Test
    public void aSavedPartnerPickedFromTheListIsTheInvoicesPartner() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openStep(main, R.id.selectPartnerFragment, null);
            CreateInvoiceState.INSTANCE.startTemplateMode(null, false);
            pickTheStoredPartner(main);
            waitFor("the chosen partner", () -> CreateInvoiceState.INSTANCE.getPartner() != null);
            assertEquals("Zöld Kert Kft.", CreateInvoiceState.INSTANCE.getPartner().getPartnerName());
            assertEquals("11223344-2-13", CreateInvoiceState.INSTANCE.getPartner().getVatNumber());
        }
    }

    static void pickTheStoredPartner(MainActivity main) throws InterruptedException {
        openStep(main, R.id.selectPartnerFragment, null);
        waitFor("the stored partner", () -> shows(main.getWindow().getDecorView(), "Zöld Kert Kft."));
        RecyclerView list = AppTestSupport.inTab(main, R.id.mainNavHost, R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** After a failed flow the pick is the counterparty: the invoice's partner stays as it was. */
    @Test
    public void afterAFailureThePickedPartnerIsTheCounterparty() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            PartnerUIModel partner = new PartnerUIModel();
            partner.setPartnerName("Kék Tó Bt.");
            CreateInvoiceState.INSTANCE.setPartner(partner);
            CreateInvoiceState.INSTANCE.setInvoiceMode(new Failure(false));
            pickTheStoredPartner(main);
            waitFor("the counterparty", () -> CreateInvoiceState.INSTANCE.getCounterparty() != null);
            assertEquals("Zöld Kert Kft.", CreateInvoiceState.INSTANCE.getCounterparty().getPartnerName());
            assertEquals("Kék Tó Bt.", CreateInvoiceState.INSTANCE.getPartner().getPartnerName());
        }
    }

    /** Coming from the dates with a partner already on the invoice, the picker warns once. */
    @Test
    public void comingFromTheDatesWithAPartnerThePickerWarnsThatOneIsChosen() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            PartnerUIModel partner = new PartnerUIModel();
            partner.setZipCode("2000");
            CreateInvoiceState.INSTANCE.setPartner(partner);
            Bundle args = new Bundle();
            args.putBoolean("navigateFromDates", true);
            openStep(main, R.id.selectPartnerFragment, args);
            waitFor("the warning", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    main.getString(R.string.lbl_create_invoice_partner_already_selected)));
        }
    }
}

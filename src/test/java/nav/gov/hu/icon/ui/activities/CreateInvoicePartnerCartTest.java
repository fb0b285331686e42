/*
 * Robolectric tests that walk the invoice-creation wizard through its details, dates, partner and
 * cart steps against a stub backend seeded with one partner. The wizard's progress lives in the
 * CreateInvoiceState singleton, DataHolderFactory's holders and MainActivity's companion, which
 * are cleared before every test. A test either enters the wizard through its tab, with a product
 * or partner loaded into the state first (openDates, detailsToDates), or jumps straight to one
 * step by giving the main host the wizard's graph (openStep). Which host a test watches follows
 * from that choice: the tab's invoiceCreationNavHost or R.id.mainNavHost. The helpers openDates,
 * pickTheStoredPartner and pickPrivatePerson are package-visible and reused by other test classes.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static nav.gov.hu.icon.ui.activities.PartnerFormTest.error;
import static nav.gov.hu.icon.ui.activities.PartnerFormTest.field;
import static nav.gov.hu.icon.ui.activities.PartnerFormTest.fillAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.navigation.Navigation;
import app.core.DateUtils2;
import app.core.Failure;
import app.core.InvoiceSummaryViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.JsonParser;
import stubs.backend.Seed;
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel;
import org.robolectric.shadows.ShadowDialog;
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
        // The companion, the holders and the wizard state all outlive a single test; if any one
        // stayed, a partner, product or mode from an earlier test would steer where the wizard
        // goes.
        MainActivity.Companion.reset();
        DataHolderFactory.holders.clear();
        CreateInvoiceState.INSTANCE.reset();
    }

    /** Invoicing a product: its details, then its dates (filled with today), then the partner picker. */
    @Test
    public void aProductsInvoiceGoesFromTheDetailsThroughTheDatesToThePartnerPicker() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            // Loading a product line for "Alma" makes this a product's invoice, so the step after
            // the dates is the partner, not the cart.
            CreateInvoiceState.INSTANCE.loadProduct(CreateInvoiceSteps.INSTANCE.line("Alma", "2", "1000", VatRateType.VAT_27, "0.27"));
            openDates(main);
            // The dates' go-on button is the same view on every kind of invoice; here its text
            // must point to the partner, while on a partner's invoice it points to the products.
            assertTrue(shows(PartnersTest.root(main), main.getString(R.string.lbl_go_to_selected_partner)));
            main.findViewById(R.id.saveAndGoToThePartners).performClick();
            // The seed has a partner, so the picker opens (with none, a new partner would be asked for).
            waitFor("the partner picker", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.selectPartnerFragment);
            DatesUIModel dates = CreateInvoiceState.INSTANCE.getDates();
            // Both sides are cut to the start of the day, so the check holds whatever time of day
            // the stored fulfilment date carries.
            assertEquals(DateUtils2.startOfDayMillis(System.currentTimeMillis()), DateUtils2.startOfDayMillis(dates.getFulfillmentDate()));
            // The third argument is a tolerance of 60 000 ms: issue and due dates may differ by up
            // to one minute and still count as the same default.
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
            // A domestic registered taxpayer loaded as the partner makes the wizard skip the
            // partner picker, so after the dates it goes straight to the cart.
            CreateInvoiceState.INSTANCE.loadPartner(CreateInvoiceSteps.INSTANCE.partner(CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER, null));
            openDates(main);
            assertTrue(shows(PartnersTest.root(main), main.getString(R.string.lbl_go_to_products)));
            main.findViewById(R.id.saveAndGoToThePartners).performClick();
            // The destination alone is not enough: the empty-cart text must also show, which
            // proves the cart holds no line.
            waitFor("the cart", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceProductsFragment
                    && shows(PartnersTest.root(main), main.getString(R.string.lbl_create_invoice_cart_empty)));

            main.findViewById(R.id.addProductButton).performClick();
            waitFor("the ways to add a line", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.invoiceCartActionListDialogFragment);
            // Row 1 of the sheet must offer the saved products; row 0 is the new line, which the
            // storno test in CreateInvoiceProductLineTest clicks.
            assertTrue(shows(PartnersTest.sheetRow(1).getRootView(), main.getString(R.string.lbl_select_from_my_products)));
        }
    }

    /**
     * The tab opened by the user shows its start screen; its "new invoice" card leads through the details and the dates
     * to the partner picker, whose pick opens the empty cart.
     */
    @Test
    public void aNewInvoiceGoesFromTheStartScreenThroughTheDetailsAndDatesToThePartnerAndTheCart() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            // Selecting the bottom navigation item opens the tab as a tap would, with nothing
            // loaded, so it lands on the start screen rather than on the details as openDates
            // does.
            main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.invoiceCreation);
            waitFor("the start screen", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceFragment);
            AppTestSupport.inTab(main, R.id.invoiceCreationNavHost, R.id.newInvoiceCardView).performClick();
            detailsToDates(main);
            main.findViewById(R.id.saveAndGoToThePartners).performClick();
            // The row is looked up inside the wait because the partner list comes from the
            // backend; firstRow returns null until the partner shows.
            waitFor("the partner picker", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.selectPartnerFragment
                    && AppTestSupport.firstRow(main, R.id.invoiceCreationNavHost, "Zöld Kert Kft.") != null);
            AppTestSupport.firstRow(main, R.id.invoiceCreationNavHost, "Zöld Kert Kft.").performClick();
            waitFor("the cart", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceProductsFragment);
            // Picking from the list both sets the invoice's partner and moves on to the cart.
            assertEquals("Zöld Kert Kft.", CreateInvoiceState.INSTANCE.getPartner().getPartnerName());
            // The details keep the pad that was chosen on their screen; its second part is the
            // seed pad's name, "SZLA".
            assertEquals("SZLA", CreateInvoiceState.INSTANCE.getDetails().getInvoicePadId().getSecond());
        }
    }

    /** The tab opened for the product or partner handed to it: its details are taken and the dates step opens. */
    static void openDates(MainActivity main) throws InterruptedException {
        // Callers load a product or partner into CreateInvoiceState before this; with that state
        // the tab is expected to open on the details, which detailsToDates waits for.
        main.setSelectedTab(R.id.invoiceCreation, true);
        detailsToDates(main);
    }

    /** The details open with the seed's pad chosen; going on takes them and opens the dates. */
    static void detailsToDates(MainActivity main) throws InterruptedException {
        // The destination is waited for together with "SZLA" on screen, so the seed's pad has
        // loaded and is shown before the details are saved.
        waitFor("the invoice's details", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceDetailsFragment
                && shows(PartnersTest.root(main), "SZLA"));
        main.findViewById(R.id.saveAndGoToTheDates).performClick();
        waitFor("the dates", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceDatesFragment);
    }

    /**
     * Jumps straight to one wizard step. The main host is given the invoice-creation graph, the
     * step is navigated to with args (null for none), and the helper returns once that step is the
     * main host's destination. Steps opened this way are watched on R.id.mainNavHost, not on the
     * tab's host.
     */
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
            // Template mode is set after the picker is open; pickTheStoredPartner opens the step
            // again, so the pick is made while this mode is in force.
            CreateInvoiceState.INSTANCE.startTemplateMode(null, false);
            pickTheStoredPartner(main);
            // The test waits until the wizard state holds a partner before reading its name and
            // VAT number.
            waitFor("the chosen partner", () -> CreateInvoiceState.INSTANCE.getPartner() != null);
            assertEquals("Zöld Kert Kft.", CreateInvoiceState.INSTANCE.getPartner().getPartnerName());
            assertEquals("11223344-2-13", CreateInvoiceState.INSTANCE.getPartner().getVatNumber());
        }
    }

    /**
     * Opens the partner step on the main host, waits until the seed's "Zöld Kert Kft." is listed
     * and clicks its row. Callers set the invoice mode beforehand, because the mode decides
     * whether the pick becomes the partner or the counterparty.
     */
    static void pickTheStoredPartner(MainActivity main) throws InterruptedException {
        openStep(main, R.id.selectPartnerFragment, null);
        waitFor("the stored partner", () -> AppTestSupport.firstRow(main, R.id.mainNavHost, "Zöld Kert Kft.") != null);
        AppTestSupport.firstRow(main, R.id.mainNavHost, "Zöld Kert Kft.").performClick();
    }

    /** After a failed flow the pick is the counterparty: the invoice's partner stays as it was. */
    @Test
    public void afterAFailureThePickedPartnerIsTheCounterparty() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            PartnerUIModel partner = new PartnerUIModel();
            partner.setPartnerName("Kék Tó Bt.");
            CreateInvoiceState.INSTANCE.setPartner(partner);
            // With the failure mode set, the pick must go to the counterparty, while the partner
            // set just above must keep its name.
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
            // A partner holding only a zip code is enough for the picker to count one as chosen.
            partner.setZipCode("2000");
            CreateInvoiceState.INSTANCE.setPartner(partner);
            Bundle args = new Bundle();
            // The flag tells the picker it was reached from the dates, which is the case in which
            // it warns.
            args.putBoolean("navigateFromDates", true);
            openStep(main, R.id.selectPartnerFragment, args);
            // The wait ends only once the latest dialog is an AlertDialog that is showing; its
            // text is checked next.
            waitFor("the warning", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    main.getString(R.string.lbl_create_invoice_partner_already_selected)));
        }
    }

    /**
     * A product's invoice with no stored partner: the dates lead to a new partner's form; the partner typed there and saved
     * to the partners goes on to the cart and is the customer of the invoice created. (No product is handed over: a cart
     * with a line stops at BigDecimalUtils' hidden format.)
     */
    @Test
    public void aNewPartnerTypedInTheWizardIsSavedAndInvoiced() throws Exception {
        // The default seed is loaded and its partners are removed, so the dates step finds no
        // stored partner and opens the new partner's form instead of the picker.
        Seed seed = Seed.load(BackendServer.DEFAULT_SEED);
        seed.partners.clear();
        try (BackendServer backend = new BackendServer(0, seed).start()) {
            // The backend was started on port 0, that is on any free port, so the property is set
            // to the port it actually took.
            System.setProperty("backend.url", "http://127.0.0.1:" + backend.getPort() + "/");
            MainActivity main = pair(backend).get();
            // Product mode with no product loaded still makes the dates lead to the partner step,
            // here the new partner's form.
            CreateInvoiceState.INSTANCE.startProductMode();
            openDates(main);
            main.findViewById(R.id.saveAndGoToThePartners).performClick();
            waitFor("the new partner's form", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createPartnerFragment
                    && main.findViewById(R.id.partnerInfoNameLabel) != null);
            assertTrue(shows(PartnersTest.root(main), main.getString(R.string.lbl_go_to_products)));
            // The private-person type is picked before typing, because choosing a type returns to
            // the form that the name and address are then typed into.
            pickPrivatePerson(main, R.id.invoiceCreationNavHost);
            field(main, R.id.partnerInfoNameLabel).setTextFieldText("Kiss Anna");
            fillAddress(main);
            // The partner is first saved to the stored partners, then the wizard goes on to the
            // products carrying it.
            main.findViewById(R.id.savePartnerLabel).performClick();
            main.findViewById(R.id.saveAndGoToTheProducts).performClick();
            waitFor("the cart", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceProductsFragment);
            PartnerUIModel partner = CreateInvoiceState.INSTANCE.getPartner();
            assertEquals("Kiss Anna", partner.getPartnerName());
            assertEquals(CustomerCategory.PRIVATE_PERSON, partner.getPartnerType());

            // The summary's view model is taken through the activity's own factory, as the screens
            // take theirs.
            InvoiceSummaryViewModel summary = new ViewModelProvider(main, main.getFactory()).get(InvoiceSummaryViewModel.class);
            String pad = CreateInvoiceTest.padId(summary);
            CreateInvoiceSteps.INSTANCE.fillSteps(pad);
            // The partner read from the wizard is set again after fillSteps, so the request built
            // next carries the typed partner as its customer.
            CreateInvoiceState.INSTANCE.setPartner(partner);
            CreateInvoiceTest.done(summary.createInvoice(pad, summary.buildCreateInvoiceRequest()));
            // The first invoice the stub backend holds under "12345678" is parsed as JSON, and its
            // customerName must be the typed name.
            assertEquals("Kiss Anna", JsonParser.parseString(backend.getInvoices("12345678").get(0)).getAsJsonObject().get("customerName").getAsString());
            PartnersTest.openPartners(main);
            // The tab's list, loaded when the main screen opened, is reloaded as pulling it down does.
            new ViewModelProvider(main, main.getFactory()).get(app.core.PartnerViewModel2.class).loadPartners();
            waitFor("the saved partner", () -> PartnersTest.names(main).contains("Kiss Anna"));
        }
    }

    /** The new partner's form stays open without a name, and with a partner code another partner has. */
    @Test
    public void theNewPartnersFormRefusesAMissingNameAndATakenCode() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            // A fresh invoice has no partner, which the final assertion relies on to show that a
            // refused save sets none.
            CreateInvoiceState.INSTANCE.resetForNewInvoice();
            openStep(main, R.id.createPartnerFragment, null);
            pickPrivatePerson(main, R.id.mainNavHost);
            fillAddress(main);
            main.findViewById(R.id.saveAndGoToTheProducts).performClick();
            waitFor("the checks", () -> true);
            // Saving with a private person and an address but no name leaves the required-field
            // error on the name field.
            assertEquals(main.getString(R.string.required_field_error_text), error(main, R.id.partnerInfoNameLabel));

            field(main, R.id.partnerInfoNameLabel).setTextFieldText("Kiss Anna");
            // The partner code is one of the additional fields, so the first of them is added to
            // make the code field appear.
            PartnerFormTest.addFirstField(main, R.id.addAdditionalPartnerInfoFields);
            waitFor("the code field", () -> field(main, R.id.partnerCodeLabel).isShown());
            // "ZK01" is a code another partner already holds, so the save must be refused with the
            // not-unique error.
            field(main, R.id.partnerCodeLabel).setTextFieldText("ZK01");
            main.findViewById(R.id.savePartnerLabel).performClick();
            main.findViewById(R.id.saveAndGoToTheProducts).performClick();
            waitFor("the taken code's error", () -> main.getString(R.string.lbl_parner_code_not_unique).equals(error(main, R.id.partnerCodeLabel)));
            // The refused save keeps the form as the destination and sets no partner on the
            // invoice.
            assertEquals(R.id.createPartnerFragment, destination(main, R.id.mainNavHost));
            assertEquals(null, CreateInvoiceState.INSTANCE.getPartner());
        }
    }

    /** The new partner's QR reader fills the form with the customer a digital QR code carries. */
    @Test
    public void aDigitalQrFillsTheNewPartnersForm() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            CreateInvoiceState.INSTANCE.startProductMode();
            openStep(main, R.id.createPartnerFragment, null);
            // The QR payload is a JSON customer with a name and an address; it is Base64-encoded
            // from its UTF-8 bytes and queued before the camera starts.
            String customer = "{\"customer\":{\"name\":\"QR Partner Kft.\",\"address\":{\"country\":\"HU\",\"zipCode\":\"9021\","
                    + "\"city\":\"Győr\",\"street\":\"Baross\",\"publicPlaceType\":\"út\",\"streetNumber\":\"3.\"}}}";
            AppTestSupport.putBeforeCamera(java.util.Base64.getEncoder().encodeToString(customer.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            // The name field's icon button opens the QR reader, and startCamera then hands it the
            // queued payload.
            field(main, R.id.partnerInfoNameLabel).getIconButton().performClick();
            AppTestSupport.startCamera(main);
            // The form must still be the destination and show both the QR's name and its city,
            // proving the payload's fields were filled in.
            waitFor("the form with the QR's customer", () -> destination(main, R.id.mainNavHost) == R.id.createPartnerFragment
                    && "QR Partner Kft.".equals(PartnerFormTest.text(main, R.id.partnerInfoNameLabel))
                    && "Győr".equals(PartnerFormTest.text(main, R.id.cityLabel)));
        }
    }

    /**
     * navHost is the host the form lives in: the tab's host inside the wizard, or the main host
     * when the step was opened with openStep.
     */
    static void pickPrivatePerson(MainActivity main, int navHost) throws InterruptedException {
        main.findViewById(R.id.partnerTypeLabel).performClick();
        waitFor("the partner types", () -> destination(main, navHost) == R.id.listDialogFragment);
        // The label is read from the category's own string resource, so the row is matched by the
        // text the app shows.
        String privatePerson = main.getString(CustomerCategory.PRIVATE_PERSON.getStringRes());
        int row = 0;
        while (!shows(PartnersTest.sheetRow(row), privatePerson)) row++;
        PartnersTest.sheetRow(row).performClick();
        waitFor("the private person's form", () -> destination(main, navHost) == R.id.createPartnerFragment);
    }
}

/*
 * Drives the partner creation and editing form on the paired main screen against the stub backend.
 * Each test pairs, opens the partners tab through PartnersTest's helpers, opens the form with the
 * floating button, fills TextField views by id and presses save. It then polls the navigation
 * destination, the list's names or a field's error text. The static helpers at the end are also
 * used by other tests, and they return null where a view or error is missing so that waitFor
 * conditions can be polled early.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.advanceClock;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.putBeforeCamera;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startCamera;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static nav.gov.hu.icon.ui.activities.PartnersTest.names;
import static nav.gov.hu.icon.ui.activities.PartnersTest.openPartners;
import static nav.gov.hu.icon.ui.activities.PartnersTest.root;
import static nav.gov.hu.icon.ui.activities.PartnersTest.row;
import static nav.gov.hu.icon.ui.activities.PartnersTest.sheetRow;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.SwitchCompat;
import app.core.DataHolderFactory;
import hu.gov.nav.szamlazo.R;
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import nav.gov.hu.icon.ui.widget.TextField;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PartnerFormTest {
    @Before
    public void resetTabs() {
        // Tab hosts and data holders live in static state that survives between Robolectric tests,
        // so both are cleared before each one.
        MainActivity.Companion.reset();
        DataHolderFactory.holders.clear();
    }

    @Test
    public void aPartnerFoundByTaxNumberAndOneTypedByHandAreSaved() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openPartners(main);
            // The default seed holds one partner. Waiting for it first means the later list checks
            // start from a loaded list.
            waitFor("the stored partner", () -> names(main).size() == 1);

            openNewForm(main);
            field(main, R.id.vatNumberLabel).setTextFieldText("87654321-2-13");
            // The icon button beside the tax number asks the backend for the taxpayer. The test
            // then expects both the name and the city to be filled in from that reply.
            field(main, R.id.vatNumberLabel).getIconButton().performClick();
            waitFor("the taxpayer's data", () -> "Példa Partner Bt.".equals(text(main, R.id.partnerInfoNameLabel))
                    && "Szentendre".equals(text(main, R.id.cityLabel)));
            main.findViewById(R.id.saveAndGoToTheProducts).performClick();
            waitFor("the list with the found partner", () -> destination(main, R.id.partnerNavHost) == R.id.partnersFragment
                    && names(main).contains("Példa Partner Bt."));

            openNewForm(main);
            field(main, R.id.partnerInfoNameLabel).setTextFieldText("Kézi Kft.");
            field(main, R.id.vatNumberLabel).setTextFieldText("13572468-2-06");
            TextField zip = field(main, R.id.zipCodeLabel);
            // Focus is given to the inner edit text before typing, so the zip code is entered as
            // if typed by the user.
            zip.getTextInputEditText().requestFocus();
            zip.getTextInputEditText().setText("6720");
            waitFor("the zip code's city", () -> {
                // The fake clock is moved 100 ms on every poll so any delayed work scheduled after
                // typing can run; the expected result is that zip 6720 fills in Szeged.
                advanceClock(Duration.ofMillis(100));
                return "Szeged".equals(text(main, R.id.cityLabel));
            });
            field(main, R.id.streetNameLabel).setTextFieldText("Tisza");
            field(main, R.id.streetTypeLabel).setTextFieldText("utca");
            main.findViewById(R.id.saveAndGoToTheProducts).performClick();
            // The list is expected in name order: the two new partners plus the seeded Zöld Kert
            // Kft.
            waitFor("the list with both new partners", () -> destination(main, R.id.partnerNavHost) == R.id.partnersFragment
                    && names(main).equals(List.of("Kézi Kft.", "Példa Partner Bt.", "Zöld Kert Kft.")));
        }
    }

    @Test
    public void aMissingNameIsRefusedWithTheCodesMessage() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openPartners(main);
            openNewForm(main);
            fillAddress(main);
            main.findViewById(R.id.saveAndGoToTheProducts).performClick();
            // The condition is already true; the call only precedes the checks, which expect the
            // form to stay open with the name field's required-field error.
            waitFor("the checks", () -> true);
            assertEquals(R.id.createPartnerFragment, destination(main, R.id.partnerNavHost));
            assertEquals(main.getString(R.string.required_field_error_text), error(main, R.id.partnerInfoNameLabel));
        }
    }

    @Test
    public void aTakenPartnerCodeIsRefused() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openPartners(main);
            waitFor("the stored partner", () -> names(main).size() == 1);
            openNewForm(main);
            field(main, R.id.partnerInfoNameLabel).setTextFieldText("Másik Kft.");
            // The partner code field is not on the form until it is switched on from the
            // additional fields sheet.
            addFirstField(main, R.id.addAdditionalPartnerInfoFields);
            waitFor("the code field", () -> field(main, R.id.partnerCodeLabel).isShown());
            // ZK01 is the stored partner's code, as its details screen shows, so the new partner's
            // code is already taken.
            field(main, R.id.partnerCodeLabel).setTextFieldText("ZK01");
            field(main, R.id.vatNumberLabel).setTextFieldText("13572468-2-06");
            fillAddress(main);
            main.findViewById(R.id.saveAndGoToTheProducts).performClick();
            waitFor("the taken code's error", () -> main.getString(R.string.lbl_parner_code_not_unique).equals(error(main, R.id.partnerCodeLabel)));
            assertEquals(R.id.createPartnerFragment, destination(main, R.id.partnerNavHost));
        }
    }

    /** A domestic taxpayer needs a tax number; a private person picked as the type does not. */
    @Test
    public void aPrivatePersonPickedAsThePartnerTypeIsSavedWithoutATaxNumber() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openPartners(main);
            waitFor("the stored partner", () -> names(main).size() == 1);
            openNewForm(main);
            field(main, R.id.partnerInfoNameLabel).setTextFieldText("Kiss Anna");
            fillAddress(main);
            main.findViewById(R.id.saveAndGoToTheProducts).performClick();
            // First save with the default partner type and no tax number, which must fail on the
            // tax number.
            waitFor("the tax number's error", () -> main.getString(R.string.lbl_invalid_taxpayer_id).equals(error(main, R.id.vatNumberLabel)));

            main.findViewById(R.id.partnerTypeLabel).performClick();
            waitFor("the partner types", () -> destination(main, R.id.partnerNavHost) == R.id.listDialogFragment);
            String privatePerson = main.getString(CustomerCategory.PRIVATE_PERSON.getStringRes());
            // Rows are scanned for the private person label, so the test does not depend on where
            // that type sits in the list.
            int row = 0;
            while (!shows(sheetRow(row), privatePerson)) row++;
            sheetRow(row).performClick();
            waitFor("the private person's form", () -> destination(main, R.id.partnerNavHost) == R.id.createPartnerFragment
                    && !field(main, R.id.vatNumberLabel).isShown());
            main.findViewById(R.id.saveAndGoToTheProducts).performClick();
            waitFor("the list with the new partner", () -> destination(main, R.id.partnerNavHost) == R.id.partnersFragment
                    && names(main).contains("Kiss Anna"));
        }
    }

    @Test
    public void aStoredPartnerIsModifiedFromItsDetails() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openPartners(main);
            waitFor("the stored partner", () -> names(main).size() == 1);
            row(main, 0).performClick();
            waitFor("the details", () -> shows(root(main), "ZK01"));
            AppTestSupport.inTab(main, R.id.partnerNavHost, R.id.actionButton).performClick();
            waitFor("the action sheet", () -> destination(main, R.id.partnerNavHost) == R.id.partnerActionListDialogFragment);
            // Row 0 of the action sheet is the one that opens the filled form for editing.
            sheetRow(0).performClick();
            waitFor("the filled form", () -> destination(main, R.id.partnerNavHost) == R.id.createPartnerFragment
                    && "Zöld Kert Kft.".equals(text(main, R.id.partnerInfoNameLabel)));
            field(main, R.id.partnerInfoNameLabel).setTextFieldText("Zöld Kert Zrt.");
            main.findViewById(R.id.saveAndGoToTheProducts).performClick();
            waitFor("the form closed", () -> destination(main, R.id.partnerNavHost) != R.id.createPartnerFragment);
            // Saving leaves the form for the details screen, and one back press returns to the
            // list.
            main.getOnBackPressedDispatcher().onBackPressed();
            // One entry with the new name shows the partner was changed, not added as a second
            // one.
            waitFor("the modified partner", () -> names(main).equals(List.of("Zöld Kert Zrt.")));
        }
    }

    @Test
    public void aDigitalQrFillsTheForm() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openPartners(main);
            openNewForm(main);
            String customer = "{\"customer\":{\"name\":\"QR Partner Kft.\",\"detailedTaxNumber\":{\"taxpayerId\":\"24681357\","
                    + "\"taxNumberVatCode\":\"2\",\"taxNumberCountyCode\":\"41\"},\"address\":{\"country\":\"HU\",\"zipCode\":\"9021\","
                    + "\"city\":\"Győr\",\"street\":\"Baross\",\"publicPlaceType\":\"út\",\"streetNumber\":\"3.\"}}}";
            // The camera stub is given the customer JSON as Base64 of its UTF-8 bytes, which is
            // the QR content this form reads.
            putBeforeCamera(Base64.getEncoder().encodeToString(customer.getBytes(StandardCharsets.UTF_8)));
            // The icon button on the name field opens the QR scanner, and startCamera then feeds
            // it the prepared content.
            field(main, R.id.partnerInfoNameLabel).getIconButton().performClick();
            startCamera(main);
            waitFor("the form with the QR's customer", () -> destination(main, R.id.partnerNavHost) == R.id.createPartnerFragment
                    && "QR Partner Kft.".equals(text(main, R.id.partnerInfoNameLabel)) && "Győr".equals(text(main, R.id.cityLabel)));
            // The tax number is joined from taxpayerId, VAT code and county code: 24681357, 2 and
            // 41 give 24681357-2-41.
            assertEquals("24681357-2-41", text(main, R.id.vatNumberLabel));
        }
    }

    /**
     * Waits until the name field exists as well as the destination, because callers use field()
     * right away and it has no null check.
     */
    static void openNewForm(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.floatingButton).performClick();
        waitFor("the new partner form", () -> destination(main, R.id.partnerNavHost) == R.id.createPartnerFragment
                && main.findViewById(R.id.partnerInfoNameLabel) != null);
    }

    /** Switches on the first of the additional fields that the button offers. */
    static void addFirstField(MainActivity main, int button) throws InterruptedException {
        // The sheet counts as ready only once a showing dialog contains the sort button, which is
        // then pressed to confirm the switched-on row.
        main.findViewById(button).performClick();
        waitFor("the additional fields", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.sortButton) != null);
        ((SwitchCompat) sheetRow(0).findViewById(R.id.itemSwitch)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sortButton).performClick();
    }

    /**
     * Fills the address with the same values the zip lookup test reaches, so tests that call this
     * differ only in the fields they check.
     */
    static void fillAddress(MainActivity main) {
        field(main, R.id.zipCodeLabel).setTextFieldText("6720");
        field(main, R.id.cityLabel).setTextFieldText("Szeged");
        field(main, R.id.streetNameLabel).setTextFieldText("Tisza");
        field(main, R.id.streetTypeLabel).setTextFieldText("utca");
    }

    static TextField field(MainActivity main, int id) {
        // The generic findViewById result is cast to TextField by the return type; an id that is
        // not on screen gives null.
        return main.findViewById(id);
    }

    static String text(MainActivity main, int id) {
        TextField view = main.findViewById(id);
        // Null when the view is not on screen, so waitFor conditions can call this before the form
        // exists.
        return view == null ? null : view.getTextFieldText();
    }

    static String error(MainActivity main, int id) {
        // The error is a CharSequence and is turned into a String so it can be compared with
        // resource strings by equals; null means no error is shown.
        CharSequence error = field(main, id).getTextInputLayout().getError();
        return error == null ? null : error.toString();
    }
}

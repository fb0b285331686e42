/*
 * Robolectric tests of the profile edit form, opened from the menu against the local backend. They
 * check that a zip code fills its city, that a switched-on extra field is saved and shown, and
 * that invalid fields keep the form open with their errors. A profile without an address opens
 * with the default country. openForm pairs the app, goes from the menu to the profile and on to
 * its form, and returns once the form shows what the given predicate expects.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.advanceClock;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import hu.gov.nav.szamlazo.R;
import java.time.Duration;
import java.util.function.Predicate;
import nav.gov.hu.icon.ui.widget.TextField;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.Seed;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    /** MainActivity keeps its tab hosts in static state; each test starts a new activity. */
    @Before
    public void resetTabs() {
        MainActivity.Companion.reset();
    }

    @Test
    public void anEditedAddressTakesTheZipCodesCityAndTheProfileShowsIt() throws Exception {
        // Types a zip code, waits for its city, adds the floor through the additional fields
        // dialog, saves, and checks that the profile shows the new address.
        try (BackendServer backend = startBackend()) {
            MainActivity main = openForm(backend);
            TextField zip = main.findViewById(R.id.zipCodeLabel);
            zip.getTextInputEditText().requestFocus();
            zip.getTextInputEditText().setText("2000");
            waitFor("the zip code's city", () -> {
                // Each poll moves the clock 100 ms so work posted after typing can run; polling
                // stops once the city field reads Szentendre.
                advanceClock(Duration.ofMillis(100));
                return "Szentendre".equals(text(main, R.id.cityLabel));
            });
            ((TextField) main.findViewById(R.id.streetNameLabel)).setTextFieldText("Fő");
            ((TextField) main.findViewById(R.id.streetTypeLabel)).setTextFieldText("tér");
            // The floor field stays hidden until it is switched on among the additional fields.
            assertFalse(main.findViewById(R.id.floorLabel).isShown());
            main.findViewById(R.id.additionalAddressFieldsButton).performClick();
            waitFor("the additional fields", () -> destination(main, R.id.menuNavHost) == R.id.additionalFieldsModuleFragment);
            // The additional fields module shows as a dialog, the latest one Robolectric recorded.
            Dialog fields = ShadowDialog.getLatestDialog();
            RecyclerView rows = fields.findViewById(R.id.recyclerView);
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            // The switch at position 0 turns on the field the next wait expects: the floor.
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemSwitch).performClick();
            fields.findViewById(R.id.sortButton).performClick();
            waitFor("the floor field", () -> main.findViewById(R.id.floorLabel).isShown());
            ((TextField) main.findViewById(R.id.floorLabel)).setTextFieldText("2");
            main.findViewById(R.id.saveProfileButton).performClick();
            // The profile must show the whole new address, floor included, so the added field was
            // sent and stored.
            waitFor("the changed profile", () -> destination(main, R.id.menuNavHost) == R.id.profileFragment
                    && shows(main.getWindow().getDecorView(), "HU 2000 Szentendre Fő tér 1.   2 "));
        }
    }

    @Test
    public void aRefusedFieldShowsTheCodesMessageAndNothingIsSaved() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openForm(backend);
            ((TextField) main.findViewById(R.id.vatNumberCountryCodeLabel)).setTextFieldText("21");
            ((TextField) main.findViewById(R.id.otherCountryVatNumberLabel)).setTextFieldText("HU87654321");
            ((TextField) main.findViewById(R.id.bankAccountNumberLabel)).setTextFieldText("11111111-22222223");
            ((TextField) main.findViewById(R.id.zipCodeLabel)).setTextFieldText("");
            main.findViewById(R.id.saveProfileButton).performClick();
            // The predicate is true at once, so waitFor returns after its first pass.
            waitFor("the checks", () -> true);
            assertEquals(R.id.profileEditFragment, destination(main, R.id.menuNavHost));
            assertEquals(main.getString(R.string.incorrect_county_code_supplier), error(main, R.id.vatNumberCountryCodeLabel));
            assertEquals(main.getString(R.string.lbl_invalid_taxpayer_id), error(main, R.id.otherCountryVatNumberLabel));
            assertEquals(main.getString(R.string.lbl_invalid_format_bank_account_number), error(main, R.id.bankAccountNumberLabel));
            assertEquals(main.getString(R.string.required_field_error_text), error(main, R.id.zipCodeLabel));

            ((TextField) main.findViewById(R.id.vatNumberCountryCodeLabel)).setTextFieldText("51");
            ((TextField) main.findViewById(R.id.otherCountryVatNumberLabel)).setTextFieldText("HU12345678");
            ((TextField) main.findViewById(R.id.bankAccountNumberLabel)).setTextFieldText("1111 1111 2222 2222 3333 3333");
            ((TextField) main.findViewById(R.id.zipCodeLabel)).setTextFieldText("1051");
            // With all four fields corrected, the save goes through and the app moves back to the
            // profile.
            main.findViewById(R.id.saveProfileButton).performClick();
            waitFor("the saved profile", () -> destination(main, R.id.menuNavHost) == R.id.profileFragment);
        }
    }

    /** A profile whose address is not given yet opens in the form, its country the form's default. */
    @Test
    public void aProfileWithoutAnAddressOpensInTheFormWithTheDefaultCountry() throws Exception {
        Seed seed = Seed.load(BackendServer.DEFAULT_SEED);
        // Removing the address from the seed's issuer makes the profile load without one.
        seed.issuer.remove("address");
        try (BackendServer backend = new BackendServer(0, seed).start()) {
            // Set by hand here because the server is started directly rather than through
            // startBackend.
            System.setProperty("backend.url", "http://127.0.0.1:" + backend.getPort() + "/");
            openForm(backend, main -> shows(main.findViewById(R.id.countryLabel), main.getString(R.string.country_hu)));
        }
    }

    private static MainActivity openForm(BackendServer backend) throws Exception {
        // The seeded profile's zip code is 1051, so the form counts as filled once that field
        // shows it.
        return openForm(backend, main -> "1051".equals(text(main, R.id.zipCodeLabel)));
    }

    /** From the menu through the profile to its form, once the form shows what filled says. */
    private static MainActivity openForm(BackendServer backend, Predicate<MainActivity> filled) throws Exception {
        MainActivity main = pair(backend).get();
        openMenu(main);
        main.findViewById(R.id.profileButton).performClick();
        // The profile counts as loaded once the seed's 12345678 value is on screen.
        waitFor("the profile", () -> shows(main.getWindow().getDecorView(), "12345678"));
        main.findViewById(R.id.modifyButton).performClick();
        // The form is ready only when the nav host is on the edit destination and the predicate
        // holds.
        waitFor("the filled form", () -> destination(main, R.id.menuNavHost) == R.id.profileEditFragment
                && filled.test(main));
        return main;
    }

    private static String text(MainActivity main, int field) {
        TextField view = main.findViewById(field);
        // Null when the field is not in the current view tree.
        return view == null ? null : view.getTextFieldText();
    }

    private static String error(MainActivity main, int field) {
        CharSequence error = ((TextField) main.findViewById(field)).getTextInputLayout().getError();
        // Null when the field has no error set.
        return error == null ? null : error.toString();
    }
}

/*
 * Queries the taxpayer screen twice against the stub backend. A number the backend knows shows the
 * taxpayer's name, full tax number and address, while an unknown one shows a refusal and clears
 * the earlier taxpayer. The query helper fills the field and presses the button found within the
 * menu host.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.inTab;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import hu.gov.nav.szamlazo.R;
import nav.gov.hu.icon.ui.widget.TextField;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
// Tall enough for every row of the taxpayer's data.
@Config(qualifiers = "h1000dp")
public class TaxpayerQueryTest {
    @Test
    public void aKnownTaxNumberShowsTheTaxpayerAndAnUnknownOneIsRefused() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openMenu(main);
            main.findViewById(R.id.taxpayerQueryButton).performClick();
            waitFor("the taxpayer query", () -> destination(main, R.id.menuNavHost) == R.id.taxpayerFragment);
            // The decor view covers the whole window, so text anywhere on screen counts; it is
            // taken once and reused for both queries.
            View screen = main.getWindow().getDecorView();

            query(main, "87654321");
            waitFor("the taxpayer", () -> shows(screen, "Példa Partner Bt."));
            // The typed eight digits come back in their full form with both suffix groups.
            assertTrue(shows(screen, "87654321-2-13"));
            assertTrue(shows(screen, "HU 2000 Szentendre, Fő utca 10."));

            query(main, "11111111");
            // The message is read from the app's resources, so the test follows whatever text the
            // build holds.
            String message = main.getString(R.string.lbl_not_suitable_partner);
            waitFor("the refusal", () -> shows(screen, message));
            assertFalse(shows(screen, "Példa Partner Bt."));
            assertTrue(main.findViewById(R.id.descriptionText).isShown());
        }
    }

    /** Types the tax number into the query's field (the partners tab's rows have a view of that id too) and asks. */
    private static void query(MainActivity main, String taxNumber) {
        ((TextField) inTab(main, R.id.menuNavHost, R.id.taxNumber)).getTextInputEditText().setText(taxNumber);
        // Looked up in the same host as the field, for the same reason.
        inTab(main, R.id.menuNavHost, R.id.queryButton).performClick();
    }
}

/*
 * Tests the pairing flow under Robolectric against a local stub backend and checks where the app
 * lands afterwards. Each test starts the backend, pairs through AppTestSupport, and reads the main
 * screen's navigation destination and the user data singleton. The second test also changes the
 * seed after pairing and moves the clock forward so the periodic refresh runs.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.advanceClock;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.forgetAccounts;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.UserDataManager;
import android.app.Dialog;
import hu.gov.nav.szamlazo.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.Seed;

@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    @Before
    public void resetState() {
        // Runs before each test so that the count of exactly one saved account below can only come
        // from the pairing done in that test.
        forgetAccounts();
    }

    @Test
    public void newUserPairsWithTheQrCodeAndPasswordAndReachesTheMainScreen() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            assertEquals(R.id.home, destination(main, R.id.mainNavHost));
            assertTrue(UserDataManager.INSTANCE.getUserData().isValid());
            // One saved entry: the account just paired.
            assertEquals(1, UserDataManager.INSTANCE.getUserSavedDataList().getUserSavedDataList().size());
        }
    }

    /** The paired device's main screen refreshes its session each minute and asks for an update once the minimum version is newer. */
    @Test
    public void thePairedDevicesMinuteRefreshAsksForAnUpdateOnceTheMinimumVersionIsNewer() throws Exception {
        Seed seed = Seed.load(BackendServer.DEFAULT_SEED);
        // Port 0 lets the server pick a free port, so the app's backend URL is built from the port
        // it actually bound.
        try (BackendServer backend = new BackendServer(0, seed).start()) {
            System.setProperty("backend.url", "http://127.0.0.1:" + backend.getPort() + "/");
            MainActivity main = pair(backend).get();
            // The test keeps its own reference to the seed, so it can raise the minimum Android
            // version after pairing, while the server is still running.
            seed.minAppVersionAndroid = "1.11.0";
            // One minute of fake time reaches the main screen's per-minute session refresh.
            advanceClock(Duration.ofMinutes(1));
            waitFor("the update dialog", () -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // No dialog may have been shown yet, so null is checked before the dialog window
                // is searched for the update title.
                return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), main.getString(R.string.lbl_update_required_title));
            });
            // The update dialog opens over the home screen and does not change the navigation
            // destination.
            assertEquals(R.id.home, destination(main, R.id.mainNavHost));
        }
    }
}

/*
 * Opens the settings from the menu of a paired app while Robolectric's biometric manager reports
 * that it can authenticate, checks the shown text and turns on biometric login.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;
import app.core.UserDataManager;
import hu.gov.nav.szamlazo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void biometricLoginIsSwitchedOn() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            ((ShadowBiometricManager) Shadow.extract(main.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
            openMenu(main);
            main.findViewById(R.id.settingsButton).performClick();
            waitFor("the settings", () -> destination(main, R.id.menuNavHost) == R.id.settingsFragment);
            assertTrue(shows(main.getWindow().getDecorView(), "1.10.1"));

            main.findViewById(R.id.biometricSwitch).performClick();
            // Read right after the click, with no wait, so the switch must store the flag
            // synchronously in UserDataManager's singleton.
            assertTrue(UserDataManager.INSTANCE.isBiometricEnabled());

        }
    }
}

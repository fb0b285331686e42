package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import androidx.appcompat.app.AlertDialog;
import app.core.UserDataManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import hu.gov.nav.szamlazo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void biometricLoginIsSwitchedOnAndTheLanguageChanges() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            ((ShadowBiometricManager) Shadow.extract(main.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
            openMenu(main);
            main.findViewById(R.id.settingsButton).performClick();
            waitFor("the settings", () -> destination(main, R.id.menuNavHost) == R.id.settingsFragment);
            assertTrue(shows(main.getWindow().getDecorView(), "1.10.1"));

            main.findViewById(R.id.biometricSwitch).performClick();
            assertTrue(UserDataManager.INSTANCE.isBiometricEnabled());

            main.findViewById(R.id.langButton).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(dialog.getListView()).performItemClick(1);
            Intent restart = shadowOf(main).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

            MainActivity english = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
            waitFor("the menu tab", () -> ((BottomNavigationView) english.findViewById(R.id.bottomNavigationView)).getSelectedItemId() == R.id.menuFragment
                    && english.findViewById(R.id.settingsButton) != null);
            english.findViewById(R.id.settingsButton).performClick();
            waitFor("the settings in English", () -> shows(english.getWindow().getDecorView(), "App language"));
        }
    }
}

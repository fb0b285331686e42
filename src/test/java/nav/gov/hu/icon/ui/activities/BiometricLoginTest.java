package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.advanceClock;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.core.UserDataManager;
import hu.gov.nav.szamlazo.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricPrompt;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "nav.gov.hu.icon.IconApplication")
public class BiometricLoginTest {
    @Test
    public void biometricLoginIsTakenAtPairingAndLogsInWithoutThePassword() throws Exception {
        try (BackendServer backend = startBackend()) {
            pair(backend, true).pause().stop().destroy();
            assertTrue(UserDataManager.INSTANCE.isBiometricEnabled());
            String pairingSession = UserDataManager.INSTANCE.getUserData().getSessionToken();
            advanceClock(Duration.ofMinutes(5));

            OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
            Intent next = shadowOf(onboarding).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            waitFor("the login screen", () -> destination(main, R.id.mainNavHost) == R.id.loginAuthFragment);
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            waitFor("the main screen", () -> destination(main, R.id.mainNavHost) == R.id.home);
            assertNotEquals(pairingSession, UserDataManager.INSTANCE.getUserData().getSessionToken());
        }
    }
}

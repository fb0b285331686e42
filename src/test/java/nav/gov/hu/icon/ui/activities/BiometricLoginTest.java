/*
 * Robolectric tests of logging in after a pairing that switched on biometric login. Each test
 * starts with no stored account and pairs against a stub backend. It then advances the clock five
 * minutes and starts the app again from the onboarding screen, building MainActivity from the
 * intent onboarding starts. A helper returns that activity once the login screen is its
 * destination. One test answers the biometric prompt successfully and expects a new session token;
 * the other declines the prompt, is refused a wrong typed password and then gets in with the right
 * one.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.PASSWORD;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.advanceClock;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.forgetAccounts;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.submitPassword;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import app.core.UserDataManager;
import hu.gov.nav.szamlazo.R;
import java.time.Duration;
import org.junit.Before;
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
    @Before
    public void startWithoutAccounts() {
        // Stored accounts are forgotten before each test, so each pairing begins from no account
        // and no earlier test's biometric setting or session carries over.
        forgetAccounts();
    }

    /** Pairs taking biometric login, then starts the app again later: the login screen offers the prompt. */
    private static MainActivity loginAfterBiometricPairing(BackendServer backend) throws Exception {
        // The pairing activity is taken through pause, stop and destroy, so the next start goes
        // through onboarding as a new launch would.
        pair(backend, true).pause().stop().destroy();
        // Pairing with true must have switched biometric login on; without it the login screen
        // would offer no prompt and the tests would be about the password alone.
        assertTrue(UserDataManager.INSTANCE.isBiometricEnabled());
        advanceClock(Duration.ofMinutes(5));
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Onboarding decides where to go: the intent it started is the one MainActivity is built
        // from, so whatever onboarding put in it reaches the main screen.
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the login screen", () -> destination(main, R.id.mainNavHost) == R.id.loginAuthFragment);
        return main;
    }

    @Test
    public void biometricLoginIsTakenAtPairingAndLogsInWithoutThePassword() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = loginAfterBiometricPairing(backend);
            // The token left by pairing is kept so the check below can tell whether the biometric
            // login obtained a session of its own.
            String pairingSession = UserDataManager.INSTANCE.getUserData().getSessionToken();
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            waitFor("the main screen", () -> destination(main, R.id.mainNavHost) == R.id.home);
            // A token differing from the pairing's shows that the successful prompt led to a new
            // session, not to the old one being kept.
            assertNotEquals(pairingSession, UserDataManager.INSTANCE.getUserData().getSessionToken());
        }
    }

    @Test
    public void aDeclinedPromptLeavesTheLoginToTheTypedPassword() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = loginAfterBiometricPairing(backend);
            // The negative-button error is how the prompt reports that its second button was
            // chosen instead of a fingerprint; the text passed is that button's label.
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, "Jelszó használata");
            // The main looper is run until idle so the callbacks the error posted have run before
            // the password form is used.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200); // the prompt answers the screen on the screen's own executor thread
            // A wrong password comes first: its refusal must show and the login screen must stay
            // the destination.
            submitPassword(main, R.id.passwordInput, R.id.btnLogin, "Rossz1234!");
            waitFor("the refusal", () -> shows(main.getWindow().getDecorView(), "Invalid login name or password"));
            assertEquals(R.id.loginAuthFragment, destination(main, R.id.mainNavHost));

            // The right password on the same screen then reaches the main screen, so one refusal
            // does not block a later login.
            submitPassword(main, R.id.passwordInput, R.id.btnLogin, PASSWORD);
            waitFor("the main screen", () -> destination(main, R.id.mainNavHost) == R.id.home);
        }
    }
}

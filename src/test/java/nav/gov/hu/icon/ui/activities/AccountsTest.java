/*
 * Drives multi-account flows through the real screens in Robolectric against the backend
 * replacement. The flows cover pairing a second account with and without biometric login,
 * switching accounts, removing them in the account manager, rejecting unusable pairing codes and
 * adding an account after logout. Each test starts with no saved accounts and pairs the seed's
 * first account through AppTestSupport.pair. It then checks the screens and the saved-account
 * state in UserDataManager.INSTANCE. addSecondAccount builds on pairSecondAccount, which builds on
 * scanForNewAccount.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.PASSWORD;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.forgetAccounts;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.putBeforeCamera;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startCamera;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.submitPassword;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.core.UserDataManager;
import hu.gov.nav.szamlazo.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * The password of the seed's second account; the first account's is PASSWORD.
     */
    static final String SECOND_PASSWORD = "Teszt5678!";

    @Before
    public void startWithoutAccounts() {
        // Runs before each test, so none starts with accounts saved by an earlier one.
        forgetAccounts();
    }

    /** The menu tab's current screen. */
    static View menuScreen(MainActivity main) {
        // Lookups go through the menu tab's host, so views with the same id in other tabs are not
        // found.
        return main.findViewById(R.id.menuNavHost);
    }

    /**
     * From the menu's saved accounts, pairs the seed's second account, taking or declining the
     * biometric login it offers; the account opens in a new main screen.
     */
    static MainActivity addSecondAccount(BackendServer backend, MainActivity main, boolean biometric) throws Exception {
        pairSecondAccount(backend, main);
        waitFor("the biometric offer", () -> destination(main, R.id.menuNavHost) == R.id.accountChangeBiometricAuthEnableFragment);
        // The same step either accepts or declines the offer; only accepting needs the prompt to
        // succeed.
        menuScreen(main).findViewById(biometric ? R.id.enableBiometricAuthButton : R.id.dismissBiometricAuthButton).performClick();
        if (biometric) {
            // Idling first shows the prompt, so the successful authentication has a session to
            // complete.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            waitFor("the main screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        }
        // Robolectric only records the started intent, so the new main screen is built from it by
        // hand.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Pairs the seed's second account from the menu, up to leaving its success screen. */
    static void pairSecondAccount(BackendServer backend, MainActivity main) throws Exception {
        // Code index 1 pairs the seed's second account; index 0 is the first one.
        scanForNewAccount(main, backend.getPairingQrCode(1));
        waitFor("the password step", () -> destination(main, R.id.menuNavHost) == R.id.newAccountPasswordFragment);
        submitPassword(main, R.id.passwordTextField, R.id.loginButton, SECOND_PASSWORD);
        waitFor("the success screen", () -> destination(main, R.id.menuNavHost) == R.id.newAccountAddedSuccessfullyFragment);
        // Leaving the success screen starts the new main screen, which callers read as the next
        // started activity.
        menuScreen(main).findViewById(R.id.nextButton).performClick();
    }

    /** From the menu's saved accounts, starts adding an account and scans the code. */
    static void scanForNewAccount(MainActivity main, String code) throws Exception {
        openMenu(main);
        main.findViewById(R.id.tvAccountsList).performClick();
        waitFor("the saved accounts", () -> destination(main, R.id.menuNavHost) == R.id.accountsListFragment);
        menuScreen(main).findViewById(R.id.newAccountButton).performClick();
        waitFor("the new account's start", () -> destination(main, R.id.menuNavHost) == R.id.newAccountOnboardingFragment);
        // The code is queued before the scanner opens, so the camera delivers it once started.
        putBeforeCamera(code);
        menuScreen(main).findViewById(R.id.nextButton).performClick();
        startCamera(main);
    }

    static void openProfile(MainActivity main, String taxNumber) throws InterruptedException {
        openMenu(main);
        main.findViewById(R.id.profileButton).performClick();
        // Waits until the tax number appears anywhere in the window.
        waitFor("the profile of " + taxNumber, () -> shows(main.getWindow().getDecorView(), taxNumber));
    }

    @Test
    public void aSecondAccountIsPairedAndTheUserSwitchesBetweenTheTwo() throws Exception {
        try (BackendServer backend = startBackend()) {
            // The first account is paired, then the second one with biometric login, and the
            // second becomes the account in use.
            MainActivity second = addSecondAccount(backend, pair(backend).get(), true);
            assertEquals(2, UserDataManager.INSTANCE.getUserSavedDataList().getUserSavedDataList().size());
            PartnersTest.openPartners(second);
            // The second taxpayer has no partners, so the list shows its empty view.
            waitFor("the second taxpayer's empty partner list", () -> AppTestSupport.inTab(second, R.id.partnerNavHost, R.id.emptyView).isShown());
            openProfile(second, "23456789");

            openMenu(second);
            second.findViewById(R.id.tvAccountsList).performClick();
            waitFor("both accounts", () -> shows(menuScreen(second), "Minta Számlázó Kft.") && shows(menuScreen(second), "Második Minta Zrt."));
            ((RecyclerView) menuScreen(second).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
            // Clicking row 0, the first account, opens its login screen instead of switching at
            // once.
            waitFor("the first account's login", () -> destination(second, R.id.menuNavHost) == R.id.accountChangeAuthFragment);
            // Biometric login is on: the prompt logs in with the account's stored password hash.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            waitFor("the first account's main screen", () -> shadowOf(second).peekNextStartedActivity() != null);
            // The switch ends in a new main screen for the first account, built from the recorded
            // intent.
            MainActivity first = Robolectric.buildActivity(MainActivity.class, shadowOf(second).getNextStartedActivity()).setup().get();
            PartnersTest.openPartners(first);
            waitFor("the first taxpayer's partner", () -> shows(first.getWindow().getDecorView(), "Zöld Kert Kft."));
            openProfile(first, "12345678");
            // The logged-in user is the first account's again.
            assertEquals("TESTUSER0001", UserDataManager.INSTANCE.getLoginName());
        }
    }

    @Test
    public void leavingAnotherAccountsLoginKeepsTheAccountInUse() throws Exception {
        try (BackendServer backend = startBackend()) {
            // Biometric login is declined here, so switching asks for the first account's login.
            MainActivity second = addSecondAccount(backend, pair(backend).get(), false);
            openMenu(second);
            second.findViewById(R.id.tvAccountsList).performClick();
            waitFor("both accounts", () -> shows(menuScreen(second), "Minta Számlázó Kft.") && shows(menuScreen(second), "Második Minta Zrt."));
            ((RecyclerView) menuScreen(second).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
            waitFor("the first account's login", () -> destination(second, R.id.menuNavHost) == R.id.accountChangeAuthFragment);
            // Dismissing the login goes back to the list without switching.
            menuScreen(second).findViewById(R.id.btnDismiss).performClick();
            waitFor("the saved accounts", () -> destination(second, R.id.menuNavHost) == R.id.accountsListFragment);
            // The second account stays in use.
            assertEquals("TESTUSER0002", UserDataManager.INSTANCE.getLoginName());
        }
    }

    @Test
    public void theAccountManagerRemovesAnotherAccountThenTheCurrentOne() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity first = pair(backend, true).get();
            pairSecondAccount(backend, first);
            // Biometric login is already on, so a further account opens without offering it.
            Intent opened = shadowOf(first).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
            openMenu(main);
            main.findViewById(R.id.tvAccountManager).performClick();
            waitFor("the account manager", () -> shows(menuScreen(main), "Minta Számlázó Kft."));
            // Removing the first row leaves only the second account, both on screen and in the
            // saved list.
            removeFirstRow(main);
            waitFor("the one account left", () -> ((RecyclerView) menuScreen(main).findViewById(R.id.recyclerView)).getChildCount() == 1);
            assertTrue(shows(menuScreen(main), "Második Minta Zrt."));
            assertEquals("TESTUSER0002", UserDataManager.INSTANCE.getUserSavedDataList().getUserSavedDataList().get(0).getLoginName());

            // Removing the last account sends the app back to onboarding with nothing saved.
            removeFirstRow(main);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(UserDataManager.INSTANCE.getUserSavedDataList().getUserSavedDataList().isEmpty());
        }
    }

    @Test
    public void aCodeOfAnotherEnvironmentOrAlreadyUsedAddsNoAccount() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            // Readable pairing JSON naming the prod environment, Base64-encoded for the scan.
            String otherEnvironment = "{\"environment\":\"prod\",\"login\":\"TESTUSER0002\",\"pairingToken\":\"PAIR-7f3c9a2e-0002\"}";
            scanForNewAccount(main, Base64.getEncoder().encodeToString(otherEnvironment.getBytes(StandardCharsets.UTF_8)));
            // The warning is a dialog, and the test waits until one is showing.
            waitFor("the environment warning", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // The warning keeps the flow on the new account's start.
            assertEquals(R.id.newAccountOnboardingFragment, destination(main, R.id.menuNavHost));
            ShadowDialog.getLatestDialog().dismiss();

            // Code 0 is the account paired at the start. With it the app ends on the failure
            // screen with the invalid-token instruction, and no second account is saved.
            scanForNewAccount(main, backend.getPairingQrCode(0));
            waitFor("the password step", () -> destination(main, R.id.menuNavHost) == R.id.newAccountPasswordFragment);
            submitPassword(main, R.id.passwordTextField, R.id.loginButton, PASSWORD);
            waitFor("the failure screen", () -> destination(main, R.id.menuNavHost) == R.id.newAccountAddFailedFragment);
            assertTrue(shows(menuScreen(main), main.getString(R.string.lbl_pairing_token_invalid_instruction)));
            assertEquals(1, UserDataManager.INSTANCE.getUserSavedDataList().getUserSavedDataList().size());
        }
    }

    @Test
    public void afterLogoutAnAccountIsAddedFromTheSavedAccounts() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openMenu(main);
            main.findViewById(R.id.logoutButton).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the logout's posted work so the onboarding intent is recorded.
            shadowOf(Looper.getMainLooper()).idle();
            OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            // With accounts still saved, onboarding opens at the saved accounts list.
            waitFor("the saved accounts", () -> destination(onboarding, R.id.onboardingNavHost) == R.id.accountsListFragment);
            onboarding.findViewById(R.id.newAccountButton).performClick();
            waitFor("the new account's start", () -> destination(onboarding, R.id.onboardingNavHost) == R.id.newAccountOnboardingFragment);
            putBeforeCamera(backend.getPairingQrCode(1));
            onboarding.findViewById(R.id.nextButton).performClick();
            startCamera(onboarding);
            // Onboarding uses its own password step, not the menu's.
            waitFor("the password step", () -> destination(onboarding, R.id.onboardingNavHost) == R.id.finalizeConnectionFragment);
            submitPassword(onboarding, R.id.passwordTextField, R.id.loginButton, SECOND_PASSWORD);
            waitFor("the success screen", () -> destination(onboarding, R.id.onboardingNavHost) == R.id.connectionSuccessfulFragment);
            assertEquals(2, UserDataManager.INSTANCE.getUserSavedDataList().getUserSavedDataList().size());
            // The added account becomes the current one.
            assertEquals("Második Minta Zrt.", UserDataManager.INSTANCE.getCustomerName());
        }
    }

    /**
     * Clicking a row asks for confirmation: the positive button removes the row, and idling runs
     * the removal.
     */
    private static void removeFirstRow(MainActivity main) {
        ((RecyclerView) menuScreen(main).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

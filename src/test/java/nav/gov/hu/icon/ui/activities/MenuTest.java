/*
 * Exercises the menu tab of MainActivity after pairing against a locally started backend. One test
 * checks the order in which the back button unwinds: first within a tab, then to the previous tab,
 * then out of the activity. The other checks that logging out returns to onboarding, and that its
 * saved-accounts list starts a login that needs authentication. Saved accounts are forgotten
 * before each test, so accounts left by earlier tests do not appear in that list.
 */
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

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import hu.gov.nav.szamlazo.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Before
    public void startWithoutAccounts() {
        AppTestSupport.forgetAccounts();
    }

    @Test
    public void backGoesUpWithinATabThenToThePreviousTabThenLeaves() throws Exception {
        // try-with-resources closes the backend when the test ends, even if an assertion fails.
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openMenu(main);
            // Opens a screen nested inside the menu tab, so the first back press has something to
            // pop within the tab.
            main.findViewById(R.id.tvAccountsList).performClick();
            waitFor("the saved accounts", () -> destination(main, R.id.menuNavHost) == R.id.accountsListFragment);
            BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
            // First back: the menu host pops from the accounts list to the menu, and the selected
            // tab stays on the menu.
            main.onBackPressed();
            waitFor("the menu", () -> destination(main, R.id.menuNavHost) == R.id.menuFragment);
            assertEquals(R.id.menuFragment, tabs.getSelectedItemId());
            // Second back: with nothing left to pop in the tab, the selection returns to the
            // invoices tab shown before the menu was opened.
            main.onBackPressed();
            assertEquals(R.id.oszInvoicesFragment, tabs.getSelectedItemId());
            // Third back: no tab history is left, so the activity finishes.
            main.onBackPressed();
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void theMenuShowsTheUserAndLogsOutToTheSavedAccounts() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openMenu(main);
            // Searches the whole window for the paired user's company name.
            assertTrue(shows(main.getWindow().getDecorView(), "Minta Számlázó Kft."));

            main.findViewById(R.id.logoutButton).performClick();
            // The logout click shows a confirmation; it is the latest dialog because nothing else
            // opens between the click and this line.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work posted by the confirmation, so that the activity start is recorded
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
            // The logout intent must carry terminate_connection set to true; a missing extra reads
            // as false and fails the check.
            assertTrue(next.getBooleanExtra("terminate_connection", false));

            // Signing in again starts from the saved accounts.
            OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
            // Waits for both the destination and the rendered name, because the list can be on
            // screen before its rows are bound.
            waitFor("the saved accounts", () -> destination(onboarding, R.id.onboardingNavHost) == R.id.accountsListFragment
                    && shows(onboarding.getWindow().getDecorView(), "Minta Számlázó Kft."));
            RecyclerView accounts = onboarding.findViewById(R.id.recyclerView);
            // After forgetAccounts the paired account is the only one saved, so it is the first
            // row.
            accounts.getChildAt(0).performClick();
            Intent login = shadowOf(onboarding).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
            // The login started from a saved account must ask for authentication through
            // need_auth.
            assertTrue(login.getBooleanExtra("need_auth", false));
        }
    }
}

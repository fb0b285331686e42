/*
 * Checks that the onboarding password step refuses a password the default seed does not accept.
 * The test expects the app's own instruction message and expects the user to stay on the
 * finalize-connection step.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openPasswordStep;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.submitPassword;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import hu.gov.nav.szamlazo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PairingWrongPasswordTest {
    @Test
    public void aWrongPasswordIsRefusedWithTheCodesMessage() throws Exception {
        try (BackendServer backend = startBackend()) {
            OnboardingActivity activity = openPasswordStep(backend).get();
            // The field and button ids tell the helper where to type and what to press. The test
            // expects this password to be refused.
            submitPassword(activity, R.id.passwordTextField, R.id.loginButton, "Rossz1234!");
            // The expected text is read from the app's resources, so the check follows whatever
            // that string currently says.
            String message = activity.getString(R.string.lbl_invalid_login_credantials_instruction);
            waitFor("the refusal", () -> shows(activity.getWindow().getDecorView(), message));
            // A refusal leaves onboarding on the same step instead of moving on.
            assertEquals(R.id.finalizeConnectionFragment, destination(activity, R.id.onboardingNavHost));
        }
    }
}

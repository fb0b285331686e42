package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.UserDataManager;
import hu.gov.nav.szamlazo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    @Test
    public void newUserPairsWithTheQrCodeAndPasswordAndReachesTheMainScreen() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            assertEquals(R.id.home, destination(main, R.id.mainNavHost));
            assertTrue(UserDataManager.INSTANCE.getUserData().isValid());
            assertEquals(1, UserDataManager.INSTANCE.getUserSavedDataList().getUserSavedDataList().size());
        }
    }
}

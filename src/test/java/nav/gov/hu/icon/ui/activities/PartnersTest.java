package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import hu.gov.nav.szamlazo.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PartnersTest {
    /** MainActivity keeps its tab hosts in static state; each test starts a new activity. */
    @Before
    public void resetTabs() {
        MainActivity.Companion.reset();
    }

    @Test
    public void thePartnersTabListsTheTaxpayersPartners() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openPartners(main);
            waitFor("the stored partner", () -> shows(root(main), "Zöld Kert Kft."));
            assertEquals(true, shows(root(main), "2000 Szentendre, Duna korzó 5."));
        }
    }

    static void openPartners(MainActivity main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.partners);
        waitFor("the partners tab", () -> destination(main, R.id.partnerNavHost) == R.id.partnersFragment);
    }

    static View root(MainActivity main) {
        return main.getWindow().getDecorView();
    }
}

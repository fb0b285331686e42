package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import hu.gov.nav.szamlazo.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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

    @Test
    public void aPartnersDetailsShowItsDataAndItsActionSheetDeletesIt() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openPartners(main);
            waitFor("the stored partner", () -> shows(root(main), "Zöld Kert Kft."));
            row(main, 0).performClick();
            waitFor("the details", () -> destination(main, R.id.partnerNavHost) == R.id.partnerDetailFragment
                    && shows(root(main), "ZK01") && shows(root(main), "11223344-2-13"));

            main.findViewById(R.id.actionButton).performClick();
            waitFor("the action sheet", () -> destination(main, R.id.partnerNavHost) == R.id.partnerActionListDialogFragment);
            sheetRow(1).performClick();
            waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor("the emptied list", () -> destination(main, R.id.partnerNavHost) == R.id.partnersFragment
                    && main.findViewById(R.id.emptyView).isShown());
        }
    }

    static void openPartners(MainActivity main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.partners);
        waitFor("the partners tab", () -> destination(main, R.id.partnerNavHost) == R.id.partnersFragment);
    }

    static View row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A row of the sheet shown last. */
    static View sheetRow(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View root(MainActivity main) {
        return main.getWindow().getDecorView();
    }
}

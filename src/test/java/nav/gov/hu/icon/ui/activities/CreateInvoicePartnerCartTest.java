package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.core.CreateInvoiceState;
import app.core.DataHolderFactory;
import hu.gov.nav.szamlazo.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

/** The create-invoice wizard's partner and cart steps, opened on the main screen's host. */
@RunWith(RobolectricTestRunner.class)
public class CreateInvoicePartnerCartTest {
    @Before
    public void resetState() {
        MainActivity.Companion.reset();
        DataHolderFactory.holders.clear();
        CreateInvoiceState.INSTANCE.reset();
    }

    static void openStep(MainActivity main, int step) throws InterruptedException {
        Navigation.findNavController(main, R.id.mainNavHost).setGraph(R.xml.invoice_creation_nav_graph);
        Navigation.findNavController(main, R.id.mainNavHost).navigate(step);
        waitFor("the step", () -> destination(main, R.id.mainNavHost) == step);
    }

    @Test
    public void aSavedPartnerPickedFromTheListIsTheInvoicesPartner() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            CreateInvoiceState.INSTANCE.startTemplateMode(null, false);
            openStep(main, R.id.selectPartnerFragment);
            waitFor("the stored partner", () -> shows(main.getWindow().getDecorView(), "Zöld Kert Kft."));

            RecyclerView list = main.findViewById(R.id.recyclerView);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            waitFor("the chosen partner", () -> CreateInvoiceState.INSTANCE.getPartner() != null);
            assertEquals("Zöld Kert Kft.", CreateInvoiceState.INSTANCE.getPartner().getPartnerName());
            assertEquals("11223344-2-13", CreateInvoiceState.INSTANCE.getPartner().getVatNumber());
        }
    }
}

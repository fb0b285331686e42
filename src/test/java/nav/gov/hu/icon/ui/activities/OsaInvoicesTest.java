package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import hu.gov.nav.szamlazo.R;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.BackendServer;

/** The invoices in the tax authority's records, opened from the menu, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OsaInvoicesTest {
    @Before
    public void newMainScreen() {
        MainActivity.Companion.reset();
    }

    /** Sends (as the app's invoice store would) a copy of the data file's first inbound invoice as one of the taxpayer's own. */
    static void sendInvoice(BackendServer backend, String number) throws Exception {
        JsonObject invoice = JsonParser.parseString(Files.readString(Path.of("stubs/backend/osa-invoices.json")))
                .getAsJsonObject().getAsJsonObject("inbound").getAsJsonArray("12345678").get(0).getAsJsonObject();
        JsonObject digest = invoice.getAsJsonObject("digest");
        digest.remove("invoiceMasterId");
        digest.addProperty("invoiceNumber", number);
        digest.addProperty("supplierTaxNumber", "12345678");
        digest.addProperty("customerTaxNumber", "34567890");
        invoice.getAsJsonObject("invoiceResult").getAsJsonObject("invoice").addProperty("invoiceNumber", number);
        backend.addSentInvoice("12345678", invoice.toString());
    }

    static MainActivity openInvoices(BackendServer backend) throws Exception {
        MainActivity main = pair(backend).get();
        openMenu(main);
        main.findViewById(R.id.invoicesButton).performClick();
        waitFor("the inbound invoices", () -> destination(main, R.id.menuNavHost) == R.id.invoicesFragment && row(main, "BESZ-2026/0117") != null);
        return main;
    }

    /** The list's row of the invoice with this number, or null. */
    static View row(MainActivity main, String number) {
        ViewGroup list = main.findViewById(R.id.recyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (number.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) return row;
        }
        return null;
    }

    static void selectTab(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(position).select();
    }

    @Test
    public void inboundAndOutboundInvoicesAreListed() throws Exception {
        try (BackendServer backend = startBackend()) {
            sendInvoice(backend, "SZLA-2026/0001");
            MainActivity main = openInvoices(backend);
            waitFor("both inbound invoices", () -> row(main, "IRODA-55/2026") != null);
            assertNull(row(main, "SZLA-2026/0001"));

            selectTab(main, 1);
            waitFor("the outbound invoice", () -> row(main, "SZLA-2026/0001") != null && row(main, "BESZ-2026/0117") == null);
        }
    }
}

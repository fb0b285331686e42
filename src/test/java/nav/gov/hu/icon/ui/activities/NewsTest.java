/*
 * Tests the news screen reached from the menu against a locally started backend. One test opens
 * the first item, reads the HTML that the detail WebView was given, and navigates up to a list
 * that loads again. The other seeds 43 extra news items and keeps scrolling to the end until the
 * list's adapter holds all of them, proving that later pages are fetched on demand. Each test
 * resets MainActivity's static tab state first.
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

import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import hu.gov.nav.szamlazo.R;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import stubs.backend.BackendServer;
import stubs.backend.Seed;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /** MainActivity keeps its tab hosts in static state; each test starts a new activity. */
    @Before
    public void resetTabs() {
        MainActivity.Companion.reset();
    }

    @Test
    public void theNewsListOpensAnItemAndReloadsOnReturn() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openMenu(main);
            main.findViewById(R.id.newsButton).performClick();
            waitFor("the news", () -> destination(main, R.id.menuNavHost) == R.id.newsFragment
                    && shows(main.getWindow().getDecorView(), "Megújult a számlázó alkalmazás"));
            ViewGroup list = main.findViewById(R.id.newsRecyclerView);
            // Row 0 is expected to hold the newest item, so the list is ordered newest first.
            TextView newest = list.getChildAt(0).findViewById(R.id.titleField);
            assertEquals("Ünnepi nyitvatartás", newest.getText().toString());

            list.getChildAt(0).performClick();
            waitFor("the news item", () -> destination(main, R.id.menuNavHost) == R.id.newsDetailsFragment
                    && shadowOf((WebView) main.findViewById(R.id.content)).getLastLoadData() != null);
            ShadowWebView.LoadData page = shadowOf((WebView) main.findViewById(R.id.content)).getLastLoadData();
            // Robolectric's shadow records the data passed to loadData, here Base64-encoded;
            // decoding it as UTF-8 keeps the accented letters comparable.
            String html = new String(Base64.decode(page.data, Base64.DEFAULT), StandardCharsets.UTF_8);
            // The HTML is passed as the assertion message, so a failure shows what was rendered.
            assertTrue(html, html.contains("Ünnepi nyitvatartás") && html.contains("rövidített munkaidőben"));

            // Goes up through the menu host's NavController, the same path the toolbar's up arrow
            // takes.
            Navigation.findNavController(main, R.id.menuNavHost).navigateUp();
            waitFor("the news again", () -> destination(main, R.id.menuNavHost) == R.id.newsFragment
                    && shows(main.getWindow().getDecorView(), "Ünnepi nyitvatartás"));
        }
    }

    @Test
    public void theListLoadsTheNextPagesUntilTheLast() throws Exception {
        // Starts from the default seed, so the pairing data the test needs is still present.
        Seed seed = Seed.load(BackendServer.DEFAULT_SEED);
        for (int i = 0; i < 43; i++) {
            JsonObject item = new JsonObject();
            // The ids run from N-100 to N-142, so none of them repeats.
            item.addProperty("id", "N-" + (100 + i));
            item.addProperty("title", "Hír " + i);
            // i % 28 + 1 keeps the day between 01 and 28, so every generated day exists in any
            // month; for example i = 30 gives day 03.
            item.addProperty("visibleFrom", "2026-10-" + String.format("%02d", 1 + i % 28) + "T08:00:00Z");
            seed.news.add(item);
        }
        // Port 0 lets the system choose a free port, which getPort then reports.
        try (BackendServer backend = new BackendServer(0, seed).start()) {
            // Points the app at this backend before pairing makes its first request; startBackend
            // is not used here because this server needs the custom seed.
            System.setProperty("backend.url", "http://127.0.0.1:" + backend.getPort() + "/");
            MainActivity main = pair(backend).get();
            openMenu(main);
            main.findViewById(R.id.newsButton).performClick();
            waitFor("the first page", () -> destination(main, R.id.menuNavHost) == R.id.newsFragment
                    && adapterCount(main) > 0);
            RecyclerView list = main.findViewById(R.id.newsRecyclerView);
            // Each scroll to the end asks for the next page; scrolling goes on until the last page has come.
            waitFor("every page", () -> {
                // Each poll scrolls to the current last row, which triggers the next page once
                // that row is bound.
                list.scrollToPosition(adapterCount(main) - 1);
                // 45 is the 43 items added here plus the 2 the test expects from the default seed.
                return adapterCount(main) == 45;
            });
        }
    }

    /**
     * Returns 0 while the list or its adapter does not exist yet, so it can be polled before the
     * news fragment is laid out.
     */
    private static int adapterCount(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.newsRecyclerView);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}

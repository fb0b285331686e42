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
import hu.gov.nav.szamlazo.R;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Test
    public void theNewsListOpensAnItemAndReloadsOnReturn() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openMenu(main);
            main.findViewById(R.id.newsButton).performClick();
            waitFor("the news", () -> destination(main, R.id.menuNavHost) == R.id.newsFragment
                    && shows(main.getWindow().getDecorView(), "Megújult a számlázó alkalmazás"));
            ViewGroup list = main.findViewById(R.id.newsRecyclerView);
            TextView newest = list.getChildAt(0).findViewById(R.id.titleField);
            assertEquals("Ünnepi nyitvatartás", newest.getText().toString());

            list.getChildAt(0).performClick();
            waitFor("the news item", () -> destination(main, R.id.menuNavHost) == R.id.newsDetailsFragment
                    && shadowOf((WebView) main.findViewById(R.id.content)).getLastLoadData() != null);
            ShadowWebView.LoadData page = shadowOf((WebView) main.findViewById(R.id.content)).getLastLoadData();
            String html = new String(Base64.decode(page.data, Base64.DEFAULT), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Ünnepi nyitvatartás") && html.contains("rövidített munkaidőben"));

            Navigation.findNavController(main, R.id.menuNavHost).navigateUp();
            waitFor("the news again", () -> destination(main, R.id.menuNavHost) == R.id.newsFragment
                    && shows(main.getWindow().getDecorView(), "Ünnepi nyitvatartás"));
        }
    }
}

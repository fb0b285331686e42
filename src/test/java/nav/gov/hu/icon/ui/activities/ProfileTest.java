/*
 * Drives the profile screen of a paired app against the stub backend. Robolectric's native
 * graphics give the drawn QR code real pixels to read. The menu's profile button opens the
 * profile, and the activity then goes through a background cycle with accessibility on, during
 * which no announcement may be sent. The business card's QR code is decoded with ZXing, then from
 * Base64 into JSON that must hold the profile's name and number. Sharing starts an ACTION_SEND of
 * a PNG. Back on the profile, two presses of the sync button apply the registry's address and hide
 * the button.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import androidx.navigation.Navigation;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import hu.gov.nav.szamlazo.R;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAccessibilityManager;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    @Test
    public void theProfileShowsItsQrCodeAndSyncsWithTheRegistry() throws Exception {
        try (BackendServer backend = startBackend()) {
            // The controller is kept, not just the activity, because the lifecycle is driven by
            // hand below.
            ActivityController<MainActivity> controller = pair(backend);
            MainActivity main = controller.get();
            openMenu(main);
            main.findViewById(R.id.profileButton).performClick();
            waitFor("the profile", () -> shows(main.getWindow().getDecorView(), "12345678"));
            // Back from the background, the shown profile is not loaded and announced again.
            ShadowAccessibilityManager accessibility = shadowOf((AccessibilityManager) main.getSystemService(Context.ACCESSIBILITY_SERVICE));
            // Accessibility is enabled before the cycle, so an announcement made on the way back
            // would be recorded by the shadow.
            accessibility.setEnabled(true);
            controller.pause().stop().restart().start().resume();
            // Idling runs what the resume posted to the main looper, so a late announcement is
            // counted too.
            shadowOf(main.getMainLooper()).idle();
            assertEquals(0, accessibility.getSentAccessibilityEvents().stream()
                    .filter(event -> event.getEventType() == AccessibilityEvent.TYPE_ANNOUNCEMENT).count());
            assertTrue(shows(((ViewGroup) main.findViewById(R.id.fieldsContainer)).getChildAt(0), "Minta Számlázó Kft."));
            View registryRecord = main.findViewById(R.id.syncProfileButton);
            assertTrue("the registry's address differs", registryRecord.isShown());

            main.findViewById(R.id.businessCardButton).performClick();
            // Both checks are needed: the view appears when the business card is inflated, and the
            // bitmap drawable may come later.
            waitFor("the QR code", () -> main.findViewById(R.id.qrCode) != null
                    && ((ImageView) main.findViewById(R.id.qrCode)).getDrawable() instanceof BitmapDrawable);
            Bitmap qr = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.qrCode)).getDrawable()).getBitmap();
            // The QR code's text is itself Base64; its decoded bytes are read as UTF-8 so the
            // accented name survives.
            String json = new String(Base64.decode(decode(qr), Base64.DEFAULT), StandardCharsets.UTF_8);
            assertTrue(json, json.contains("Minta Számlázó Kft.") && json.contains("12345678"));
            main.findViewById(R.id.shareButton).performClick();
            // peek leaves the intent queued, so getNextStartedActivity below still returns it.
            waitFor("the share intent", () -> shadowOf(main).peekNextStartedActivity() != null);
            Intent share = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("image/png", share.getType());
            assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

            Navigation.findNavController(main, R.id.menuNavHost).navigateUp();
            waitFor("the profile again", () -> destination(main, R.id.menuNavHost) == R.id.profileFragment);
            main.findViewById(R.id.syncProfileButton).performClick();
            waitFor("the sync screen", () -> destination(main, R.id.menuNavHost) == R.id.profileSyncFragment);
            // Pressed again on the sync screen, where a view of the same id applies the registry
            // record and returns to the profile.
            main.findViewById(R.id.syncProfileButton).performClick();
            waitFor("the synced profile", () -> destination(main, R.id.menuNavHost) == R.id.profileFragment
                    && shows(main.getWindow().getDecorView(), "HU 1052 Budapest Új utca 2.    "));
            // Once the profile matches the registry, the sync button is no longer shown.
            assertFalse(main.findViewById(R.id.syncProfileButton).isShown());
        }
    }

    /**
     * Copies the bitmap's pixels into one array, wraps them as a luminance source and decodes a
     * single QR code; ZXing throws when no code is found, which fails the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // A stride equal to the width packs the rows with no gaps, giving the width-by-height
        // layout that RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}

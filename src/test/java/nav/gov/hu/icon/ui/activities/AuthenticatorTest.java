package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import androidx.navigation.Navigation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator;
import hu.gov.nav.szamlazo.R;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import nav.gov.hu.icon2fa.auth.qrreader.common.CameraSourcePreview;
import org.apache.commons.codec.binary.Base32;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.BackendServer;

/** The authenticator, opened from the main screen, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "nav.gov.hu.icon.IconApplication")
public class AuthenticatorTest {
    static final String SECRET = "JBSWY3DPEHPK3PXP";

    /** Opens the auth graph on the main screen's host, after the authenticator's intro pages were seen. */
    static MainActivity openAuthenticator(BackendServer backend) throws Exception {
        MainActivity main = pair(backend).get();
        main.getSharedPreferences("icon_2fa", Context.MODE_PRIVATE).edit().putBoolean("onboarding_status", true).apply();
        Navigation.findNavController(main, R.id.mainNavHost).setGraph(R.xml.auth_nav_graph);
        return main;
    }

    static String totp(String secret) {
        return new TimeBasedOneTimePasswordGenerator(new Base32().decode(secret),
                new TimeBasedOneTimePasswordConfig(30, TimeUnit.SECONDS, 6, HmacAlgorithm.SHA1)).generate(System.currentTimeMillis());
    }

    static void scan(MainActivity main, String text) throws Exception {
        File qr = File.createTempFile("account", ".png");
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        ImageIO.write(image, "png", qr);
        System.setProperty("camera.image", qr.getPath());
        main.findViewById(R.id.qrReaderButton).performClick();
        waitFor("the camera preview", () -> main.findViewById(R.id.cameraPreview) != null);
        SurfaceView surface = ((CameraSourcePreview) main.findViewById(R.id.cameraPreview)).surfaceView;
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
    }

    @Test
    public void aTotpAccountAddedFromItsQrCodeShowsTheCurrentCode() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openAuthenticator(backend);
            waitFor("the input selector", () -> destination(main, R.id.mainNavHost) == R.id.inputSelectorFragment);

            scan(main, "otpauth://totp/Example:alice?secret=" + SECRET + "&issuer=Example");
            waitFor("the OTP list", () -> destination(main, R.id.mainNavHost) == R.id.TOTPListFragment);
            waitFor("the account's code", () -> shows(main.getWindow().getDecorView(), totp(SECRET)));
            assertTrue(shows(main.getWindow().getDecorView(), "Example:alice"));
        }
    }
}

/*
 * Runs the app's first screen inside Robolectric against a local backend replacement and reports
 * what it shows. start sets the backend address and builds the launcher activity. It lets pending
 * main-thread work finish, then prints the texts of visible TextViews and writes a PNG of the
 * window.
 */
package nav.gov.hu.icon;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import nav.gov.hu.icon.ui.activities.OnboardingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.backend.BackendServer;

/**
 * The start command (see the README): starts the backend replacement and the app from its launcher
 * activity, prints the texts of the first screen and saves a screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the replacement take any free port; try-with-resources stops it when the run
        // ends.
        try (BackendServer backend = new BackendServer(0).start()) {
            // Set before the activity is built, so the address is in place when the app starts.
            System.setProperty("backend.url", "http://127.0.0.1:" + backend.getPort() + "/");
            OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
            // Runs the work posted to the main looper during setup, so the screen is settled
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("Backend replacement on port " + backend.getPort() + "; pairing QR content: " + backend.getPairingQrCode());
            System.out.println("First screen: " + activity.getClass().getSimpleName());
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start-screen.png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first, in tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

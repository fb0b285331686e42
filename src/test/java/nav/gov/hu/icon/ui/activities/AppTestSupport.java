/*
 * Shared helpers that run the whole app under Robolectric against a BackendServer on loopback.
 * startBackend publishes the server's address through a system property, pair and openPasswordStep
 * take a new user through onboarding to the main screen, and the rest navigate and inspect views.
 * All waiting goes through waitFor, which idles the main looper and polls a condition, because the
 * backend answers on other threads. The camera is fed a generated QR image through another system
 * property, and fake surface callbacks start its preview. Static app state outlives a test, so
 * forgetAccounts or MainActivity's reset must run first wherever a new user is needed.
 */
package nav.gov.hu.icon.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import app.core.UserDataManager;
import app.core.UserSavedDataList;
import hu.gov.nav.szamlazo.R;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import nav.gov.hu.icon.logic.utils.user.UserSavedData;
import nav.gov.hu.icon.qrreader.common.CameraSourcePreview;
import nav.gov.hu.icon.ui.widget.TextField;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemClock;
import stubs.backend.BackendServer;

/** Drives the app from its launcher activity against the backend replacement on loopback. */
final class AppTestSupport {
    /**
     * The password typed at the pairing's password step.
     */
    static final String PASSWORD = "Teszt1234!";

    private AppTestSupport() {}

    /**
     * Port 0 lets the server pick any free port. backend.url is then built from the loopback
     * address and the port it chose, so the app under test reaches this server.
     */
    static BackendServer startBackend() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.getPort() + "/");
        return backend;
    }

    /** Runs the main looper until the condition holds; the backend answers on other threads. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is twenty seconds, measured with System.nanoTime.
        long end = System.nanoTime() + 20_000_000_000L;
        while (System.nanoTime() < end) {
            // Each pass first runs the main looper's pending work, so the condition sees results
            // that backend threads have posted back. The 20 ms sleep gives those threads time
            // between passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        // The message names what was awaited, so a timeout shows which step never happened.
        throw new AssertionError("timed out waiting for " + what);
    }

    /** A view of the tab of this nav host: the pager keeps every tab's screens, under the same ids. */
    static <T extends View> T inTab(Activity activity, int navHost, int id) {
        // Searching from the nav host's view keeps the lookup inside that host's tab. The result
        // is null if the id isn't found under it.
        return activity.findViewById(navHost).findViewById(id);
    }

    /** The first row of this tab's list once it shows the text: the kept partners tab may show the same text first. */
    static View firstRow(Activity activity, int navHost, String text) {
        // Adapter position 0 is used instead of child 0, so the check follows the first data item.
        // A null list, a null holder or text not yet shown all give null, which lets waitFor keep
        // polling.
        RecyclerView list = inTab(activity, navHost, R.id.recyclerView);
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return row != null && shows(row.itemView, text) ? row.itemView : null;
    }

    static int destination(Activity activity, int navHost) {
        // Reads the id of the host's current destination. If the host has no current destination
        // yet, getCurrentDestination returns null and this line throws.
        return Navigation.findNavController(activity, navHost).getCurrentDestination().getId();
    }

    /** Starts the app, steps through the intro pages and scans the backend's pairing QR code. */
    static ActivityController<OnboardingActivity> openPasswordStep(BackendServer backend) throws Exception {
        // The QR image and the internet capability are set before the activity is built, so they
        // are in place when the onboarding screens use them.
        putBeforeCamera(backend.getPairingQrCode());
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);

        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class).setup();
        OnboardingActivity activity = controller.get();
        // Three next clicks pass the intro pages. The looper is idled after each click so the page
        // change finishes before the next one.
        for (int page = 0; page < 3; page++) {
            activity.findViewById(R.id.nextButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        startCamera(activity);
        waitFor("the password step", () -> destination(activity, R.id.onboardingNavHost) == R.id.finalizeConnectionFragment);
        return controller;
    }

    /** The camera stand-in sees this QR code from now on. */
    static void putBeforeCamera(String content) throws Exception {
        // The QR code is drawn at 300 by 300 pixels, black where the matrix bit is set and white
        // elsewhere. It is written as a temporary PNG, and its path goes into the camera.image
        // property.
        File qr = File.createTempFile("pairing", ".png");
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
        ImageIO.write(image, "png", qr);
        System.setProperty("camera.image", qr.getPath());
        // Camera permission is granted up front, as a device would have it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Robolectric creates no surfaces: the preview's surface comes up as a device's would. */
    static void startCamera(Activity activity) throws InterruptedException {
        waitFor("the camera preview", () -> activity.findViewById(R.id.cameraPreview) != null);
        SurfaceView surface = ((CameraSourcePreview) activity.findViewById(R.id.cameraPreview)).surfaceView;
        // Calling surfaceCreated on every registered callback stands in for the surface a device
        // would create.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
    }

    /**
     * Sets the TextField's inner edit text and clicks the button. Nothing is awaited here, so the
     * caller must wait for the result.
     */
    static void submitPassword(Activity activity, int field, int button, String password) {
        ((TextField) activity.findViewById(field)).getTextInputEditText().setText(password);
        activity.findViewById(button).performClick();
    }

    /** A new user's whole pairing, up to the main screen it opens. */
    static ActivityController<MainActivity> pair(BackendServer backend) throws Exception {
        // Declines the biometric offer.
        return pair(backend, false);
    }

    /** The pairing, taking or declining the biometric login it offers (the prompt then succeeds). */
    static ActivityController<MainActivity> pair(BackendServer backend, boolean biometric) throws Exception {
        ActivityController<OnboardingActivity> onboarding = openPasswordStep(backend);
        OnboardingActivity activity = onboarding.get();
        submitPassword(activity, R.id.passwordTextField, R.id.loginButton, PASSWORD);
        // After the password is sent, the flow must reach the success screen before its next
        // button leads to the biometric offer.
        waitFor("the success screen", () -> destination(activity, R.id.onboardingNavHost) == R.id.connectionSuccessfulFragment);
        activity.findViewById(R.id.nextButton).performClick();
        waitFor("the biometric offer", () -> destination(activity, R.id.onboardingNavHost) == R.id.biometricAuthenticationFragment);
        activity.findViewById(biometric ? R.id.enableBiometricAuthButton : R.id.dismissBiometricAuthButton).performClick();
        // With biometrics the prompt shows only after idling, then it is answered successfully.
        // The next activity is awaited because it starts only after the prompt succeeds.
        if (biometric) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            waitFor("the main screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        }
        // getNextStartedActivity consumes the recorded intent, which must name MainActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Onboarding is paused before MainActivity is set up, and stopped and destroyed after it,
        // in the same order as a real activity switch.
        onboarding.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        onboarding.stop().destroy();
        return main;
    }

    /** The saved accounts and the tab hosts are static state, kept from one test of a class to the next. */
    static void forgetAccounts() {
        // Along with MainActivity's static state, the singleton's saved user list and current user
        // data are replaced with new empty objects, and biometrics are turned off.
        MainActivity.Companion.reset();
        UserDataManager.INSTANCE.setUserSavedDataList(new UserSavedDataList());
        UserDataManager.INSTANCE.setUserData(new UserSavedData());
        UserDataManager.INSTANCE.setBiometricEnabled(false);
    }

    /** Selects the menu tab and waits for its screen. */
    static void openMenu(MainActivity main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menuFragment);
        // The logout button being shown is taken as the menu screen being on screen.
        waitFor("the menu", () -> main.findViewById(R.id.logoutButton) != null && main.findViewById(R.id.logoutButton).isShown());
    }

    static void advanceClock(Duration duration) {
        // Moves Robolectric's system clock rather than waiting in real time.
        ShadowSystemClock.advanceBy(duration);
    }

    /**
     * Depth-first search for a TextView whose text equals the given text. A match counts only if
     * that view is shown, and a hidden match doesn't stop the search, so a later shown copy still
     * counts.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}

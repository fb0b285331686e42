/*
 * Tests the authenticator's flows inside MainActivity under Robolectric: the intro reached from
 * the menu, TOTP accounts added by QR code or by hand, an HOTP account's codes and its removal,
 * and a push account whose login requests are answered. Most tests pair a new user, mark the intro
 * as seen in shared preferences and put the auth navigation graph on the main host, then act
 * through buttons and fields. Expected codes are computed separately with the one-time-password
 * library from the same secret, so the screen must show that exact value. QR codes reach the
 * camera through a generated image and faked surface callbacks, just as the pairing helpers do it.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Map;
import nav.gov.hu.icon.firebase.IconPushMessagingService;
import org.robolectric.Robolectric;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import androidx.navigation.Navigation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm;
import dev.turingcomplete.kotlinonetimepassword.HmacOneTimePasswordConfig;
import dev.turingcomplete.kotlinonetimepassword.HmacOneTimePasswordGenerator;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator;
import hu.gov.nav.szamlazo.R;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import nav.gov.hu.icon2fa.auth.qrreader.common.CameraSourcePreview;
import nav.gov.hu.icon2fa.auth.ui.widget.TextField;
import org.robolectric.shadows.ShadowDialog;
import com.google.android.material.textfield.TextInputLayout;
import org.apache.commons.codec.binary.Base32;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.BackendServer;

/** The authenticator, opened from the main screen, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "nav.gov.hu.icon.IconApplication")
public class AuthenticatorTest {
    /**
     * Base32 text, decoded with commons-codec wherever the tests build the expected codes.
     */
    static final String SECRET = "JBFHX9CSUMMI2IFV";

    /** The main screen keeps its tab hosts for the whole process; each test starts a new one. */
    @Before
    public void newMainScreen() {
        MainActivity.Companion.reset();
    }

    /**
     * Opens the auth graph on the main screen's host (the menu's entry joins it there), after the
     * authenticator's intro pages were seen: with no account yet it offers to add one.
     */
    static MainActivity openAuthenticator(BackendServer backend) throws Exception {
        // The onboarding_status flag in the icon_2fa preferences is set before the graph is
        // installed, so the graph opens at the input selector instead of the intro. The first test
        // checks that finishing the intro sets this same flag.
        MainActivity main = pair(backend).get();
        main.getSharedPreferences("icon_2fa", Context.MODE_PRIVATE).edit().putBoolean("onboarding_status", true).apply();
        // setGraph on the main host replaces whatever graph it held, bringing up the auth graph's
        // start screen.
        Navigation.findNavController(main, R.id.mainNavHost).setGraph(R.xml.auth_nav_graph);
        waitFor("the input selector", () -> destination(main, R.id.mainNavHost) == R.id.inputSelectorFragment);
        return main;
    }

    @Test
    public void aFirstRunFromTheMenuShowsTheIntroAndLeadsToAddingAnAccount() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openMenu(main);
            main.findViewById(R.id.authenticatorButton).performClick();
            // The menu's authenticator entry opens the intro inside the menu host, because the
            // flag isn't set for a new user.
            waitFor("the intro", () -> destination(main, R.id.menuNavHost) == R.id.onboardingViewPagerFragment
                    && shows(main.getWindow().getDecorView(), main.getString(R.string.onboarding_welcome_text_invoicing_app)));
            main.findViewById(R.id.nextButton).performClick();
            waitFor("the second page", () -> shows(main.getWindow().getDecorView(), main.getString(R.string.onboarding_second_title)));
            main.findViewById(R.id.nextButton).performClick();
            waitFor("the last page", () -> shows(main.getWindow().getDecorView(), main.getString(R.string.onboarding_final_title))
                    && main.findViewById(R.id.setupButton).isShown());
            // On the last page the next button is hidden and the setup button takes its place.
            assertFalse(main.findViewById(R.id.nextButton).isShown());

            main.findViewById(R.id.setupButton).performClick();
            waitFor("the input selector", () -> destination(main, R.id.menuNavHost) == R.id.inputSelectorFragment);
            // Reaching the input selector through setup has stored the intro as seen.
            assertTrue(main.getSharedPreferences("icon_2fa", Context.MODE_PRIVATE).getBoolean("onboarding_status", false));
        }
    }

    /**
     * The expected TOTP code for now: 30-second steps, six digits and SHA-1, computed at the
     * current wall-clock time.
     */
    static String totp(String secret) {
        return new TimeBasedOneTimePasswordGenerator(new Base32().decode(secret),
                new TimeBasedOneTimePasswordConfig(30, TimeUnit.SECONDS, 6, HmacAlgorithm.SHA1)).generate(System.currentTimeMillis());
    }

    /**
     * Draws the QR code exactly like putBeforeCamera does, then opens the reader. The preview's
     * surface is brought up by hand because Robolectric creates none.
     */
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

            // The list is expected to show the URI's label, issuer and account joined by a colon,
            // with the code computed from the same secret.
            scan(main, "otpauth://totp/Example:alice?secret=" + SECRET + "&issuer=Example");
            waitFor("the OTP list", () -> destination(main, R.id.mainNavHost) == R.id.TOTPListFragment);
            waitFor("the account's code", () -> shows(main.getWindow().getDecorView(), totp(SECRET)));
            assertTrue(shows(main.getWindow().getDecorView(), "Example:alice"));
        }
    }

    static void enter(MainActivity main, int field, int button, String text) {
        ((TextField) main.findViewById(field)).getTextInputEditText().setText(text);
        main.findViewById(button).performClick();
    }

    @Test
    public void aTotpAccountIsAddedByHandAndAWrongSecretIsRefused() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openAuthenticator(backend);
            main.findViewById(R.id.manualInputButton).performClick();
            waitFor("the secret step", () -> destination(main, R.id.mainNavHost) == R.id.TOTPSecretFragment);

            // A value that isn't valid Base32 keeps the secret step on screen and puts the
            // invalid_secret text on the field's input layout.
            enter(main, R.id.totpSecretInput, R.id.totpSecretButton, "NOT-A-BASE32-SECRET1");
            // Idling runs the click's handling before the destination and the error are read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(R.id.TOTPSecretFragment, destination(main, R.id.mainNavHost));
            TextInputLayout layout = main.findViewById(R.id.totpSecretInput).findViewById(R.id.textInputLayout);
            assertEquals(main.getString(R.string.invalid_secret), String.valueOf(layout.getError()));

            // The manual flow takes three steps in order: secret, issuer, then user name. Each
            // step must be reached before its field is filled.
            enter(main, R.id.totpSecretInput, R.id.totpSecretButton, SECRET);
            waitFor("the issuer step", () -> destination(main, R.id.mainNavHost) == R.id.TOTPAccountFragment);
            enter(main, R.id.totpAccountInput, R.id.totpAccountButton, "Manual");
            waitFor("the user name step", () -> destination(main, R.id.mainNavHost) == R.id.TOTPUserNameFragment);
            enter(main, R.id.totpUserNameInput, R.id.totpUserNameButton, "bob");
            waitFor("the OTP list", () -> destination(main, R.id.mainNavHost) == R.id.TOTPListFragment);
            waitFor("the account's code", () -> shows(main.getWindow().getDecorView(), "Manual:bob")
                    && shows(main.getWindow().getDecorView(), totp(SECRET)));

            // A second account of the same issuer, chosen from the saved ones.
            main.findViewById(R.id.otpListAddAccountButton).performClick();
            waitFor("the input selector", () -> destination(main, R.id.mainNavHost) == R.id.inputSelectorFragment);
            main.findViewById(R.id.manualInputButton).performClick();
            waitFor("the secret step", () -> destination(main, R.id.mainNavHost) == R.id.TOTPSecretFragment);
            // A second, different secret gives a separate account under the same issuer.
            enter(main, R.id.totpSecretInput, R.id.totpSecretButton, "GEZDGNBVGY3TQOJQ");
            waitFor("the issuer step", () -> destination(main, R.id.mainNavHost) == R.id.TOTPAccountFragment);
            // The issuer chooser lists exactly one saved issuer, the one typed for the first
            // account. Picking it leaves the app on the issuer step, and the issuer button then
            // moves on.
            main.findViewById(R.id.accountNameSelectorButton).performClick();
            waitFor("the issuer chooser", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.accountList) != null
                    && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.accountList)).getChildCount() == 1);
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.accountList)).getChildAt(0).performClick();
            waitFor("the chosen issuer", () -> destination(main, R.id.mainNavHost) == R.id.TOTPAccountFragment);
            main.findViewById(R.id.totpAccountButton).performClick();
            waitFor("the user name step", () -> destination(main, R.id.mainNavHost) == R.id.TOTPUserNameFragment);
            enter(main, R.id.totpUserNameInput, R.id.totpUserNameButton, "carol");
            waitFor("both accounts", () -> shows(main.getWindow().getDecorView(), "Manual:carol")
                    && shows(main.getWindow().getDecorView(), "Manual:bob"));
        }
    }

    @Test
    public void anHotpAccountGivesItsNextCodeAndIsRemoved() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openAuthenticator(backend);
            // counter=5 in the URI makes the first code shown the HOTP value for counter 5. The
            // next-code button then moves it to counter 6.
            scan(main, "otpauth://hotp/Counter:carol?secret=" + SECRET + "&issuer=Counter&counter=5");
            waitFor("the OTP list", () -> destination(main, R.id.mainNavHost) == R.id.TOTPListFragment);
            // Six digits and SHA-1, the same settings as the TOTP helper, with the counter given
            // explicitly to generate.
            HmacOneTimePasswordGenerator hotp = new HmacOneTimePasswordGenerator(new Base32().decode(SECRET),
                    new HmacOneTimePasswordConfig(6, HmacAlgorithm.SHA1));
            waitFor("the code for counter 5", () -> shows(main.getWindow().getDecorView(), hotp.generate(5)));

            main.findViewById(R.id.otpNextCodeButton).performClick();
            waitFor("the code for counter 6", () -> shows(main.getWindow().getDecorView(), hotp.generate(6)));

            // Removal asks for confirmation, and its positive button is clicked. With no account
            // left, the app returns to adding one at the input selector.
            main.findViewById(R.id.otpRemoveButton).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor("adding a new account", () -> destination(main, R.id.mainNavHost) == R.id.inputSelectorFragment);
        }
    }

    /** A push (such as the backend's login request) reaches the app, which shows it as a notification. */
    static Intent deliverPush(MainActivity main, IconPushMessagingService service, Map<String, String> request) {
        // The gcm.n. keys carry the notification's title and body. The request's entries are added
        // as plain keys next to them, and onMessageReceived handles the message as the push
        // service would.
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Login request");
        push.putString("gcm.n.body", "Approve the login");
        request.forEach(push::putString);
        service.onMessageReceived(new RemoteMessage(push));
        // Takes the first notification posted and returns the intent saved in its content
        // PendingIntent, which holds the extras that answer navigates with.
        Notification notification = shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** Opens the authenticator as the notification asks (MainActivity hands its extras to the auth graph). */
    static void answer(MainActivity main, Intent notificationIntent, int button) throws Exception {
        // Navigating to the auth graph with the notification's extras opens the login request
        // screen directly.
        Navigation.findNavController(main, R.id.mainNavHost).navigate(R.id.auth_nav_graph, notificationIntent.getExtras());
        waitFor("the login request", () -> destination(main, R.id.mainNavHost) == R.id.pushVerificationFragment);
        assertTrue(shows(main.getWindow().getDecorView(), main.getString(R.string.push_verification_text)));
        main.findViewById(button).performClick();
    }

    @Test
    public void aPushAccountIsConnectedAndItsLoginRequestsAreApprovedOrDeclined() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openAuthenticator(backend);
            // setupService creates the messaging service, and onNewToken gives the app a push
            // token before the push account is connected.
            IconPushMessagingService service = Robolectric.setupService(IconPushMessagingService.class);
            service.onNewToken("device-push-token-1");

            // The backend's push QR code leads to a password step. After the password is sent, the
            // account shows as connected.
            scan(main, backend.getPushQrCode());
            waitFor("the password step", () -> destination(main, R.id.mainNavHost) == R.id.pushPasswordFragment);
            enter(main, R.id.textField, R.id.pushConnectButton, "Push1234!");
            waitFor("the connected account", () -> destination(main, R.id.mainNavHost) == R.id.connectSuccessfulFragment);
            main.findViewById(R.id.connectionSuccessfulButton).performClick();
            waitFor("leaving the new account", () -> destination(main, R.id.mainNavHost) != R.id.connectSuccessfulFragment);

            // With a value of 120 the request can still be answered. The value of -1 further down
            // gives the expired case that the test's own comment names.
            Map<String, String> first = backend.createLoginRequest(120);
            answer(main, deliverPush(main, service, first), R.id.approveButton);
            // The backend records each decision under the request's id, so the approval is checked
            // on the server side.
            waitFor("the approval", () -> "ACTION_APPROVE".equals(backend.getLoginDecision(first.get("requestId"))));

            Map<String, String> second = backend.createLoginRequest(120);
            answer(main, deliverPush(main, service, second), R.id.declineButton);
            waitFor("the refusal", () -> "ACTION_DECLINE".equals(backend.getLoginDecision(second.get("requestId"))));

            // An expired request can't be answered.
            Navigation.findNavController(main, R.id.mainNavHost).navigate(R.id.auth_nav_graph,
                    deliverPush(main, service, backend.createLoginRequest(-1)).getExtras());
            waitFor("the expired request", () -> shows(main.getWindow().getDecorView(), main.getString(R.string.push_verification_expired_text)));
            // An expired request shows its expired text and hides the approve button.
            assertFalse(main.findViewById(R.id.approveButton).isShown());

            // A push that brings a login code shows it.
            Navigation.findNavController(main, R.id.mainNavHost).navigate(R.id.auth_nav_graph,
                    deliverPush(main, service, Map.of("authCode", "482913")).getExtras());
            // A push carrying only an authCode opens the code screen, which shows that code.
            waitFor("the login code", () -> destination(main, R.id.mainNavHost) == R.id.pushCodeFragment
                    && shows(main.getWindow().getDecorView(), "482913"));
        }
    }
}

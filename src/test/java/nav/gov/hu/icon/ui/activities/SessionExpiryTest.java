/*
 * Checks how long a paired session survives against the stub backend. The first test stops the
 * activity and moves the app's clock 59, then 61 seconds: home must still show after the first
 * return and the login screen after the second. The second keeps the activity in the foreground
 * and moves only the backend's clock a day ahead. It then idles the main looper past a minute, so
 * the next refresh is refused and the login screen appears.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.advanceClock;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import hu.gov.nav.szamlazo.R;
import java.time.Clock;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
// The app reads the wall clock; instrumenting it lets the tests move that clock.
@Config(instrumentedPackages = "nav.gov.hu.icon.IconApplication")
public class SessionExpiryTest {
    @Test
    public void aSessionAsksForTheLoginAgainOnlyAfterMoreThanSixtySecondsInTheBackground() throws Exception {
        try (BackendServer backend = startBackend()) {
            ActivityController<MainActivity> main = pair(backend);
            main.pause().stop();
            advanceClock(Duration.ofSeconds(59));
            main.start().resume();
            // Checked at once, without waiting: nothing asynchronous has to happen for the session
            // to stay.
            assertEquals(R.id.home, destination(main.get(), R.id.mainNavHost));

            main.pause().stop();
            advanceClock(Duration.ofSeconds(61));
            main.start().resume();
            waitFor("the login screen", () -> destination(main.get(), R.id.mainNavHost) == R.id.loginAuthFragment);
        }
    }

    @Test
    public void aSessionBackInTimeGoesOnRefreshingItsLoginEachMinute() throws Exception {
        try (BackendServer backend = startBackend()) {
            ActivityController<MainActivity> main = pair(backend);
            main.pause().resume();
            // Past the refresh token's validity the next refresh is refused, which asks for the login.
            backend.setClock(Clock.offset(Clock.systemUTC(), Duration.ofDays(1)));
            // Advancing the main looper 61 seconds lets work scheduled a minute out run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            waitFor("the login screen", () -> destination(main.get(), R.id.mainNavHost) == R.id.loginAuthFragment);
        }
    }
}

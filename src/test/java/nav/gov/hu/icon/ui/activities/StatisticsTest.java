package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static nav.gov.hu.icon.ui.activities.DataExchangeTest.row;
import static nav.gov.hu.icon.ui.activities.DataExchangeTest.screen;
import static nav.gov.hu.icon.ui.activities.DataExchangeTest.screens;

import android.content.DialogInterface;
import android.widget.TextView;
import androidx.navigation.Navigation;
import app.core.MonthYearPickerDialog;
import hu.gov.nav.szamlazo.R;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import nav.gov.hu.icon.ui.main.statistics.StatisticsFragment;
import nav.gov.hu.icon.ui.main.statistics.TwoLineTextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;

/** The statistics, opened from the menu, counted by the backend replacement from the seeded sendings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StatisticsTest {
    /** The seed's sendings: how many hours ago each was made, and its invoice's warnings. */
    private static final long[] HOURS_AGO = {54, 30, 2};
    private static final int[] WARNINGS = {0, 2, 1};

    @Before
    public void newMainScreen() {
        MainActivity.Companion.reset();
    }

    static String figure(MainActivity main, TwoLineTextView field) {
        return ((TextView) field.findViewById(R.id.value_text)).getText().toString();
    }

    static StatisticsFragment statistics(MainActivity main) {
        return (StatisticsFragment) screens(main).getPrimaryNavigationFragment();
    }

    /** Picks the month (0 is January) in the month picker. */
    static void pick(MainActivity main, int year, int month) {
        screen(main).findViewById(R.id.queryButton).performClick();
        MonthYearPickerDialog picker = (MonthYearPickerDialog) ShadowDialog.getLatestDialog();
        picker.controller.setDate(year, month, picker);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theMonthOfTheSendingsShowsTheirFiguresAndAnEmptyMonthZeros() throws Exception {
        // The month of the latest sending (the current one but in a month's first hours).
        ZoneId budapest = ZoneId.of("Europe/Budapest");
        YearMonth month = YearMonth.from(ZonedDateTime.now(budapest).minusHours(HOURS_AGO[2]));
        int sendings = 0;
        int warnings = 0;
        for (int i = 0; i < HOURS_AGO.length; i++) {
            if (YearMonth.from(ZonedDateTime.now(budapest).minusHours(HOURS_AGO[i])).equals(month)) {
                sendings++;
                warnings += WARNINGS[i];
            }
        }
        String total = String.valueOf(sendings);
        String average = String.valueOf(sendings == 0 ? 0.0 : BigDecimal.valueOf(warnings).divide(BigDecimal.valueOf(sendings), 2, RoundingMode.HALF_UP).doubleValue());
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            openMenu(main);
            main.findViewById(R.id.statisticsButton).performClick();
            waitFor("the statistics", () -> destination(main, R.id.menuNavHost) == R.id.statisticsFragment && statistics(main).getView() != null);
            if (!month.equals(YearMonth.now(budapest))) pick(main, month.getYear(), month.getMonthValue() - 1);
            waitFor("the month's figures", () -> total.equals(figure(main, statistics(main).binding.statisticItem5)));
            org.junit.Assert.assertEquals(total, figure(main, statistics(main).binding.statisticItem4));
            org.junit.Assert.assertEquals(total, figure(main, statistics(main).binding.statisticItem17));
            org.junit.Assert.assertEquals(average, figure(main, statistics(main).binding.statisticItem16));

            // The interface traffic's description lists the manageInvoice calls; their details show the successful ones.
            screen(main).findViewById(R.id.interfaceTrafficCard).performClick();
            waitFor("the traffic's description", () -> destination(main, R.id.menuNavHost) == R.id.statisticItemFragment
                    && shows(screen(main), main.getString(R.string.interface_traffic_manageinvoice)));
            row(screen(main).findViewById(R.id.statisticsRecyclerView), 1).findViewById(R.id.stat_name).performClick();
            waitFor("the call's details", () -> destination(main, R.id.menuNavHost) == R.id.statisticDetailsFragment
                    && shows(screen(main), main.getString(R.string.interface_traffic_all_success)) && shows(screen(main), total));
            Navigation.findNavController(main, R.id.menuNavHost).popBackStack(R.id.statisticsFragment, false);

            // January 2019 had no sendings.
            waitFor("the statistics again", () -> destination(main, R.id.menuNavHost) == R.id.statisticsFragment && statistics(main).getView() != null);
            pick(main, 2019, 0);
            waitFor("the empty month's zeros", () -> "0".equals(figure(main, statistics(main).binding.statisticItem5))
                    && "0".equals(figure(main, statistics(main).binding.statisticItem17)));
            org.junit.Assert.assertEquals("0.0", figure(main, statistics(main).binding.statisticItem16));
            org.junit.Assert.assertEquals("0%", figure(main, statistics(main).binding.statisticItem1));
        }
    }
}

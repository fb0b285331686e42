/*
 * Robolectric tests drive the invoice pad screen of the menu tab against a stub backend that is
 * started for each test and closed when the test ends. openPads pairs, opens the menu and waits
 * until the list shows the seeded pad "SZLA". The helpers find a pad's row by its prefix text,
 * fill and submit the new-pad form, open a row's action sheet and tap an entry by its position,
 * accept the latest alert dialog, and read a row's status text.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import hu.gov.nav.szamlazo.R;
import nav.gov.hu.icon.ui.widget.TextField;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;

/** The invoice pads, opened from the menu, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class InvoicePadTest {
    /** The main screen keeps its tab hosts for the whole process; each test starts a new one. */
    @Before
    public void newMainScreen() {
        MainActivity.Companion.reset();
    }

    /**
     * Returns only once the menu's nav host is at the pad list and the seeded row is laid out, so
     * callers can look rows up at once.
     */
    static MainActivity openPads(BackendServer backend) throws Exception {
        MainActivity main = pair(backend).get();
        openMenu(main);
        main.findViewById(R.id.invoicePadsButton).performClick();
        waitFor("the seeded pad", () -> destination(main, R.id.menuNavHost) == R.id.invoicePadFragment && row(main, "SZLA") != null);
        return main;
    }

    /** The list's row of the pad with this prefix, or null. */
    static View row(MainActivity main, String prefix) {
        ViewGroup list = main.findViewById(R.id.invoicePadsRecyclerView);
        // Before the list's view exists, findViewById gives null and the loop ends with null, so
        // waits can poll this early. Only the laid-out children are scanned, so a pad outside the
        // tall h1200dp screen would not be found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The match is exact and case-sensitive, so "szla" never finds the "SZLA" row.
            if (prefix.contentEquals(((TextView) row.findViewById(R.id.invoicePadPrefix)).getText())) return row;
        }
        return null;
    }

    /**
     * Does not wait after the create tap, so each caller waits for its own outcome: the new row on
     * the list, or an error on the form.
     */
    static void create(MainActivity main, String prefix, String note) throws Exception {
        main.findViewById(R.id.fab).performClick();
        waitFor("the new pad form", () -> destination(main, R.id.menuNavHost) == R.id.createInvoicePadFragment);
        ((TextField) main.findViewById(R.id.invoicePadPrefix)).getTextInputEditText().setText(prefix);
        ((TextField) main.findViewById(R.id.invoicePadNotes)).getTextInputEditText().setText(note);
        main.findViewById(R.id.createButton).performClick();
    }

    /** Opens the pad's action sheet and picks the action at this place. */
    static void act(MainActivity main, String prefix, int action) throws Exception {
        waitFor("the pad's row", () -> row(main, prefix) != null);
        row(main, prefix).findViewById(R.id.actionButton).performClick();
        // Waits for more than `action` children, so that getChildAt(action) below is never null.
        waitFor("the action sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildCount() > action);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildAt(action).performClick();
        // Runs the main looper's pending work, so the navigation or confirmation dialog that the
        // tap posts exists before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Does not wait: it relies on act having idled the looper, so that the confirmation is already
     * the latest dialog.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static String status(MainActivity main, String prefix) {
        View row = row(main, prefix);
        // Null when the pad has no row, which lets waits compare it with a status string without
        // failing.
        return row == null ? null : ((TextView) row.findViewById(R.id.invoicePadStatus)).getText().toString();
    }

    @Test
    public void padsAreCreatedModifiedLockedAndDeleted() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openPads(backend);
            create(main, "ABC", "Webshop");
            waitFor("the first new pad", () -> destination(main, R.id.menuNavHost) == R.id.invoicePadFragment && row(main, "ABC") != null);
            create(main, "XYZ", "Piac");
            waitFor("the second new pad", () -> destination(main, R.id.menuNavHost) == R.id.invoicePadFragment && row(main, "XYZ") != null);
            // A new pad starts with the empty status, which is why its sheet offers modify at
            // position 0 and delete at 1.
            assertEquals(main.getString(R.string.invoice_pad_status_empty), status(main, "ABC"));

            // An empty pad offers modify, then delete.
            act(main, "ABC", 0);
            waitFor("the modify form", () -> destination(main, R.id.menuNavHost) == R.id.updateInvoicePadFragment);
            ((TextField) main.findViewById(R.id.invoicePadNotes)).getTextInputEditText().setText("Webáruház");
            main.findViewById(R.id.saveButton).performClick();
            // Both conditions are needed, because the row must be looked up again once the list is
            // back after the save.
            waitFor("the modified note", () -> destination(main, R.id.menuNavHost) == R.id.invoicePadFragment
                    && row(main, "ABC") != null && shows(row(main, "ABC"), "Webáruház"));

            // XYZ is also empty, so position 1 is delete, and the confirm accepts the deletion.
            act(main, "XYZ", 1);
            confirm();
            waitFor("the deleted pad", () -> row(main, "XYZ") == null);

            // The seeded pad has invoices: it offers locking first.
            act(main, "SZLA", 0);
            confirm();
            // The seeded row's status changes to the closed text only after the confirmed lock.
            waitFor("the locked pad", () -> main.getString(R.string.invoice_pad_status_closed).equals(status(main, "SZLA")));
        }
    }

    @Test
    public void theListIsSortedAndSearchedAndATakenPrefixIsRefused() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openPads(backend);
            create(main, "KP", "");
            waitFor("the new pad", () -> destination(main, R.id.menuNavHost) == R.id.invoicePadFragment && row(main, "KP") != null);

            // Sorted by prefix, ascending (the sheet's first order, tapped once).
            AppTestSupport.inTab(main, R.id.menuNavHost, R.id.sortButton).findViewById(R.id.button).performClick();
            // Exactly two orders must be listed before the first one is tapped.
            waitFor("the sort sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.applyButton) != null
                    && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildCount() == 2);
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.triStateButton).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.applyButton).performClick();
            // Compares view identity: with ascending prefixes, "KP" sorts before "SZLA", so its
            // row must be the list's first child.
            waitFor("the sorted list", () -> ((ViewGroup) main.findViewById(R.id.invoicePadsRecyclerView)).getChildAt(0) == row(main, "KP") && row(main, "SZLA") != null);

            ((TextField) AppTestSupport.inTab(main, R.id.menuNavHost, R.id.searchTextField)).getTextInputEditText().setText("zl");
            AppTestSupport.advanceClock(java.time.Duration.ofSeconds(2));
            // "zl" appears inside "SZLA" only when case is ignored, and it is not in "KP", so only
            // the seeded row may remain.
            waitFor("the search result", () -> row(main, "KP") == null && row(main, "SZLA") != null);

            create(main, "szla", "");
            // The lowercase "szla" is still refused as a taken prefix, so the check ignores case.
            waitFor("the refusal", () -> shows(main.getWindow().getDecorView(), main.getString(R.string.lbl_error_invoice_pad_prefix_already_exists)));
            // After the refusal the app stays on the create form.
            assertEquals(R.id.createInvoicePadFragment, destination(main, R.id.menuNavHost));
        }
    }
}

/*
 * Drives the technical annulment approval screens end to end under Robolectric. Each test starts
 * the backend replacement, sends invoices and asks their annulment through OsaInvoicesTest's
 * helpers, then walks back to the menu and into the approval list. The static helpers share the
 * running MainActivity and poll with waitFor, so each step needs the screen the previous one left
 * behind: requestAnnulments ends on the invoices screen, which openApproval expects. The list, the
 * filter sheets and the operations dialog are reached through view ids and the latest shown
 * dialog, and outcomes are read from toasts, shown texts and row counts.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static nav.gov.hu.icon.ui.activities.OsaInvoicesTest.find;
import static nav.gov.hu.icon.ui.activities.OsaInvoicesTest.openAnnulment;
import static nav.gov.hu.icon.ui.activities.OsaInvoicesTest.openInvoices;
import static nav.gov.hu.icon.ui.activities.OsaInvoicesTest.row;
import static nav.gov.hu.icon.ui.activities.OsaInvoicesTest.selectTab;
import static nav.gov.hu.icon.ui.activities.OsaInvoicesTest.sendInvoice;
import static nav.gov.hu.icon.ui.activities.OsaInvoicesTest.submitAnnulment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.time.LocalDate;
import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.filters.OsaAnnulmentApprovalDateFilterFragment;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.core.DataHolderFactory;
import app.core.InvoiceAnnulmentAdapter;
import hu.gov.nav.szamlazo.R;
import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.OsaAnnulmentApprovalFragment;
import nav.gov.hu.icon.ui.widget.NameValueField;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;

/** The technical annulment requests to approve, opened from the menu, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AnnulmentApprovalTest {
    /**
     * MainActivity keeps its tab hosts in static state, and DataHolderFactory keeps its holders in
     * a static map. Without clearing both before every test, one test's screens and data would
     * carry into the next.
     */
    @Before
    public void newMainScreen() {
        MainActivity.Companion.reset();
        DataHolderFactory.holders.clear();
    }

    /** Asks, from the outbound invoices, the technical annulment of each of these sent invoices. */
    static MainActivity requestAnnulments(BackendServer backend, String... numbers) throws Exception {
        // Every invoice is sent before the invoices screen opens, so the list already holds each
        // one when its annulment is asked. Tab index 1 is the outbound tab that the doc comment
        // names.
        for (String number : numbers) sendInvoice(backend, number);
        MainActivity main = openInvoices(backend);
        selectTab(main, 1);
        // Each request must bring the app back to the invoices fragment with its row still listed
        // before the next number is opened, so requests are made one after another. Two numbers
        // give the two pending requests that openApproval(main, 2) then waits for.
        for (String number : numbers) {
            openAnnulment(main, number);
            submitAnnulment(main, "Hibás vevő");
            waitFor("the outbound list", () -> destination(main, R.id.menuNavHost) == R.id.invoicesFragment && row(main, number) != null);
        }
        return main;
    }

    /** From the invoices, back to the menu and on to the annulment requests. */
    static void openApproval(MainActivity main, int rows) throws Exception {
        // Going back from the invoices lands on the menu fragment. openMenu then selects the menu
        // tab again before the approval button is clicked.
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor("the menu", () -> destination(main, R.id.menuNavHost) == R.id.menuFragment);
        openMenu(main);
        main.findViewById(R.id.technicalAnnulmentApprovalButton).performClick();
        // rows must equal the number of requests made, or the wait runs out and fails. For
        // example, two numbers passed to requestAnnulments call for openApproval(main, 2).
        waitFor(rows + " requests", () -> destination(main, R.id.menuNavHost) == R.id.osaAnnulmentApprovalFragment && list(main).getChildCount() == rows);
    }

    /**
     * Returns null while the approval fragment isn't in the fragment manager or has no view yet.
     * Conditions that may run before the screen exists need a null check before they count
     * children.
     */
    static ViewGroup list(MainActivity main) {
        OsaAnnulmentApprovalFragment screen = (OsaAnnulmentApprovalFragment) find(main.getSupportFragmentManager(), OsaAnnulmentApprovalFragment.class);
        return screen == null || screen.getView() == null ? null : screen.getView().findViewById(R.id.recyclerView);
    }

    /**
     * True only while the latest dialog is showing and a shown TextView in its window holds
     * exactly this text. The isShowing check keeps a dismissed dialog's text from matching.
     */
    static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Keeps, through the filter sheet, the requests of the status at this place of its list. */
    static void filterByStatus(MainActivity main, int status) throws Exception {
        // The filter button is looked up inside the menu host's tab, because other tabs keep views
        // under the same id.
        AppTestSupport.inTab(main, R.id.menuNavHost, R.id.filterButton).findViewById(R.id.button).performClick();
        waitFor("the filter sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.statusField) != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.statusField).performClick();
        // The status chooser must list exactly three entries before one is picked. status is a
        // position in that list, and that child is clicked directly.
        waitFor("the statuses", () -> ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildCount() == 3);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildAt(status).performClick();
        // The sheet's status field must show the pending label before the sheet's own filter
        // button applies the choice.
        waitFor("the chosen status", () -> shows(sheet.findViewById(R.id.statusField), main.getString(R.string.lbl_osa_annulment_confirmation_verification_pending)));
        sheet.findViewById(R.id.filterButton).performClick();
    }

    @Test
    public void pendingRequestsAreFilteredApprovedOnceAndDeclined() throws Exception {
        // try-with-resources closes the backend when the test ends, whether it passes or fails.
        try (BackendServer backend = startBackend()) {
            MainActivity main = requestAnnulments(backend, "SZLA-2026/0001", "SZLA-2026/0002");
            openApproval(main, 2);
            String pending = main.getString(R.string.lbl_osa_annulment_confirmation_verification_pending);

            // The first request's details: approving it twice at once is refused the second time.
            list(main).getChildAt(0).performClick();
            waitFor("the request's details", () -> destination(main, R.id.menuNavHost) == R.id.osaAnnulmentApprovalDetailsFragment
                    && main.findViewById(R.id.operationsContainer).isShown());
            // Both clicks go out before the looper is idled, so two approvals of the same request
            // reach the backend. The wait then expects the success toast for one and the HTTP 409
            // message for the other.
            main.findViewById(R.id.approveButton).performClick();
            main.findViewById(R.id.approveButton).performClick();
            waitFor("the approval and the refusal", () -> main.getString(R.string.msg_successful_technical_annulment_approval).equals(ShadowToast.getTextOfLatestToast())
                    && shows(main.getWindow().getDecorView(), main.getString(R.string.http_error_409)));
            // Once the request is decided its status reads done and the operations container
            // hides, so no further decision can be sent from this screen.
            waitFor("the decision", () -> shows(main.findViewById(R.id.recyclerView).getRootView(), main.getString(R.string.lbl_osa_annulment_confirmation_verification_done))
                    && !main.findViewById(R.id.operationsContainer).isShown());

            // Back in the list, only the second request still waits; it is declined from its operations.
            main.getOnBackPressedDispatcher().onBackPressed();
            // Before any filtering the list still holds both requests, because the decided one
            // stays listed with its done status.
            waitFor("the list", () -> destination(main, R.id.menuNavHost) == R.id.osaAnnulmentApprovalFragment && list(main) != null && list(main).getChildCount() == 2);
            // Position 0 of the status list is picked here; the following wait checks that only
            // the pending request is left.
            filterByStatus(main, 0);
            waitFor("the pending request", () -> list(main).getChildCount() == 1 && shows(list(main), pending));
            RecyclerView rows = (RecyclerView) list(main);
            ((InvoiceAnnulmentAdapter.InvoiceRequestViewHolder) rows.getChildViewHolder(rows.getChildAt(0))).binding.approvalButton.performClick();
            // The row's approval button opens an operations dialog. Entry 1 is clicked once the
            // dialog shows the reject label, and the rejection toast then confirms the choice.
            waitFor("the operations", () -> dialogShows(main.getString(R.string.lbl_osa_technical_annulment_approval_operations_reject)));
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildAt(1).performClick();
            waitFor("the rejection", () -> main.getString(R.string.msg_successful_technical_annulment_rejection).equals(ShadowToast.getTextOfLatestToast()));
            // The pending filter is still on, so the rejected request drops out and the list
            // becomes empty.
            waitFor("no pending request", () -> list(main).getChildCount() == 0);
        }
    }

    @Test
    public void anApprovedRequestIsFoundByItsDecisionDay() throws Exception {
        // Two requests again, but only the first row is decided here, through entry 0 of its
        // operations dialog once the approve label shows.
        try (BackendServer backend = startBackend()) {
            MainActivity main = requestAnnulments(backend, "SZLA-2026/0001", "SZLA-2026/0002");
            openApproval(main, 2);
            RecyclerView rows = (RecyclerView) list(main);
            ((InvoiceAnnulmentAdapter.InvoiceRequestViewHolder) rows.getChildViewHolder(rows.getChildAt(0))).binding.approvalButton.performClick();
            waitFor("the operations", () -> dialogShows(main.getString(R.string.lbl_osa_technical_annulment_approval_operations_approve)));
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
            waitFor("the approval", () -> main.getString(R.string.msg_successful_technical_annulment_approval).equals(ShadowToast.getTextOfLatestToast()));

            // The date filter's decision day: the request decided today, and none decided yesterday.
            for (LocalDate day : new LocalDate[] {LocalDate.now(), LocalDate.now().minusDays(1)}) {
                // The date filter is opened afresh on each pass, so the sheet fragment is looked
                // up again each time.
                AppTestSupport.inTab(main, R.id.menuNavHost, R.id.dateFilterButton).findViewById(R.id.button).performClick();
                waitFor("the date filter", () -> find(main.getSupportFragmentManager(), OsaAnnulmentApprovalDateFilterFragment.class) != null);
                OsaAnnulmentApprovalDateFilterFragment sheet = (OsaAnnulmentApprovalDateFilterFragment) find(main.getSupportFragmentManager(), OsaAnnulmentApprovalDateFilterFragment.class);
                sheet.requireDialog().findViewById(R.id.annulmentDecisionDateField).performClick();
                // Idling lets the click add the date picker to the sheet's child fragments under
                // its tag before it is fetched.
                shadowOf(Looper.getMainLooper()).idle();
                DatePickerDialog picker = (DatePickerDialog) sheet.getChildFragmentManager().findFragmentByTag("TAG_DECISION_DATE_DIALOG");
                // onDateSet is called directly instead of going through the picker's own UI. The
                // month is zero-based here, so for a day in March the test passes 2.
                sheet.onDateSet(picker, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
                sheet.requireDialog().findViewById(R.id.applyButton).performClick();
                // Only today matches the approval just made, so today expects one row and
                // yesterday expects none.
                int expected = day.equals(LocalDate.now()) ? 1 : 0;
                // With zero rows expected only the count is checked. With one row the row must
                // also show the done label.
                waitFor(expected + " requests decided on " + day, () -> list(main).getChildCount() == expected
                        && (expected == 0 || shows(list(main), main.getString(R.string.lbl_osa_annulment_confirmation_verification_done))));
                if (expected == 1) {
                    // The decided request's decision date shows under the decision date's label.
                    RecyclerView decided = (RecyclerView) list(main);
                    // The row's decision date field is read through its view holder's binding to
                    // check its title and that it is shown.
                    NameValueField decision = ((InvoiceAnnulmentAdapter.InvoiceRequestViewHolder) decided.getChildViewHolder(decided.getChildAt(0))).binding.decisionDateField;
                    assertEquals(main.getString(R.string.lbl_osa_technical_annulment_approval_decision_date), decision.getTitle());
                    assertTrue(decision.isShown());
                }
            }
        }
    }
}

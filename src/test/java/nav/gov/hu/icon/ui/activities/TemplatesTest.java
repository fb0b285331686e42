/*
 * Exercises invoice templates against the stub backend's seeded templates: searching and deleting,
 * starting an invoice from one, saving one built from the wizard's state, building one on the
 * editor screen and opening one to modify. Before each test, the static state of MainActivity's
 * companion, the data holders and the wizard's CreateInvoiceState is reset, so one test's
 * leftovers do not reach the next. openTemplates, row and act drive the list through the UI, while
 * done observes a ViewModel's LiveData and waits for a settled Resource. Some steps use helpers
 * from PartnersTest, InvoicePadTest and CreateInvoiceSteps.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.openMenu;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import app.core.InvoiceSummaryViewModel;
import app.core.InvoiceTemplateViewModel;
import app.core.Resource;
import app.core.ResourceStatus;
import java.math.BigDecimal;
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory;
import nav.gov.hu.icon.network.model.templates.list.GetTemplateListResponse;
import nav.gov.hu.icon.network.model.templates.list.InvoiceTemplateType;
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceForm;
import android.view.ViewGroup;
import android.widget.TextView;
import app.core.CreateInvoiceState;
import app.core.DataHolderFactory;
import hu.gov.nav.szamlazo.R;
import nav.gov.hu.icon.ui.main.createInvoice.PaymentMethod2;
import nav.gov.hu.icon.ui.widget.TextField;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.backend.BackendServer;

/** The invoice templates, opened from the menu, against the backend replacement's seeded templates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TemplatesTest {
    @Before
    public void resetState() {
        MainActivity.Companion.reset();
        DataHolderFactory.holders.clear();
        CreateInvoiceState.INSTANCE.reset();
    }

    /**
     * Pairs, opens the templates from the menu and waits for the list fragment with both seeded
     * templates on it, so callers begin on a loaded, unfiltered list.
     */
    static MainActivity openTemplates(BackendServer backend) throws Exception {
        MainActivity main = pair(backend).get();
        openMenu(main);
        main.findViewById(R.id.templatesButton).performClick();
        waitFor("the seeded templates", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.templatesListFragment
                && row(main, "Havi kertgondozás") != null && row(main, "Tanácsadás") != null);
        return main;
    }

    /** The list's row of the template of this name, or null. */
    static View row(MainActivity main, String name) {
        // The list is looked up within the invoice creation host rather than the whole window.
        ViewGroup list = AppTestSupport.inTab(main, R.id.invoiceCreationNavHost, R.id.recyclerView);
        // A missing or hidden list yields null, as a missing row does; only the children currently
        // laid out are scanned, so a row scrolled out of view is not found.
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares with the CharSequence that getText returns, which need not be
            // a String.
            if (name.contentEquals(((TextView) row.findViewById(R.id.templateNameText)).getText())) return row;
        }
        return null;
    }

    /** Opens the template's action sheet and picks the action at this place. */
    static void act(MainActivity main, String name, int action) throws Exception {
        // The row must exist: a null row ends in a NullPointerException here.
        row(main, name).findViewById(R.id.actionButton).performClick();
        waitFor("the action sheet", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.templateActionListDialogFragment);
        // The action counts the sheet's rows from zero; in these tests 0 starts an invoice, 1
        // deletes and 2 modifies.
        PartnersTest.sheetRow(action).performClick();
    }

    @Test
    public void aTemplateIsFoundBySearchAndDeleted() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openTemplates(backend);
            ((TextField) AppTestSupport.inTab(main, R.id.invoiceCreationNavHost, R.id.searchTextField)).getTextInputEditText().setText("KERT");
            // Moving the clock two seconds on is what lets the typed search take effect before the
            // wait.
            AppTestSupport.advanceClock(java.time.Duration.ofSeconds(2));
            waitFor("the search result", () -> row(main, "Havi kertgondozás") != null && row(main, "Tanácsadás") == null);
            // The row also shows the template's partner.
            assertEquals(true, shows(row(main, "Havi kertgondozás"), "Zöld Kert Kft."));

            act(main, "Havi kertgondozás", 1);
            // The delete is confirmed through InvoicePadTest's helper.
            InvoicePadTest.confirm();
            // The list is asked again with the same search, which finds nothing now.
            waitFor("the deleted template", () -> row(main, "Havi kertgondozás") == null && AppTestSupport.inTab(main, R.id.invoiceCreationNavHost, R.id.emptyViewFiltered).isShown());
            ((TextField) AppTestSupport.inTab(main, R.id.invoiceCreationNavHost, R.id.searchTextField)).getTextInputEditText().setText("");
            AppTestSupport.advanceClock(java.time.Duration.ofSeconds(2));
            waitFor("the template left", () -> row(main, "Tanácsadás") != null && row(main, "Havi kertgondozás") == null);
        }
    }

    @Test
    public void aTemplateStartsAnInvoiceAtItsSummary() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openTemplates(backend);
            act(main, "Havi kertgondozás", 0);
            waitFor("the invoice's summary", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceSummaryFragment
                    && shows(main.getWindow().getDecorView(), "Kertgondozás"));
            // The template's partner, first note and cash payment land in the wizard's singleton
            // state.
            assertEquals("Zöld Kert Kft.", CreateInvoiceState.INSTANCE.getPartner().getPartnerName());
            assertEquals("Havonta esedékes", CreateInvoiceState.INSTANCE.getSummary().getNotes().getNote1());
            assertEquals(PaymentMethod2.CASH, CreateInvoiceState.INSTANCE.getDetails().getInvoicePaymentMethod().getFirst());
        }
    }

    /** The template screen's save: the template built from the wizard's state goes to the backend, which finds it by its name. */
    @Test
    public void aTemplateBuiltFromTheWizardsStateIsSavedAndFoundByItsName() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            // The activity's own factory builds the ViewModels, scoped to this activity.
            ViewModelProvider models = new ViewModelProvider(main, main.getFactory());
            // Fetches the pads and keeps the id of the one with prefix SZLA; orElseThrow fails the
            // test if there is none.
            String pad = done(models.get(InvoiceSummaryViewModel.class).fetchInvoicePads()).getData().getInvoicePads().stream()
                    .filter(p -> "SZLA".equals(p.getPrefix())).findFirst().orElseThrow().getId();
            // Template mode, with no existing template, starts before fillSteps writes the
            // wizard's state, which generateTemplate then reads.
            CreateInvoiceState.INSTANCE.startTemplateMode(null, false);
            CreateInvoiceSteps.INSTANCE.fillSteps(pad);
            InvoiceTemplateViewModel templates = models.get(InvoiceTemplateViewModel.class);
            InvoiceTemplateType template = templates.generateTemplate("Heti szállítás", InvoiceForm.PAPER_INVOICE).getInvoiceTemplate();

            // The answer of loadInvoiceTemplate carries the stored template together with its pad.
            Resource<TemplateWithPadType> saved = done(templates.loadInvoiceTemplate(template));
            assertEquals(ResourceStatus.SUCCESS, saved.getState());
            assertEquals("SZLA", saved.getData().getInvoicePad().getPrefix());
            GetTemplateListResponse found = done(templates.searchTemplates("HETI")).getData();
            // HETI matches only the template saved here, not the seeded ones.
            assertEquals(1, found.getInvoiceTemplates().size());
            InvoiceTemplateType stored = found.getInvoiceTemplates().get(0).getInvoiceTemplate();
            assertEquals("Minta Kft.", stored.getCustomerName());
            assertEquals(2, stored.getItems().size());
            // compareTo is used rather than equals, since BigDecimal's equals also compares scale:
            // 3170 and 3170.00 are equal only by compareTo.
            assertEquals(0, new BigDecimal("3170").compareTo(stored.getGrossTotal()));
            assertEquals("Köszönjük a vásárlást!", stored.getNote1());
            // A second template under the same name is refused.
            assertEquals(ResourceStatus.ERROR, done(templates.loadInvoiceTemplate(template)).getState());
        }
    }

    /**
     * A new template from the list: its name from the name sheet, its pad from the details step, a stored partner and
     * a note show on the editor. (Saving checks the totals against VatConstants' limits, which are hidden, so the save
     * stops there.)
     */
    @Test
    public void aNewTemplateTakesItsNameItsDetailsAndAStoredPartner() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openTemplates(backend);
            // The floating button opens the editor for a new template.
            main.findViewById(R.id.fab).performClick();
            waitFor("the template editor", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createTemplateFragment
                    && shows(PartnersTest.root(main), main.getString(R.string.templates_new_template)));

            main.findViewById(R.id.editTemplateDataButton).performClick();
            waitFor("the name sheet", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.templateNameFragment);
            // The name sheet is a dialog, so its views are reached through the latest dialog's
            // window, not the activity.
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((TextField) sheet.findViewById(R.id.nameField)).setTextFieldText("Heti szállítás");
            sheet.findViewById(R.id.saveButton).performClick();
            waitFor("the name on the editor", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createTemplateFragment
                    && "Heti szállítás".contentEquals(((TextView) main.findViewById(R.id.templateNameText)).getText()));

            // The invoice's details step takes the pad and comes back to the editor.
            main.findViewById(R.id.editInvoiceDataButton).performClick();
            waitFor("the invoice's details", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceDetailsFragment
                    && main.findViewById(R.id.invoicePadLabel) != null);
            main.findViewById(R.id.invoicePadLabel).performClick();
            waitFor("the pads", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.listDialogFragment);
            RecyclerView pads = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
            // The dialog's list is measured and laid out by hand in a 1000 by 2000 box so its rows
            // exist as children to click; without a layout pass, a RecyclerView has none.
            pads.measure(0, 0);
            pads.layout(0, 0, 1000, 2000);
            for (int i = 0; i < pads.getChildCount(); i++) {
                // Each row showing SZLA is clicked; the loop does not stop at a match.
                if (shows(pads.getChildAt(i), "SZLA")) pads.getChildAt(i).performClick();
            }
            waitFor("the pad on the details", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createInvoiceDetailsFragment
                    && shows(PartnersTest.root(main), "SZLA"));
            // In template mode this save returns to the editor instead of going on to the dates.
            main.findViewById(R.id.saveAndGoToTheDates).performClick();
            waitFor("the pad on the editor", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createTemplateFragment
                    && "SZLA".contentEquals(((TextView) main.findViewById(R.id.invoicePadText)).getText()));

            // The partner form's "load a stored partner" opens the picker; the picked partner comes back to the editor.
            Bundle args = new Bundle();
            // The flag marks the picker as opened from the template, so the picked partner returns
            // to the editor.
            args.putBoolean("navigateFromTemplate", true);
            Navigation.findNavController(main, R.id.invoiceCreationNavHost).navigate(R.id.selectPartnerFragment, args);
            waitFor("the stored partner", () -> AppTestSupport.firstRow(main, R.id.invoiceCreationNavHost, "Zöld Kert Kft.") != null);
            AppTestSupport.firstRow(main, R.id.invoiceCreationNavHost, "Zöld Kert Kft.").performClick();
            waitFor("the partner on the editor", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createTemplateFragment
                    && main.findViewById(R.id.templateCustomerCardView).isShown()
                    && "Zöld Kert Kft.".contentEquals(((TextView) main.findViewById(R.id.partnerNameText)).getText()));
            // The picked partner's VAT number reaches the wizard's state, not only the screen.
            assertEquals("11223344-2-13", CreateInvoiceState.INSTANCE.getPartner().getVatNumber());

            main.findViewById(R.id.addInvoiceNotes).performClick();
            waitFor("the notes sheet", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.notesFragment);
            // The notes sheet is a dialog too, reached the same way as the name sheet.
            View notes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((TextField) notes.findViewById(R.id.firstNoteText)).setTextFieldText("Hetente szállítjuk");
            notes.findViewById(R.id.saveNotesButton).performClick();
            waitFor("the note on the editor", () -> main.findViewById(R.id.noteOneCardView).isShown()
                    && "Hetente szállítjuk".contentEquals(((TextView) main.findViewById(R.id.noteOneLabel)).getText()));
        }
    }

    /**
     * Modifying a template from its action sheet opens the editor with its name and partner. (The template has no
     * line: a line shows its quantity through BigDecimalUtils' hidden format.)
     */
    @Test
    public void aTemplateOpensInTheEditorToBeModified() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = openTemplates(backend);
            // Builds a template with no lines straight through the ViewModel: template mode, a
            // private-person partner from CreateInvoiceSteps, then generate and save.
            CreateInvoiceState.INSTANCE.startTemplateMode(null, false);
            CreateInvoiceState.INSTANCE.setPartner(CreateInvoiceSteps.INSTANCE.partner(CustomerCategory.PRIVATE_PERSON, null));
            InvoiceTemplateViewModel templates = new ViewModelProvider(main, main.getFactory()).get(InvoiceTemplateViewModel.class);
            assertEquals(ResourceStatus.SUCCESS, done(templates.loadInvoiceTemplate(
                    templates.generateTemplate("Üres sablon", InvoiceForm.PAPER_INVOICE).getInvoiceTemplate())).getState());
            ((TextField) AppTestSupport.inTab(main, R.id.invoiceCreationNavHost, R.id.searchTextField)).getTextInputEditText().setText("Üres");
            // The search term matches the new template's name, not the seeded ones.
            AppTestSupport.advanceClock(java.time.Duration.ofSeconds(2));
            waitFor("the new template", () -> row(main, "Üres sablon") != null);

            act(main, "Üres sablon", 2);
            waitFor("the template in the editor", () -> destination(main, R.id.invoiceCreationNavHost) == R.id.createTemplateFragment
                    && shows(PartnersTest.root(main), main.getString(R.string.templates_action_modify_template)));
            assertEquals("Üres sablon", ((TextField) main.findViewById(R.id.templateNameTextField)).getTextFieldText());
            // The partner name comes from the partner CreateInvoiceSteps built, which was saved
            // with the template.
            assertEquals("Minta Kft.", ((TextView) main.findViewById(R.id.partnerNameText)).getText().toString());
        }
    }

    /**
     * Observes with an empty observer so the LiveData is active and delivers its value, waits
     * until a value is there and no longer LOADING, and returns it; SUCCESS and ERROR both count
     * as done.
     */
    private static <T> Resource<T> done(LiveData<Resource<T>> call) throws InterruptedException {
        call.observeForever(resource -> { });
        waitFor("the answer", () -> call.getValue() != null && call.getValue().getState() != ResourceStatus.LOADING);
        return call.getValue();
    }
}

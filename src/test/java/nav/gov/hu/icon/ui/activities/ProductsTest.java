/*
 * Robolectric tests that run MainActivity against a local BackendServer seeded with products,
 * through the products tab's screens and directly through ProductListViewModel2 and its
 * ProductRepository. Each test opens its own server in try-with-resources, so the server closes
 * when the test ends. Each test then pairs the app with that server before touching any screen.
 * List loads, sheets and confirmations appear asynchronously, so the UI helpers read the view tree
 * and return 0 or null until something is there. Tests call them inside waitFor predicates. The
 * repository calls return LiveData, which done and names observe and poll until the Resource
 * leaves LOADING or reaches SUCCESS.
 */
package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.destination;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.PartnerFormTest.addFirstField;
import static nav.gov.hu.icon.ui.activities.PartnerFormTest.error;
import static nav.gov.hu.icon.ui.activities.PartnerFormTest.field;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.shows;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import hu.gov.nav.szamlazo.R;
import java.time.Duration;
import androidx.lifecycle.ViewModelProvider;
import app.core.CreateInvoiceState;
import app.core.DataHolderFactory;
import app.core.ProductListViewModel2;
import app.core.ProductUiModel;
import app.core.ProductRepository;
import app.core.Resource;
import app.core.ResourceStatus;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UnknownFormatConversionException;
import nav.gov.hu.icon.network.model.common.Context;
import nav.gov.hu.icon.network.model.common.QueryParamsItem;
import nav.gov.hu.icon.network.model.common.QueryParamsType;
import nav.gov.hu.icon.network.model.osz.product.ProductResponse;
import nav.gov.hu.icon.network.model.osz.products.create.CreateProductRequest;
import nav.gov.hu.icon.network.model.osz.products.create.PriceType;
import nav.gov.hu.icon.network.model.osz.products.create.Product;
import nav.gov.hu.icon.network.model.osz.products.modify.ModifyProductRequest;
import nav.gov.hu.icon.network.model.osz.products.request.ProductFilterParams;
import nav.gov.hu.icon.network.model.osz.products.request.ProductQueryParamsOrder;
import nav.gov.hu.icon.network.model.osz.products.response.ProductsResponse;
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;
import nav.gov.hu.icon.ui.main.products.ProductFilterFragment;
import nav.gov.hu.icon.ui.widget.SearchTextField;
import nav.gov.hu.icon.ui.widget.bottomsheet.groupedlist.FilterableGroupedListDialogFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;
import stubs.backend.Seed;

/**
 * The product list's view model and repository as the app's component makes them, against the
 * backend replacement: the taxpayer's products are created, searched, filtered, sorted, modified
 * and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    @Before
    public void resetTabs() {
        // Tab hosts kept in static state would otherwise carry an earlier test's activity into
        // this one.
        MainActivity.Companion.reset();
        // CreateInvoiceState is a singleton; the invoicing tests assert it holds exactly one
        // product, which a line left by an earlier test would break.
        CreateInvoiceState.INSTANCE.reset();
        // The screens' holders are static; an earlier test's screens would still answer them.
        DataHolderFactory.holders.clear();
    }

    /**
     * Seeds two products, then drives the row sort sheet, the search field and the row action
     * sheet's delete. It also checks that clearing the search does not bring the deleted product
     * back.
     */
    @Test
    public void theProductsTabSortsFindsAProductAndDeletesItFromItsActionSheet() throws Exception {
        // Each stored product's gross equals net times its rate: 100 at 27% gives 127, and 200 at
        // 5% gives 210.
        try (BackendServer backend = startWith(stored("P-1", "Alma", "VAT_27", 100, 127), stored("P-2", "Liszt", "VAT_5", 200, 210))) {
            MainActivity main = openProducts(backend);
            View screen = main.getWindow().getDecorView();
            // Name order ascending is the list's starting order, so Alma comes first.
            waitFor("the products in name order", () -> rows(main) == 2 && "Alma".equals(firstName(main)));

            // The sort sheet opens on the name order, ascending; a tap turns it descending.
            main.findViewById(R.id.secondaryBadgeButton).findViewById(R.id.button).performClick();
            // The sort sheet is a DialogFragment, so sheet() finds it once it is showing.
            waitFor("the sort sheet", () -> sheet(main) != null);
            RecyclerView orders = sheet(main).findViewById(R.id.recyclerView);
            // A RecyclerView in a Robolectric window binds no view holders until measured and laid
            // out. Without this, findViewHolderForAdapterPosition returns null.
            orders.measure(0, 0);
            orders.layout(0, 0, 1000, 2000);
            // Position 0 is the name order the sheet opens on.
            orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.triStateButton).performClick();
            // The new order takes effect only when the sheet is applied; the wait below sees Liszt
            // first.
            sheet(main).findViewById(R.id.applyButton).performClick();
            waitFor("the products in descending name order", () -> rows(main) == 2 && "Liszt".equals(firstName(main)));

            ((SearchTextField) main.findViewById(R.id.searchField)).getTextInputEditText().setText("liszt");
            // Advances the paused main looper by one second, so work the text change posts with a
            // delay runs before the list is polled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The lowercase query still matches "Liszt", so the search ignores case.
            waitFor("the search", () -> rows(main) == 1 && shows(screen, "Liszt"));

            RecyclerView list = main.findViewById(R.id.productList);
            // The search rebinds the list, so row 0's holder may be briefly absent.
            waitFor("the row", () -> list.findViewHolderForAdapterPosition(0) != null);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.actionButton).performClick();
            // The product's actions: view, modify, delete, invoice it.
            confirmFromSheet(main, 4, 2);
            // With the search still set to "liszt" and its only match deleted, the list falls back
            // to its empty-list text.
            waitFor("the empty list", () -> shows(screen, "Még nincs terméke."));

            // Erasing the search brings the other product back.
            ((SearchTextField) main.findViewById(R.id.searchField)).getTextInputEditText().setText("");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Only Alma returns, so the delete reached the backend rather than only hiding the
            // row.
            waitFor("the other product", () -> rows(main) == 1 && "Alma".equals(firstName(main)));
        }
    }

    /**
     * Picks the invoice action (index 3 of the row sheet) and checks that the tab switches and the
     * product lands in CreateInvoiceState.
     */
    @Test
    public void invoicingAProductFromItsActionSheetHandsItToTheInvoiceTab() throws Exception {
        try (BackendServer backend = startWith(stored("P-1", "Alma", "VAT_27", 100, 127))) {
            // The tab is selected here rather than through openProducts, so the tabs reference
            // stays at hand for the later check.
            MainActivity main = pair(backend).get();
            BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
            tabs.setSelectedItemId(R.id.products);
            waitFor("the product", () -> "Alma".equals(firstName(main)));
            RecyclerView list = main.findViewById(R.id.productList);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.actionButton).performClick();
            pickFromSheet(main, 3);

            waitFor("the invoice tab", () -> tabs.getSelectedItemId() == R.id.invoiceCreation);
            List<ProductUiModel> lines = CreateInvoiceState.INSTANCE.getProducts();
            assertEquals(1, lines.size());
            assertEquals("Alma", lines.get(0).getProductName());
            // compareTo ignores scale, so 100 and 100.00 both pass, where BigDecimal.equals would
            // fail on a scale difference.
            assertEquals(0, new BigDecimal("100").compareTo(lines.get(0).getPrice()));
            assertEquals(VatRateType.VAT_27, lines.get(0).getVatRate());
        }
    }

    /**
     * Opens the filter sheet, picks 5% in the VAT rate picker, applies, and expects only the 5%
     * product.
     */
    @Test
    public void theFilterSheetNarrowsTheListToAVatRate() throws Exception {
        try (BackendServer backend = startWith(stored("P-1", "Alma", "VAT_27", 100, 127), stored("P-2", "Liszt", "VAT_5", 200, 210))) {
            MainActivity main = openProducts(backend);
            waitFor("the products", () -> rows(main) == 2);

            // The primary badge opens ProductFilterFragment, which dialog() finds by class among
            // the nav host's fragments.
            main.findViewById(R.id.primaryBadgeButton).findViewById(R.id.button).performClick();
            waitFor("the filter sheet", () -> dialog(main, ProductFilterFragment.class) != null);
            dialog(main, ProductFilterFragment.class).findViewById(R.id.vatRateEditableField).performClick();
            waitFor("the VAT rates", () -> dialog(main, FilterableGroupedListDialogFragment.class) != null);
            RecyclerView rates = dialog(main, FilterableGroupedListDialogFragment.class).findViewById(R.id.recyclerView);
            rates.measure(0, 0);
            // The tall layout binds every rate row, since the loop below asks for each position's
            // holder and an unbound one would be null.
            rates.layout(0, 0, 1000, 20000);
            // Rows show the rate's string resource, so the match is made on that label, not on the
            // enum name.
            String vat5 = main.getString(VatRateType.VAT_5.getStringRes());
            // The first row showing the 5% label is tapped. If none shows it, nothing is clicked
            // and the wait below fails.
            for (int i = 0; i < rates.getAdapter().getItemCount(); i++) {
                View row = rates.findViewHolderForAdapterPosition(i).itemView;
                if (shows(row, vat5)) {
                    row.performClick();
                    break;
                }
            }
            // The picker must have closed and the filter sheet's field must show the chosen label
            // before the filter is applied.
            waitFor("the picked rate", () -> dialog(main, FilterableGroupedListDialogFragment.class) == null
                    && shows(dialog(main, ProductFilterFragment.class).findViewById(R.id.vatRateEditableField), vat5));
            dialog(main, ProductFilterFragment.class).findViewById(R.id.filterButton).performClick();
            waitFor("the VAT 5% product alone", () -> rows(main) == 1 && "Liszt".equals(firstName(main)));
        }
    }

    /**
     * From the details screen, delete is index 1 of three actions; confirming it returns to the
     * now-empty list.
     */
    @Test
    public void aProductsDetailsShowItAndDeleteIt() throws Exception {
        try (BackendServer backend = startWith(stored("P-1", "Alma", "VAT_27", 100, 127))) {
            MainActivity main = openDetails(backend);
            // inTab finds the action button inside the products nav host, here the details
            // screen's own button.
            AppTestSupport.inTab(main, R.id.productsNavHost, R.id.actionButton).performClick();
            // The details' actions: modify, delete, invoice it.
            confirmFromSheet(main, 3, 1);
            waitFor("the empty list", () -> shows(main.getWindow().getDecorView(), "Még nincs terméke."));
        }
    }

    /**
     * Index 2 of the details sheet is the invoice action; the product should reach the invoice
     * tab's state.
     */
    @Test
    public void invoicingAProductFromItsDetailsHandsItToTheInvoiceTab() throws Exception {
        try (BackendServer backend = startWith(stored("P-1", "Alma", "VAT_27", 100, 127))) {
            MainActivity main = openDetails(backend);
            AppTestSupport.inTab(main, R.id.productsNavHost, R.id.actionButton).performClick();
            pickFromSheet(main, 2);
            BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
            waitFor("the invoice tab", () -> tabs.getSelectedItemId() == R.id.invoiceCreation);
            assertEquals("Alma", CreateInvoiceState.INSTANCE.getProducts().get(0).getProductName());
        }
    }

    /** The row's sheet views the product; the details' sheet opens it in the form, which stops at the hidden amount format (README). */
    @Test
    public void theSheetsOpenAProductsDetailsAndItsForm() throws Exception {
        try (BackendServer backend = startWith(stored("P-1", "Alma", "VAT_27", 100, 127))) {
            MainActivity main = openProducts(backend);
            waitFor("the product", () -> "Alma".equals(firstName(main)));
            RecyclerView list = main.findViewById(R.id.productList);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.actionButton).performClick();
            // Index 0 of the row sheet opens the details; the card being shown confirms the screen
            // is laid out, not only navigated to.
            pickFromSheet(main, 0);
            waitFor("the details", () -> destination(main, R.id.productsNavHost) == R.id.productDetailFragment
                    && main.findViewById(R.id.productCard) != null && main.findViewById(R.id.productCard).isShown());
            AppTestSupport.inTab(main, R.id.productsNavHost, R.id.actionButton).performClick();
            // Index 0 of the details sheet opens the form.
            pickFromSheet(main, 0);
            // The form puts the product's quantity in its field and reads it back through BigDecimalUtils.
            assertThrows(UnknownFormatConversionException.class,
                    () -> waitFor("the form", () -> destination(main, R.id.productsNavHost) == R.id.productFragment));
            // The exception surfaces while waitFor runs queued work, yet the nav host has already
            // moved to the form's destination.
            assertEquals(R.id.productFragment, destination(main, R.id.productsNavHost));
        }
    }

    /** Opens the one stored product's details from the products tab. */
    private static MainActivity openDetails(BackendServer backend) throws Exception {
        // Row click on the item view itself, not its action button, opens the details.
        MainActivity main = openProducts(backend);
        waitFor("the product", () -> "Alma".equals(firstName(main)));
        RecyclerView list = main.findViewById(R.id.productList);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        View screen = main.getWindow().getDecorView();
        // Both the name and the VAT 27% label must be on screen, so the details are bound with the
        // stored product's data.
        waitFor("the details", () -> main.findViewById(R.id.productCard) != null && main.findViewById(R.id.productCard).isShown()
                && shows(screen, "Alma") && shows(screen, main.getString(VatRateType.VAT_27.getStringRes())));
        return main;
    }

    /**
     * The form sends nothing while a field fails its check; the code's uniqueness check answers
     * all the same. (A typed price goes through BigDecimalUtils.parseAmount, whose format and
     * pattern the code hides, so the form can't read one.)
     */
    @Test
    public void theNewProductFormRefusesATakenCodeAndAMissingPrice() throws Exception {
        JsonObject apple = stored("P-1", "Alma", "VAT_27", 100, 127);
        // Gives the stored product the code that the new product will reuse, so the backend's
        // uniqueness check finds it taken.
        apple.addProperty("customIdentifier", "A-1");
        try (BackendServer backend = startWith(apple)) {
            MainActivity main = openProducts(backend);
            waitFor("the product", () -> rows(main) == 1);
            main.findViewById(R.id.addButton).performClick();
            waitFor("the new product form", () -> destination(main, R.id.productsNavHost) == R.id.productFragment
                    && main.findViewById(R.id.productNameLabel) != null);
            field(main, R.id.productNameLabel).setTextFieldText("Körte");
            // The code field is not shown until an additional field is added.
            addFirstField(main, R.id.addAdditionalProductInfoFieldsButton);
            waitFor("the code field", () -> field(main, R.id.productCodeLabel).isShown());
            field(main, R.id.productCodeLabel).setTextFieldText("A-1");
            // No price was typed, so the save runs with a missing price and a taken code.
            main.findViewById(R.id.saveAndAddProduct).performClick();
            // The code's error arrives once the uniqueness check answers, so it is waited for.
            waitFor("the taken code's error", () -> main.getString(R.string.lbl_parner_code_not_unique).equals(error(main, R.id.productCodeLabel)));
            // The price's required error is already set by the time the code's error has come
            // back.
            assertEquals(main.getString(R.string.required_field_error_text), error(main, R.id.priceField));
            // The form stays open, since nothing was saved.
            assertEquals(R.id.productFragment, destination(main, R.id.productsNavHost));
        }
    }

    /**
     * Works below the UI. Products are created and modified through the repository, then found by
     * search, VAT filter and descending name order through the view model, and one is deleted.
     */
    @Test
    public void productsAreFoundBySearchFilterAndOrderModifiedAndDeleted() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            // The activity's factory builds the view model with its repository, as the screens get
            // it.
            ProductListViewModel2 list = new ViewModelProvider(main, main.getFactory()).get(ProductListViewModel2.class);
            ProductRepository products = list.getProductRepository();
            // An observer keeps getProducts active, so names() can read its value after each
            // applyFilters.
            list.getProducts().observeForever(resource -> { });

            // Net prices go as strings; the gross check below shows this one, with its grouping
            // space, is read as 1000.
            String apple = done(products.createProduct(create(product("Alma", "A-1", VatRateType.VAT_27, "1 000.00")))).getData().getProduct().getId();
            String flour = done(products.createProduct(create(product("Liszt", "L-1", VatRateType.VAT_5, "200")))).getData().getProduct().getId();
            // The gross side comes from the VAT rate: 1000 * 1.27.
            assertEquals(0, new BigDecimal("1270.00").compareTo(done(products.getProduct(apple)).getData().getProduct().getGrossUnitPrice()));

            list.setSearchText("alm");
            // applyFilters triggers the reload; setSearchText alone is not shown to query.
            list.applyFilters();
            assertEquals(List.of("Alma"), names(list));

            // The search is cleared first so the VAT filter alone narrows the list.
            list.setSearchText(null);
            list.setPendingFilter(vatRate(VatRateType.VAT_5));
            list.applyFilters();
            assertEquals(List.of("Liszt"), names(list));
            // One filter field is set, the VAT rate, so the count is 1.
            assertEquals(1, list.getFilterCount());

            // With the VAT filter cleared, both products return and the descending name order puts
            // Liszt before Alma.
            list.clearFilters();
            list.setQueryParams(new QueryParamsItem(QueryParamsType.DESC, ProductQueryParamsOrder.NAME));
            list.applyFilters();
            assertEquals(List.of("Liszt", "Alma"), names(list));

            Product renamed = product("Alma piros", "A-1", VatRateType.VAT_27, "1100");
            // Modify addresses the product by the id the create call returned; name and price are
            // replaced.
            done(products.modifyProduct(apple, new ModifyProductRequest(renamed, new Context())));
            assertEquals("Alma piros", done(products.getProduct(apple)).getData().getProduct().getName());

            assertEquals(ResourceStatus.SUCCESS, done(list.deleteProduct(flour)).getState());
            // The delete's result alone is not shown to reload the list, so refresh fetches it
            // again.
            list.refresh();
            // The order is still descending by name, with only the renamed product left.
            assertEquals(List.of("Alma piros"), names(list));
        }
    }

    /**
     * Checks two creation errors as the backend words them: a missing price and a code already
     * used.
     */
    @Test
    public void theBackendRefusesAProductWithoutPriceOrWithAUsedCode() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            ProductRepository products = new ViewModelProvider(main, main.getFactory())
                    .get(ProductListViewModel2.class).getProductRepository();
            // The first product takes code A-1, which the third create reuses.
            done(products.createProduct(create(product("Alma", "A-1", VatRateType.VAT_27, "100"))));

            // A null net price is sent, so the backend has no price to read.
            Resource<ProductResponse> noPrice = done(products.createProduct(create(product("Körte", "K-1", VatRateType.VAT_27, null))));
            assertEquals(ResourceStatus.ERROR, noPrice.getState());
            assertEquals("The product's price is required", noPrice.getError().getMessage());

            Resource<ProductResponse> usedCode = done(products.createProduct(create(product("Körte", "A-1", VatRateType.VAT_27, "100"))));
            assertEquals(ResourceStatus.ERROR, usedCode.getState());
            // The message is passed as the assertion message, so a failure prints it; only its
            // mention of the code is checked.
            assertTrue(usedCode.getError().getMessage(), usedCode.getError().getMessage().contains("A-1"));
        }
    }

    /** The backend replacement with these products stored for the first taxpayer, the app pointed at it. */
    static BackendServer startWith(JsonObject... products) throws Exception {
        Seed seed = Seed.load(BackendServer.DEFAULT_SEED);
        // The products are stored under the seed taxpayer's tax number, replacing any list the
        // default seed has for it.
        seed.products.put(seed.taxpayer.taxIdentificationNumber, List.of(products));
        // Port 0 lets the system pick a free port; getPort reads the one actually bound.
        BackendServer backend = new BackendServer(0, seed).start();
        // Set before pair creates the activity, so the app's backend address points at this
        // server.
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.getPort() + "/");
        return backend;
    }

    private static MainActivity openProducts(BackendServer backend) throws Exception {
        // Only selects the tab; callers wait for rows themselves.
        MainActivity main = pair(backend).get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.products);
        return main;
    }

    /** A stored product as the backend keeps it (the list row's shape). */
    static JsonObject stored(String id, String name, String vatRate, int net, int gross) {
        JsonObject product = new JsonObject();
        product.addProperty("id", id);
        product.addProperty("name", name);
        product.addProperty("vatRate", vatRate);
        product.addProperty("netUnitPrice", net);
        product.addProperty("grossUnitPrice", gross);
        // Unit, currency and indicator are fixed for every stored product; only id, name, rate and
        // prices vary.
        product.addProperty("unitOfMeasure", "PIECE");
        product.addProperty("currency", "HUF");
        product.addProperty("lineExpressionIndicator", true);
        return product;
    }

    static int rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.productList);
        // Before the tab inflates its list or sets an adapter this gives 0, so waitFor predicates
        // can call it at any time.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String firstName(MainActivity main) {
        RecyclerView.ViewHolder row = ((RecyclerView) main.findViewById(R.id.productList)).findViewHolderForAdapterPosition(0);
        // Null until position 0 has a bound holder.
        return row == null ? null : ((android.widget.TextView) row.itemView.findViewById(R.id.productNameText)).getText().toString();
    }

    /** Picks the open sheet's action at the position; gives how many actions it offered. */
    private static int pickFromSheet(MainActivity main, int position) throws InterruptedException {
        waitFor("the action sheet", () -> sheet(main) != null);
        RecyclerView actions = sheet(main).findViewById(R.id.recyclerView);
        // Lays out the sheet's list so the holder at the given position exists.
        actions.measure(0, 0);
        actions.layout(0, 0, 1000, 2000);
        actions.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The count lets confirmFromSheet check that the sheet offered as many actions as
        // expected, so the position points at the intended action.
        return actions.getAdapter().getItemCount();
    }

    /** Picks the open sheet's action at the position (of so many) and confirms what it asks. */
    private static void confirmFromSheet(MainActivity main, int count, int position) throws InterruptedException {
        assertEquals(count, pickFromSheet(main, position));
        // The confirmation must be the latest dialog, an AlertDialog, and showing; the positive
        // button is then pressed.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The products tab's open dialog of that class, or null. */
    private static Dialog dialog(MainActivity main, Class<? extends DialogFragment> type) {
        // Walks from the products nav host's view to its owning fragment, then to the fragment
        // under that id, whose child fragments include the dialogs shown from the tab's screens.
        Fragment tab = FragmentManager.findFragment(main.findViewById(R.id.productsNavHost));
        Fragment host = tab.getChildFragmentManager().findFragmentById(R.id.productsNavHost);
        // The first showing dialog of the given class; null when none shows, so it can be polled.
        return host.getChildFragmentManager().getFragments().stream().filter(type::isInstance)
                .map(f -> ((DialogFragment) f).getDialog()).filter(d -> d != null && d.isShowing()).findFirst().orElse(null);
    }

    /** The products tab's open sheet, or null. */
    private static Dialog sheet(MainActivity main) {
        Fragment tab = FragmentManager.findFragment(main.findViewById(R.id.productsNavHost));
        Fragment host = tab.getChildFragmentManager().findFragmentById(R.id.productsNavHost);
        // Unlike dialog(), any showing DialogFragment counts, so the first one found is returned.
        return host.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment)
                .map(f -> ((DialogFragment) f).getDialog()).filter(d -> d != null && d.isShowing()).findFirst().orElse(null);
    }

    private static Product product(String name, String code, VatRateType vatRate, String netUnitPrice) {
        // Only the unit, net price, NET price type, VAT rate, code, name, HUF currency and the
        // true flag are set; the gross comes from the rate.
        return new Product(null, null, null, UnitOfMeasureType.PIECE, null, netUnitPrice, null, null, PriceType.NET,
                vatRate, null, code, name, null, InvoiceCurrency.HUF, null, true, null, null);
    }

    private static CreateProductRequest create(Product product) {
        return new CreateProductRequest(product, new Context());
    }

    private static ProductFilterParams vatRate(VatRateType vatRate) {
        // Every filter field but the VAT rate is null.
        return new ProductFilterParams(null, null, null, null, null, null, null, vatRate, null, null, null, null,
                null, null, null, null, null, null, null, null, null);
    }

    private static <T> Resource<T> done(LiveData<Resource<T>> call) throws InterruptedException {
        // Observing makes the call run; the wait returns on SUCCESS or ERROR, never on LOADING.
        call.observeForever(resource -> { });
        waitFor("the answer", () -> call.getValue() != null && call.getValue().getState() != ResourceStatus.LOADING);
        return call.getValue();
    }

    private static List<String> names(ProductListViewModel2 list) throws InterruptedException {
        LiveData<Resource<ProductsResponse>> products = list.getProducts();
        // Waits for SUCCESS; an ERROR here would keep the wait going until waitFor gives up.
        waitFor("the products", () -> products.getValue() != null && products.getValue().getState() == ResourceStatus.SUCCESS);
        List<String> names = new ArrayList<>();
        // Names come in the order the backend returned the rows, which the order assertions rely
        // on.
        products.getValue().getData().getProducts().getRows().forEach(row -> names.add(row.getName()));
        return names;
    }
}

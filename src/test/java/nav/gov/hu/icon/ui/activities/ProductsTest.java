package nav.gov.hu.icon.ui.activities;

import static nav.gov.hu.icon.ui.activities.AppTestSupport.pair;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.startBackend;
import static nav.gov.hu.icon.ui.activities.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import app.core.ProductListViewModel2;
import app.core.ProductRepository;
import app.core.Resource;
import app.core.ResourceStatus;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

/**
 * The product list's view model and repository as the app's component makes them, against the
 * backend replacement: the taxpayer's products are created, searched, filtered, sorted, modified
 * and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    @Before
    public void resetTabs() {
        MainActivity.Companion.reset();
    }

    @Test
    public void productsAreFoundBySearchFilterAndOrderModifiedAndDeleted() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            ProductListViewModel2 list = new ViewModelProvider(main, main.getFactory()).get(ProductListViewModel2.class);
            ProductRepository products = list.getProductRepository();
            list.getProducts().observeForever(resource -> { });

            String apple = done(products.createProduct(create(product("Alma", "A-1", VatRateType.VAT_27, "1 000.00")))).getData().getProduct().getId();
            String flour = done(products.createProduct(create(product("Liszt", "L-1", VatRateType.VAT_5, "200")))).getData().getProduct().getId();
            // The gross side comes from the VAT rate: 1000 * 1.27.
            assertEquals(0, new BigDecimal("1270.00").compareTo(done(products.getProduct(apple)).getData().getProduct().getGrossUnitPrice()));

            list.setSearchText("alm");
            list.applyFilters();
            assertEquals(List.of("Alma"), names(list));

            list.setSearchText(null);
            list.setPendingFilter(vatRate(VatRateType.VAT_5));
            list.applyFilters();
            assertEquals(List.of("Liszt"), names(list));
            assertEquals(1, list.getFilterCount());

            list.clearFilters();
            list.setQueryParams(new QueryParamsItem(QueryParamsType.DESC, ProductQueryParamsOrder.NAME));
            list.applyFilters();
            assertEquals(List.of("Liszt", "Alma"), names(list));

            Product renamed = product("Alma piros", "A-1", VatRateType.VAT_27, "1100");
            done(products.modifyProduct(apple, new ModifyProductRequest(renamed, new Context())));
            assertEquals("Alma piros", done(products.getProduct(apple)).getData().getProduct().getName());

            assertEquals(ResourceStatus.SUCCESS, done(list.deleteProduct(flour)).getState());
            list.refresh();
            assertEquals(List.of("Alma piros"), names(list));
        }
    }

    @Test
    public void theBackendRefusesAProductWithoutPriceOrWithAUsedCode() throws Exception {
        try (BackendServer backend = startBackend()) {
            MainActivity main = pair(backend).get();
            ProductRepository products = new ViewModelProvider(main, main.getFactory())
                    .get(ProductListViewModel2.class).getProductRepository();
            done(products.createProduct(create(product("Alma", "A-1", VatRateType.VAT_27, "100"))));

            Resource<ProductResponse> noPrice = done(products.createProduct(create(product("Körte", "K-1", VatRateType.VAT_27, null))));
            assertEquals(ResourceStatus.ERROR, noPrice.getState());
            assertEquals("The product's price is required", noPrice.getError().getMessage());

            Resource<ProductResponse> usedCode = done(products.createProduct(create(product("Körte", "A-1", VatRateType.VAT_27, "100"))));
            assertEquals(ResourceStatus.ERROR, usedCode.getState());
            assertTrue(usedCode.getError().getMessage(), usedCode.getError().getMessage().contains("A-1"));
        }
    }

    private static Product product(String name, String code, VatRateType vatRate, String netUnitPrice) {
        return new Product(null, null, null, UnitOfMeasureType.PIECE, null, netUnitPrice, null, null, PriceType.NET,
                vatRate, null, code, name, null, InvoiceCurrency.HUF, null, true, null, null);
    }

    private static CreateProductRequest create(Product product) {
        return new CreateProductRequest(product, new Context());
    }

    private static ProductFilterParams vatRate(VatRateType vatRate) {
        return new ProductFilterParams(null, null, null, null, null, null, null, vatRate, null, null, null, null,
                null, null, null, null, null, null, null, null, null);
    }

    private static <T> Resource<T> done(LiveData<Resource<T>> call) throws InterruptedException {
        call.observeForever(resource -> { });
        waitFor("the answer", () -> call.getValue() != null && call.getValue().getState() != ResourceStatus.LOADING);
        return call.getValue();
    }

    private static List<String> names(ProductListViewModel2 list) throws InterruptedException {
        LiveData<Resource<ProductsResponse>> products = list.getProducts();
        waitFor("the products", () -> products.getValue() != null && products.getValue().getState() == ResourceStatus.SUCCESS);
        List<String> names = new ArrayList<>();
        products.getValue().getData().getProducts().getRows().forEach(row -> names.add(row.getName()));
        return names;
    }
}

package app.core;

import androidx.lifecycle.LiveData;
import javax.inject.Inject;

import nav.gov.hu.icon.network.model.common.Context;
import nav.gov.hu.icon.network.model.common.PaginationParams;
import nav.gov.hu.icon.network.model.osz.product.ProductResponse;
import nav.gov.hu.icon.network.model.osz.products.create.CreateProductRequest;
import nav.gov.hu.icon.network.model.osz.products.modify.ModifyProductRequest;
import nav.gov.hu.icon.network.model.osz.products.request.ProductFilterParams;
import nav.gov.hu.icon.network.model.osz.products.request.ProductsRequest;
import nav.gov.hu.icon.network.model.osz.products.response.ProductsResponse;

public final class ProductViewModel extends BaseViewModel {
	public final ProductRepository productRepository;

	@Inject
	public ProductViewModel(
		ProductRepository productRepository
	) {
		super();
		this.productRepository = productRepository;
	}

	/**
	 * Both calls pass the id to the repository unchanged, so any handling of a null or empty id
	 * happens there.
	 */
	public final LiveData<Resource<ProductResponse>> getProduct(String productId) {
		return productRepository.getProduct(productId);
	}

	public final LiveData<Resource<Void>> deleteProduct(String productId) {
		return productRepository.deleteProduct(productId);
	}

	/** The product code typed in the form, which the uniqueness check compares the found product's with. */
	private String productCode;

	public final LiveData<Resource<ProductResponse>> createProduct(CreateProductRequest request) {
		return productRepository.createProduct(request);
	}

	/** The request names the product by its productModify's id. */
	public final LiveData<Resource<ProductResponse>> modifyProduct(ModifyProductRequest request) {
		return productRepository.modifyProduct(request.getProductModify().getId(), request);
	}

	/** The answers of the code look-ups that onProductCodeEntered starts. */
	public final LiveData<Resource<ProductsResponse>> findProductsByCode() {
		return productRepository.getProducts();
	}

	/** Looks up the product that has exactly this code. */
	public final void onProductCodeEntered(String code) {
		// customIdentifierStrict, the 12th field: the product whose code is exactly this.
		ProductFilterParams filter = new ProductFilterParams(null, null, null, null, null, null, null, null, null, null, null,
				code, null, null, null, null, null, null, null, null, null);
		ProductsRequest request = new ProductsRequest(new PaginationParams(1, 1), null, new Context(), filter);
		productRepository.loadProducts(request);
	}

	public final void onProductCodeChanged(String code) {
		productCode = code;
	}

	public final String currentProductCode() {
		return productCode;
	}
}

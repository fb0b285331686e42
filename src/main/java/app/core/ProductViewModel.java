package app.core;

import androidx.lifecycle.LiveData;
import javax.inject.Inject;

import nav.gov.hu.icon.network.model.osz.product.ProductResponse;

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
}

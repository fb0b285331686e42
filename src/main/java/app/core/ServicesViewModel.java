/*
 * A view model that only holds the two constructor-supplied service objects for callers.
 */
package app.core;

public final class ServicesViewModel extends BaseViewModel {
	public final ExchangeServices services;
	public final InvoiceApiService serviceOSA;

	public ServicesViewModel(
		ExchangeServices services,
		InvoiceApiService serviceOSA
	) {
		super();
		this.services = services;
		this.serviceOSA = serviceOSA;
	}
}

/*
 * Dagger factory for CreateInvoicePartnerViewModel, holding providers for the partner API, address
 * repository and taxpayer repository. get asks each provider in that order and passes the three
 * results to newInstance, so every call builds a new view model. create only wraps the three
 * providers.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory<CreateInvoicePartnerViewModel> {
   public final Provider<PartnerApi> firstProvider;
   public final Provider<AddressRepository> secondProvider;
   public final Provider<TaxpayerRepository> thirdProvider;

   public ServiceFactory(Provider<PartnerApi> firstProvider, Provider<AddressRepository> secondProvider, Provider<TaxpayerRepository> thirdProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   @Override
   public CreateInvoicePartnerViewModel get() {
      // Providers are resolved on each call, so whether the dependencies are shared depends on the
      // providers' own scoping.
      return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
   }

   public static ServiceFactory create(Provider<PartnerApi> firstProvider, Provider<AddressRepository> secondProvider, Provider<TaxpayerRepository> thirdProvider) {
      return new ServiceFactory(firstProvider, secondProvider, thirdProvider);
   }

   public static CreateInvoicePartnerViewModel newInstance(PartnerApi partnerApi, AddressRepository addressRepository, TaxpayerRepository taxpayerRepository) {
      return new CreateInvoicePartnerViewModel(partnerApi, addressRepository, taxpayerRepository);
   }
}

package app.core;

import app.core.o62;
import app.core.pa0;

public final class ServiceFactory implements pa0<Service> {
   public final o62<PartnerApi> firstProvider;
   public final o62<AddressRepository> secondProvider;
   public final o62<TaxpayerRepository> thirdProvider;

   public ServiceFactory(o62<PartnerApi> firstProvider, o62<AddressRepository> secondProvider, o62<TaxpayerRepository> thirdProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   @Override
   public Service get() {
      return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
   }

   public static ServiceFactory create(o62<PartnerApi> firstProvider, o62<AddressRepository> secondProvider, o62<TaxpayerRepository> thirdProvider) {
      return new ServiceFactory(firstProvider, secondProvider, thirdProvider);
   }

   public static Service newInstance(PartnerApi partnerApi, AddressRepository addressRepository, TaxpayerRepository taxpayerRepository) {
      return new Service(partnerApi, addressRepository, taxpayerRepository);
   }
}

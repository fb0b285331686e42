/*
 * Builds OtpListViewModel instances from an AuthRepository that a provider supplies.
 */
package app.core;

public final class OtpListViewModelFactory implements BindingFactory<OtpListViewModel> {
   public final BindingProvider<AuthRepository> provider;

   public OtpListViewModelFactory(BindingProvider<AuthRepository> provider) {
      this.provider = provider;
   }

   public static OtpListViewModelFactory create(BindingProvider<AuthRepository> provider) {
      return new OtpListViewModelFactory(provider);
   }

   public static OtpListViewModel newInstance(AuthRepository repository) {
      return new OtpListViewModel(repository);
   }

   /**
    * Reads the provider on every call, so each get returns a new view model wired to whatever
    * repository the provider gives at that moment.
    */
   @Override
   public OtpListViewModel get() {
      return newInstance(this.provider.get());
   }
}

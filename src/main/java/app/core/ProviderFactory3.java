/*
 * Dagger factory that builds an InvoiceTemplateViewModel from an ExchangeServices provider
 * whenever get is called.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactory3
implements Factory<InvoiceTemplateViewModel> {
    public final Provider<ExchangeServices> provider;

    public ProviderFactory3(Provider<ExchangeServices> provider) {
        this.provider = provider;
    }

    public static ProviderFactory3 create(Provider<ExchangeServices> provider) {
        return new ProviderFactory3(provider);
    }

    public static InvoiceTemplateViewModel provideInstance(ExchangeServices exchangeServices) {
        return new InvoiceTemplateViewModel(exchangeServices);
    }

    @Override
    public InvoiceTemplateViewModel get() {
        // The provider is queried on every call and provideInstance always uses new, so each call
        // returns a separate view model.
        return ProviderFactory3.provideInstance(this.provider.get());
    }
}

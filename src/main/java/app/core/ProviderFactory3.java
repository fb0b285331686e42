package app.core;

import app.core.o62;
import app.core.pa0;

public final class ProviderFactory3
implements pa0<InvoiceTemplateViewModel> {
    public final o62<ExchangeServices> provider;

    public ProviderFactory3(o62<ExchangeServices> provider) {
        this.provider = provider;
    }

    public static ProviderFactory3 create(o62<ExchangeServices> provider) {
        return new ProviderFactory3(provider);
    }

    /**
     * Lets callers build the view model without a factory instance.
     */
    public static InvoiceTemplateViewModel provideInstance(ExchangeServices exchangeServices) {
        return new InvoiceTemplateViewModel(exchangeServices);
    }

    @Override
    public InvoiceTemplateViewModel get() {
        // The provider is queried on every call, and each call returns a new view model.
        return ProviderFactory3.provideInstance(this.provider.get());
    }
}

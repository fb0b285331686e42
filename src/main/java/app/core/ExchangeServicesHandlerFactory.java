/*
 * Dagger factory that builds an ExchangeServicesHandler from an injected Provider of
 * ExchangeServices. get takes one ExchangeServices from the provider per call and passes it to
 * newInstance, so every call constructs a new handler. create and newInstance let generated code
 * build the factory or the handler directly.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExchangeServicesHandlerFactory
implements Factory<ExchangeServicesHandler> {
    public final Provider<ExchangeServices> provider;

    public ExchangeServicesHandlerFactory(Provider<ExchangeServices> provider) {
        this.provider = provider;
    }

    public static ExchangeServicesHandlerFactory create(Provider<ExchangeServices> provider) {
        return new ExchangeServicesHandlerFactory(provider);
    }

    public static ExchangeServicesHandler newInstance(ExchangeServices exchangeServices) {
        return new ExchangeServicesHandler(exchangeServices);
    }

    @Override
    public ExchangeServicesHandler get() {
        return ExchangeServicesHandlerFactory.newInstance(this.provider.get());
    }
}

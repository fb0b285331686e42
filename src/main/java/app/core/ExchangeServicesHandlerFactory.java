package app.core;

public final class ExchangeServicesHandlerFactory
implements pa0<ExchangeServicesHandler> {
    public final o62<ExchangeServices> provider;

    public ExchangeServicesHandlerFactory(o62<ExchangeServices> provider) {
        this.provider = provider;
    }

    public static ExchangeServicesHandlerFactory create(o62<ExchangeServices> provider) {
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

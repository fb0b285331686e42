/*
 * Injection factory that builds a new ProductRepository2 on each get call, taking ExchangeServices
 * from the held provider at that moment. newInstance builds one directly from a service that has
 * already been resolved.
 */
package app.core;

public final class RepositoryFactory implements Factory<ProductRepository2> {
    public final Provider<ExchangeServices> provider;

    public RepositoryFactory(Provider<ExchangeServices> provider) {
        this.provider = provider;
    }

    public static RepositoryFactory create(Provider<ExchangeServices> provider) {
        return new RepositoryFactory(provider);
    }

    public static ProductRepository2 newInstance(ExchangeServices exchangeServices) {
        return new ProductRepository2(exchangeServices);
    }

    @Override
    public ProductRepository2 get() {
        return newInstance(provider.get());
    }
}

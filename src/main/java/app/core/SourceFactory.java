/*
 * Factory that creates a new AuthRepository2 on each get call from the InvoiceApiService its
 * provider returns, with newInstance for building from a resolved service.
 */
package app.core;

public final class SourceFactory implements Factory<AuthRepository2> {
    public final Provider<InvoiceApiService> provider;

    public SourceFactory(Provider<InvoiceApiService> provider) {
        this.provider = provider;
    }

    public static SourceFactory create(Provider<InvoiceApiService> provider) {
        return new SourceFactory(provider);
    }

    public static AuthRepository2 newInstance(InvoiceApiService apiService) {
        return new AuthRepository2(apiService);
    }

    @Override
    public AuthRepository2 get() {
        return newInstance(provider.get());
    }
}

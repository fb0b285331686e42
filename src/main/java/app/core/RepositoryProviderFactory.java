/*
 * Dependency factory for InvoiceRowDataSource: each get call pulls an InvoiceApiService from the
 * provider and builds a new data source around it, with no caching here. createInstance builds one
 * directly from a given service.
 */
package app.core;

public final class RepositoryProviderFactory implements DependencyFactory<InvoiceRowDataSource> {
    public final Provider<InvoiceApiService> source;

    public RepositoryProviderFactory(Provider<InvoiceApiService> source) {
        this.source = source;
    }

    public static RepositoryProviderFactory create(Provider<InvoiceApiService> source) {
        return new RepositoryProviderFactory(source);
    }

    public static InvoiceRowDataSource createInstance(
                                                                        InvoiceApiService source) {
        return new InvoiceRowDataSource(source);
    }

    @Override
    public InvoiceRowDataSource get() {
        return createInstance(source.get());
    }
}

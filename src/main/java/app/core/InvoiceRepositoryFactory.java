/*
 * Dependency factory that builds an InvoiceRepository from an InvoiceService provider.
 */
package app.core;

public final class InvoiceRepositoryFactory implements Factory<InvoiceRepository> {
    public final Provider<InvoiceService> provider;

    public InvoiceRepositoryFactory(Provider<InvoiceService> provider) {
        this.provider = provider;
    }

    @Override
    public InvoiceRepository get() {
        // The service is fetched from the provider and a new repository is built on every call;
        // nothing is cached here.
        return newInstance(provider.get());
    }

    public static InvoiceRepositoryFactory create(Provider<InvoiceService> provider) {
        return new InvoiceRepositoryFactory(provider);
    }

    public static InvoiceRepository newInstance(InvoiceService invoiceService) {
        return new InvoiceRepository(invoiceService);
    }
}

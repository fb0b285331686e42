/*
 * Factory that builds a new InvoiceService on every get call, taking the InvoiceApiService from
 * the given provider each time. create and newInstance are static shortcuts to the constructor and
 * to building an InvoiceService.
 */
package app.core;

public final class InvoiceServiceFactory implements InstanceFactory<InvoiceService> {

    /**
     * Supplies the service for invoices.
     */
    public final InstanceProvider<InvoiceApiService> servicesProvider;

    public InvoiceServiceFactory(InstanceProvider<InvoiceApiService> servicesProvider) {
        this.servicesProvider = servicesProvider;
    }

    public static InvoiceServiceFactory create(InstanceProvider<InvoiceApiService> servicesProvider) {
        return new InvoiceServiceFactory(servicesProvider);
    }

    @Override
    public InvoiceService get() {
        return newInstance(servicesProvider.get());
    }

    public static InvoiceService newInstance(InvoiceApiService invoiceApiService) {
        return new InvoiceService(invoiceApiService);
    }
}

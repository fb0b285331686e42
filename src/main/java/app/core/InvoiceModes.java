package app.core;

/**
 * The mode of the create-invoice flow while no invoice is in progress.
 */
public final class InvoiceModes extends ViewState {
    public static final InvoiceModes NONE = new InvoiceModes();

    private InvoiceModes() {
        super(false, null);
    }
}

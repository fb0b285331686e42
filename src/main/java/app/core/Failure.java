package app.core;

/**
 * Mode after a failed create-invoice flow. The reason is true when the flow was making a template.
 */
public final class Failure extends ViewState {
    private final boolean reason;

    public Failure(boolean reason) {
        super(false, null);
        this.reason = reason;
    }

    public final boolean getReason() {
        return reason;
    }
}

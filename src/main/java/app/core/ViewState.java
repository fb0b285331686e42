package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mode of the create-invoice flow (CreateInvoiceState.invoiceMode); each subclass is one mode.
 * Subclasses that keep their own editing flag override isEditing and setEditing.
 */
public abstract class ViewState {
    private boolean editing;

    public ViewState(boolean editing, DefaultConstructorMarker marker) {
        this.editing = editing;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public final boolean isStorno() {
        return this instanceof StornoMode;
    }

    public final boolean isCorrectionOrStorno() {
        return this instanceof Correction || isStorno();
    }

    public final boolean isFailure() {
        return this instanceof Failure;
    }

    /**
     * True only for a failure raised while a template was being made.
     */
    public final boolean isTemplateFailure() {
        return isFailure() && ((Failure) this).getReason();
    }
}

/*
 * A view state that holds only an editing flag, kept in its own field and also handed to the
 * superclass constructor; equality, hash and text all derive from that flag.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FromPartner extends ViewState {
    public boolean editing;

    @Override
    public boolean isEditing() {
        return this.editing;
    }

    @Override
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public FromPartner() {
        this(false, 1, null);
    }

    public FromPartner(boolean editing) {
        super(editing, null);
        this.editing = editing;
    }

    public FromPartner(boolean editing, int i, DefaultConstructorMarker marker) {
        // Bit 1 of the mask means the caller left out editing, so it defaults to false; the no-arg
        // constructor passes mask 1.
        this((i & 1) != 0 ? false : editing);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FromPartner)) {
            return false;
        }
        return isEditing() == ((FromPartner)obj).isEditing();
    }

    public int hashCode() {
        int editingFlag = isEditing() ? 1 : 0;
        // Yields 1 when editing and 0 otherwise, which matches equals comparing only the flag.
        return editingFlag != 0 ? 1 : editingFlag;
    }

    public String toString() {
        return "FromPartner(isEditing=" + isEditing() + ')';
    }
}

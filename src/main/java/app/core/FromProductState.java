/*
 * Holds a single editing flag for the from-product view state. equals and hashCode depend only on
 * that flag, and the no-argument constructor produces a non-editing state.
 */
package app.core;

public final class FromProductState extends ViewState {

    public boolean isEditing;

    @Override
    public boolean isEditing() {
        return isEditing;
    }

    @Override
    public void setEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }

    public FromProductState(boolean isEditing) {
        super(isEditing, null);
        this.isEditing = isEditing;
    }

    public FromProductState(boolean isEditing, int mask, EmptyMarker3 marker) {
        // When bit 1 of mask is set, the passed flag is ignored and false is used. The no-argument
        // constructor passes mask 1, so it always starts non-editing.
        this((mask & 1) != 0 ? false : isEditing);
    }

    public FromProductState() {
        this(false, 1, null);
    }

    @Override
    public boolean equals(Object marker) {
        if (this == marker) {
            return true;
        } else if (!(marker instanceof FromProductState)) {
            return false;
        } else {
            FromProductState other = (FromProductState)marker;
            return isEditing() == other.isEditing();
        }
    }

    @Override
    public int hashCode() {
        int editing = isEditing() ? 1 : 0;
        // Evaluates to 1 when editing and 0 otherwise, which stays consistent with equals
        // comparing only the flag.
        return editing != 0 ? 1 : editing;
    }

    @Override
    public String toString() {
        return "FromProduct(isEditing=" + isEditing() + ')';
    }
}

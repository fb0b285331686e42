/*
 * Value-style view state holding a single editing flag, with equality, hash and string forms based
 * only on that flag.
 */
package app.core;

/**
 * Correction state with an editing flag.
 */
public final class Correction extends ViewState {
    public boolean editing;
    @Override
    public boolean isEditing() {
        return editing;
    }

    @Override
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public Correction(boolean editing) {

        // The flag goes to the ViewState constructor and is also kept in this class's own field,
        // which the overridden accessors read.
        super(editing, null);
        this.editing = editing;
    }

    public Correction(boolean editing, int mask, EmptyMarker3 marker) {
      // Bit 0 of mask selects the default: when set, editing is false whatever the argument says.
      this((mask & 1) != 0 ? false : editing);
    }

    public Correction() {
      this(false, 1, null);
    }

    public String toString() {
        return "Correction(isEditing=" + isEditing() + ")";
    }

    public int hashCode() {
        int hash = isEditing() ? 1 : 0;
        // Yields 1 for true and 0 for false, consistent with equals, which compares only the flag.
        return hash != 0 ? 1 : hash;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Correction) {
                Correction correction = (Correction) other;
                if (isEditing() == correction.isEditing()) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}

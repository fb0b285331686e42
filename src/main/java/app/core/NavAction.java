/*
 * Navigation direction that carries only an action id and no arguments. getArguments returns a new
 * empty Bundle on each call. Equality and hashing depend on the id alone.
 */
package app.core;

import android.os.Bundle;

public final class NavAction implements androidx.navigation.NavDirections {
    public final int actionId;

    public NavAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals a NavAction.
        if (obj == null || NavAction.class != obj.getClass()) {
            return false;
        }
        return getActionId() == ((NavAction) obj).getActionId();
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }

    @Override
    public int hashCode() {
        // For example, id 5 hashes to 36; equal ids always give equal hashes.
        return getActionId() + 31;
    }

    @Override
    public String toString() {
        return "ActionOnlyNavDirections(actionId=" + getActionId() + ')';
    }
}

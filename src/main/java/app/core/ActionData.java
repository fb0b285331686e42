/*
 * Pairs an InvoiceAction with any related object as a serializable value, and builds equality,
 * hash and text from both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class ActionData implements Serializable {
    public final InvoiceAction action;
    public final Object relatedItem;

    /**
     * The action is compared by reference and relatedItem through Intrinsics.areEqual, so two
     * instances are equal only when both fields match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionData)) {
            return false;
        }
        ActionData actionData = (ActionData) other;
        if (this.action != actionData.action) {
            return false;
        }
        return Intrinsics.areEqual(this.relatedItem, actionData.relatedItem);
    }

    public int hashCode() {
        // Neither field can be null here, because the constructor rejects null for both.
        return (this.action.hashCode() * 31) + this.relatedItem.hashCode();
    }

    public String toString() {
        return "ActionData(action=" + this.action + ", relatedItem=" + this.relatedItem + ')';
    }

    public ActionData(InvoiceAction action, Object relatedItem) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(relatedItem, "relatedItem");
        this.action = action;
        this.relatedItem = relatedItem;
    }
}

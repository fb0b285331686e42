/*
 * Holds the actions dialog's navigation arguments: a title, the action labels and a related item.
 * fromBundle hands the Bundle to the shared FACTORY, whose parse checks title, actions and
 * relatedItem in that order. It throws IllegalArgumentException at the first missing key or
 * disallowed null. title may be null, while parse and the constructor both reject a null actions
 * or relatedItem. equals, hashCode and toString derive from all three fields.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Navigation arguments of the actions dialog, read from a Bundle.
 */
public final class ActionsDialogArgs implements androidx.navigation.NavArgs {

    /**
     * May be null: parse only requires the key to exist, and getString yields null when a null was
     * stored under it.
     */
    public final  String title;

    public final  String[] actions;

    public final Serializable relatedItem;

    /**
     * Throws on a null actions or relatedItem. The array reference is stored as given, so later
     * changes to that array show through getActions.
     */
    public ActionsDialogArgs(String title, String[] actions, Serializable relatedItem) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(relatedItem, "relatedItem");
        this.title = title;
        this.actions = actions;
        this.relatedItem = relatedItem;
    }

    public final String getTitle() {return this.title;}

    public final String[] getActions() {return this.actions;}

    public final Serializable getRelatedItem() {return this.relatedItem;}

    public static final ActionsDialogArgs fromBundle(Bundle bundle) {return FACTORY.parse(bundle);}

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof ActionsDialogArgs)) {
            result = false;
        } else {
            ActionsDialogArgs otherArgs = (ActionsDialogArgs) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. For the
            // actions arrays in the next branch that means the same array object, not equal
            // contents.
            if (!Intrinsics.areEqual(this.title, otherArgs.title)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.actions, otherArgs.actions)) {
                result = false;
            } else {
                result = Intrinsics.areEqual(this.relatedItem, otherArgs.relatedItem);
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        String titleValue = this.title;
        int titleHash = titleValue != null ? titleValue.hashCode() : 0;
        // Combines the fields with multiplier 31, counting a null title as 0. For example, a null
        // title with an empty actions array (Arrays.hashCode gives 1) yields 31 +
        // relatedItem.hashCode().
        return (titleHash * 31 + Arrays.hashCode(this.actions)) * 31 + this.relatedItem.hashCode();
    }

    @Override
    public String toString() {
        return "ActionsDialogFragmentArgs(title=" + this.title + ", actions=" + Arrays.toString(this.actions) + ", relatedItem=" + this.relatedItem + ')';
    }

    public static final class Companion {

        public Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ActionsDialogArgs parse(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Setting the class loader first lets the Bundle deserialize relatedItem into the
            // app's own classes when bundle.get reads it.
            bundle.setClassLoader(ActionsDialogArgs.class.getClassLoader());
            // Each key is checked with containsKey before it is read, so an absent key and a key
            // stored with null are told apart and reported with different messages.
            if (!bundle.containsKey("title")) {
                throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
            } else {
                String title = bundle.getString("title");
                if (!bundle.containsKey("actions")) {
                    throw new IllegalArgumentException("Required argument \"actions\" is missing and does not have an android:defaultValue");
                } else {
                    String[] actions = bundle.getStringArray("actions");
                    if (actions == null) {
                        throw new IllegalArgumentException("Argument \"actions\" is marked as non-null but was passed a null value.");
                    } else if (!bundle.containsKey("relatedItem")) {
                        throw new IllegalArgumentException("Required argument \"relatedItem\" is missing and does not have an android:defaultValue");
                    } else if (!Parcelable.class.isAssignableFrom(Serializable.class)  && !Serializable.class.isAssignableFrom(Serializable.class)) {
                        throw new UnsupportedOperationException(Serializable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    } else {
                        // bundle.get returns the raw value. A stored value that is not
                        // Serializable fails this cast with ClassCastException rather than the
                        // IllegalArgumentException below.
                        Serializable relatedItem = (Serializable)bundle.get("relatedItem");
                        if (relatedItem == null) {
                            throw new IllegalArgumentException("Argument \"relatedItem\" is marked as non-null but was passed a null value.");
                        } else {
                            return new ActionsDialogArgs(title, actions, relatedItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * The marker constructor only forwards to the no-argument one. fromBundle always parses
     * through this single instance.
     */
    public static final  Companion FACTORY = new Companion(null);
}

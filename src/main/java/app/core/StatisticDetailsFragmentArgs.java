/*
 * Navigation arguments holding one non-null StatisticItem. fromBundle, which delegates to
 * Companion, restores the item from a Bundle under the key "statisticItem". It throws
 * IllegalArgumentException when the key is missing or the value is null, and
 * UnsupportedOperationException when StatisticItem is neither Parcelable nor Serializable.
 * Equality and the hash come from the item alone.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.statistics.statisticitem.StatisticItem;

public final class StatisticDetailsFragmentArgs implements androidx.navigation.NavArgs {
    public static final Companion Companion = new Companion(null);
    public final StatisticItem statisticItem;

    public StatisticDetailsFragmentArgs(StatisticItem statisticItem) {
        Intrinsics.checkNotNullParameter(statisticItem, "statisticItem");
        this.statisticItem = statisticItem;
    }

    public final StatisticItem getStatisticItem() {
        return this.statisticItem;
    }

    public static final StatisticDetailsFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StatisticDetailsFragmentArgs)) return false;
        StatisticDetailsFragmentArgs casted = (StatisticDetailsFragmentArgs)other;
        if (!Intrinsics.areEqual(this.statisticItem, casted.statisticItem)) return false;
        return true;
    }

    public int hashCode() {
        // No null check is needed because the constructor rejects null.
        return this.statisticItem.hashCode();
    }

    public String toString() {
        return "StatisticDetailsFragmentArgs(statisticItem=" + this.statisticItem + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public final StatisticDetailsFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets the class loader so the bundle can rebuild the app's StatisticItem class when
            // it unparcels.
            bundle.setClassLoader(StatisticDetailsFragmentArgs.class.getClassLoader());
            // Presence of the key is checked separately from null, so a key mapped to null reports
            // the non-null error below instead.
            if (!bundle.containsKey("statisticItem"))
                throw new IllegalArgumentException("Required argument \"statisticItem\" is missing and does not have an android:defaultValue");
            StatisticItem statisticItem;
            // The check is on the class, not the value, so it passes or fails the same way on
            // every call.
            if (!Parcelable.class.isAssignableFrom(StatisticItem.class) && !Serializable.class.isAssignableFrom(StatisticItem.class))
                throw new UnsupportedOperationException(StatisticItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            // A stored value of another type fails this cast with ClassCastException.
            statisticItem = (StatisticItem)bundle.get("statisticItem");
            if (statisticItem == null)
                throw new IllegalArgumentException("Argument \"statisticItem\" is marked as non-null but was passed a null value.");
            return new StatisticDetailsFragmentArgs(statisticItem);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

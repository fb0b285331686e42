/*
 * Navigation arguments holding one required statistic description. fromBundle, on the class or on
 * its companion, reads the description back out of a bundle. It throws on a missing key, an
 * unsupported type or a null value. Equality and hashing depend only on the description, so two
 * args with equal descriptions compare equal.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.statistics.statisticitem.StatisticDescription;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatisticItemFragmentArgs implements androidx.navigation.NavArgs {
  public static final Companion Companion = new Companion(null);
  @NotNull
  public final StatisticDescription statisticDescription;

  @NotNull
  public static final StatisticItemFragmentArgs fromBundle(@NotNull Bundle bundle) {
    return Companion.fromBundle(bundle);
  }

  public StatisticItemFragmentArgs(@NotNull StatisticDescription statisticDescription) {
    Intrinsics.checkNotNullParameter(statisticDescription, "statisticDescription");
    this.statisticDescription = statisticDescription;
  }

  @NotNull
  public final StatisticDescription getStatisticDescription() {
    return this.statisticDescription;
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof StatisticItemFragmentArgs)) {
      return false;
    }
    // The double negation reduces to areEqual on the two descriptions.
    return !(Intrinsics.areEqual(this.statisticDescription, ((StatisticItemFragmentArgs) object).statisticDescription) ^ true);
  }

  @Override
  public int hashCode() {
    return this.statisticDescription.hashCode();
  }

  @Override
  @NotNull
  public String toString() {
    return "StatisticItemFragmentArgs(statisticDescription=" + this.statisticDescription + ')';
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * Marker overload that delegates to the no-arg constructor; the static Companion field is
     * built through it.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @NotNull
    public final StatisticItemFragmentArgs fromBundle(@NotNull Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The class loader is set first so that a custom parcelable stored in the bundle can be
      // unmarshalled when it is read.
      bundle.setClassLoader(StatisticItemFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("statisticDescription")) {
        StatisticDescription statisticDescription;
        // The check is made against the declared class, so this branch depends on the type and not
        // on the stored value.
        if (Parcelable.class.isAssignableFrom(StatisticDescription.class) || Serializable.class.isAssignableFrom(StatisticDescription.class)) {
          statisticDescription = (StatisticDescription) bundle.get("statisticDescription");
          // A key that is present but mapped to null is rejected here, because the argument is
          // non-null.
          if (statisticDescription != null) {
            return new StatisticItemFragmentArgs(statisticDescription);
          }
          throw new IllegalArgumentException("Argument \"statisticDescription\" is marked as non-null but was passed a null value.");
        } else {
          throw new UnsupportedOperationException(StatisticDescription.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        throw new IllegalArgumentException("Required argument \"statisticDescription\" is missing and does not have an android:defaultValue");
      }
    }
  }
}

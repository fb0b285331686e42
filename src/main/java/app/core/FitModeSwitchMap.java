package app.core;

import kotlin.reflect.KVariance;

/** Maps each {@link TypeVariance} constant to its switch case number. */
public final class FitModeSwitchMap {
  public static final int[] $SwitchMap$app$core$TypeVariance = new int[KVariance.values().length];

  static {
    $SwitchMap$app$core$TypeVariance[KVariance.INVARIANT.ordinal()] = 1;
    $SwitchMap$app$core$TypeVariance[KVariance.IN.ordinal()] = 2;
    $SwitchMap$app$core$TypeVariance[KVariance.OUT.ordinal()] = 3;
  }
}

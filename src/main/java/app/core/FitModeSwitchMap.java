package app.core;

/** Maps each {@link TypeVariance} constant to its switch case number. */
public final class FitModeSwitchMap {
  public static final int[] $SwitchMap$app$core$TypeVariance = new int[TypeVariance.values().length];

  static {
    $SwitchMap$app$core$TypeVariance[TypeVariance.INVARIANT.ordinal()] = 1;
    $SwitchMap$app$core$TypeVariance[TypeVariance.IN.ordinal()] = 2;
    $SwitchMap$app$core$TypeVariance[TypeVariance.OUT.ordinal()] = 3;
  }
}

package app.core;

import kotlin.Pair;
import org.jetbrains.annotations.NotNull;

public final class PairAccessors {

  /**
   * The raw-typed overloads delegate to the typed ones below.
   */
  public static final ItemKind getFirst(@NotNull Pair pair) {
    ItemKind first = getFirstValue(pair);
    return first;
  }

  public static final int getSecond(@NotNull Pair pair) {
    return getSecondValue(pair);
  }

  @NotNull
  public static final ItemKind getFirstValue(@NotNull Pair<? extends ItemKind, Integer> pair) {
    return pair.getFirst();
  }

  public static final int getSecondValue(@NotNull Pair<? extends ItemKind, Integer> pair) {
    // The result of getSecond() is cast to Number, so a non-numeric value throws ClassCastException.
    return ((Number)pair.getSecond()).intValue();
  }
}

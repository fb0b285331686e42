package app.core;

public final class UnitObject {
  /** The singleton instance of the `Unit` type. */
  public static final UnitObject instance = new UnitObject();

  /** Returns the string `"kotlin.Unit"`. */
  @Override
  public String toString() {
    return "kotlin.Unit";
  }
}

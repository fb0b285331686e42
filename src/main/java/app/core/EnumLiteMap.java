package app.core;

/** Maps enum numbers to their values. */
public final class EnumLiteMap implements gg4 {

  /**
   * Returns the enum value for the given number.
   */
  @Override
  public final kg4 a(int number) {
    return i44.b.zzy(number);
  }
}

/*
 * Enum of YEAR and MONTH; allValues returns a new array on each call.
 */
package app.core;

public enum Period {
  YEAR,
  MONTH;
  public static final Period[] allValues() {
    return new Period[] {YEAR, MONTH};
  }
}

/*
 * Builds a lookup table that turns each dynamic-method constant into a fixed case number from 1 to
 * 7, for use in a switch.
 */
package app.core;

public final class DynamicMethodSwitchMap {
  /**
   * The array is sized by the number of constants. Any slot that is never assigned stays 0.
   */
  public static final int[] mapping = new int[LiteMessageBase.DynamicMethod.values().length];

  static {
    try {
      // The slot index is the constant's value minus one; a constant with value 1, for example,
      // fills slot 0.
      mapping[LiteMessageBase.DynamicMethod.NEW_MUTABLE_INSTANCE - 1] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[LiteMessageBase.DynamicMethod.NEW_BUILDER - 1] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[LiteMessageBase.DynamicMethod.BUILD_MESSAGE_INFO - 1] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[LiteMessageBase.DynamicMethod.GET_DEFAULT_INSTANCE - 1] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[LiteMessageBase.DynamicMethod.GET_PARSER - 1] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[LiteMessageBase.DynamicMethod.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[LiteMessageBase.DynamicMethod.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
    } catch (NoSuchFieldError ignored) {
    }
  }
}

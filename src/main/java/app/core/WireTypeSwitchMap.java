/*
 * Maps each protobuf WireFormat.FieldType to a fixed case number from 1 to 18. A switch can then
 * branch on FIELD_TYPE_CASES[type.ordinal()] instead of on the enum itself. The table is sized
 * from the enum when the class loads and filled once in the static block.
 */
package app.core;

import com.google.protobuf.WireFormat.FieldType;

/**
 * Case numbers for switches over {@link FieldType}, indexed by ordinal.
 */
public final class WireTypeSwitchMap {
  /**
   * Sized by the enum's constant count, so every ordinal is a valid index; any constant not
   * assigned below keeps 0.
   */
  public static final int[] FIELD_TYPE_CASES = new int[FieldType.values().length];

  static {
    // Each assignment sits in its own try so that a constant missing at runtime, which raises
    // NoSuchFieldError, skips only that entry. For example, if DOUBLE were absent, the other 17
    // entries would still be set.
    try {
      // Case numbers follow the order of these statements, not the enum's ordinals, so DOUBLE maps
      // to 1 whatever its ordinal is.
      FIELD_TYPE_CASES[FieldType.DOUBLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.FLOAT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.INT64.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.UINT64.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.INT32.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.FIXED64.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.FIXED32.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.BOOL.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.UINT32.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.SFIXED32.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.SFIXED64.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.SINT32.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.SINT64.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.ENUM.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.BYTES.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.STRING.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.GROUP.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_TYPE_CASES[FieldType.MESSAGE.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
  }
}

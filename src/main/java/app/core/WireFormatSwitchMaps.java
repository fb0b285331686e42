/*
 * Builds two tables that map enum ordinals to case numbers starting at 1, so code can branch on
 * FieldType and FieldKind values by array lookup. Each table has one entry per enum constant, and
 * any entry left unassigned stays 0. Every assignment sits in its own try block that catches
 * NoSuchFieldError. If a named constant is missing from the enum at runtime, only that entry is
 * skipped and class initialization still completes.
 */
package app.core;

import com.google.protobuf.WireFormat.FieldType;

// Ordinal lookup tables used by switch statements over ru4 and FieldKind.
public final class WireFormatSwitchMaps {
    /**
     * Indexed by FieldType ordinal. The eighteen types listed below get codes 1 to 18 in the order
     * they are assigned; for example FieldType.STRING maps to 11.
     */
    public static final int[] $SwitchMap$rp$ru4 = new int[FieldType.values().length];
    /**
     * Assigned in the static block after the FieldType table is filled, indexed by FieldKind
     * ordinal with codes 1 to 9.
     */
    public static final int[] $SwitchMap$rp$yu4;

    static {
        // DOUBLE takes code 1. The empty catch keeps one absent constant from aborting the rest of
        // the table.
        try {
            $SwitchMap$rp$ru4[FieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$ru4[FieldType.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Sized from FieldKind.values() at initialization, so a kind that is not listed here reads
        // as 0 and matches none of the numbered cases.
        $SwitchMap$rp$yu4 = new int[FieldKind.values().length];
        try {
            $SwitchMap$rp$yu4[FieldKind.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$yu4[FieldKind.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$yu4[FieldKind.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$yu4[FieldKind.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$yu4[FieldKind.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$yu4[FieldKind.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$yu4[FieldKind.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$rp$yu4[FieldKind.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // MESSAGE takes the last code, 9; for example a lookup for FieldKind.BOOLEAN yields 5.
            $SwitchMap$rp$yu4[FieldKind.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}

/*
 * Lists numbering kinds with integer codes 0 to 8 and maps a stored code back to a constant.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum NumberingType {
    DEFAULT(0),
    SERIAL_NUMBER(1),
    VERSION_NUMBER(2),
    INCREMENTING_ID(3),
    DATE(4),
    DATE_TIME(5),
    DATE_TIME_SECONDS(6),
    DATE_INTERVAL(7),
    UNIT_PRICE(8);

    public final int code;

    public static final Companion Companion = new Companion(null);

    NumberingType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Gives the same result as Companion.fromCode.
     */
    public static NumberingType fromCode(int code) {
        return Companion.fromCode(code);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to DEFAULT for unknown codes.
        public final NumberingType fromCode(int code) {
            NumberingType numberingType = null;
            // Linear scan over all nine constants. fromCode(4) returns DATE, while 9 or -1 finds
            // nothing and gives DEFAULT, the same as code 0.
            for (NumberingType type : NumberingType.values()) {
                if (type.getCode() == code) {
                    numberingType = type;
                    break;
                }
            }
            return numberingType == null ? NumberingType.DEFAULT : numberingType;
        }
    }
}

/*
 * Holds two integer mode constants, with values 1 and 2.
 */
package app.core;

public final class ModeConstants {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
}

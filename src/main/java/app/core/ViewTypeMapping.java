/*
 * Builds, once at class load, a lookup table from view-state kind constants to small positive
 * indices 1 to 7. Each kind constant is treated as one-based, so the slot used is the constant
 * minus one. Any kind that is not assigned keeps the default zero in the table.
 */
package app.core;

public final class ViewTypeMapping {

    /**
     * Sized to the number of ViewStateKind values, so every one-based constant up to that count
     * has a slot.
     */
    public static final int[] indexMap = new int[ViewStateType.ViewStateKind.values().length];

    // Kinds missing at runtime are skipped.
    static {
        try {
            // If RECIPIENTS is 1, slot 0 holds 1; each later statement fills its own slot in the
            // same way.
            indexMap[ViewStateType.ViewStateKind.RECIPIENTS - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[ViewStateType.ViewStateKind.LOCAL_REGULATION - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[ViewStateType.ViewStateKind.SON_DETAILS - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[ViewStateType.ViewStateKind.TAXPAYER_INFO - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[ViewStateType.ViewStateKind.ECONOMICS - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[ViewStateType.ViewStateKind.DEPENDANTS - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[ViewStateType.ViewStateKind.EMPLOYMENT - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}

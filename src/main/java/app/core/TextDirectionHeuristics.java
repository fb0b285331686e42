package app.core;

import java.util.Locale;

/**
 * A provider to manage different types of Text Direction Heuristics for
 * determining the directionality of text.
 * <p>
 * Estimates use 0 for right to left, 1 for left to right and 2 for unknown.
 */
public final class TextDirectionHeuristics {

    /**
     * LTR and RTL have no estimator, so accept returns the fixed direction without reading the
     * text.
     */
    public static final CharSequenceValidator LTR = new FixedDirection(null, false);

    public static final CharSequenceValidator RTL = new FixedDirection(null, true);

    public static final CharSequenceValidator FIRST_STRONG_LTR;

    public static final CharSequenceValidator FIRST_STRONG_RTL;

    static {
        // Both first-strong constants use LastStrongHeuristic, which takes the direction of the
        // first strong character. When no strong character is found they fall back to left to
        // right or right to left.
        LastStrongHeuristic heuristic;
        FIRST_STRONG_LTR = new FixedDirection(heuristic = LastStrongHeuristic.INSTANCE, false);
        FIRST_STRONG_RTL = new FixedDirection(heuristic, true);
        new FixedDirection(FirstStrongHeuristic.RTL_INSTANCE, false);
        LocaleDirectionality localeDirectionality = LocaleDirectionality.DEFAULT_LOCALE;
    }

    /**
     * Only plain right-to-left, Arabic and left-to-right characters count. Embeddings, overrides
     * and weak or neutral characters give 2.
     */
    public static int mapDirectionalityToFlag(int directionality) {
        switch (directionality) {
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                return 0;
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Unlike the mapping above, embedding and override marks also count as strong here.
     */
    public static int mapStrongDirectionality(int directionality) {
        switch (directionality) {
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                return 0;
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                return 1;
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                return 1;
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * Looks for a strong character of the preferred direction; if only the other direction is
     * found the result is that direction, otherwise unknown.
     */
    public static class FirstStrongHeuristic implements DirectionalityAlgorithm {
        public static final FirstStrongHeuristic RTL_INSTANCE = new FirstStrongHeuristic(true);
        public final boolean rtlDefault;

        public FirstStrongHeuristic(boolean defaultRtl) {
            rtlDefault = defaultRtl;
        }

        @Override
        public int estimate(CharSequence cs, int start, int len) {
            // Exclusive end index. accept has already checked that it stays within the text.
            int charCount = start + len;
            boolean foundStrong = false;
            for (int i = start; i < charCount; i++) {
                int result = mapDirectionalityToFlag(Character.getDirectionality(cs.charAt(i)));
                // Neutral characters are skipped. A character of the preferred direction returns
                // at once, while one of the other direction only sets foundStrong. Example: with
                // rtlDefault true, "abc" gives 1.
                if (result != 0) {
                    if (result != 1) {
                        continue;
                    }
                    if (!rtlDefault) {
                        return 1;
                    }
                } else if (rtlDefault) {
                    return 0;
                }
                foundStrong = true;
            }

            if (foundStrong) {
                // Reached only when no character of the preferred direction was found, so the
                // other direction wins.
                return rtlDefault ? 1 : 0;
            }

            return 2;
        }
    }

    /**
     * Returns the direction of the first strong directional character in the text.
     */
    public static class LastStrongHeuristic implements DirectionalityAlgorithm {
        public static final LastStrongHeuristic INSTANCE = new LastStrongHeuristic();

        @Override
        public int estimate(CharSequence cs, int start, int len) {
            int result = 2;
            int charCount = start + len;
            // The loop stops as soon as the result leaves 2, that is, at the first strong
            // character.
            for (int i = start; i < charCount && result == 2; i++) {
                result = mapStrongDirectionality(Character.getDirectionality(cs.charAt(i)));
            }
            return result;
        }
    }

    /**
     * An interface for determining text directionality.
     */
    public interface DirectionalityAlgorithm {

        /**
         * Returns 0, 1 or 2 for predominantly right to left, left to right or unknown text in
         * the {@code len} chars of {@code cs} starting at {@code start}.
         */
        int estimate(CharSequence cs, int start, int len);
    }

    /**
     * Uses the estimator's result when it is known, otherwise a fixed direction.
     */
    public static class FixedDirection extends TextDirectionPredicate {
        public final boolean rtl;

        public FixedDirection(DirectionalityAlgorithm estimator, boolean rtl) {
            super(estimator);
            this.rtl = rtl;
        }

        @Override
        public boolean defaultRtl() {
            return rtl;
        }
    }

    /**
     * Decides whether a text is right to left.
     */
    public abstract static class TextDirectionPredicate implements CharSequenceValidator  {
        public final DirectionalityAlgorithm estimator;

        public TextDirectionPredicate(DirectionalityAlgorithm estimator) {
            this.estimator = estimator;
        }

        @Override
        public boolean accept(CharSequence cs, int start, int len) {
            // Rejects null text, a negative start or length, and ranges past the end. The
            // subtraction form avoids int overflow of start + len. Example: length 5, start 3, len
            // 3 gives 5 - 3 = 2 < 3, which is rejected.
            if (cs == null || start < 0 || len < 0 || cs.length() - len < start) {
                throw new IllegalArgumentException();
            }
            // Without an estimator the text is never read, and only the fallback decides.
            if (estimator == null) {
                return defaultRtl();
            }
            return estimateRtl(cs, start, len);
        }

        public final boolean estimateRtl(CharSequence cs, int start, int len) {
            int result = estimator.estimate(cs, start, len);
            // A known estimate wins. An unknown estimate (2) falls back to defaultRtl.
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                return false;
            }
            return defaultRtl();
        }

        public abstract boolean defaultRtl();
    }

    /**
     * Falls back to the layout direction of the default locale.
     */
    public static class LocaleDirectionality extends TextDirectionPredicate {
        public static final LocaleDirectionality DEFAULT_LOCALE = new LocaleDirectionality();

        public LocaleDirectionality() {
            super(null);
        }

        @Override
        public boolean defaultRtl() {
            // The default locale is read on every call, so later locale changes take effect. A
            // layout direction of 1 is treated as right to left.
            return androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }
}

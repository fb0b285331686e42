package app.core;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parsing and comparing helpers behind {@link VersionNumber}. */
public final class VersionUtils {
    /** Release stages in ascending order; a version without a suffix is STABLE. */
    public enum SuffixType { SNAPSHOT, ALPHA, BETA, RC, STABLE }

    private VersionUtils() {}

    /** A version starts with a number. */
    public static boolean isValid(String version) {
        return !version.isEmpty() && Character.isDigit(version.charAt(0));
    }

    public static boolean isNumeric(String text) {
        return !text.isEmpty() && text.chars().allMatch(Character::isDigit);
    }

    public static long parseLong(String digits) {
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    public static SuffixType parseSuffixType(String suffix) {
        String lower = suffix.toLowerCase(Locale.ROOT);
        if (lower.isEmpty()) return SuffixType.STABLE;
        if (lower.contains("snapshot")) return SuffixType.SNAPSHOT;
        if (lower.contains("alpha")) return SuffixType.ALPHA;
        if (lower.contains("beta")) return SuffixType.BETA;
        if (lower.contains("rc")) return SuffixType.RC;
        return SuffixType.STABLE;
    }

    /** The number that follows the stage word, as the 22 of "-RC22"; 0 when there is none. */
    public static long parseSuffixNumber(String suffix, SuffixType type) {
        String lower = suffix.toLowerCase(Locale.ROOT);
        int from = type == SuffixType.STABLE ? 0 : lower.indexOf(type.name().toLowerCase(Locale.ROOT)) + type.name().length();
        Matcher digits = Pattern.compile("\\d+").matcher(lower);
        return from >= 0 && digits.find(Math.max(from, 0)) ? parseLong(digits.group()) : 0L;
    }

    /** Compares part by part; a missing part counts as 0. */
    public static int compareNumberLists(List<Long> first, List<Long> second) {
        for (int i = 0; i < Math.max(first.size(), second.size()); i++) {
            long a = i < first.size() ? first.get(i) : 0L;
            long b = i < second.size() ? second.get(i) : 0L;
            if (a != b) return Long.compare(a, b);
        }
        return 0;
    }
}

package app.core;

import java.util.ArrayList;
import java.util.List;

public class VersionNumber implements Comparable<VersionNumber> {

    public final String versionString;

    public final List<Long> rawNumbers = new ArrayList<>();

    public final List<Long> numbers = new ArrayList<>();
    public final String suffix;
    public final VersionUtils.SuffixType suffixType;
    public final long suffixNumber;

    /**
     * Returns a Version-Object for a given string version.
     * @param version string representation of the version
     */
    public VersionNumber(String version){
        this(version, false);
    }

    /**
     * Returns a Version-Object for a given string version.
     * @param version string representation of the version
     * @param strict reject a null or syntactically invalid version
     */
    public VersionNumber(String version, boolean strict){
        if(strict) {
            if (version == null) {
                throw new IllegalArgumentException("Argument versionString is null");
            }
            if (!VersionUtils.isValid(version)) {
                throw new IllegalArgumentException("Argument versionString is no valid version");
            }
        }

        this.versionString = version;

        String version_suffix = "";

        if (version != null && VersionUtils.isValid(version)) {

            String cleanString = version.replaceAll("", "");

            StringBuilder builder = null;
            boolean usesSuffixSeparator = false;

            for (String component : cleanString.split("\\.")) {
                if (usesSuffixSeparator) { // Handle suffixes which contain a `.`
                    builder.append(".").append(component);
                } else if (!VersionUtils.isNumeric(component)) {
                    // Handle numeric suffixes without delimiting them with a . character
                    // like 1.0.0-1 and 22.1.2rc1
                    for (int i = 0; i < component.length(); i++) {
                        if (!Character.isDigit(component.charAt(i))) {
                            builder = new StringBuilder();
                            if (i > 0) {
                                rawNumbers.add(VersionUtils.parseLong(component.substring(0, i)));
                                builder.append(component.substring(i));
                            } else {
                                builder.append(component);
                            }
                            usesSuffixSeparator = true;
                            break;
                        }
                    }
                } else {
                    //Add the raw number versionbits
                    rawNumbers.add(VersionUtils.parseLong(component));
                }
            }

            if (builder != null) {
                version_suffix = builder.toString();
            }

            numbers.addAll(rawNumbers);
            /*
             * Remove trailing zeros from the version string because
             * they do not influence the version:
             *   1.0.0.0.0.0.0 is equal to 1.0.0.0.0 is equal to 1.0
             */
            while(!numbers.isEmpty() && numbers.lastIndexOf(0L) == numbers.size() - 1){
                numbers.remove(numbers.lastIndexOf(0L));
            }
        }

        suffix = version_suffix;
        suffixType = VersionUtils.parseSuffixType(suffix);
        suffixNumber = VersionUtils.parseSuffixNumber(suffix, suffixType);
    }

    @Override
    public final int compareTo(VersionNumber o) {
        return compareVersions(o, false);
    }

    /**
     * Compares the current version to another version for equality.
     * It returns true if numbers, suffix-type and suffix-numbers
     * are identical, else falls back to identity.
     *
     * @param obj another version object
     * @return <code>true</code>, if versions are identical, else <code>false</code>
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof VersionNumber && isSameVersion((VersionNumber) obj)
                ? true
                : super.equals(obj);
    }

    /**
     * Method is used to compare versions.
     * @param other version to check
     * @return true if both versions compare as equal, else false
     */
    public boolean isSameVersion(VersionNumber other) {
        return compareTo(other) == 0;
    }


    /**
     * Compares the current version to another version: first the version numbers,
     * then, unless the suffix is ignored, the suffix type and the suffix number.
     *
     * @param other another version object
     * @param ignoresSuffix ignores the suffix
     * @return a negative number, zero or a positive number
     */
    public final int compareVersions(VersionNumber other, boolean ignoresSuffix) {
        int check = VersionUtils.compareNumberLists(numbers, other.numbers);
        if(check != 0 || ignoresSuffix) {
            return check;
        }
        // If the numbers are equal, compare the suffix types, then the suffix-numbers
        // like in 1.0.0-SNAPSHOT1 or 1.0.2.1-RC22
        check = suffixType.compareTo(other.suffixType);
        return check != 0 ? check : Long.compare(suffixNumber, other.suffixNumber);
    }

    @Override
    public final int hashCode() {
        return ((numbers.hashCode() * 31 + this.suffixType.hashCode()) * 31 + (int)(this.suffixNumber ^ this.suffixNumber >>> 32));
    }

    @Override
    public String toString() {
        return String.valueOf(this.versionString);
    }
}

/*
 * Interleaves two strings character by character, starting with the first; for example, "abc" and
 * "xy" give "axbyc".
 */
package app.core;

public final class StringInterleaver {

    public static String interleave(String string1, String string2) {
        if (string1.length() - string2.length() < 0 || string1.length() - string2.length() > 1) {
            // string1 has to be as long as string2 or one character longer
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder str = new StringBuilder(string1.length() + string2.length());
        for(int i = 0; i < string1.length(); i++) {
            str.append(string1.charAt(i));
            // Only when string1 is one longer does its last character get no partner from string2.
            if(string2.length() > i) {
                str.append(string2.charAt(i));
            }
        }
        return str.toString();
    }
}

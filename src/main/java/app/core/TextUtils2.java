package app.core;

import java.util.regex.Pattern;

public class TextUtils2 {

    /*
     * Compiles the pattern for text surrounded by ${ and }; the result is not kept.
     */
    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }

    public static boolean isNullOrBlank(String text) {
        // Whitespace-only text counts as blank; for example, "  " returns true.
        return text == null || text.trim().isEmpty();
    }
}

/*
 * Formats text by replacing each %s in a template, in order, with the string form of the next
 * argument, and appends any arguments beyond the placeholders inside square brackets. Each
 * argument is first turned into a string by safeToString, which keeps a throwing toString from
 * escaping: it logs a warning and substitutes a marker naming the object and the exception.
 */
package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MessageFormatter {
    /**
     * Inserts the arguments into the template; arguments left over are appended in brackets.
     */
    public static String format(@NullableDecl String template, @NullableDecl Object... args) {
        String text = String.valueOf(template);
        int argIndex = 0;
        for (int i = 0; i < args.length; i++) {
            // Arguments are overwritten in the caller's array with their string forms before any
            // formatting.
            args[i] = safeToString(args[i]);
        }
        StringBuilder builder = new StringBuilder(text.length() + args.length * 16);
        int start = 0;
        // Example: format("x %s", 1, 2) finds %s at index 2, appends "x " and "1", sets start to
        // 4, then finds no further %s with argIndex at 1, so the result is "x 1 [2]".
        for (; argIndex < args.length; argIndex++) {
            int placeholder = text.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(text, start, placeholder);
            builder.append(args[argIndex]);
            start = placeholder + 2;
        }
        builder.append(text, start, text.length());
        // Placeholders without a matching argument stay as literal %s; extra arguments are listed
        // as " [a, b]".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Returns the object's string form, or a placeholder naming the exception if toString() throws.
     */
    public static String safeToString(@NullableDecl Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            // The fallback id is the class name, '@' and the hex identity hash, which avoids
            // calling the throwing toString again.
            String name = obj.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            int capacity = name.length() + 1 + String.valueOf(hexString).length();
            String objectId = new StringBuilder(capacity).append(name).append('@').append(hexString).toString();
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            Level level = Level.WARNING;
            String idText = String.valueOf(objectId);
            logger.logp(level, "com.google.common.base.Strings", "lenientToString",
                    idText.length() != 0 ? "Exception during lenientFormat for ".concat(idText)
                    : new String("Exception during lenientFormat for "), e);
            String exceptionName = e.getClass().getName();
            // The extra 9 in the capacity covers "<", " threw " and ">".
            int resultCapacity = String.valueOf(objectId).length() + 9 + exceptionName.length();
            return new StringBuilder(resultCapacity).append("<").append(objectId).append(" threw ").append(exceptionName).append(">").toString();
        }
    }
}

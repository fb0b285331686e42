/*
 * Appends a label for an object: its class name, an opening brace and its identity hash in hex, or
 * the text null.
 */
package app.core;

public class ObjectLabels {

    public static void appendObjectLabel(Object object, StringBuilder builder) {
        if (object == null) {
            builder.append("null");
            return;
        }

        String simple = object.getClass().getSimpleName();
        // Anonymous classes give an empty simple name, so the text after the last dot of the full
        // name is used.
        if (simple.length() <= 0) {
            simple = object.getClass().getName();
            int dot = simple.lastIndexOf('.');
            if (dot > 0) {
                simple = simple.substring(dot + 1);
            }
        }

        builder.append(simple);
        builder.append('{');
        builder.append(Integer.toHexString(System.identityHashCode(object)));
    }
}

/*
 * Appends any number of strings to a StringBuilder and returns the same builder so calls chain.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class StringAppendHelper extends ProtoSchemaBase {
    public static final StringBuilder append(StringBuilder receiver$0, String... value) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$this$append");
        Intrinsics.checkParameterIsNotNull(value, "value");
        // Parts are appended in order; a null part adds the text "null", and an empty array leaves
        // the builder unchanged.
        for (String part : value) {
            receiver$0.append(part);
        }
        return receiver$0;
    }
}

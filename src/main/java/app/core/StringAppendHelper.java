package app.core;

public class StringAppendHelper extends ProtoSchemaBase {
    /**
     * Null receiver or array is rejected; a null element appends "null".
     */
    public static final StringBuilder append(StringBuilder receiver$0, String... value) {
        Checks2.checkParameterNotNull(receiver$0, "$this$append");
        Checks2.checkParameterNotNull(value, "value");
        for (String part : value) {
            receiver$0.append(part);
        }
        return receiver$0;
    }
}

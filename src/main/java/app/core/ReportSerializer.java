/*
 * Singleton ObjectTransformer that casts its input to ReportPayload and passes it to
 * ReportTransforms.transform. A non-null input of any other type throws ClassCastException.
 */
package app.core;

public final class ReportSerializer implements ObjectTransformer {
    public static final ReportSerializer INSTANCE = new ReportSerializer();

    public static ObjectTransformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ReportTransforms.transform((ReportPayload) value);
    }
}

/*
 * Supplies a shared EMPTY instance, built by passing null to BaseHelper.
 */
package app.core;

public final class EmptyValue extends BaseHelper {

    public static final EmptyValue EMPTY = new EmptyValue();

    public EmptyValue() {
        super(null);
    }
}

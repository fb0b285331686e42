/*
 * Singleton gm3 whose g ignores both of its arguments and always returns null.
 */
package app.core;

public final class NullNameResolver
implements gm3 {
    public static final gm3 INSTANCE = new NullNameResolver();

    @Override
    public final String g(String first, String second) {
        return null;
    }
}

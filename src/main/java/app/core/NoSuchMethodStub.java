/*
 * Implements ConnectionState with every method throwing NoSuchMethodError, so any call on an
 * instance fails at run time.
 */
package app.core;

public final class NoSuchMethodStub implements ConnectionState {
    @Override
    public final boolean isConnected() {
        throw new NoSuchMethodError();
    }

    @Override
    public final int getNumber() {
        throw new NoSuchMethodError();
    }

    @Override
    public final EnumTypeInfo getEnumType() {
        throw new NoSuchMethodError();
    }
}

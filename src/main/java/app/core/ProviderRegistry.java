/*
 * Lookup contract returning a MessageSchema2 for a given class type.
 */
package app.core;

public interface ProviderRegistry {
    public <T> MessageSchema2<T> getProvider(Class<T> type);
}

/*
 * Shares one string map, built from a KeyValueMapBuilder with no entries, through
 * ProviderFactory.memoize.
 */
package app.core;

public final class DefaultHeadersHolder {
   public static final ValueHolder2<KeyValueMap<String, String>> HEADERS =
         ProviderFactory.memoize(() -> new KeyValueMapBuilder<String, String>().build());
}

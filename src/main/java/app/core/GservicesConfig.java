/*
 * Immutable settings used to define flags: a content URI, an optional package name, a key prefix
 * and suffix, and two skip switches. The define methods pass this config to the FlagDefinition
 * factories. The with methods return a new copy with one field changed and leave the original as
 * it was. Static getters expose each field to other classes.
 */
package app.core;

import android.net.Uri;

public final class GservicesConfig {
    public final String packageName;
    public final Uri uri;
    public final String prefix;
    public final String suffix;
    public final boolean skipGservices;
    public final boolean skipCache;

    public final <T> FlagDefinition<T> defineTypedFlag(String name, T defaultValue, FlagConverter<T> converter) {
        return FlagDefinition.create(this, name, defaultValue, converter);
    }

    public final FlagDefinition<String> defineStringFlag(String name, String defaultValue) {
        return FlagDefinition.createString(this, name, defaultValue);
    }

    public final FlagDefinition<Boolean> defineBooleanFlag(String name, boolean defaultValue) {
        return FlagDefinition.createBoolean(this, name, defaultValue);
    }

    public GservicesConfig(Uri uri) {
        // Defaults: no package name, empty prefix and suffix, and both skip switches off.
        this(null, uri, "", "", false, false);
    }

    public GservicesConfig(String packageName, Uri uri, String prefix, String suffix, boolean skipGservices, boolean skipCache) {
        this.packageName = packageName;
        this.uri = uri;
        this.prefix = prefix;
        this.suffix = suffix;
        this.skipGservices = skipGservices;
        this.skipCache = skipCache;
    }

    public final GservicesConfig withPrefix(String prefix) {
        // A prefix is refused once skipGservices is set and IllegalStateException is thrown.
        // withSuffix has no such check.
        if (this.skipGservices) {
            throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
        }
        return new GservicesConfig(this.packageName, this.uri, prefix, this.suffix, this.skipGservices, this.skipCache);
    }

    public final GservicesConfig withSuffix(String suffix) {
        return new GservicesConfig(this.packageName, this.uri, this.prefix, suffix, this.skipGservices, this.skipCache);
    }

    public static Uri getUri(GservicesConfig gservicesConfig) {
        return gservicesConfig.uri;
    }

    public static String getPrefix(GservicesConfig gservicesConfig) {
        return gservicesConfig.prefix;
    }

    public static String getSuffix(GservicesConfig gservicesConfig) {
        return gservicesConfig.suffix;
    }

    public static boolean isSkipGservices(GservicesConfig gservicesConfig) {
        return gservicesConfig.skipGservices;
    }

    public static String getPackageName(GservicesConfig gservicesConfig) {
        return gservicesConfig.packageName;
    }

    public static boolean isSkipCache(GservicesConfig gservicesConfig) {
        return gservicesConfig.skipCache;
    }
}

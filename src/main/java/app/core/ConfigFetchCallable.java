/*
 * Wraps a handler and a container so that ConfigHandler.process can run later as a Callable, for
 * example on an executor. call passes both stored references to it unchanged, returns its result
 * and lets an IOException propagate.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ConfigFetchCallable implements Callable {
    public final ConfigHandler handler;
    public final com.google.firebase.remoteconfig.internal.a cache;

    public ConfigFetchCallable(ConfigHandler configHandler, com.google.firebase.remoteconfig.internal.a container) {
        this.handler = configHandler;
        this.cache = container;
    }

    public static Callable create(ConfigHandler configHandler, com.google.firebase.remoteconfig.internal.a container) {
        return new ConfigFetchCallable(configHandler, container);
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws IOException {
        return ConfigHandler.process(this.handler, this.cache);
    }
}

/*
 * Provider that assembles a Component from five injected providers. Config, settings and logger
 * are fetched right away. Session and executor are instead passed on as Lazy handles made by
 * ProviderHelper.asLazy, so this class never calls get() on those two providers itself.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ComponentFactory2 implements ValueProvider2 {
    public final ValueProvider2<Config> configProvider;
    public final ValueProvider2<Session> sessionProvider;
    public final ValueProvider2<Settings> settingsProvider;
    public final ValueProvider2<Executor> executorProvider;
    public final ValueProvider2<Logger> loggerProvider;

    public ComponentFactory2(
        ValueProvider2<Config> configProvider,
        ValueProvider2<Session> sessionProvider,
        ValueProvider2<Settings> settingsProvider,
        ValueProvider2<Executor> executorProvider,
        ValueProvider2<Logger> loggerProvider
    ) {
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        Config config = configProvider.get();
        Lazy session = ProviderHelper.asLazy(sessionProvider);
        Settings type = settingsProvider.get();
        Lazy executor = ProviderHelper.asLazy(executorProvider);
        Logger logger = loggerProvider.get();

        return new Component(config, session, type, executor, logger);
    }
}

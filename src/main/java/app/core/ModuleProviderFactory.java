/*
 * Provider that, on each get(), asks the held NetworkModule for provideAuthInterceptor() and
 * passes the result through ServiceFactoryUtil.checkNotNull. provide() is the static form, usable
 * without a factory instance.
 */
package app.core;

public final class ModuleProviderFactory implements ValueProvider<ScreenFactory> {

    public final NetworkModule module;


    public ModuleProviderFactory(final NetworkModule module) {
        super();
        this.module = module;
    }

    public static ModuleProviderFactory create(final NetworkModule module) {
        return new ModuleProviderFactory(module);
    }

    public static ScreenFactory provide(final NetworkModule instance) {
        return ServiceFactoryUtil.checkNotNull(instance.provideAuthInterceptor());
    }

    @Override
    public ScreenFactory get() {
        return provide(this.module);
    }
}

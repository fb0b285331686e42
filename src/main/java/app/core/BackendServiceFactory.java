/*
 * Assembles a BackendService from eight injected providers on every get() call. The store,
 * registry, config, index, metadata, resolver and scheduler providers are resolved eagerly, in
 * that order. The shared component is instead wrapped with LazyProviders.lazy and handed over as a
 * LazyValue. The constructor only stores the providers, so no dependency is resolved until get()
 * runs.
 */
package app.core;

public final class BackendServiceFactory implements ValueProvider2 {
    public final ValueProvider2<Store> storeProvider;
    public final ValueProvider2<SharedComponent> sharedComponentProvider;
    public final ValueProvider2<RegistryComponent> registryComponentProvider;
    public final ValueProvider2<ConfigComponent> configComponentProvider;
    public final ValueProvider2<IndexComponent> indexComponentProvider;
    public final ValueProvider2<MetadataComponent> metadataComponentProvider;
    public final ValueProvider2<ResolverComponent> resolverComponentProvider;
    public final ValueProvider2<SchedulerComponent> schedulerComponentProvider;

    public BackendServiceFactory(
            ValueProvider2<Store> storeProvider,
            ValueProvider2<SharedComponent> sharedComponentProvider,
            ValueProvider2<RegistryComponent> registryComponentProvider,
            ValueProvider2<ConfigComponent> configComponentProvider,
            ValueProvider2<IndexComponent> indexComponentProvider,
            ValueProvider2<MetadataComponent> metadataComponentProvider,
            ValueProvider2<ResolverComponent> resolverComponentProvider,
            ValueProvider2<SchedulerComponent> schedulerComponentProvider
    ) {
        this.storeProvider = storeProvider;
        this.sharedComponentProvider = sharedComponentProvider;
        this.registryComponentProvider = registryComponentProvider;
        this.configComponentProvider = configComponentProvider;
        this.indexComponentProvider = indexComponentProvider;
        this.metadataComponentProvider = metadataComponentProvider;
        this.resolverComponentProvider = resolverComponentProvider;
        this.schedulerComponentProvider = schedulerComponentProvider;
    }

    @Override
    public final Object get() {
        Object store = storeProvider.get();
        // res is a LazyValue, not a SharedComponent, and the BackendService constructor takes it
        // in that form; resolving it here with get() would not match that argument.
        LazyValue res = LazyProviders.lazy(sharedComponentProvider);
        Object registry = registryComponentProvider.get();
        Object config = configComponentProvider.get();
        Object index = indexComponentProvider.get();
        Object metadata = metadataComponentProvider.get();
        Object resolver = resolverComponentProvider.get();
        Object scheduler = schedulerComponentProvider.get();
        // Each eager value is cast to its declared type only here, so a provider returning some
        // other object surfaces as a ClassCastException at construction rather than at its get()
        // call.
        return new BackendService(
                (Store) store,
                res,
                (RegistryComponent) registry,
                (ConfigComponent) config,
                (IndexComponent) index,
                (MetadataComponent) metadata,
                (ResolverComponent) resolver,
                (SchedulerComponent) scheduler
        );
    }
}

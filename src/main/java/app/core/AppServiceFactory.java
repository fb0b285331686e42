/*
 * Builds an AppService from nine injected providers each time get() is called. The constructor
 * only stores the providers, so nothing is resolved until get(). There, six providers are asked
 * for their values at once. The shared component and both executors are instead wrapped with
 * LazyProviders.lazy and passed on as LazyValue handles.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppServiceFactory implements ValueProvider2 {
    public final ValueProvider2<Context> contextProvider;
    public final ValueProvider2<Store> storeProvider;
    public final ValueProvider2<BackendService> backendServiceProvider;
    public final ValueProvider2<SharedComponent> sharedComponentProvider;
    public final ValueProvider2<StateComponent> stateComponentProvider;
    public final ValueProvider2<SessionComponent> sessionComponentProvider;
    public final ValueProvider2<HelperComponent> helperComponentProvider;
    public final ValueProvider2<Executor> executorProvider;
    public final ValueProvider2<Executor> backgroundExecutorProvider;

    public AppServiceFactory(
            ValueProvider2<Context> contextProvider,
            ValueProvider2<Store> storeProvider,
            ValueProvider2<BackendService> backendServiceProvider,
            ValueProvider2<SharedComponent> sharedComponentProvider,
            ValueProvider2<StateComponent> stateComponentProvider,
            ValueProvider2<SessionComponent> sessionComponentProvider,
            ValueProvider2<HelperComponent> helperComponentProvider,
            ValueProvider2<Executor> executorProvider,
            ValueProvider2<Executor> backgroundExecutorProvider
    ) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.backendServiceProvider = backendServiceProvider;
        this.sharedComponentProvider = sharedComponentProvider;
        this.stateComponentProvider = stateComponentProvider;
        this.sessionComponentProvider = sessionComponentProvider;
        this.helperComponentProvider = helperComponentProvider;
        this.executorProvider = executorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public final Object get() {
        // contextProvider is cast to ContextProvider before use, so a provider of any other class
        // throws ClassCastException here, before any other provider is consulted.
        Context context = ((ContextProvider) contextProvider).get();
        Object store = storeProvider.get();
        Object backendService = backendServiceProvider.get();
        // Unlike its eager neighbours, sharedComponentProvider is not resolved here; AppService
        // receives a LazyValue wrapping it, as it does for the two executor providers below.
        LazyValue sharedComponent = LazyProviders.lazy(sharedComponentProvider);
        Object stateComponent = stateComponentProvider.get();
        Object sessionComponent = sessionComponentProvider.get();
        HelperComponent helper = helperComponentProvider.get();
        LazyValue exe = LazyProviders.lazy(executorProvider);
        LazyValue bgExe = LazyProviders.lazy(backgroundExecutorProvider);
        // The untyped results are cast to their component types only at construction, so a
        // provider returning the wrong type fails here with ClassCastException.
        return new AppService(
                context,
                (Store) store,
                (BackendService) backendService,
                sharedComponent,
                (StateComponent) stateComponent,
                (SessionComponent) sessionComponent,
                helper,
                exe,
                bgExe
        );
    }
}

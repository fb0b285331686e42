/*
 * Wires a transport runtime graph by hand from a single Context. initialize creates every provider
 * in dependency order, and the two getters pull the event store and the runtime out of the
 * finished graph. Each factory receives the providers built on the lines before it, so the
 * scheduler, event store, job scheduling, health, uploader, worker and send-scheduler providers
 * all feed the runtime provider created last. A caller gets a component through builder(), must
 * call setContext, then build.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponent2 extends TransportComponent {
    public Provider<CursorQuery> eventStoreProvider;
    public Provider<Executor> executorProvider;
    public Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.c> jobSchedulerProvider;
    public Provider<Context> contextProvider;
    public Provider<RuntimeComponent> runtimeProvider;
    public Provider creationContextProvider;
    public Provider schedulerProvider;
    public Provider<ClientHealth> clientHealthProvider;
    public Provider uptimeClockProvider;
    public Provider<TaskRunner> uploaderProvider;
    public Provider<Uploader> workerProvider;
    public Provider<WorkScheduler> sendSchedulerProvider;

    /**
     * Factory for the component; it holds only the Context that build passes to the constructor.
     */
    public static final class Builder3 implements TransportComponent.Factory {
        public Context context;

        public Builder3() {
        }

        public Builder3(ComponentFactoryArgs componentFactoryArgs) {
            this();
        }

        /**
         * Fails through checkBuilderRequirement when setContext was never called, so no component
         * is built without a Context.
         */
        @Override
        public TransportComponent build() {
            Checks.checkBuilderRequirement(this.context, Context.class);
            return new AppComponent2(this.context, null);
        }

        /**
         * Rejects null at once through checkNotNull, so a null Context fails here rather than
         * later in build.
         */
        @Override
        public Builder3 setContext(Context context) {
            this.context = Checks.checkNotNull(context);
            return this;
        }
    }

    public AppComponent2(Context context) {
        initialize(context);
    }

    public AppComponent2(Context context, ComponentFactoryArgs componentFactoryArgs) {
        this(context);
    }

    public static TransportComponent.Factory builder() {
        return new Builder3(null);
    }

    /**
     * Order matters: each assignment reads fields set above it, and moving a line before the
     * provider it uses would hand a null provider to a factory.
     */
    public final void initialize(Context context) {
        this.executorProvider = Providers.singleton(ExecutionModule_ExecutorFactory.create());
        // Wraps the already-built Context so it can be passed wherever a Provider is expected.
        Provider provider = InstanceFactory.create(context);
        this.contextProvider = provider;
        CreationContextFactory create = CreationContextFactory.create(provider, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create());
        this.creationContextProvider = create;
        this.schedulerProvider = Providers.singleton(ContextInitModule_EventStoreFactory.create(this.contextProvider, create));
        Provider<Context> provider2 = this.contextProvider;
        // Builds the SQLite store factory from the context and the default config and migration
        // instances. It is stored in uptimeClockProvider and then fed into the event store factory
        // on the next line.
        this.uptimeClockProvider = SqliteEventStoreFactory.create(provider2, SimpleSqliteConfig.getDefaultInstance(), Migration_5_6.getDefaultInstance());
        this.eventStoreProvider = Providers.singleton(Scheduling_EventStoreFactory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), SchedulingConfigModule_ConfigFactory.create(), this.uptimeClockProvider));
        JobSchedulingComponentFactory jobSchedulingFactory = JobSchedulingComponentFactory.create(TimeModule_EventClockFactory.create());
        this.jobSchedulerProvider = jobSchedulingFactory;
        // The same eventStoreProvider, cast to a raw Provider, fills several parameters here and
        // in the calls below, which is why it repeats.
        SchedulingFactory create2 = SchedulingFactory.create(this.contextProvider, (Provider) this.eventStoreProvider, jobSchedulingFactory, TimeModule_UptimeClockFactory.create());
        this.clientHealthProvider = create2;
        this.uploaderProvider = UploaderFactory.create(this.executorProvider, this.schedulerProvider, create2, (Provider) this.eventStoreProvider, (Provider) this.eventStoreProvider);
        this.workerProvider = WorkerFactory.create(this.contextProvider, this.schedulerProvider, (Provider) this.eventStoreProvider, this.clientHealthProvider, this.executorProvider, (Provider) this.eventStoreProvider, TimeModule_EventClockFactory.create());
        this.sendSchedulerProvider = ClientHealthFactory.create(this.executorProvider, (Provider) this.eventStoreProvider, this.clientHealthProvider, (Provider) this.eventStoreProvider);
        // Built last because it consumes the uploader, worker and send-scheduler providers created
        // on the three lines above.
        this.runtimeProvider = Providers.singleton(RuntimeFactory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), (Provider) this.uploaderProvider, this.workerProvider, this.sendSchedulerProvider));
    }

    /**
     * Returns whatever eventStoreProvider supplies, which is the Providers.singleton-wrapped
     * result of the factory set in initialize.
     */
    @Override
    public EventStore getSchedulerProvider() {
        return this.eventStoreProvider.get();
    }

    @Override
    public RuntimeComponent getRuntime() {
        return this.runtimeProvider.get();
    }
}

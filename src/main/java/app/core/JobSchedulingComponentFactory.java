/*
 * Supplier that builds its value on each get() call by reading the config from the injected
 * provider and passing it to JobSchedulingModule.provide. The result is routed through
 * Checks.checkNotNull with a no-null message, and nothing is cached between calls.
 */
package app.core;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c;

public final class JobSchedulingComponentFactory implements ProviderSupplier<c> {
  public final Provider<SchedulerConfig> provider;

  public JobSchedulingComponentFactory(Provider<SchedulerConfig> provider) {
    this.provider = provider;
  }

  @Override
  public c get() {
    return provideJobScheduler(provider.get());
  }

  public static JobSchedulingComponentFactory create(Provider<SchedulerConfig> provider) {
    return new JobSchedulingComponentFactory(provider);
  }

  public static c provideJobScheduler(SchedulerConfig config) {
    return Checks.checkNotNull(JobSchedulingModule.provide(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}

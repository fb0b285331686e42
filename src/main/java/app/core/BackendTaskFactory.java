/*
 * Bundles a scheduler context, backend, events, extras and attempt number into a supplier, so the
 * backend work runs only when get() is called. get() passes all five captured values unchanged to
 * SchedulerContext.processBackendResult and returns its result.
 */
package app.core;

import com.google.android.datatransport.runtime.backends.d;

import app.core.ix2;

public final class BackendTaskFactory implements ExecutionGuard.BackendTaskSupplier {
  public final SchedulerContext schedulerContext;
  public final d backend;
  public final Iterable events;
  public final ix2 extras;
  public final int attemptNumber;

  public BackendTaskFactory(
      SchedulerContext schedulerContext,
      d backend,
      Iterable events,
      ix2 extras,
      int attemptNumber) {
    this.schedulerContext = schedulerContext;
    this.backend = backend;
    this.events = events;
    this.extras = extras;
    this.attemptNumber = attemptNumber;
  }

  public static ExecutionGuard.BackendTaskSupplier create(
      SchedulerContext schedulerContext,
      d backend,
      Iterable events,
      ix2 extras,
      int attemptNumber) {
    return new BackendTaskFactory(schedulerContext, backend, events, extras, attemptNumber);
  }

  @Override
  public Object get() {
    return SchedulerContext.processBackendResult(schedulerContext, backend, events, extras, attemptNumber);
  }
}

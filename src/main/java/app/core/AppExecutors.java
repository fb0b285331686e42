/*
 * Holds one IoThreadExecutor and one WorkerThreadExecutor, each created once when the class loads.
 */
package app.core;

import java.util.concurrent.Executor;

public final class AppExecutors {

  public static final Executor ioExecutor = new IoThreadExecutor();
  public static final Executor workerExecutor = new WorkerThreadExecutor();

}

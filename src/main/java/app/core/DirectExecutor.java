package app.core;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} which immediately runs the given task.
 */
public final class DirectExecutor implements Executor {

  public static final DirectExecutor INSTANCE = new DirectExecutor();

  /**
   * Gets the instance of the class.
   *
   * @return the instance.
   */
  public static Executor getInstance() {
    return INSTANCE;
  }

  /** {@inheritDoc} */
  @Override
  public void execute(@NonNull Runnable command) {
    // Runs on the caller's thread and finishes before execute returns, so a slow task blocks the
    // caller.
    command.run();
  }
}

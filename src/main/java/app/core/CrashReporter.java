/*
 * Singleton ResultListener that forwards every reported exception to ErrorLog.report.
 */
package app.core;

public final class CrashReporter implements ResultListener {

  public static final CrashReporter INSTANCE = new CrashReporter();

  public static ResultListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void reportException(Exception e) {
    ErrorLog.report(e);
  }
}

/*
 * Static factories that return a new default or alternative SchedulerConfig on each call.
 */
package app.core;

public abstract class TransportFactories {

  public static SchedulerConfig createDefault() {
    return new DefaultSchedulerConfig();
  }

  public static SchedulerConfig createAlternative() {
    return new AlternativeSchedulerConfig();
  }
}

/*
 * Exposes one boolean flag, defaulting to false, from a flag source scoped to a measurement
 * package. isEnabled returns the flag's current value, and isAvailable always reports true.
 */
package app.core;

public final class MeasurementServiceFlags implements ServiceFlagProvider {
    public static final Flag<Boolean> maybeLogErrorEventsFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement"));
        maybeLogErrorEventsFlag = factory.createBoolean("measurement.service.directly_maybe_log_error_events", false);
        factory.createLong("measurement.id.service.directly_maybe_log_error_events", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return maybeLogErrorEventsFlag.get().booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}

/*
 * Reads a measurement flag, defaulting to true, from a flag factory scoped to the measurement
 * package; get() returns the flag's current value on each call.
 */
package app.core;

public final class MeasurementFlags implements AndroidIdFlags {

    public static final Flag<Boolean> deleteAndroidIdFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagSources.forPackage("com.google.android.gms.measurement"));

        deleteAndroidIdFlag = factory.createFlag("measurement.androidId.delete_feature", true);
        factory.createFlag("measurement.log_androidId_enabled", false);
    }

    @Override
    public final boolean get() {
        return deleteAndroidIdFlag.get();
    }
}

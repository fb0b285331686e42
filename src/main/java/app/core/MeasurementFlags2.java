/*
 * Registers four measurement flags under the measurement package namespace when the class loads,
 * and reports one of them. Only allow_remote_dynamite3, which defaults to true, is kept in a
 * field, and isEnabled returns its current value.
 */
package app.core;

public final class MeasurementFlags2 implements BooleanProvider {
    public static final Flag<Boolean> allowRemoteDynamite3;

    static {
        FlagFactory flagFactory = new FlagFactory(ConfigUtils.forPackage("com.google.android.gms.measurement"));
        allowRemoteDynamite3 = flagFactory.defineBoolean("measurement.sdk.dynamite.allow_remote_dynamite3", true);
        flagFactory.defineBoolean("measurement.collection.init_params_control_enabled", true);
        flagFactory.defineBoolean("measurement.sdk.dynamite.use_dynamite3", true);
        flagFactory.defineLong("measurement.id.sdk.dynamite.use_dynamite", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return allowRemoteDynamite3.get().booleanValue();
    }
}

package app.core;

/**
 * Measurement flags for SSAID removal.
 */
public final class SsaidRemovalFlag implements FlagSet {
  public static final FlagValue<Boolean> ssaidRemovalFlag;

  static {
    FlagFactory factory = new FlagFactory(FlagPrefixes.forPackage("com.google.android.gms.measurement"));
    ssaidRemovalFlag = factory.newBooleanFlag("measurement.service.ssaid_removal", true);
    // Registered only; the value is not read here
    factory.newLongFlag("measurement.id.ssaid_removal", 0L);
  }

  @Override
  public final boolean isAvailable() {
    return true;
  }

  @Override
  public final boolean isSsaidRemovalEnabled() {
    return ssaidRemovalFlag.get();
  }
}

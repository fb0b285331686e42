/*
 * Adapts an ActivityCallbacks object to the MeasurementApi interface by forwarding each of the
 * thirteen interface methods unchanged to the single wrapped instance. Results are returned as
 * given and arguments pass through untouched. The bridge keeps no state beyond that one reference
 * and adds no checks, so null arguments and any exceptions from the wrapped object reach the
 * caller directly.
 */
package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Delegates every call to the wrapped {@link ActivityCallbacks}. */
public final class AppMeasurementBridge implements MeasurementApi {

  /** The underlying implementation for this proxy. */
  public final ActivityCallbacks measurement;

  /**
   * The reference is stored without a null check, so a null argument only shows up as a
   * NullPointerException on the first forwarded call.
   */
  public AppMeasurementBridge(ActivityCallbacks measurement) {
    this.measurement = measurement;
  }

  @Override
  public final List<Bundle> getConditionalProperties(String str, String str2) {
    return measurement.getConditionalProperties(str, str2);
  }

  @Override
  public final Map<String, Object> getProperties(String str, String str2, boolean z) {
    return measurement.getProperties(str, str2, z);
  }

  @Override
  public final int getMaxProperties(String str) {
    return measurement.getMaxProperties(str);
  }

  @Override
  public final long generateEventId() {
    return measurement.generateEventId();
  }

  @Override
  public final String getScreenName() {
    return measurement.getScreenName();
  }

  @Override
  public final String getScreenClass() {
    return measurement.getScreenClass();
  }

  @Override
  public final String getInstanceId() {
    return measurement.getInstanceId();
  }

  @Override
  public final String getAppId() {
    return measurement.getAppId();
  }

  @Override
  public final void logEvent(String str, String str2, Bundle bundle) {
    measurement.logEvent(str, str2, bundle);
  }

  @Override
  public final void clearConditionalProperty(String str, String str2, Bundle bundle) {
    measurement.clearConditionalProperty(str, str2, bundle);
  }

  @Override
  public final void endExposure(String str) {
    measurement.endExposure(str);
  }

  /**
   * Exposure begin and end are forwarded independently; any pairing or ordering between them is up
   * to the caller and the wrapped object.
   */
  @Override
  public final void beginExposure(String str) {
    measurement.beginExposure(str);
  }

  @Override
  public final void setConditionalProperty(Bundle bundle) {
    measurement.setConditionalProperty(bundle);
  }
}

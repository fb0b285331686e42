/*
 * Fetches the app instance id for one app from the measurement service when called. It returns
 * null if analytics storage consent is denied, or if the service has no app info for the app.
 */
package app.core;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final AppMetadata appInfo;
    public final MeasurementService service;

    public AppInstanceIdCallable(MeasurementService service, AppMetadata appInfo) {
        this.service = service;
        this.appInfo = appInfo;
    }

    public final Object call() {
        // Consent blocks the lookup only when the feature and its flag are both on. Even then it
        // blocks only if the stored state for the package, or the app's own consent string, lacks
        // analytics storage.
        if (ConsentFeature.isEnabled() && this.service.getConfig().isEnabled(FeatureFlags.APP_INSTANCE_ID_CONSENT_CHECK) && (!this.service.getConsentState(this.appInfo.packageName).isAnalyticsStorageGranted() || !ConsentState.fromString(this.appInfo.consentSettings).isAnalyticsStorageGranted())) {
            this.service.getLogger().verbose().log("Analytics storage consent denied. Returning null app instance id");
            return null;
        }
        AppInfo info = this.service.getAppInfo(this.appInfo);
        if (info != null) {
            return info.getAppInstanceId();
        }
        this.service.getLogger().error().log("App info was null when attempting to get app instance id");
        return null;
    }
}

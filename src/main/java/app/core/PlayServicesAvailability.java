/*
 * Checks whether Google Play services is usable on the device and builds intents that let the user
 * resolve a problem, through one shared instance from getInstance. getServiceAvailability feeds
 * clientVersion into resolveAvailability. getResolutionIntent maps a status code to a store or
 * app-details intent, and createErrorPendingIntent wraps that intent in a PendingIntent for later
 * launch.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PlayServicesAvailability {
    public static final int clientVersion = PlayServicesUtil.CLIENT_VERSION;
    public static final PlayServicesAvailability instance = new PlayServicesAvailability();

    public static PlayServicesAvailability getInstance() {
        return instance;
    }

    // Builds the tag passed along with the store intent: version, caller tag, package and its version code.
    public static String buildReferrerTag(Context context, String str) {
        // Each part is followed by a dash even when empty; e.g. if clientVersion were 10, tag
        // "abc", package "p" and version code 5 give "gcore_10-abc-p-5", while a null context and
        // empty tag give "gcore_10---".
        StringBuilder sb = new StringBuilder();
        sb.append("gcore_");
        sb.append(clientVersion);
        sb.append("-");
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
        }
        sb.append("-");
        if (context != null) {
            sb.append(context.getPackageName());
        }
        sb.append("-");
        if (context != null) {
            try {
                sb.append(PackageWrappers.of(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return sb.toString();
    }

    public int getApkVersion(Context context) {
        return PlayServicesUtil.getApkVersion(context);
    }

    public int getServiceAvailability(Context context) {
        return resolveAvailability(context, clientVersion);
    }

    public int resolveAvailability(Context context, int i) {
        int status = PlayServicesUtil.checkAvailability(context, i);
        // Whenever PlayServicesUtil.isUpdating reports true for the status, 18 is returned in its
        // place; otherwise the status passes through.
        return PlayServicesUtil.isUpdating(context, status) ? 18 : status;
    }

    public boolean isUserRecoverableError(int i) {
        return PlayServicesUtil.isUserRecoverableError(i);
    }

    public Intent getResolutionIntent(Context context, int i, String str) {
        // Codes 1 and 2 lead to the store page for com.google.android.gms, or to the watch store
        // intent on a wearable without Play Store; code 3 opens the app details page; any other
        // code gives null.
        if (i == 1 || i == 2) {
            return (context == null || !DeviceInfo.isWearableWithoutPlayStore(context)) ? ServiceIntents.marketDetailsIntent("com.google.android.gms", buildReferrerTag(context, str)) : ServiceIntents.wearStoreIntent();
        }
        if (i != 3) {
            return null;
        }
        return ServiceIntents.appDetailsIntent("com.google.android.gms");
    }

    public PendingIntent getErrorPendingIntent(Context context, int i, int i2) {
        return createErrorPendingIntent(context, i, i2, null);
    }

    public PendingIntent createErrorPendingIntent(Context context, int i, int i2, String str) {
        Intent resolutionIntent = getResolutionIntent(context, i, str);
        if (resolutionIntent == null) {
            return null;
        }
        // i2 is used as the PendingIntent request code.
        return PendingIntent.getActivity(context, i2, resolutionIntent, 134217728);
    }

    public String getErrorString(int i) {
        return PlayServicesUtil.getErrorString(i);
    }
}

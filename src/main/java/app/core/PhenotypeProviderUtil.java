package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.util.Log;

public final class PhenotypeProviderUtil {

    /**
     * Volatile so the unlocked read below sees a value written under the lock by another thread.
     */
    public static volatile FlagCache<Boolean> phenotypeEnabled = FlagCache.absent();
    public static final Object phenotypeLock = new Object();

    /**
     * Checks that the uri uses the phenotype authority and that it is served by the
     * GMS system package; the answer is cached after the first check.
     */
    public static boolean isPhenotypeAuthorityValid(Context context, Uri uri) {
        String authority = uri.getAuthority();
        // Any other authority, including null, is rejected on every call and never cached.
        if (!"com.google.android.gms.phenotype".equals(authority)) {
            Log.e("PhenotypeClientHelper", authority + " is an unsupported authority. "
                    + "Only com.google.android.gms.phenotype authority is supported.");
            return false;
        } else if (phenotypeEnabled.isPresent()) {
            return phenotypeEnabled.get().booleanValue();
        } else {

            // Checked again under the lock so that only one thread does the package lookups.
            synchronized (phenotypeLock) {
                if (phenotypeEnabled.isPresent()) {
                    return phenotypeEnabled.get().booleanValue();
                }

                boolean usableVersion;
                // Inside the GMS package itself the provider lookup is skipped. Elsewhere the
                // authority must resolve to a provider owned by that package.
                if (!"com.google.android.gms".equals(context.getPackageName())) {
                    ProviderInfo provider0 = context.getPackageManager().resolveContentProvider("com.google.android.gms.phenotype", 0);
                    usableVersion = provider0 != null && "com.google.android.gms".equals(provider0.packageName);
                } else {
                    usableVersion = true;
                }

                // The result is cached for the life of the process, false included, so a later
                // install is not seen.
                phenotypeEnabled = FlagCache.of(usableVersion && isGmsPackageInstalled(context));
            }
            return phenotypeEnabled.get().booleanValue();
        }
    }

    /**
     * @param context would be some context
     * @return true if the google service package is installed as a system app or an updated system app
     */
    public static boolean isGmsPackageInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // 0x81 combines ApplicationInfo.FLAG_SYSTEM (0x1) and FLAG_UPDATED_SYSTEM_APP (0x80);
        // either bit is enough.
        return (applicationInfo.flags & 0x81) != 0;
    }
}

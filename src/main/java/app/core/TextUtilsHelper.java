package app.core;

import android.os.PowerManager;
import android.text.TextUtils;

import java.util.List;

public class TextUtilsHelper {

    /**
     * Returns a unique id that represents the wakelock.
     */
    public static String createWakeLockId(PowerManager.WakeLock wakeLock, String tag) {
        // The pid fills the upper 32 bits and the identity hash the lower 32. For example, pid
        // 1234 gives 1234 << 32 = 5299989643264 before the hash is ORed in.
        long id = android.os.Process.myPid();
        long token = ((long)id) << 32 | System.identityHashCode(wakeLock);

        // A null or empty tag adds nothing.
        return String.valueOf(token) + (TextUtils.isEmpty(tag) ? "" : tag);
    }

    /**
     * Returns null if the package name is {@code com.google.android.gms}, returns the package name
     * otherwise.
     */
    public static String nullIfGmsPackage(String packageName) {
        if ("com.google.android.gms".equals(packageName)) {
            return null;
        }
        return packageName;
    }

    /**
     * Returns null if the only package name in the list is {@code com.google.android.gms}, returns
     * the list otherwise.
     */
    public static List<String> nullIfOnlyGmsPackage(List<String> allowedPackages) {
        // Only a single-element list holding that package becomes null. Null, empty and longer
        // lists come back unchanged.
        if (allowedPackages != null
                && allowedPackages.size() == 1
                && "com.google.android.gms".equals(allowedPackages.get(0))) {
            return null;
        }
        return allowedPackages;
    }
}

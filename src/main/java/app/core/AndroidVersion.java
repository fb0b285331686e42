/*
 * Reports whether the device's SDK level is R or later.
 */
package app.core;

import android.os.Build;

public class AndroidVersion {

    @Deprecated
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}

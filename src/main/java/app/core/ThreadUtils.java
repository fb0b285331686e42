/*
 * Reports main-thread execution by comparing Looper instances; a thread without a Looper gets
 * false.
 */
package app.core;

import android.os.Looper;

public final class ThreadUtils {

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}

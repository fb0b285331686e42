/*
 * Gives a short vibration on request. Vibration needs a Vibrator, obtained in start only when the
 * VIBRATE permission is granted, and the system haptic-feedback setting must be on. start reads
 * the setting and registers an observer that refreshes hapticEnabled whenever it changes; stop
 * drops the vibrator and unregisters that observer. vibrate sends at most one 50 ms pulse per 125
 * ms of uptime.
 */
package app.core;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

public class HapticFeedbackHelper {
    public final Context context;
    public final ContentObserver settingsObserver;
    public boolean hapticEnabled;
    public long lastVibrateTime;
    public Vibrator vibrator;

    public HapticFeedbackHelper(Context context2) {
        this.context = context2;
        // With a null Handler, onChange runs on whichever thread delivers the notification, not on
        // a Handler's thread.
        this.settingsObserver = new ContentObserver((Handler) null) {
            public void onChange(boolean selfChange) {
                HapticFeedbackHelper hapticFeedbackHelper = HapticFeedbackHelper.this;
                hapticFeedbackHelper.hapticEnabled = HapticFeedbackHelper.isHapticEnabled(hapticFeedbackHelper.context);
            }
        };
    }

    public static boolean setHapticEnabled(HapticFeedbackHelper helper, boolean hapticEnabled) {
        helper.hapticEnabled = hapticEnabled;
        return hapticEnabled;
    }

    public static Context getContext(HapticFeedbackHelper helper) {
        return helper.context;
    }

    public static boolean isHapticEnabled(Context context2) {
        return readHapticSetting(context2);
    }

    public static boolean readHapticSetting(Context context2) {
        // A missing setting defaults to 0, so haptics count as off unless the value is exactly 1.
        return Settings.System.getInt(context2.getContentResolver(), "haptic_feedback_enabled", 0) == 1;
    }

    public final boolean hasVibratePermission(Context context2) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return context2.getPackageManager().checkPermission("android.permission.VIBRATE", context2.getPackageName()) == 0;
    }

    public void start() {
        // Without the permission the vibrator stays null, which turns every vibrate call into a
        // no-op.
        if (hasVibratePermission(this.context)) {
            this.vibrator = (Vibrator) this.context.getSystemService("vibrator");
        }
        this.hapticEnabled = readHapticSetting(this.context);
        // false restricts notifications to this exact settings URI, leaving out its descendants.
        this.context.getContentResolver().registerContentObserver(
                Settings.System.getUriFor("haptic_feedback_enabled"),
                false,
                this.settingsObserver
        );
    }

    public void stop() {
        this.vibrator = null;
        this.context.getContentResolver().unregisterContentObserver(this.settingsObserver);
    }

    public void vibrate() {
        long now;
        Vibrator vibrator2 = this.vibrator;
        // lastVibrateTime starts at 0. Example: after a pulse at 1000 ms, a call at 1100 ms is
        // skipped (100 < 125), while a call at 1125 ms vibrates and records 1125.
        if (vibrator2 != null && this.hapticEnabled && (now = SystemClock.uptimeMillis()) - this.lastVibrateTime >= 125) {
            vibrator2.vibrate(50L);
            this.lastVibrateTime = now;
        }
    }
}

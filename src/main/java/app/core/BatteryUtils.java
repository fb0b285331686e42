/*
 * Reads power state from the sticky battery broadcast and from PowerManager. Passing a null
 * receiver to registerReceiver only returns the last broadcast and registers nothing.
 * getBatteryLevel keeps cachedLevel and lastLevelTime as a one-minute cache guarded by the class
 * lock.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.SystemClock;

/**
 * Methods for reading the device's battery and screen state.
 */
public final class BatteryUtils {

    public static final IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");

    public static float cachedLevel = Float.NaN;

    public static long lastLevelTime;

    // Bit 0: plugged in, bit 1: screen interactive; -1 when it cannot be read.
    @TargetApi(20)
    public static int getPowerState(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            return -1;
        }
        Intent intent = context.getApplicationContext().registerReceiver(null, batteryFilter);
        boolean charging = false;
        int plugged = 0;
        if (intent != null) {
            plugged = intent.getIntExtra("plugged", 0);
        }
        // Plugged values are bit flags (AC 1, USB 2, wireless 4). With mask 7 a wireless-only
        // value of 4 counts as charging; with mask 3 it does not.
        int pluggedMask = uz1.c() ? 7 : 3;
        if ((plugged & pluggedMask) != 0) {
            charging = true;
        }
        PowerManager manager = (PowerManager) context.getSystemService("power");
        if (manager == null) {
            return -1;
        }
        boolean screenOn;
        if (uz1.f()) {
            screenOn = manager.isInteractive();
        } else {
            screenOn = manager.isScreenOn();
        }
        // Example: plugged in with the screen off gives 1 | 0 = 1; unplugged with the screen on
        // gives 2.
        return (charging ? 1 : 0) | (screenOn ? 2 : 0);
    }

    // The level is cached for one minute.
    public static synchronized float getBatteryLevel(Context context) {
        if (SystemClock.elapsedRealtime() - lastLevelTime < 60000 && !Float.isNaN(cachedLevel)) {
            return cachedLevel;
        }
        Intent intent = context.getApplicationContext().registerReceiver(null, batteryFilter);
        if (intent != null) {
            // For level 45 and scale 100 this stores 0.45.
            cachedLevel = (float) intent.getIntExtra("level", -1) / (float) intent.getIntExtra("scale", -1);
        }
        // The time is updated even when no intent came back. A cache that is still NaN fails the
        // check above, so the next call reads again.
        lastLevelTime = SystemClock.elapsedRealtime();
        return cachedLevel;
    }
}

/*
 * Decides per key whether a heartbeat is due, keeping each key's last send time in private
 * SharedPreferences; getInstance returns one shared store built from the first context given, and
 * a true answer also records the new time.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public  class HeartBeatStore {
    public static HeartBeatStore instance;
    public final SharedPreferences prefs;

    public HeartBeatStore(Context context) {
        prefs = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
    }

    public static synchronized HeartBeatStore getInstance(Context context) {
        if (instance == null) {
            instance = new HeartBeatStore(context);
        }
        return instance;
    }

    public synchronized boolean shouldSendGlobalHeartBeat(long currentTime) {
        return shouldSendHeartBeat("fire-global", currentTime);
    }

    public synchronized boolean shouldSendHeartBeat(String key, long currentTime) {
        if (prefs.contains(key)) {
            long elapsed = currentTime - prefs.getLong(key, -1L);
            // 86400000 ms is 24 hours: with 1000 stored, time 86400999 gives false and 86401000
            // gives true.
            if (elapsed < 86400000L) {
                return false;
            }
            prefs.edit().putLong(key, currentTime).apply();
            return true;
        }
        prefs.edit().putLong(key, currentTime).apply();
        return true;
    }
}

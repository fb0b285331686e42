/*
 * Remembers, per minimum APK version, the availability code resolved for Play services clients, so
 * repeated checks can skip the helper. resolveAvailability looks in the cache first, then for a
 * success cached at a higher version, and only then asks the helper; each result is stored under
 * the requested key.
 */
package app.core;

import android.content.Context;
import android.util.SparseIntArray;

/**
 * Caches the availability codes resolved for clients.
 */
public final class AvailabilityCache {
    public final SparseIntArray availabilityCodes = new SparseIntArray();
    public PlayServicesAvailability availabilityHelper;

    public AvailabilityCache(PlayServicesAvailability playServicesAvailability) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(playServicesAvailability);
        this.availabilityHelper = playServicesAvailability;
    }

    public final int resolveAvailability(Context context, com.google.android.gms.common.api.Api.Client client) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(client);
        // Clients that do not need Play services get 0 without reading or writing the cache.
        if (client.requiresGooglePlayServices() == false) return 0;
        int currentApiKey = client.getMinApkVersion();
        // -1 marks a missing entry.
        int cacheResult = availabilityCodes.get(currentApiKey, -1);
        if (cacheResult != -1) {
            return cacheResult;
        }

        // A success already cached for a higher key also counts as success here.
        boolean successHit = false;
        for (int i = 0; i < availabilityCodes.size(); i++) {
            int cachedKey = availabilityCodes.keyAt(i);
            // For example, with a cache of {200: 0}, a request for 150 finds 200 > 150 with code
            // 0, so 150 is answered 0 without calling the helper.
            if (cachedKey > currentApiKey && availabilityCodes.get(cachedKey) == 0) {
                successHit = true;
                break;
            }
        }

        if (successHit) {
            cacheResult = 0;
        }

        if (cacheResult == -1) {
            cacheResult = availabilityHelper.resolveAvailability(context, currentApiKey);
        }

        // Helper results and inferred successes are both cached here, so the next call for this
        // key returns at the first lookup.
        availabilityCodes.put(currentApiKey, cacheResult);
        return cacheResult;
    }

    /**
     * Clears the current availability cache.
     */
    public final void clearCache() {
        this.availabilityCodes.clear();
    }
}

/*
 * Reads string key/value flags from a content provider URI and caches them in memory, with one
 * loader per URI kept in the static instances map. getInstance creates a loader on first use, and
 * the loader's constructor registers a content observer. getFlag goes through getSnapshot, which
 * loads the whole table once and reuses it until invalidate clears it; invalidate also clears
 * FlagRegistry's cache and refreshes each listener. resetAll unregisters every observer and
 * empties the map, so later calls build fresh loaders.
 */
package app.core;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PhenotypeFlagLoader implements FlagSource {
  /**
   * Guarded by the class monitor, which both getInstance and the static synchronized resetAll
   * hold.
   */
  public static final Map<Uri, PhenotypeFlagLoader> instances = new CompactMap();
  /**
   * readAllFlags reads column 0 as the key and column 1 as the value, so this order matters.
   */
  public static final String[] PROJECTION = {"key", "value"};
  public final ContentResolver resolver;
  public final Uri uri;
  public final ContentObserver contentObserver = new FlagContentObserver(this, null);
  public final Object cacheLock = new Object();
  public final List<Refreshable> listeners = new ArrayList();
  /**
   * Volatile so the unlocked first read in getSnapshot sees a fully built map. Null means the
   * flags are not loaded yet or were invalidated.
   */
  public volatile Map<String, String> flagCache;

  public PhenotypeFlagLoader(ContentResolver resolver, Uri uri) {
    this.resolver = resolver;
    this.uri = uri;
    // With notifyForDescendants false, only changes to this exact URI are reported.
    resolver.registerContentObserver(uri, false, contentObserver);
  }

  public static PhenotypeFlagLoader getInstance(ContentResolver resolver, Uri uri) {
    synchronized (PhenotypeFlagLoader.class) {
      PhenotypeFlagLoader loader = instances.get(uri);
      if (loader == null) {
        try {
          loader = new PhenotypeFlagLoader(resolver, uri);
          instances.put(uri, loader);
        } catch (SecurityException e) {
          // When observer registration is refused, nothing is cached and null is returned, so the
          // next call tries again.
          return loader;
        }
      }
      return loader;
    }
  }

  /** Resets all reader instances. */
  public static synchronized void resetAll() {
    for (PhenotypeFlagLoader loader : instances.values()) {
      loader.resolver.unregisterContentObserver(loader.contentObserver);
    }
    instances.clear();
  }

  @Override
  public Object getFlag(String key) {
    Map<String, String> flags = getSnapshot();
    return flags.get(key);
  }

  public final Map<String, String> getSnapshot() {
    Map<String, String> flags = flagCache;
    if (flags == null) {
      synchronized (cacheLock) {
        flags = flagCache;
        // The second check inside the lock stops two threads that both saw null from loading
        // twice.
        if (flags == null) {
          flags = readAllFlags();
          flagCache = flags;
        }
      }
    }
    // A failed load returns null; that null is stored, so the next call retries, and this caller
    // gets an empty map.
    return flags != null ? flags : Collections.emptyMap();
  }

  public final void invalidate() {
    // Holding cacheLock makes invalidate wait for any load in progress and then discard its
    // result, so the next read reloads.
    synchronized (cacheLock) {
      flagCache = null;
      FlagRegistry.invalidateCache();
    }
    synchronized (this) {
      for (Refreshable refreshable : listeners) {
        refreshable.refresh();
      }
    }
  }

  public final Map<String, String> readAllFlags() {
    Map<String, String> result = null;
    // Allows disk reads on this thread for the duration of the query; the finally block restores
    // the previous policy.
    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
    try {
      final ContentResolver stableResolver = resolver;
      final Uri stableUri = uri;
      return CallRunner.run(() -> {
            Cursor cursor =
                stableResolver.query(
                    stableUri, PROJECTION, null, null, null);
            if (cursor == null) {
              return Collections.emptyMap();
            }
            try {
              int count = cursor.getCount();
              if (count == 0) {
                return Collections.emptyMap();
              }
              Map<String, String> flags;
              // Up to 256 rows go into a CompactMap sized to the row count. Larger results use a
              // HashMap with load factor 1.0, whose capacity rounds up past count so filling it
              // never resizes; for example, 300 rows get capacity 512.
              if (count <= 256) {
                flags = new CompactMap<>(count);
              } else {
                flags = new HashMap<>(count, 1.0f);
              }
              while (cursor.moveToNext()) {
                // When two rows share a key, the later row overwrites the earlier one.
                flags.put(cursor.getString(0), cursor.getString(1));
              }
              return flags;
            } finally {
              cursor.close();
            }
          });
    } catch (SecurityException | SQLiteException | IllegalStateException e) {
      // Any of these failures is logged, and the method returns null so callers fall back to
      // defaults.
      Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
    } finally {
      StrictMode.setThreadPolicy(oldPolicy);
    }
    return result;
  }
}

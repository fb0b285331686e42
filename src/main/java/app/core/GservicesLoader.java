/*
 * Reads string settings from the Gservices content provider through one process-wide instance.
 * getInstance creates that instance under the class lock. It binds the instance to the context and
 * registers a content observer only when the read permission check passes; otherwise the instance
 * holds no context and every lookup yields null. reset unregisters the observer and clears the
 * instance, so the next getInstance builds a fresh one.
 */
package app.core;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;

import javax.annotation.Nullable;

public final class GservicesLoader implements FlagSource {

  public static GservicesLoader instance;
  @Nullable public final Context context;
  @Nullable public final ContentObserver contentObserver;

  public GservicesLoader() {
    this.context = null;
    this.contentObserver = null;
  }

  public GservicesLoader(Context context) {
    this.context = context;
    this.contentObserver = new ContentChangeObserver(this, null);
    // The true flag also reports changes to URIs beneath CONTENT_URI.
    context.getContentResolver().registerContentObserver(GservicesContract.CONTENT_URI, true, contentObserver);
  }

  /** Unregisters the content observer and drops the shared instance. */
  public static synchronized void reset() {
    // The instance is cleared even when it was built without a context or observer.
    if (instance != null) {
      if (instance.context != null && instance.contentObserver != null) {
        instance.context.getContentResolver().unregisterContentObserver(instance.contentObserver);
      }
    }
    instance = null;
  }

  /** Get the instance. */
  public static GservicesLoader getInstance(Context context) {
    synchronized (GservicesLoader.class) {
      if (instance == null) {
        boolean hasPermission =
            PermissionChecks.checkSelfPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES")
                == 0;
        // Without the permission the loader keeps no context, so readGservice returns null for
        // every name.
        instance = hasPermission ? new GservicesLoader(context) : new GservicesLoader();
      }
      return instance;
    }
  }

  @Override
  public Object getValue(String name) {
    return readGservice(name);
  }

  public final String readGservice(final String name) {
    if (context == null) {
      return null;
    }
    try {
      return ProviderCalls.run(
          () -> GservicesContract.getString(context.getContentResolver(), name, null));
    } catch (IllegalStateException | SecurityException e) {
      // Provider failures are logged and reported as null, the same result as a missing
      // permission.
      String valueOf = String.valueOf(name);
      Log.e(
          "GservicesLoader",
          valueOf.length() != 0 ? "Unable to read GServices for: ".concat(valueOf) : new String("Unable to read GServices for: "),
          e);
      return null;
    }
  }
}

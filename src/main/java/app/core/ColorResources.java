/*
 * Resolves color state lists for a context. On API 23 and newer it defers to
 * Context.getColorStateList. On older versions it first checks a per-context cache, then inflates
 * the XML resource and caches the result, and otherwise hands off to
 * PermissionChecker.getColorStateList. Cache entries are keyed by context and resource id and keep
 * the Configuration they were built under, so a configuration change invalidates them on the next
 * lookup.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

@SuppressLint({"RestrictedAPI"})
public final class ColorResources {
    // Guards CACHE and every SparseArray inside it; both add and get hold it for their whole body.
    public static final Object CACHE_LOCK = new Object();
    // Weak keys let a context and its cached lists be collected once nothing else references that
    // context.
    public static final WeakHashMap<Context, SparseArray<CachedColorStateList>> CACHE = new WeakHashMap<>(0);
    // One reusable TypedValue per thread, which avoids allocating on each lookup without sharing a
    // mutable object between threads; each use overwrites its contents.
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();

    public static class CachedColorStateList {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public CachedColorStateList(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }

    public static void addCachedColorStateList(Context context, int i, ColorStateList colorStateList) {
        synchronized (CACHE_LOCK) {
            WeakHashMap<Context, SparseArray<CachedColorStateList>> weakHashMap = CACHE;
            SparseArray<CachedColorStateList> sparseArray = weakHashMap.get(context);
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
                weakHashMap.put(context, sparseArray);
            }
            // The current Configuration is stored with the list so a later lookup can tell when it
            // has gone stale; append replaces any existing entry for the same id.
            sparseArray.append(i, new CachedColorStateList(colorStateList, context.getResources().getConfiguration()));
        }
    }

    public static ColorStateList getCachedColorStateList(Context context, int i) {
        synchronized (CACHE_LOCK) {
            SparseArray<CachedColorStateList> sparseArray = CACHE.get(context);
            if (sparseArray == null || sparseArray.size() <= 0) {
                return null;
            }
            CachedColorStateList cachedColorStateList = sparseArray.get(i);
            if (cachedColorStateList != null) {
                // A stale entry, for example after rotation, is removed and null is returned, so
                // the caller inflates it again.
                if (cachedColorStateList.configuration.equals(context.getResources().getConfiguration())) {
                    return cachedColorStateList.colorStateList;
                }
                sparseArray.remove(i);
            }
            return null;
        }
    }

    public static Drawable getDrawable(Context context, int i) {
        return DrawableManager.getInstance().getDrawable(context, i);
    }

    public static TypedValue getTypedValue() {
        ThreadLocal<TypedValue> threadLocal = TYPED_VALUE;
        TypedValue typedValue = threadLocal.get();
        if (typedValue != null) {
            return typedValue;
        }
        TypedValue newTypedValue = new TypedValue();
        threadLocal.set(newTypedValue);
        return newTypedValue;
    }

    public static ColorStateList inflateColorStateList(Context context, int i) {
        // Plain color values are not inflated; returning null sends loadColorStateList on to its
        // final fallback.
        if (isColorResource(context, i)) {
            return null;
        }
        Resources resources = context.getResources();
        XmlResourceParser xml = resources.getXml(i);
        try {
            return ColorStateListInflater.createFromXml(resources, xml, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        } finally {
            // The parser is closed after both success and failure.
            xml.close();
        }
    }

    public static boolean isColorResource(Context context, int i) {
        Resources resources = context.getResources();
        TypedValue typedValue = getTypedValue();
        resources.getValue(i, typedValue, true);
        int type = typedValue.type;
        // Types 28 to 31 are the TypedValue integer color formats (TYPE_FIRST_COLOR_INT to
        // TYPE_LAST_COLOR_INT); getValue is asked to resolve references first, so an alias to a
        // color also counts.
        return type >= 28 && type <= 31;
    }

    public static ColorStateList loadColorStateList(Context context, int i) {
        // From API 23 the platform call resolves against the context theme itself, so the local
        // cache is not consulted.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(i);
        }
        ColorStateList cachedColorStateList = getCachedColorStateList(context, i);
        if (cachedColorStateList != null) {
            return cachedColorStateList;
        }
        ColorStateList inflateColorStateList = inflateColorStateList(context, i);
        if (inflateColorStateList != null) {
            addCachedColorStateList(context, i, inflateColorStateList);
            return inflateColorStateList;
        }
        return PermissionChecker.getColorStateList(context, i);
    }
}

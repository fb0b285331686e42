/*
 * Gives access by SDK level to a ViewGroup's child drawing order, overlay and layout suppression.
 * Reflection results and whether suppressLayout exists are cached in static fields shared by all
 * calls, so later calls skip the lookup or the failing call.
 */
package app.core;

import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewGroupCompat {
    public static boolean sCanSuppressLayout = true;
    public static Method sGetChildDrawingOrderMethod;
    public static boolean sGetChildDrawingOrderMethodFetched;

    public static int getChildDrawingOrder(ViewGroup viewGroup, int i) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            return viewGroup.getChildDrawingOrder(i);
        }
        // Below SDK 29, the hidden method is looked up by reflection. The fetched flag is set even
        // when the lookup fails, so a missing method is not searched for again and i is returned
        // unchanged.
        if (!sGetChildDrawingOrderMethodFetched) {
            try {
                Method method = ViewGroup.class.getDeclaredMethod("getChildDrawingOrder", new Class[]{java.lang.Integer.TYPE, java.lang.Integer.TYPE});
                sGetChildDrawingOrderMethod = method;
                method.setAccessible(true);
            } catch (NoSuchMethodException unused) {
            }
            sGetChildDrawingOrderMethodFetched = true;
        }
        Method method2 = sGetChildDrawingOrderMethod;
        if (method2 != null) {
            try {
                // Passes the child count and the index as the two int arguments; an access or
                // invocation failure falls through to returning i.
                return ((Integer) method2.invoke(viewGroup, new Object[]{viewGroup.getChildCount(), Integer.valueOf(i)})).intValue();
            } catch (IllegalAccessException | InvocationTargetException unused2) {
            }
        }
        return i;
    }

    public static ViewGroupOverlay getOverlay(ViewGroup viewGroup) {
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            return new ViewGroupOverlayApi18(viewGroup);
        }
        return ViewGroupOverlayApi14.createFrom(viewGroup);
    }

    @android.annotation.SuppressLint({"NewApi"})
    public static void suppressLayoutCompat(ViewGroup viewGroup, boolean z) {
        // Once suppressLayout throws NoSuchMethodError, the flag stays false and every later call
        // does nothing.
        if (sCanSuppressLayout) {
            try {
                viewGroup.suppressLayout(z);
            } catch (NoSuchMethodError unused) {
                sCanSuppressLayout = false;
            }
        }
    }

    /**
     * SDK 29 and up call the public API, SDK 18 to 28 go through the guarded call, and older
     * releases use ViewGroupLayoutHelper.
     */
    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean z) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(z);
        } else if (android.os.Build.VERSION.SDK_INT >= 18) {
            suppressLayoutCompat(viewGroup, z);
        } else {
            ViewGroupLayoutHelper.setLayoutSuppressed(viewGroup, z);
        }
    }
}

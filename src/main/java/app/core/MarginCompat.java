/*
 * Reads and writes a layout's start and end margins, using the direction-aware MarginLayoutParams
 * methods on API 17 and later and the plain left and right margins on older versions.
 */
package app.core;

import android.os.Build;
import android.view.ViewGroup;

public final class MarginCompat {
    public static int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams) {
        if (Build.VERSION.SDK_INT >= 17) {
            return marginLayoutParams.getMarginEnd();
        }
        // Before API 17 there is no layout direction, so end is treated as right; start likewise
        // maps to left.
        return marginLayoutParams.rightMargin;
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams) {
        if (Build.VERSION.SDK_INT >= 17) {
            return marginLayoutParams.getMarginStart();
        }
        return marginLayoutParams.leftMargin;
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams, int size) {
        if (Build.VERSION.SDK_INT >= 17) {
            marginLayoutParams.setMarginEnd(size);
            return;
        }
        marginLayoutParams.rightMargin = size;
    }

    public static void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int size) {
        if (Build.VERSION.SDK_INT >= 17) {
            marginLayoutParams.setMarginStart(size);
            return;
        }
        marginLayoutParams.leftMargin = size;
    }
}

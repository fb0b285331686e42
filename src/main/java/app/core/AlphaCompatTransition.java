/*
 * Reads and writes a view's alpha for transitions, using the transition alpha first and switching
 * to the plain alpha for good once that method is missing at runtime.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.View;

public class AlphaCompatTransition extends ViewTransitionBase {

    /**
     * Static, so one NoSuchMethodError turns off transition alpha for every instance, and later
     * calls skip the try.
     */
    public static boolean useTransitionAlpha = true;

    @Override
    public void captureStart(View view) { }

    @Override
    public void captureEnd(View view) { }

    @Override
    @SuppressLint("NewApi")
    public float getAlpha(View view) {
        if (useTransitionAlpha) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                useTransitionAlpha = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    @SuppressLint("NewApi")
    public void setAlpha(View view, float alpha) {
        if (useTransitionAlpha) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                useTransitionAlpha = false;
            }
        }
        view.setAlpha(alpha);
    }
}

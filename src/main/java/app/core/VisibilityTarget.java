package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Provides {@link #setVisibility} to change the target's visibility.
 */
public interface VisibilityTarget {

    /** Sets the visibility of the target. */
    void setVisibility(int visibility);

    /** Attaches the target to the given view group and view. */
    void attachTo(ViewGroup targetViewOverlay, View targetView);

}

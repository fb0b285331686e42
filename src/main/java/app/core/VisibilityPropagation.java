package app.core;

import android.view.View;

/**
 * Transition propagation which captures the visibility and screen location of views.
 * The location is the center of the view on the screen after its current translation.
 */
public abstract class VisibilityPropagation extends dx2 {
    private static final String PROPNAME_VISIBILITY = "android:visibilityPropagation:visibility";
    private static final String PROPNAME_VIEW_CENTER = "android:visibilityPropagation:center";

    public static final String[] VISIBILITY_PROPAGATION_VALUES = {
            PROPNAME_VISIBILITY,
            PROPNAME_VIEW_CENTER,
    };

    /**
     * @return the captured View visibility, or {@link View#GONE} if none was captured.
     */
    public int getViewVisibility(ex2 values) {
        if (values == null) {
            return View.GONE;
        }
        Integer visibility = (Integer) values.a.get(PROPNAME_VISIBILITY);
        if (visibility == null) {
            return View.GONE;
        }
        return visibility;
    }

    /**
     * @return The x coordinate of the View's center in screen coordinates, or -1 if none was captured.
     */
    public int getViewX(ex2 values) {
        return getViewCenter(values, 0);
    }

    /**
     * @return The y coordinate of the View's center in screen coordinates, or -1 if none was captured.
     */
    public int getViewY(ex2 values) {
        return getViewCenter(values, 1);
    }

    public static int getViewCenter(ex2 values, int coordinateIndex) {
        if (values == null) {
            return -1;
        }
        int[] loc = (int[]) values.a.get(PROPNAME_VIEW_CENTER);
        if (loc == null) {
            return -1;
        }
        return loc[coordinateIndex];
    }

    /**
     * Captures the visibility of the view (preferring one already captured by the
     * visibility transition) and the on screen location of its center.
     *
     * @param transitionValues Information about the View, as well as the properties
     *                         and values that you want it to store
     */
    @Override
    public void a(ex2 transitionValues) {
        View view = transitionValues.b;
        Integer visibility = (Integer) transitionValues.a.get("android:visibility:visibility");
        if (visibility == null) {
            visibility = view.getVisibility();
        }
        transitionValues.a.put(PROPNAME_VISIBILITY, visibility);

        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        loc[0] += Math.round(view.getTranslationX());
        loc[0] += view.getWidth() / 2;
        loc[1] += Math.round(view.getTranslationY());
        loc[1] += view.getHeight() / 2;
        transitionValues.a.put(PROPNAME_VIEW_CENTER, loc);
    }

    @Override
    public String[] b() {
        return VISIBILITY_PROPAGATION_VALUES;
    }
}

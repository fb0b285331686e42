/*
 * Finds the filter header's three views below a given root and keeps them, and hands the root back
 * through ViewProvider.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.view_filter_header, the title row of a filter sheet with its clear and
 * close buttons.
 */
public final class FilterHeaderBinding implements ViewProvider {
    public final MaterialButton clearButton;

    public final MaterialButton closeButton;

    public final LinearLayout rootView;

    public final TextView titleText;

    public FilterHeaderBinding(LinearLayout rootView, MaterialButton clearButton, MaterialButton closeButton, TextView titleText) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
    }

    /**
     * Looks up the views in order and stops at the first missing one, whose name the exception
     * gives.
     */
    public static FilterHeaderBinding bind(View rootView) {
        // id always holds the last id looked up, so a failed lookup leaves that view's id here.
        // For example, if clearButton is found but closeButton is not, the exception names
        // closeButton.
        int id = ViewIds.clearButton;
        MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
        if (clearButton != null) {
            id = ViewIds.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = ViewIds.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // The cast assumes the bound root is a LinearLayout; any other root type
                    // throws ClassCastException.
                    return new FilterHeaderBinding((LinearLayout) rootView, clearButton, closeButton, titleText);
                }
            }
        }
        // Reached only when a view is missing; getResourceName throws Resources.NotFoundException
        // if the id has no resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.core.ViewProvider
    public LinearLayout getView() {
        return this.rootView;
    }
}

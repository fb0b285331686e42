/*
 * Holds the toolbar's root and its three views, which bind finds by id and hands to the
 * constructor. getView returns the root, so code that takes a ViewProvider can reach the toolbar.
 */
package app.core;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/** View binding of the authenticator's toolbar (layout view_auth_toolbar): its title, menu and settings buttons. */
public final class ToolbarBinding implements ViewProvider {
    public final View rootView;
    public final TextView title;
    public final ImageButton menuButton;
    public final ImageButton settingsButton;

    public ToolbarBinding(View rootView, TextView title, ImageButton menuButton, ImageButton settingsButton) {
        this.rootView = rootView;
        this.title = title;
        this.menuButton = menuButton;
        this.settingsButton = settingsButton;
    }

    public static ToolbarBinding bind(View rootView) {
        // A view missing from rootView comes back null from findViewById, and the constructor
        // keeps whatever it is given.
        return new ToolbarBinding(rootView, rootView.findViewById(ResourceIds.title),
                rootView.findViewById(ResourceIds.menuButton), rootView.findViewById(ResourceIds.settingsButton));
    }

    @Override
    public View getView() {
        return rootView;
    }
}

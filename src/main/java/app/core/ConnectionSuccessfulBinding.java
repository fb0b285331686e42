/*
 * View binding of the screen confirming a connected push account: inflate creates the layout
 * without a parent, looks up the toolbar and the button by ResourceIds, and getView hands the root
 * to callers through ViewProvider.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** View binding of the screen that confirms a connected push account (layout fragment_connect_successful). */
public final class ConnectionSuccessfulBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;
    public final MaterialButton connectButton;

    public ConnectionSuccessfulBinding(ConstraintLayout rootView, ToolbarBinding toolbar, MaterialButton connectButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.connectButton = connectButton;
    }

    public static ConnectionSuccessfulBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(nav.gov.hu.icon2fa.auth.R.layout.fragment_connect_successful, null, false);
        // The root is cast to ConstraintLayout, so another root type throws ClassCastException; an
        // id missing from the layout makes findViewById return null.
        return new ConnectionSuccessfulBinding((ConstraintLayout) root, ToolbarBinding.bind(root.findViewById(ResourceIds.toolbar)),
                root.findViewById(ResourceIds.connectionSuccessfulButton));
    }

    @Override
    public ConstraintLayout getView() {
        return rootView;
    }
}

/*
 * Holds typed references to the views of the fragment_push_password layout. bind looks up each
 * required child by id in a fixed order and throws, naming the first one that is absent. The
 * inflate methods inflate the layout and then bind it, and the nested toolbar views are bound
 * through ToolbarBinding.
 */
package app.core;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import nav.gov.hu.icon2fa.auth.ui.widget.TextField;

/**
 * View binding for <code>fragment_push_password.xml</code> layout resource file.
 */
public final class PushPasswordBinding implements ViewProvider {

    public final ConstraintLayout rootView;

    public final MaterialButton pushConnectButton;

    public final TextField passwordField;

    public final ToolbarBinding toolbar;

    public PushPasswordBinding(
            final ConstraintLayout rootView,
            final MaterialButton pushConnectButton,
            final TextView pushPasswordText,
            final TextField passwordField,
            final ToolbarBinding toolbarBinding
    ) {
        this.rootView = rootView;
        this.pushConnectButton = pushConnectButton;
        this.passwordField = passwordField;
        this.toolbar = toolbarBinding;
    }

    public static PushPasswordBinding bind(final View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the throw below while id still holds
        // the id that was not found.
        missingId: {
            // id is set before each lookup so the error message names the exact view that is
            // absent.
            id = ResourceIds.pushConnectButton;
            final MaterialButton pushConnectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (pushConnectButton == null) {
                break missingId;
            }

            id = ResourceIds.pushPasswordText;
            final TextView pushPasswordText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pushPasswordText == null) {
                break missingId;
            }

            id = ResourceIds.textField;
            final TextField textField = (TextField) ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            final View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The toolbar view is passed to ToolbarBinding.bind, and only the resulting binding is
            // kept.
            final ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

            // The cast requires the layout's root to be a ConstraintLayout.
            return new PushPasswordBinding(
                    (ConstraintLayout) rootView,
                    pushConnectButton,
                    pushPasswordText,
                    textField,
                    toolbarBinding
            );
        }
        // Reached only through break, with id naming the missing view; the message is the fixed
        // prefix followed by that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static PushPasswordBinding inflate(final LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static PushPasswordBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching and adds the root afterward, so parent must be non-null when
        // attachToParent is true.
        final View root = inflater.inflate(nav.gov.hu.icon2fa.auth.R.layout.fragment_push_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getView() {
        return rootView;
    }
}

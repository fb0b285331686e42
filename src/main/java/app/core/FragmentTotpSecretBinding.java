/*
 * View binding for the Totp secret screen: bind checks the toolbar, secret button, content text
 * and secret input in that order and binds the toolbar include as its own ToolbarBinding. inflate
 * creates the view unattached and adds it to the parent only when attachToParent is true, so bind
 * always receives the layout root. A missing required view ends in a NullPointerException naming
 * its resource.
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

public final class FragmentTotpSecretBinding implements ViewProvider {
    public final MaterialButton secretButton;
    public final TextField secretInput;
    public final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;

    /**
     * The content TextView is required by bind but not stored, so callers reach only the root,
     * toolbar, button and input.
     */
    public FragmentTotpSecretBinding(ConstraintLayout constraintLayout, ToolbarBinding toolbarBinding2, MaterialButton materialButton, TextView textView, TextField textField) {
        this.rootView = constraintLayout;
        this.toolbar = toolbarBinding2;
        this.secretButton = materialButton;
        this.secretInput = textField;
    }

    /**
     * Convenience overload with no parent; the returned view stays detached.
     */
    public static FragmentTotpSecretBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and then calling addView yields the same tree as
     * attaching, while the inflated view, not the parent, is what gets bound.
     */
    public static FragmentTotpSecretBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(nav.gov.hu.icon2fa.auth.R.layout.fragment_totp_secret, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentTotpSecretBinding bind(View view) {
        // Each lookup first stores its id in i, so the exception below reports whichever view was
        // missing; for example, a missing secret button leaves i at totpSecretButton.
        int i = ResourceIds.toolbar;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            ToolbarBinding bind = ToolbarBinding.bind(findChildViewById);
            i = ResourceIds.totpSecretButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton != null) {
                i = ResourceIds.totpSecretContentText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ResourceIds.totpSecretInput;
                    TextField textField = (TextField) ViewBindings.findChildViewById(view, i);
                    if (textField != null) {
                        return new FragmentTotpSecretBinding((ConstraintLayout) view, bind, materialButton, textView, textField);
                    }
                }
            }
        }
        // getResourceName turns the id into its full package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getView() {
        return this.rootView;
    }
}

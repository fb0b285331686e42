/*
 * View binding for the TOTP account layout. It keeps the root ConstraintLayout, two buttons, the
 * toolbar's own binding and the input field, and exposes the root through getView. inflate creates
 * the layout and hands the root to bind. bind looks up each required child by id and fails with
 * the resource name of the first one that is missing.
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

public final class FragmentTotpAccountBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final MaterialButton accountNameSelectorButton;
    public final ToolbarBinding toolbar;
    public final MaterialButton totpAccountButton;
    public final TextField totpAccountInput;

    /**
     * The content text and the input title are taken but not stored; bind only requires that they
     * exist.
     */
    public FragmentTotpAccountBinding(ConstraintLayout rootView, MaterialButton accountNameSelectorButton,
                                      ToolbarBinding toolbar,
                                      MaterialButton totpAccountButton, TextView totpAccountContentText,
                                      TextField totpAccountInput, TextView totpAccountInputTitle) {
        this.rootView = rootView;
        this.accountNameSelectorButton = accountNameSelectorButton;
        this.toolbar = toolbar;
        this.totpAccountButton = totpAccountButton;
        this.totpAccountInput = totpAccountInput;
    }

    public static FragmentTotpAccountBinding bind(View view) {
        // id always holds the id currently being checked, so when a lookup returns null the error
        // below can name that view.
        int id = ResourceIds.accountNameSelectorButton;
        MaterialButton accountNameSelectorButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (accountNameSelectorButton != null) {
            id = ResourceIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                // The toolbar child is wrapped in a ToolbarBinding instead of being kept as a
                // plain view.
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                id = ResourceIds.totpAccountButton;
                MaterialButton totpAccountButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (totpAccountButton != null) {
                    id = ResourceIds.totpAccountContentText;
                    TextView totpAccountContentText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (totpAccountContentText != null) {
                        id = ResourceIds.totpAccountInput;
                        TextField totpAccountInput = (TextField) ViewBindings.findChildViewById(view, id);
                        if (totpAccountInput != null) {
                            id = ResourceIds.totpAccountInputTitle;
                            TextView totpAccountInputTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (totpAccountInputTitle != null) {
                                return new FragmentTotpAccountBinding((ConstraintLayout) view, accountNameSelectorButton,
                                        toolbarBinding, totpAccountButton, totpAccountContentText, totpAccountInput,
                                        totpAccountInputTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if totpAccountButton is absent, id
        // still holds ResourceIds.totpAccountButton and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentTotpAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTotpAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which bind needs as the ConstraintLayout. Attaching is then done by hand, and parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(nav.gov.hu.icon2fa.auth.R.layout.fragment_totp_account, parent, false);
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

/*
 * View binding for a TOTP list fragment layout: a ConstraintLayout root holding an extended
 * floating add-account button, an included toolbar and a RecyclerView list. inflate inflates the
 * layout and hands the root to bind. bind looks up each required child by id in a fixed order and
 * wraps the toolbar view in its own ToolbarBinding. The first missing child stops the lookup and
 * raises NullPointerException naming that resource.
 */
package app.core;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class TotpListFragmentBinding implements ViewProvider {
    public final ExtendedFloatingActionButton addAccountButton;
    public final ToolbarBinding toolbar;
    public final RecyclerView totpList;
    public final ConstraintLayout rootView;

    public TotpListFragmentBinding(ConstraintLayout rootView, ExtendedFloatingActionButton addAccountButton, ToolbarBinding toolbarBinding, RecyclerView totpList) {
        this.rootView = rootView;
        this.addAccountButton = addAccountButton;
        this.toolbar = toolbarBinding;
        this.totpList = totpList;
    }

    @Override
    public ConstraintLayout getView() {
        return this.rootView;
    }

    public static TotpListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TotpListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand, so bind gets the inflated
        // layout rather than the parent. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(nav.gov.hu.icon2fa.auth.R.layout.fragment_totp_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TotpListFragmentBinding bind(View rootView) {
        // id always holds the last id looked up, so the error names the view that was missing; for
        // example, if the toolbar is absent, id is ResourceIds.toolbar at the throw.
        int id = ResourceIds.otpListAddAccountButton;
        ExtendedFloatingActionButton addAccountButton = (ExtendedFloatingActionButton)ViewBindings.findChildViewById(rootView, id);
        if (addAccountButton != null) {
            id = ResourceIds.toolbar;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(view);
                id = ResourceIds.totpList;
                RecyclerView totpList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                if (totpList != null)
                    return new TotpListFragmentBinding((ConstraintLayout)rootView, addAccountButton, toolbarBinding, totpList);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for the push code screen: inflate always inflates without attaching, adds the view
 * to the parent itself when asked, and bind looks up each required child by id, failing with the
 * missing id's resource name when one is absent. The result exposes the root, the code text, the
 * confirm button and a nested toolbar binding.
 */
package app.core;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class FragmentPushCodeBinding implements ViewProvider {
    public final MaterialButton confirmButton;
    public final TextView pushCode;
    public final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;

    /**
     * The fourth TextView is required by bind but not stored, so only the code text, confirm
     * button and toolbar binding are exposed.
     */
    public FragmentPushCodeBinding(ConstraintLayout constraintLayout, TextView textView, MaterialButton materialButton, TextView textView2, ToolbarBinding toolbarBinding2) {
        this.rootView = constraintLayout;
        this.pushCode = textView;
        this.confirmButton = materialButton;
        this.toolbar = toolbarBinding2;
    }

    public static FragmentPushCodeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true, or addView throws a
     * NullPointerException.
     */
    public static FragmentPushCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(nav.gov.hu.icon2fa.auth.R.layout.fragment_push_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentPushCodeBinding bind(View view) {
        View view2;
        // i always holds the id being looked up, so the exception after the checks names the first
        // view that was missing.
        int i = ResourceIds.pushCode;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ResourceIds.pushCodeConfirmButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton != null) {
                i = ResourceIds.pushCodeText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                // The assignment inside the condition sets i to the toolbar id before its lookup,
                // keeping that report accurate; the found view is then bound as a ToolbarBinding.
                if (textView2 != null && (view2 = ViewBindings.findChildViewById(view, (i = ResourceIds.toolbar))) != null) {
                    // The root is cast to ConstraintLayout, so bind expects the layout's root
                    // view.
                    return new FragmentPushCodeBinding((ConstraintLayout) view, textView, materialButton, textView2, ToolbarBinding.bind(view2));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getView() {
        return this.rootView;
    }
}

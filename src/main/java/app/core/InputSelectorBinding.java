/*
 * Binds the views of the input-selector layout: inflateWithParent inflates it and hands the root
 * to bind, which looks up each required child in a fixed order and stops at the first one that is
 * missing. The binding keeps the root, the two buttons and a ToolbarBinding built from the toolbar
 * view, and getView returns the root.
 */
package app.core;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class InputSelectorBinding implements ViewProvider {
    public final MaterialButton manualInputButton;

    public final MaterialButton qrReaderButton;

    public final ConstraintLayout rootView;

    public final ToolbarBinding toolbar;

    public InputSelectorBinding(ConstraintLayout rootView, TextView inputSelectorContent, ImageView inputSelectorImage, MaterialButton manualInputButton, MaterialButton qrReaderButton, ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.manualInputButton = manualInputButton;
        this.qrReaderButton = qrReaderButton;
        this.toolbar = toolbarBinding;
    }

    public static InputSelectorBinding bind(View rootView) {
        // id of the view currently looked up, reported if it is missing
        int id = ResourceIds.inputSelectorContent;
        TextView inputSelectorContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (inputSelectorContent != null) {
            id = ResourceIds.inputSelectorImage;
            ImageView inputSelectorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (inputSelectorImage != null) {
                id = ResourceIds.manualInputButton;
                MaterialButton manualInputButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (manualInputButton != null) {
                    id = ResourceIds.qrReaderButton;
                    MaterialButton qrReaderButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (qrReaderButton != null) {
                        id = ResourceIds.toolbar;
                        View toolbarView = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarView != null) {
                            // The root is cast to ConstraintLayout, so a layout whose root is
                            // another type fails here with a ClassCastException even when every
                            // child exists.
                            return new InputSelectorBinding((ConstraintLayout) rootView, inputSelectorContent, inputSelectorImage, manualInputButton, qrReaderButton, ToolbarBinding.bind(toolbarView));
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the last id tried goes
        // into the NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * container.
     */
    public static InputSelectorBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static InputSelectorBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets a given parent supply layout parameters. The view is
        // added by hand only when asked, and parent must then be non-null.
        View viewInflate = inflater.inflate(nav.gov.hu.icon2fa.auth.R.layout.fragment_input_selector, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // app.core.ViewProvider
    public ConstraintLayout getView() {
        return this.rootView;
    }
}

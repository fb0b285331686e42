/*
 * View binding for the fragment_create_invoice_pad layout. inflate() inflates the layout, and
 * bind() looks up eight required child views by id, throwing a NullPointerException that names the
 * first one it cannot find. Only the root and five of the views are kept as fields. details,
 * hintText and toolbar are checked for presence and then dropped.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;
import nav.gov.hu.icon.ui.widget.TextField;

public final class FragmentCreateInvoicePadBinding implements ViewProvider {

    public final CoordinatorLayout rootView;

    public final MaterialButton createButton;

    public final Group form;

    public final TextField invoicePadNotes;

    public final TextView invoicePadNumberPostfix;

    public final TextField invoicePadPrefix;

    /**
     * Receives all eight views but stores five. It does no null checks, so bind is the path that
     * guarantees every view is present.
     */
    public FragmentCreateInvoicePadBinding(final CoordinatorLayout rootView, final MaterialButton createButton, final ConstraintLayout details, final Group form, final TextView hintText, final TextField invoicePadNotes, final TextView invoicePadNumberPostfix, final TextField invoicePadPrefix, final IconCollapsingAppBar toolbar) {
        this.rootView = rootView;
        this.createButton = createButton;
        this.form = form;
        this.invoicePadNotes = invoicePadNotes;
        this.invoicePadNumberPostfix = invoicePadNumberPostfix;
        this.invoicePadPrefix = invoicePadPrefix;
    }

    @Override
    public CoordinatorLayout getView() {
        return this.rootView;
    }

    public static FragmentCreateInvoicePadBinding bind(final View rootView) {
        // id always holds the resource id of the view about to be looked up, so a null lookup
        // leaves the exception below naming that view. For example, if createButton and details
        // are found but form is not, the message ends with form's resource name.
        int id = R.id.createButton;
        final MaterialButton createButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.createButton);
        if (createButton != null) {
            id = R.id.details;
            final ConstraintLayout details = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.details);
            if (details != null) {
                id = R.id.form;
                final Group form = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.form);
                if (form != null) {
                    id = R.id.hintText;
                    final TextView hintText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.hintText);
                    if (hintText != null) {
                        id = R.id.invoicePadNotes;
                        final TextField invoicePadNotes = (TextField) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.invoicePadNotes);
                        if (invoicePadNotes != null) {
                            id = R.id.invoicePadNumberPostfix;
                            final TextView invoicePadNumberPostfix = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.invoicePadNumberPostfix);
                            if (invoicePadNumberPostfix != null) {
                                id = R.id.invoicePadPrefix;
                                final TextField invoicePadPrefix = (TextField) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.invoicePadPrefix);
                                if (invoicePadPrefix != null) {
                                    id = R.id.toolbar;
                                    final IconCollapsingAppBar toolbar = (IconCollapsingAppBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        // The root is cast to CoordinatorLayout, so binding any
                                        // other root type throws ClassCastException.
                                        return new FragmentCreateInvoicePadBinding((CoordinatorLayout) rootView, createButton, details, form, hintText, invoicePadNotes, invoicePadNumberPostfix, invoicePadPrefix, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName gives the full package:type/entry
        // name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentCreateInvoicePadBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only supplies layout params and
        // attaching is done by hand below. parent must be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_create_invoice_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws while the root is already in the
        // parent.
        return bind(root);
    }
}

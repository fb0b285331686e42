/*
 * Wraps the option_item layout, whose only view is its root text view, so binding is a single cast
 * with no view lookups.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;

/** The option_item layout's binding: its root is the option's text view. */
public final class OptionItemBinding implements ViewBinding {
    public final AccessibleTextView textView;

    private OptionItemBinding(AccessibleTextView textView) {
        this.textView = textView;
    }

    @Override
    public AccessibleTextView getRoot() {
        return textView;
    }

    public static OptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps the returned view the
        // inflated root rather than the parent, so the cast below holds.
        View root = inflater.inflate(R.layout.option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast relies on the layout's root being an AccessibleTextView.
        return new OptionItemBinding((AccessibleTextView) root);
    }
}

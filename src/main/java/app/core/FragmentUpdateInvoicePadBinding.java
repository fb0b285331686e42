/*
 * Holds the pad modifying screen's prefix text, notes field and save button, finding each one in
 * the given root inside the constructor. Unlike most bindings here it does not implement
 * ViewProvider, so callers use the root field directly.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import hu.gov.nav.szamlazo.R;
import nav.gov.hu.icon.ui.widget.TextField;

/** View binding of the pad modifying screen (layout fragment_update_invoice_pad). */
public final class FragmentUpdateInvoicePadBinding {
    public final View root;
    public final TextView invoicePadPrefix;
    public final TextField invoicePadNotes;
    public final MaterialButton saveButton;

    /**
     * Can also wrap a view inflated elsewhere. Each lookup searches the root's subtree and leaves
     * the field null if the id is not found.
     */
    public FragmentUpdateInvoicePadBinding(View root) {
        this.root = root;
        this.invoicePadPrefix = root.findViewById(R.id.invoicePadPrefix);
        this.invoicePadNotes = root.findViewById(R.id.invoicePadNotes);
        this.saveButton = root.findViewById(R.id.saveButton);
    }

    public static FragmentUpdateInvoicePadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater.inflate returns parent itself, so root
        // becomes the parent and the lookups search all of its children.
        return new FragmentUpdateInvoicePadBinding(inflater.inflate(R.layout.fragment_update_invoice_pad, parent, attachToParent));
    }
}

/*
 * Binding for the template name dialog layout. A static table maps the save button, the name field
 * and the toolbar ids to slots 1 to 3, and the constructor has mapBindings fill a four-slot array
 * with the root in slot 0. The slots are cast and, for the toolbar, wrapped by ViewBindingHelper
 * before going to the TemplateNameDialogBinding constructor. No variables exist, so the hooks do
 * nothing or return false.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;

/** The fragment_template_name_dialog layout's binding implementation: it only looks up the views (no bound variables). */
public class FragmentTemplateNameDialogBinding extends TemplateNameDialogBinding {
    /**
     * Id-to-slot table; the slot numbers must agree with the indices read in the private
     * constructor, or a cast would hit the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.saveButton, 1);
        sViewsWithIds.put(R.id.nameField, 2);
        sViewsWithIds.put(R.id.templateNameToolBar, 3);
    }

    public FragmentTemplateNameDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root and indices 1 to 3 are the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentTemplateNameDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name field slot is cast to the icon module's TextField widget. The toolbar view is
        // bound only when its slot is not null, so the toolbar binding may be null.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (TextField) bindings[2],
                bindings[3] != null ? ViewBindingHelper.bind((View) bindings[3]) : null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests a rebind that changes nothing, because executeBindings is empty.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, since the layout declares none.
        return false;
    }
}

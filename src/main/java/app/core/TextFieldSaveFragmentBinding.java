/*
 * Connects the text field save layout's views to typed fields. A static table maps three view IDs
 * to slots 1 through 3, mapBindings fills the array, and the constructor casts each slot into the
 * parent binding; slot 0 is the root ConstraintLayout. The toolbar is wrapped through
 * ViewBindingHelper. No variables are bound, so the dirty flag only records a pending rebind.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;

public class TextFieldSaveFragmentBinding extends AbstractTextFieldSaveBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so the binding counts as pending until invalidateAll sets 1 and
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textField, 2);
        sViewsWithIds.put(R.id.saveButton, 3);
    }

    public TextFieldSaveFragmentBinding(
            final DataBindingComponent bindingComponent, final View root) {
        // 4 slots: the three mapped views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TextFieldSaveFragmentBinding(final DataBindingComponent bindingComponent, final View root,
                                        final Object[] bindings) {
        // Arguments follow the parent's parameter order. The toolbar slot becomes null when
        // mapBindings found no view there.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (TextField) bindings[2]
                , bindings[1] != null ? ViewBindingHelper.bind((View) bindings[1]) : null
        );
        // The root's tag is cleared, setRootTag ties this binding to it, and invalidateAll
        // schedules the first pass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state under the lock also used by hasPendingBindings and
        // invalidateAll; there are no values to write.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable ID is rejected.
        return false;
    }
}

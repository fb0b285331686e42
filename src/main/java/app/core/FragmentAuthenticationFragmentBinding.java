/*
 * Builds the login screen's binding. One pass over the view tree finds the two buttons, the
 * password field and four text views, and the private constructor passes them to LoginBinding by
 * array index.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;

/** The login screen's binding implementation: it only looks up the views (no bound variables). */
public class FragmentAuthenticationFragmentBinding extends LoginBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The index each id gets here is the array slot the private constructor reads. Slot 0 is
        // the root, so seven ids need an array of 8.
        sViewsWithIds.put(R.id.btnDismiss, 1);
        sViewsWithIds.put(R.id.btnLogin, 2);
        sViewsWithIds.put(R.id.passwordInput, 3);
        sViewsWithIds.put(R.id.tvCustomerName, 4);
        sViewsWithIds.put(R.id.tvDisplayName, 5);
        sViewsWithIds.put(R.id.tvLoginInstruction, 6);
        sViewsWithIds.put(R.id.loginTitle, 7);
    }

    public FragmentAuthenticationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentAuthenticationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view's type in the layout. A slot whose view is absent
        // stays null and is passed on as null.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (MaterialButton) bindings[2],
                (TextField) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Accepts no variable; returning false tells the caller this binding does not know the
        // variable id.
        return false;
    }
}

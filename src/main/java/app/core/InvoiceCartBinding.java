/*
 * Data binding for the invoice cart layout, which owns three included layouts and forwards binding
 * work to them. The static tables tell ViewDataBinding.mapBindings where each of the 11 views sits
 * in the bindings array, and the constructor casts those slots into the fields it passes to the
 * superclass. dirtyFlags tracks pending work for this binding, while each included binding keeps
 * its own.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.gov.nav.szamlazo.R;

public class InvoiceCartBinding extends FragmentCreateInvoiceCartBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        // Slot 1 is the container that receives the three included layouts, at slots 2, 3 and 4 in
        // the listed order. The size 11 must match the count passed to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_not_empty_invoice_cart", "layout_empty_invoice_cart", "layout_empty_invoice_cart_template"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_not_empty_invoice_cart, R.layout.layout_empty_invoice_cart, R.layout.layout_empty_invoice_cart_template});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Plain views with ids take slots 5 to 10; slot 0 is the root, as the constructor reads it
        // back.
        sparseIntArray.put(R.id.productsNameText, 5);
        sparseIntArray.put(R.id.nestedScrollView, 6);
        sparseIntArray.put(R.id.valueUnitTotalContainer, 7);
        sparseIntArray.put(R.id.valueUnitTotalText, 8);
        sparseIntArray.put(R.id.valueUnitTotalValueText, 9);
        sparseIntArray.put(R.id.addProductButton, 10);
    }

    public InvoiceCartBinding(DataBindingComponent componentBinding, View view) {
        this(componentBinding, view, ViewDataBinding.mapBindings(componentBinding, view, 11, INCLUDES, VIEW_ID_MAP));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the included bindings run, so a change
            // marked in the meantime leaves a nonzero value for the next pass.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.notEmptyInvoiceCart);
        ViewDataBinding.executeBindingsOn(this.emptyInvoiceCart);
        ViewDataBinding.executeBindingsOn(this.emptyInvoiceCartTemplate);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in any included binding counts, and the checks stop at the
            // first true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.notEmptyInvoiceCart.hasPendingBindings()) {
            return true;
        }
        if (this.emptyInvoiceCart.hasPendingBindings()) {
            return true;
        }
        return this.emptyInvoiceCartTemplate.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding as pending, and requestRebind then schedules
            // executeBindings.
            this.dirtyFlags = 8L;
        }
        this.notEmptyInvoiceCart.invalidateAll();
        this.emptyInvoiceCart.invalidateAll();
        this.emptyInvoiceCartTemplate.invalidateAll();
        requestRebind();
    }

    public InvoiceCartBinding(DataBindingComponent componentBinding, View view, Object[] bindings) {
        // Every cast depends on the slot numbers in INCLUDES and VIEW_ID_MAP; 3 is the local field
        // count given to the superclass.
        super(componentBinding, view, 3, (ExtendedFloatingActionButton) bindings[10], (ConstraintLayout) bindings[1], (LayoutEmptyInvoiceCartBinding) bindings[3], (LayoutEmptyInvoiceCartTemplateBinding) bindings[4], (NestedScrollView) bindings[6], (LayoutNotEmptyInvoiceCartBinding) bindings[2], (MaterialToolbar) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        this.dirtyFlags = -1L;
        this.invoiceCartContainer.setTag(null);
        // Registering the included bindings ties them to this binding, and the final invalidateAll
        // marks all of them for the first rebind.
        setContainedBinding(this.emptyInvoiceCart);
        setContainedBinding(this.emptyInvoiceCartTemplate);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setContainedBinding(this.notEmptyInvoiceCart);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field triggers a rebind here, and setVariable below accepts no variable id.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Binds an annulment details card to an OsaAnnulmentDetailsUiModel. The constructor has
 * mapBindings fill seven slots, passes four typed views and a bound separator to
 * AnnulmentDetailsBinding, and keeps the card and root layout itself, clearing their tags.
 * setUiModel sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the instance lock. When either bit was set, it writes index, operation and
 * status from the model, or null for all three when the model is null.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.utils.BindingAdapters;

public class OsaDetailsBinding extends AnnulmentDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the separator and the details button are found by id, at slots 5 and 6; the
        // constructor reads slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.detailsButton, 6);
    }
    // views
    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OsaDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, one past 6, the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public OsaDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (nav.gov.hu.icon.ui.widget.AccessibleTextView) bindings[2]
            , (nav.gov.hu.icon.ui.widget.AccessibleTextView) bindings[3]
            , bindings[5] != null ? ViewBindingHelper.bind((android.view.View) bindings[5]) : null
            , (nav.gov.hu.icon.ui.widget.NameValueField) bindings[4]
            );
        this.indexView.setTag(null);
        this.operationView.setTag(null);
        // Slots 0 and 1 are the card and the root layout, the views this class holds itself.
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with bit 0x2 only; the 0x3 mask in executeBindings treats
                // it as a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUiModel(nav.gov.hu.icon.ui.main.invoices.annulmentapproval.details.OsaAnnulmentDetailsUiModel UiModel) {
        // Stored before the flag is raised so the rebind reads the new model.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together, so a model set during the pass raises a new bit
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nav.gov.hu.icon.ui.main.invoices.annulmentapproval.details.OsaAnnulmentDetailsUiModel uiModel = mUiModel;
        java.lang.String uiModelStatus = null;
        java.lang.String uiModelInvoiceOperation = null;
        java.lang.String uiModelInvoiceIndex = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all three strings null.
                if (uiModel != null) {
                    // read uiModel.invoiceOperation
                    uiModelInvoiceOperation = uiModel.getInvoiceOperation();
                    // read uiModel.invoiceIndex
                    uiModelInvoiceIndex = uiModel.getInvoiceIndex();
                    // read uiModel.status
                    uiModelStatus = uiModel.getStatus();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter leaves the view untouched when the text has not changed.
            TextViewBindingAdapter.setText(this.indexView, uiModelInvoiceIndex);
            TextViewBindingAdapter.setText(this.operationView, uiModelInvoiceOperation);
            // The operation view is hidden when the operation is null.
            BindingAdapters.bindHideIsNull(this.operationView, uiModelInvoiceOperation);
            this.statusView.setText(uiModelStatus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, including the model's, so a generic setVariable call never
        // reaches setUiModel.
        return false;
    }
}

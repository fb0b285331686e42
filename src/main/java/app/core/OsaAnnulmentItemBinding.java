/*
 * Connects one annulment card to an OsaAnnulmentUiModel. setModel stores the model, sets the model
 * bit and requests a rebind. executeBindings later takes a snapshot of the bits, clears them,
 * reads eight values from the model and writes them to the views. Visibility of the approval
 * button and of the optional status, decision date and decision user views goes through
 * BindingAdapters helpers, fed by a flag or by the value itself.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.BR;
import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.OsaAnnulmentUiModel;
import nav.gov.hu.icon.ui.utils.BindingAdapters;
import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;

public class OsaAnnulmentItemBinding extends AbstractOsaAnnulmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MaterialCardView cardView;
    public final ConstraintLayout constraintRoot;
    /**
     * Bit 0x1 means the model changed. Bit 0x2 is set by invalidateAll() to request a full initial pass.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;

        // The separator, at slot 10, is the only view listed by ID; the constructor still reads
        // slots 0 through 9.
        sViewsWithIds.put(R.id.separator, 10);
    }

    public OsaAnnulmentItemBinding(
            final DataBindingComponent bindingComponent, final View root) {
        // 11 slots, indexes 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public OsaAnnulmentItemBinding(final DataBindingComponent bindingComponent, final View root,
                                   final Object[] bindings) {
        // Arguments follow the parent's parameter order. Slot 10 is wrapped through
        // ViewBindingHelper and passed as null when mapBindings found no separator.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (AccessibleTextView) bindings[4]
                , (NameValueField) bindings[8]
                , (NameValueField) bindings[9]
                , (NameValueField) bindings[6]
                , (NameValueField) bindings[7]
                , bindings[10] != null ? ViewBindingHelper.bind((View) bindings[10]) : null
                , (NameValueField) bindings[5]
                , (AccessibleTextView) bindings[3]
        );
        // Tags are cleared on the root, the card layout and each view that executeBindings writes
        // to. The separator's tag is left as is.
        this.approvalButton.setTag(null);
        this.confirmationStatusText.setTag(null);
        this.decisionDateField.setTag(null);
        this.decisionUserField.setTag(null);
        this.creationDateField.setTag(null);
        this.creatorUserField.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.sourceField.setTag(null);
        this.transactionIdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(OsaAnnulmentUiModel model) {
        this.model = model;
        synchronized (this) {
            // Only the model bit is set, and it is taken under the same lock that executeBindings() uses to read
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules the pass and does not run it now. Because the bit is OR-ed in,
        // several setModel calls before the pass run collapse into one update.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setModel arriving during the pass
        // sets the bit again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsApprovalOperationNeeded = false;
        String modelAnnulmentDecisionUser = null;
        String modelTransactionId = null;
        String modelSource = null;
        String modelCreatorUser = null;
        String modelAnnulmentDecisionDate = null;
        String modelCreationDate = null;
        String modelAnnulmentConfirmationStatus = null;
        // The model is read once into a local, so the whole pass uses a single model even if
        // setModel replaces it meanwhile.
        OsaAnnulmentUiModel model = this.model;

        // The pass does work only when a bit inside 0x3 is set. Example: after invalidateAll the
        // flags are 2, and 2 & 3 = 2, so the views are bound; a value of 0 binds nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every local keeps null or false, so the views receive null text
            // and a false approval flag.
            if (model != null) {
                // read model.annulmentDecisionUser
                modelAnnulmentDecisionUser = model.getAnnulmentDecisionUser();
            }

            if (model != null) {
                // read model.annulmentConfirmationStatus
                modelAnnulmentConfirmationStatus = model.getAnnulmentConfirmationStatus();
            }

            if (model != null) {
                // read model.annulmentDecisionDate
                modelAnnulmentDecisionDate = model.getAnnulmentDecisionDate();
            }

            if (model != null) {
                // read model.approvalOperationNeeded
                modelIsApprovalOperationNeeded = model.isApprovalOperationNeeded();
            }

            if (model != null) {
                // read model.source
                modelSource = model.getSource();
            }

            if (model != null) {
                // read model.creatorUser
                modelCreatorUser = model.getCreatorUser();
            }

            if (model != null) {
                // read model.transactionId
                modelTransactionId = model.getTransactionId();
            }

            if (model != null) {
                // read model.creationDate
                modelCreationDate = model.getCreationDate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindHideIFalse(this.approvalButton, modelIsApprovalOperationNeeded);
            // The status text is set first and then passed to the null-check helper. The creation
            // date, creator, source and transaction ID views get text only, with no visibility
            // helper.
            TextViewBindingAdapter.setText(this.confirmationStatusText, modelAnnulmentConfirmationStatus);
            BindingAdapters.bindHideIsNull(this.confirmationStatusText, modelAnnulmentConfirmationStatus);
            BindingAdapters.bindHideIsNull(this.decisionDateField, modelAnnulmentDecisionDate);
            this.decisionDateField.setText(modelAnnulmentDecisionDate);
            BindingAdapters.bindHideIsNull(this.decisionUserField, modelAnnulmentDecisionUser);
            this.decisionUserField.setText(modelAnnulmentDecisionUser);
            this.creationDateField.setText(modelCreationDate);
            this.creatorUserField.setText(modelCreatorUser);
            this.sourceField.setText(modelSource);
            TextViewBindingAdapter.setText(this.transactionIdText, modelTransactionId);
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
            // Uses 2 rather than 1 so the initial pass is told apart from a model change. Both
            // bits fall inside the 0x3 mask that executeBindings() checks.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is a plain object with no observed fields, so edits inside an existing model
        // are not shown until setModel is called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is accepted. A non-null value of another type throws ClassCastException,
        // while null passes the cast and clears the model.
        if (BR.model == variableId) {
            setModel((OsaAnnulmentUiModel) variable);
            return true;
        }
        return false;
    }
}

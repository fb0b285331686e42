/*
 * Data-binding implementation for the annulment details layout. The constructor maps the inflated
 * layout into 17 view slots and hands them to the superclass. setUiModel stores the model, sets
 * dirty bit 0 and requests a rebind, and executeBindings later copies six strings from the model
 * into DetailsFields. Outside the constructor the dirty flags are touched only under the instance
 * lock, so a model set during a binding pass is picked up by the next pass. No observable fields
 * are tracked; updates come only through setUiModel or invalidateAll.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.BR;
import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.OsaAnnulmentUiModel;
import nav.gov.hu.icon.ui.utils.BindingAdapters;
import nav.gov.hu.icon.ui.widget.DetailsField;
import nav.gov.hu.icon.ui.widget.FeedbackView;
import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;

public class OsaAnnulmentDetailsBinding extends FragmentOsaAnnulmentApprovalDetailsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 7 to 16 of the mapBindings array, for views that carry no
     * binding expression; slots 0 to 6 are the root and the six bound fields.
     */
    public static final SparseIntArray sViewsWithIds;
    // bit 0: ui model changed, bit 1: full rebind requested
    public long dirtyFlags;
    public final CoordinatorLayout rootLayout;
    public final DetailsField transactionIdField;
    public final DetailsField creationDateField;
    public final DetailsField creatorUserField;
    @Override
    public void executeBindings() {
        long flags;
        String annulmentConfirmationStatus;
        String transactionId;
        String creatorUser;
        String annulmentDecisionDate;
        String annulmentDecisionUser;
        String creationDate;
        // Snapshot and clear happen together, so bits set by a concurrent setUiModel after this
        // point stay set for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OsaAnnulmentUiModel osaAnnulmentUiModel = this.uiModel;
        // With no dirty bit or a null model, every value stays null; with a null model and dirty
        // bits, the fields below are then given null.
        if ((flags & 3) == 0 || osaAnnulmentUiModel == null) {
            creatorUser = null;
            annulmentDecisionDate = null;
            annulmentConfirmationStatus = null;
            annulmentDecisionUser = null;
            creationDate = null;
            transactionId = null;
        } else {
            String decisionUser = osaAnnulmentUiModel.getAnnulmentDecisionUser();
            String decisionDate = osaAnnulmentUiModel.getAnnulmentDecisionDate();
            annulmentConfirmationStatus = osaAnnulmentUiModel.getAnnulmentConfirmationStatus();
            String creator = osaAnnulmentUiModel.getCreatorUser();
            transactionId = osaAnnulmentUiModel.getTransactionId();
            String created = osaAnnulmentUiModel.getCreationDate();
            annulmentDecisionUser = decisionUser;
            annulmentDecisionDate = decisionDate;
            creationDate = created;
            creatorUser = creator;
        }
        // Bit test against 3: after setUiModel the flags are 1, and 1 & 3 = 1, so all six fields
        // are updated; either bit refreshes the same six fields.
        if ((flags & 3) != 0) {
            BindingAdapters.bindHideIsNull(this.annulmentStatusField, annulmentConfirmationStatus);
            this.annulmentStatusField.setValue(annulmentConfirmationStatus);
            BindingAdapters.bindHideIsNull(this.annulmentDecisionDateField, annulmentDecisionDate);
            this.annulmentDecisionDateField.setValue(annulmentDecisionDate);
            BindingAdapters.bindHideIsNull(this.annulmentDecisionUserField, annulmentDecisionUser);
            this.annulmentDecisionUserField.setValue(annulmentDecisionUser);
            // These three fields get only setValue, with no bindHideIsNull call.
            this.transactionIdField.setValue(transactionId);
            this.creationDateField.setValue(creationDate);
            this.creatorUserField.setValue(creatorUser);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing, dropping any pending bit 0; the mask of 3 still
            // triggers the same full update.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.detailsContainer, 9);
        sViewsWithIds.put(R.id.invoiceDetailsCardView, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.operationsContainer, 12);
        sViewsWithIds.put(R.id.approveButton, 13);
        sViewsWithIds.put(R.id.rejectButton, 14);
        sViewsWithIds.put(R.id.errorView, 15);
        sViewsWithIds.put(R.id.emptyView, 16);
    }

    public OsaAnnulmentDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // 17 slots: 0 is the root CoordinatorLayout, 1 to 6 are the bound fields, and 7 to 16 come
        // from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    public OsaAnnulmentDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass constructor order, not slot order. The 0 is the count of
        // observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0, (DetailsField) objArr[6], (DetailsField) objArr[4], (DetailsField) objArr[5], (MaterialButton) objArr[13], (LinearLayout) objArr[9], (FeedbackView) objArr[16], (FeedbackView) objArr[15], (MaterialCardView) objArr[10], (NestedScrollView) objArr[8], (LinearLayout) objArr[12], (RecyclerView) objArr[11], (MaterialButton) objArr[14], (IconCollapsingAppBar) objArr[7]);
        // All bits are set here, then overwritten to 2 by invalidateAll below, so the first
        // executeBindings sees flags & 3 = 2 and fills the fields.
        this.dirtyFlags = -1L;
        this.annulmentStatusField.setTag(null);
        this.annulmentDecisionDateField.setTag(null);
        this.annulmentDecisionUserField.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        this.transactionIdField = (DetailsField) objArr[1];
        this.transactionIdField.setTag(null);
        this.creationDateField = (DetailsField) objArr[2];
        this.creationDateField.setTag(null);
        this.creatorUserField = (DetailsField) objArr[3];
        this.creatorUserField.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setUiModel(OsaAnnulmentUiModel osaAnnulmentUiModel) {
        // The model is stored outside the lock; only the flag update is synchronized.
        this.uiModel = osaAnnulmentUiModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.uiModel is accepted and any other id returns false; a value that is not an
        // OsaAnnulmentUiModel throws ClassCastException.
        if (BR.uiModel == variableId) {
            setUiModel((OsaAnnulmentUiModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Declares the views of the annulment-approval details screen, plus a single bindable uiModel. The
 * views are decision fields, approve and reject buttons, two containers, empty and error feedback
 * views, a card, a scroll view, a list and a collapsing toolbar. Static factories inflate or bind
 * the layout through DataBindingUtil, which yields the registered subclass. The view fields are
 * final and fixed in the constructor, while the model is set later through the abstract
 * setUiModel.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.OsaAnnulmentUiModel;

import nav.gov.hu.icon.ui.widget.DetailsField;
import nav.gov.hu.icon.ui.widget.FeedbackView;
import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;

/** The fragment_osa_annulment_approval_details layout's views and variables (the binding implementation is OsaAnnulmentDetailsBinding). */
public abstract class FragmentOsaAnnulmentApprovalDetailsBinding extends ViewDataBinding {
    public final DetailsField annulmentDecisionDateField;
    public final DetailsField annulmentDecisionUserField;
    public final DetailsField annulmentStatusField;
    public final MaterialButton approveButton;
    public final LinearLayout detailsContainer;
    public final FeedbackView emptyView;
    public final FeedbackView errorView;
    public final MaterialCardView invoiceDetailsCardView;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout operationsContainer;
    public final RecyclerView recyclerView;
    public final MaterialButton rejectButton;
    public final IconCollapsingAppBar toolbar;
    /**
     * Starts as null, and nothing in this class assigns it, so it only changes through a subclass.
     */
    protected OsaAnnulmentUiModel uiModel;

    /**
     * The _localFieldCount passed up tells the base how many observable fields the subclass may
     * track; the view arguments are stored unchanged.
     */
    protected FragmentOsaAnnulmentApprovalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, DetailsField annulmentDecisionDateField, DetailsField annulmentDecisionUserField, DetailsField annulmentStatusField, MaterialButton approveButton, LinearLayout detailsContainer, FeedbackView emptyView, FeedbackView errorView, MaterialCardView invoiceDetailsCardView, NestedScrollView nestedScrollView, LinearLayout operationsContainer, RecyclerView recyclerView, MaterialButton rejectButton, IconCollapsingAppBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.annulmentDecisionDateField = annulmentDecisionDateField;
        this.annulmentDecisionUserField = annulmentDecisionUserField;
        this.annulmentStatusField = annulmentStatusField;
        this.approveButton = approveButton;
        this.detailsContainer = detailsContainer;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.invoiceDetailsCardView = invoiceDetailsCardView;
        this.nestedScrollView = nestedScrollView;
        this.operationsContainer = operationsContainer;
        this.recyclerView = recyclerView;
        this.rejectButton = rejectButton;
        this.toolbar = toolbar;
    }

    /**
     * Null parent: the root is returned detached, and its own layout parameters are not applied
     * until it is added to a container.
     */
    public static FragmentOsaAnnulmentApprovalDetailsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_annulment_approval_details, null, false);
    }

    public static FragmentOsaAnnulmentApprovalDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_annulment_approval_details, root, attachToRoot);
    }

    /**
     * Returns the binding already stored on the view if one exists, otherwise builds one for it.
     */
    public static FragmentOsaAnnulmentApprovalDetailsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    /**
     * Abstract and never called in this class: how the model is stored and how it reaches the
     * views is left to the subclass.
     */
    public abstract void setUiModel(OsaAnnulmentUiModel uiModel);
}

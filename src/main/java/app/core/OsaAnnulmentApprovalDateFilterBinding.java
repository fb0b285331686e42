/*
 * Holds the views of the annulment-approval date filter layout: a two-line button for the decision
 * date, a creation-date interval field, the apply button and a header helper. The static methods
 * inflate or bind the layout through DataBindingUtil, which yields the layout's binding typed as
 * this class, and getView exposes the root through ViewProvider.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.DateIntervalField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

/** The fragment_osa_annulment_approval_date_filter layout's views (the binding implementation is FragmentOsaAnnulmentApprovalDateFilterBinding). */
public abstract class OsaAnnulmentApprovalDateFilterBinding extends ViewDataBinding implements ViewProvider {
    public final TwoLineButton annulmentDecisionDateField;
    public final MaterialButton applyButton;
    public final DateIntervalField creationDateInterval;
    public final ViewBindingHelper header;

    /**
     * The views arrive already found in the layout; the first three arguments go to
     * ViewDataBinding unchanged.
     */
    protected OsaAnnulmentApprovalDateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, TwoLineButton annulmentDecisionDateField, MaterialButton applyButton, DateIntervalField creationDateInterval, ViewBindingHelper header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.annulmentDecisionDateField = annulmentDecisionDateField;
        this.applyButton = applyButton;
        this.creationDateInterval = creationDateInterval;
        this.header = header;
    }

    public static OsaAnnulmentApprovalDateFilterBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached to anything.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_annulment_approval_date_filter, null, false);
    }

    public static OsaAnnulmentApprovalDateFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_annulment_approval_date_filter, root, attachToRoot);
    }

    public static OsaAnnulmentApprovalDateFilterBinding bind(View view) {
        // Only a view inflated from this layout gives a binding of this type.
        return DataBindingUtil.bind(view);
    }

    @Override
    public View getView() {
        // ViewProvider's view is the layout root.
        return getRoot();
    }
}

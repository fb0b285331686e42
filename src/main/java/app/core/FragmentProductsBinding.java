/*
 * Data-binding base for the fragment_products layout that keeps typed references to the layout's
 * views. The constructor passes the binding component, the root view and the local field count to
 * ViewDataBinding, then stores each view. inflate builds the layout through
 * ViewDataBinding.inflateInternal. It uses DataBindingUtil's default component unless a component
 * is given.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.BadgeButton;
import nav.gov.hu.icon.ui.widget.FeedbackView;
import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;
import nav.gov.hu.icon.ui.widget.SearchTextField;

public abstract class FragmentProductsBinding extends ViewDataBinding {

    public final FeedbackView feedbackBottom;

    public final FeedbackView feedbackTop;

    public final ExtendedFloatingActionButton addButton;

    public final IconCollapsingAppBar appBar;

    public final BadgeButton primaryBadgeButton;

    public final RecyclerView productList;

    public final BadgeButton secondaryBadgeButton;

    public final SearchTextField searchField;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Parameter order differs from field order: feedback1 becomes feedbackTop, feedback2 becomes
     * feedbackBottom, and appBar comes last, so callers must pass the views in exactly this
     * sequence.
     */
    public FragmentProductsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FeedbackView feedback1,
            FeedbackView feedback2,
            ExtendedFloatingActionButton addButton,
            BadgeButton primaryBadgeButton,
            SearchTextField searchField,
            RecyclerView productList,
            BadgeButton secondaryBadgeButton,
            SwipeRefreshLayout swipeRefresh,
            IconCollapsingAppBar appBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackTop = feedback1;
        this.feedbackBottom = feedback2;
        this.addButton = addButton;
        this.primaryBadgeButton = primaryBadgeButton;
        this.searchField = searchField;
        this.productList = productList;
        this.secondaryBadgeButton = secondaryBadgeButton;
        this.swipeRefresh = swipeRefresh;
        this.appBar = appBar;
    }

    /**
     * Uses the default binding component from DataBindingUtil; attachToParent decides whether the
     * inflated root is added to parent.
     */
    public static FragmentProductsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProductsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // inflateInternal inflates fragment_products and returns its binding, which is cast to
        // this type; the cast holds only when that layout is bound to this class.
        return (FragmentProductsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_products, parent, attachToParent, component);
    }
}

/*
 * Gives typed access to the partner list layout's views: a searchable, refreshable list, its
 * loading and empty states, and its action buttons. A subclass looks up the views and passes them
 * to the protected constructor in a fixed order. The static inflate and bind helpers go through
 * DataBindingUtil with the fragment_partners layout and return the binding as this class.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.BadgeButton;
import nav.gov.hu.icon.ui.widget.FeedbackView;
import nav.gov.hu.icon.ui.widget.SearchTextField;

/** The fragment_partners layout's views (the binding implementation is FragmentPartnersBinding). */
public abstract class PartnerListBinding extends ViewDataBinding {
    public final BadgeButton applyButton;
    /**
     * emptyView and emptyViewFiltered are separate views, each with its own visibility, so showing
     * one does not hide the other.
     */
    public final FeedbackView emptyView;
    public final FeedbackView emptyViewFiltered;
    public final ExtendedFloatingActionButton floatingButton;
    public final ProgressBar progressView;
    public final RecyclerView recyclerView;
    public final BadgeButton sortButton;
    public final SearchTextField searchTextField;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Views of the same type sit next to each other here: applyButton and sortButton, and
     * emptyView and emptyViewFiltered. Swapping either pair would still compile but connect the
     * wrong views, so the order must stay exactly as it is.
     */
    protected PartnerListBinding(Object _bindingComponent, View _root, int _localFieldCount, BadgeButton applyButton, FeedbackView emptyView, FeedbackView emptyViewFiltered, ExtendedFloatingActionButton floatingButton, ProgressBar progressView, RecyclerView recyclerView, BadgeButton sortButton, SearchTextField searchTextField, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.emptyView = emptyView;
        this.emptyViewFiltered = emptyViewFiltered;
        this.floatingButton = floatingButton;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.sortButton = sortButton;
        this.searchTextField = searchTextField;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Returns a detached binding. Its root still has to be added to a parent, for example by
     * returning it from a fragment's onCreateView.
     */
    public static PartnerListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_partners, null, false);
    }

    /**
     * Passing a non-null root with attachToRoot false gives the layout root's layout params but
     * leaves attaching to the caller.
     */
    public static PartnerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_partners, root, attachToRoot);
    }

    /**
     * The view must be the root of a fragment_partners layout that was inflated with data binding.
     */
    public static PartnerListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

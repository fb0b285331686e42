/*
 * Holds typed references to the views of the fragment_templates layout for a searchable list
 * screen, so the screen needs no view lookups. Instances come only from the static inflate and
 * bind methods. These go through DataBindingUtil, which returns the concrete binding registered
 * for the layout. The constructor stores the views it is handed.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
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

/** The fragment_templates layout's views (the binding implementation is SearchBinding). */
public abstract class SearchBindingBase extends ViewDataBinding {
    public final IconCollapsingAppBar appbarLayout;
    /**
     * Two empty-state views are kept side by side; which one is visible is up to the screen using
     * this binding.
     */
    public final FeedbackView emptyView;
    public final FeedbackView emptyViewFiltered;
    public final ExtendedFloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout rootView;
    public final SearchTextField searchTextField;
    public final BadgeButton sortButton;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The subclass passes views it has already found in the inflated layout; the root and local
     * field count go to ViewDataBinding unchanged.
     */
    protected SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount, IconCollapsingAppBar appbarLayout, FeedbackView emptyView, FeedbackView emptyViewFiltered, ExtendedFloatingActionButton fab, RecyclerView recyclerView, CoordinatorLayout rootView, SearchTextField searchTextField, BadgeButton sortButton, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.emptyView = emptyView;
        this.emptyViewFiltered = emptyViewFiltered;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.searchTextField = searchTextField;
        this.sortButton = sortButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * No parent is given, so the root's layout_ attributes have nothing to resolve against; use
     * the three-argument overload when the container is known.
     */
    public static SearchBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_templates, null, false);
    }

    /**
     * With attachToRoot true the view is added to root at once; with false, root only supplies
     * layout params.
     */
    public static SearchBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_templates, root, attachToRoot);
    }

    /**
     * Expects a view inflated from fragment_templates; the returned binding is typed as
     * SearchBindingBase on that assumption.
     */
    public static SearchBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

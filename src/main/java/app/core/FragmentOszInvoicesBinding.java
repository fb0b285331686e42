/*
 * Abstract data-binding base for the fragment_osz_invoices layout that keeps typed references to
 * the invoice list, its refresh wrapper, the feedback views and the toolbar-style buttons. The
 * constructor receives every view the generated subclass binds from the layout and stores most of
 * them in public final fields, so fragments read views directly. Both inflate helpers go through
 * ViewDataBinding.inflateInternal with that layout id; the three-argument form only supplies
 * DataBindingUtil's default component to the deprecated four-argument one.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public abstract class FragmentOszInvoicesBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton createFab;
    public final FeedbackView errorFeedback;
    public final BadgeButton filterButton;
    public final FeedbackView infoFeedback;
    public final RecyclerView invoiceList;
    public final CoordinatorLayout rootLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final BadgeButton searchButton;
    public final BadgeButton sortButton;

    /**
     * Of the views passed in, the LinearLayout and IconCollapsingAppBar arguments are not kept, so
     * nine views are reachable from this class.
     */
    public FragmentOszInvoicesBinding(Object obj, View view, int i, CoordinatorLayout coordinatorLayout, BadgeButton badgeButton, FeedbackView feedbackView, FeedbackView feedbackView2, BadgeButton badgeButton2, LinearLayout linearLayout, ExtendedFloatingActionButton extendedFloatingActionButton, RecyclerView recyclerView, BadgeButton badgeButton3, SwipeRefreshLayout swipeRefreshLayout, IconCollapsingAppBar iconCollapsingAppBar) {
        // obj is the binding component and i the number of observed local fields, both handed to
        // ViewDataBinding unchanged.
        super(obj, view, i);
        this.rootLayout = coordinatorLayout;
        this.filterButton = badgeButton;
        this.errorFeedback = feedbackView;
        this.infoFeedback = feedbackView2;
        this.sortButton = badgeButton2;
        this.createFab = extendedFloatingActionButton;
        this.invoiceList = recyclerView;
        this.searchButton = badgeButton3;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Deprecated
    public static FragmentOszInvoicesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // inflateInternal inflates the layout into viewGroup, attaching only when attachToParent
        // is true, and returns the binding built for it, which is cast to this type.
        return (FragmentOszInvoicesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_osz_invoices, viewGroup, attachToParent, obj);
    }

    /**
     * Uses the component from DataBindingUtil.getDefaultComponent().
     */
    public static FragmentOszInvoicesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}

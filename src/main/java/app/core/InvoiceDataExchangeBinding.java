/*
 * View binding for the invoice data exchange screen. inflate builds the layout and hands the root
 * to bind. bind looks up every required child by ID and fails on the first one that is missing, so
 * a binding object only exists once all of them are found. The public fields hold direct
 * references to the views callers work with, and getView exposes the root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.BadgeButton;
import nav.gov.hu.icon.ui.widget.FeedbackView;
import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;

/**
 * Read-only holder: every field is final and set once in the constructor from the views that bind
 * found.
 */
public final class InvoiceDataExchangeBinding implements ViewProvider {

    /**
     * Root of the inflated layout, returned by getView.
     */
    public final CoordinatorLayout root;
    /**
     * Dátum szűrő
     */
    public final BadgeButton dateFilterButton;
    /**
     * Üres lista
     */
    public final FeedbackView emptyView;
    /**
     * Hiba
     */
    public final FeedbackView errorView;
    /**
     * Szűrő gomb
     */
    public final BadgeButton filterButton;
    public final RecyclerView recyclerView;
    /**
     * Rendezési gomb
     */
    public final BadgeButton sortButton;
    /**
     * Lista frissítés
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * bind always supplies the arguments after checking each one; the header layout and toolbar
     * are accepted here as part of that call.
     */
    public InvoiceDataExchangeBinding(@NonNull CoordinatorLayout rootView,
                                       @NonNull BadgeButton dateFilterButton,
                                       @NonNull FeedbackView emptyView, @NonNull FeedbackView errorView,
                                       @NonNull BadgeButton filterButton, @NonNull LinearLayout headerLayout,
                                       @NonNull RecyclerView recyclerView, @NonNull BadgeButton sortButton,
                                       @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull IconCollapsingAppBar toolbar) {
        this.root = rootView;
        this.dateFilterButton = dateFilterButton;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.filterButton = filterButton;
        this.recyclerView = recyclerView;
        this.sortButton = sortButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public CoordinatorLayout getView() {
        // Callers attach this root to the screen; the other fields are children inside it.
        return root;
    }

    @NonNull
    public static InvoiceDataExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new view itself instead of the parent, so bind
        // gets the layout root. When attaching is requested, the view is added to the parent
        // explicitly; in that case parent must be non-null.
        var v = inflater.inflate(R.layout.fragment_invoice_data_exchange, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }

        return bind(v);
    }

    @NonNull
    public static InvoiceDataExchangeBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried. When a lookup returns null, control falls out of the
        // nested ifs with id still naming the missing view, and the exception reports that name.
        var id = R.id.dateFilterButton;
        var dateFilterButton = (BadgeButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dateFilterButton != null) {
            id = R.id.emptyView;
            var emptyView = (FeedbackView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                id = R.id.errorView;
                var errorView = (FeedbackView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (errorView != null) {
                    id = R.id.filterButton;
                    var filterButton = (BadgeButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (filterButton != null) {
                        id = R.id.headerLayout;
                        var headerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (headerLayout != null) {
                            id = R.id.recyclerView;
                            var recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.sortButton;
                                var sortButton = (BadgeButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (sortButton != null) {
                                    id = R.id.swipeRefreshLayout;
                                    var swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (swipeRefreshLayout != null) {
                                        id = R.id.toolbar;
                                        var toolbar = (IconCollapsingAppBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            // The root view must be a CoordinatorLayout, or this
                                            // cast throws ClassCastException.
                                            return new InvoiceDataExchangeBinding((CoordinatorLayout) rootView, dateFilterButton, emptyView, errorView, filterButton, headerLayout, recyclerView, sortButton, swipeRefreshLayout, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. For example, a layout without sortButton stops at that
        // check, and the message gives that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Abstract data binding of the invoice pad list screen: the public fields hold the views a
 * subclass looks up and passes to the constructor, and the static factories inflate or bind the
 * layout through DataBindingUtil, which picks the concrete class for fragment_invoice_pad.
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
import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;
import nav.gov.hu.icon.ui.widget.SearchTextField;

/** The fragment_invoice_pad layout's views (the binding implementation is InvoicePadsBinding). */
public abstract class BaseInvoicePadsBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton addButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SearchTextField searchField;
    public final BadgeButton sortButton;
    public final IconCollapsingAppBar toolbar;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views are
     * stored as passed, with no null checks.
     */
    protected BaseInvoicePadsBinding(Object _bindingComponent, View _root, int _localFieldCount, ExtendedFloatingActionButton addButton, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, SearchTextField searchField, BadgeButton sortButton, IconCollapsingAppBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.searchField = searchField;
        this.sortButton = sortButton;
        this.toolbar = toolbar;
    }

    public static BaseInvoicePadsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to resolve against and
        // are dropped.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_pad, null, false);
    }

    public static BaseInvoicePadsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent supplies the root's layout parameters; attachToRoot decides whether the view
        // is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_pad, root, attachToRoot);
    }

    public static BaseInvoicePadsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Exposes the warnings dialog layout's list and toolbar, and serves as the ViewProvider of that
 * layout. The static helpers inflate or bind it through DataBindingUtil.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.gov.nav.szamlazo.R;

/** The fragment_invoice_data_exchange_warnings_dialog layout's views (the binding implementation is FragmentInvoiceDataExchangeWarningsDialogBinding). */
public abstract class DataExchangeWarningsBinding extends ViewDataBinding implements ViewProvider {
    public final RecyclerView recyclerView;
    /**
     * The toolbar's own binding, held as a ViewBindingHelper.
     */
    public final ViewBindingHelper toolbar;

    protected DataExchangeWarningsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ViewBindingHelper toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static DataExchangeWarningsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_data_exchange_warnings_dialog, null, false);
    }

    public static DataExchangeWarningsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_data_exchange_warnings_dialog, root, attachToRoot);
    }

    public static DataExchangeWarningsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    /**
     * Meets ViewProvider by giving back the binding's root view.
     */
    @Override
    public View getView() {
        return getRoot();
    }
}

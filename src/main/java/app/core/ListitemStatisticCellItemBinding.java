/*
 * Declares the views of the listitem_statistic_cell_item layout for data binding. Each static
 * factory delegates to DataBindingUtil with this layout id, which produces the generated
 * implementation and returns it through this abstract type.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The listitem_statistic_cell_item layout's views (the binding implementation is ListitemStatisticCellItemBindingImpl). */
public abstract class ListitemStatisticCellItemBinding extends ViewDataBinding {
    protected ListitemStatisticCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * No parent is given and nothing is attached, so the caller places the returned root view in a
     * hierarchy itself.
     */
    public static ListitemStatisticCellItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem_statistic_cell_item, null, false);
    }

    public static ListitemStatisticCellItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem_statistic_cell_item, root, attachToRoot);
    }

    /**
     * Expects a view inflated from listitem_statistic_cell_item, and returns the binding created
     * for that view.
     */
    public static ListitemStatisticCellItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

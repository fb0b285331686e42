/*
 * Declares the views of the listitem_statistic_header_item layout for data binding. The factory
 * methods hand the layout id to DataBindingUtil, which builds the generated implementation and
 * returns it typed as this base class.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The listitem_statistic_header_item layout's views (the binding implementation is ListitemStatisticHeaderItemBindingImpl). */
public abstract class ListitemStatisticHeaderItemBinding extends ViewDataBinding {
    protected ListitemStatisticHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with a null parent and without attaching, so the caller must add the returned root
     * view to a container.
     */
    public static ListitemStatisticHeaderItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem_statistic_header_item, null, false);
    }

    public static ListitemStatisticHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.listitem_statistic_header_item, root, attachToRoot);
    }

    /**
     * For a view already inflated from listitem_statistic_header_item, returns the binding that
     * belongs to that view.
     */
    public static ListitemStatisticHeaderItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Gives typed access to a sort dialog's apply button and option list, plus a toolbar helper. It
 * also exposes the root through ViewProvider, so callers that need only a View can use it.
 * Inflation and binding go through DataBindingUtil for fragment_sort_list_dialog.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

/** The fragment_sort_list_dialog layout's views (the binding implementation is FragmentSortListDialogBinding). */
public abstract class SortBinding extends ViewDataBinding implements ViewProvider {
    public final MaterialButton applyButton;
    public final RecyclerView recyclerView;
    /**
     * Unlike the other two fields, this is a ViewBindingHelper rather than a widget.
     */
    public final ViewBindingHelper toolbar;

    protected SortBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton applyButton, RecyclerView recyclerView, ViewBindingHelper toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Inflates without a parent, so root layout params are not applied.
     */
    public static SortBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sort_list_dialog, null, false);
    }

    public static SortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sort_list_dialog, root, attachToRoot);
    }

    public static SortBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public View getView() {
        // The ViewProvider view is the binding's root, the same view that was inflated.
        return getRoot();
    }
}

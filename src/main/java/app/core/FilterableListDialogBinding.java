/*
 * Data-binding class for the fragment_filterable_list_dialog layout. It exposes that layout's
 * RecyclerView and, as a ViewProvider, returns the binding's root from getView. The static inflate
 * methods inflate the layout through ViewDataBinding.inflateInternal; the one-argument form uses
 * the default binding component.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.gov.nav.szamlazo.R;

public abstract class FilterableListDialogBinding extends ViewDataBinding implements ViewProvider {
public final RecyclerView recyclerView;

public FilterableListDialogBinding(Object object, View view, int fieldCount, RecyclerView recyclerView) {
        super(object, view, fieldCount);
        this.recyclerView = recyclerView;
                }

@Deprecated
public static FilterableListDialogBinding inflate(LayoutInflater layoutInflater, Object object) {
        // Passes a null parent and false for attach, so the caller must place the returned root
        // view itself.
        return (FilterableListDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_filterable_list_dialog, null, false, object);
                }

public static FilterableListDialogBinding inflate(LayoutInflater layoutInflater) {
        return FilterableListDialogBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
                }

    @Override
    public View getView() {
        return getRoot();
    }
}

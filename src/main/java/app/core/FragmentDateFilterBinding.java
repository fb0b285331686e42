/*
 * Holds typed references to the date-filter bottom sheet's apply button, list and included header
 * binding. It creates itself through static factories that inflate or bind that layout via
 * DataBindingUtil, which picks the concrete subclass registered for the layout. Through
 * ViewProvider it also hands out its root view, so code that needs only a View can accept this
 * binding.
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

/** The fragment_date_filter_bottom_sheet layout's views (the binding implementation is FilterFragmentBinding). */
public abstract class FragmentDateFilterBinding extends ViewDataBinding implements ViewProvider {
    public final MaterialButton applyButton;
    public final RecyclerView filterRecyclerView;
    public final FilterHeaderBinding header;

    protected FragmentDateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton applyButton, RecyclerView filterRecyclerView, FilterHeaderBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.filterRecyclerView = filterRecyclerView;
        this.header = header;
    }

    /**
     * With a null parent the root stays detached, and its own layout parameters are not applied
     * until the caller adds it somewhere.
     */
    public static FragmentDateFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_date_filter_bottom_sheet, null, false);
    }

    public static FragmentDateFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_date_filter_bottom_sheet, root, attachToRoot);
    }

    public static FragmentDateFilterBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public View getView() {
        return getRoot();
    }
}

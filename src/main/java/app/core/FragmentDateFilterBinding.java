package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

/**
 * Binding for R.layout.fragment_date_filter_bottom_sheet: the header, the list of date rows and
 * the apply button.
 */
public final class FragmentDateFilterBinding implements ViewProvider {
    public final MaterialButton applyButton;

    public final RecyclerView filterRecyclerView;

    public final FilterHeaderBinding header;

    public final LinearLayout rootView;

    public FragmentDateFilterBinding(LinearLayout rootView, MaterialButton applyButton, RecyclerView filterRecyclerView, FilterHeaderBinding header) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.filterRecyclerView = filterRecyclerView;
        this.header = header;
    }

    /**
     * Looks up the views in order and stops at the first missing one, whose name the exception
     * gives.
     */
    public static FragmentDateFilterBinding bind(View rootView) {
        int id = ViewIds.filterButton;
        MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
        if (applyButton != null) {
            id = ViewIds.filterRecyclerView;
            RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (filterRecyclerView != null) {
                id = ViewIds.filterToolbar;
                View headerView = ViewBindings.findChildViewById(rootView, id);
                if (headerView != null) {
                    return new FragmentDateFilterBinding((LinearLayout) rootView, applyButton, filterRecyclerView, FilterHeaderBinding.bind(headerView));
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentDateFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDateFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_date_filter_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // app.core.ViewProvider
    public LinearLayout getView() {
        return this.rootView;
    }
}

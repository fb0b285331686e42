/*
 * Holds the single RecyclerView of the account manager screen; the concrete binding passes it to
 * the constructor, and the static methods create or look up that binding through DataBindingUtil.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.gov.nav.szamlazo.R;

/** The fragment_account_manager layout's views (the binding implementation is FragmentAccountManagerBinding). */
public abstract class AccountManagerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected AccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The one-argument form inflates without a parent; use the three-argument form to get layout
     * parameters for a container.
     */
    public static AccountManagerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_manager, null, false);
    }

    public static AccountManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_manager, root, attachToRoot);
    }

    public static AccountManagerBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

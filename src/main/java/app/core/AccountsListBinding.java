/*
 * Holds the views of the saved accounts screen: a toolbar, two logos, the account list and two
 * buttons. The concrete binding passes them to the constructor, which stores each once in a final
 * field, and the static inflate and bind methods get that binding through DataBindingUtil, typed
 * as this class.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

/** The fragment_account_list layout's views (the binding implementation is FragmentAccountListBinding). */
public abstract class AccountsListBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final ImageView navLogo;
    public final MaterialButton newAccountButton;
    public final ImageView oszLogo;
    public final RecyclerView recyclerView;
    public final MaterialButton secondaryButton;
    public final MaterialToolbar toolbar;

    /**
     * navLogo and oszLogo share the ImageView type, and newAccountButton and secondaryButton share
     * MaterialButton, so swapping either pair here compiles but wires the wrong view.
     */
    protected AccountsListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, ImageView navLogo, MaterialButton newAccountButton, ImageView oszLogo, RecyclerView recyclerView, MaterialButton secondaryButton, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.navLogo = navLogo;
        this.newAccountButton = newAccountButton;
        this.oszLogo = oszLogo;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }

    public static AccountsListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_list, null, false);
    }

    /**
     * Pass attachToRoot false when the caller adds the view itself, as a fragment's onCreateView
     * does.
     */
    public static AccountsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_list, root, attachToRoot);
    }

    public static AccountsListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

/*
 * Exposes the header layout's three name-value fields and the static inflate and bind helpers.
 * Each helper returns the generated implementation through DataBindingUtil.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;

/** The data_exchange_details_header layout's views (the binding implementation is DataExchangeDetailsHeaderBinding). */
public abstract class DataExchangeHeaderBinding extends ViewDataBinding {
    public final NameValueField creationDateField;
    public final NameValueField creatorField;
    public final NameValueField idField;

    protected DataExchangeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, NameValueField creationDateField, NameValueField creatorField, NameValueField idField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creationDateField = creationDateField;
        this.creatorField = creatorField;
        this.idField = idField;
    }

    /**
     * Inflates the layout without a parent, so it is not attached to any parent.
     */
    public static DataExchangeHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.data_exchange_details_header, null, false);
    }

    public static DataExchangeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.data_exchange_details_header, root, attachToRoot);
    }

    /**
     * Binds a view that has already been inflated from this layout.
     */
    public static DataExchangeHeaderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

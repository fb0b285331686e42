/*
 * Data-binding base class for the fragment_finalize_connection_base layout. It keeps typed
 * references to the layout's send text, description, container, continue button and first-name
 * field. The static inflate methods build an instance through ViewDataBinding.inflateInternal.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;

abstract public class FinalizeConnectionBaseBinding extends ViewDataBinding {

    public final TextView buttonSend;
    public final TextView description;
    public final ConstraintLayout container;
    public final MaterialButton continueButton;
    public final TextField firstName;

    /**
     * The first three arguments go straight to ViewDataBinding; of the seven views passed in, only
     * five are kept as fields.
     */
    public FinalizeConnectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView buttonSend, TextView description, ConstraintLayout container, MaterialButton continueButton, ImageView leadingIcon, ImageView lockIcon, TextField firstName) {

        super( _bindingComponent, _root, _localFieldCount );

        this.buttonSend = buttonSend;
        this.description = description;
        this.container = container;
        this.continueButton = continueButton;
        this.firstName = firstName;
    }

    public static FinalizeConnectionBaseBinding inflate( LayoutInflater inflater) {

        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static FinalizeConnectionBaseBinding inflate( LayoutInflater inflater, Object component ) {

        // Passing a null parent and false means the inflated view is not attached to any
        // container; the caller must add binding.getRoot() itself.
        return (FinalizeConnectionBaseBinding) ViewDataBinding.inflateInternal( inflater, R.layout.fragment_finalize_connection_base, null, false, component );
    }
}

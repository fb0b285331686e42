/*
 * Holds the views of the login screen's layout (fragment_authentication_fragment) as final fields.
 * The concrete binding passes the looked-up views into the constructor once, and the fragment then
 * reads and wires them directly. The static inflate method has DataBindingUtil build that concrete
 * binding from the layout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;

/** The login screen's binding (fragment_authentication_fragment). */
abstract public class LoginBinding extends ViewDataBinding {
    /**
     * The fields are final and assigned only in the constructor, so they point at the same views
     * for the binding's lifetime.
     */
    public final MaterialButton btnDismiss;
    public final MaterialButton btnLogin;
    /**
     * The password input uses the app's own TextField widget, not a platform text field.
     */
    public final TextField passwordInput;
    public final TextView tvCustomerName;
    public final TextView tvDisplayName;
    public final TextView tvLoginInstruction;
    public final TextView loginTitle;

    /**
     * The subclass passes the views in this fixed order: dismiss button, login button, password
     * field, then the customer name, display name, instruction and title texts.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnDismiss, MaterialButton btnLogin, TextField passwordInput, TextView tvCustomerName, TextView tvDisplayName, TextView tvLoginInstruction, TextView loginTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDismiss = btnDismiss;
        this.btnLogin = btnLogin;
        this.passwordInput = passwordInput;
        this.tvCustomerName = tvCustomerName;
        this.tvDisplayName = tvDisplayName;
        this.tvLoginInstruction = tvLoginInstruction;
        this.loginTitle = loginTitle;
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root view where it is
     * needed.
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_authentication_fragment, null, false);
    }
}

/*
 * Data-binding base for the fragment_template_name_dialog layout, holding typed references to a
 * content binding, a name field and a save button. bind attaches to an existing, already inflated
 * view through ViewDataBinding.bind. It uses DataBindingUtil's default component unless one is
 * passed.
 */
package app.core;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;

public abstract class TemplateNameDialogBinding extends ViewDataBinding {

    public final ViewBindingHelper contentBinding;

    public final TextField nameField;

    public final MaterialButton saveButton;

    /**
     * Parameters arrive in save button, name field, content binding order, which is the reverse of
     * the field declarations.
     */
    public TemplateNameDialogBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialButton saveButton,
            TextField nameField,
            ViewBindingHelper contentBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.contentBinding = contentBinding;
    }

    public static TemplateNameDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateNameDialogBinding bind(View view, Object component) {
        return (TemplateNameDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_template_name_dialog);
    }
}

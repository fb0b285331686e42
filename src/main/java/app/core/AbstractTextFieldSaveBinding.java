/*
 * Holds the views of a bottom sheet with one text field and a save button: the concrete binding
 * fills the three final fields through the constructor, and inflate and bind reach that binding
 * through DataBindingUtil, returning it typed as this class.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;

/** The fragment_text_input_bottom_sheet layout's views (the binding implementation is TextFieldSaveFragmentBinding). */
public abstract class AbstractTextFieldSaveBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final TextField textField;
    public final ViewBindingHelper toolbar;

    protected AbstractTextFieldSaveBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, TextField textField, ViewBindingHelper toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.textField = textField;
        this.toolbar = toolbar;
    }

    /**
     * Without a parent the sheet's root gets no layout parameters from a container, so whatever
     * shows it supplies its own.
     */
    public static AbstractTextFieldSaveBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_text_input_bottom_sheet, null, false);
    }

    public static AbstractTextFieldSaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_text_input_bottom_sheet, root, attachToRoot);
    }

    public static AbstractTextFieldSaveBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}

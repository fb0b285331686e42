/*
 * Holds the views of the notes dialog layout for data binding: three note text fields, a toolbar
 * helper, the save button and their container. The static methods inflate or bind the layout
 * through DataBindingUtil, which returns the layout's binding typed as this class, and getView
 * hands the root to code that works through ViewProvider.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;

/** The fragment_notes_dialog layout's views (the binding implementation is FragmentNotesBinding). */
public abstract class NotesBinding extends ViewDataBinding implements ViewProvider {
    public final LinearLayout contentLayout;
    public final TextField firstNoteText;
    public final ViewBindingHelper notesToolBar;
    public final MaterialButton saveNotesButton;
    public final TextField secondNoteText;
    public final TextField thirdNoteText;

    /**
     * Receives the views already found in the layout; the first three arguments go unchanged to
     * ViewDataBinding.
     */
    protected NotesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TextField firstNoteText, ViewBindingHelper notesToolBar, MaterialButton saveNotesButton, TextField secondNoteText, TextField thirdNoteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.firstNoteText = firstNoteText;
        this.notesToolBar = notesToolBar;
        this.saveNotesButton = saveNotesButton;
        this.secondNoteText = secondNoteText;
        this.thirdNoteText = thirdNoteText;
    }

    public static NotesBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the root to a view hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notes_dialog, null, false);
    }

    public static NotesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notes_dialog, root, attachToRoot);
    }

    public static NotesBinding bind(View view) {
        // Binds a view already inflated from this layout; the result has this type only for that
        // layout.
        return DataBindingUtil.bind(view);
    }

    @Override
    public View getView() {
        // For ViewProvider callers, the view is the layout root.
        return getRoot();
    }
}

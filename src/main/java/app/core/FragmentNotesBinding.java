/*
 * Data-binding implementation for the notes layout that maps its views by id and hands them to the
 * NotesBinding parent; the layout has no variables, so binding only manages a dirty flag. The
 * static table gives each id view its slot in the array that mapBindings fills, the three-argument
 * constructor casts those slots into the parent's fields, and invalidateAll then requests a
 * rebind, which executeBindings answers by clearing the flag.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;

public class FragmentNotesBinding extends NotesBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Slots 1 to 6 match the casts in the three-argument constructor; slot 0 is the root
        // layout, which needs no id entry.
        viewIds.put(R.id.notesToolBar, 1);
        viewIds.put(R.id.contentLayout, 2);
        viewIds.put(R.id.firstNoteText, 3);
        viewIds.put(R.id.secondNoteText, 4);
        viewIds.put(R.id.thirdNoteText, 5);
        viewIds.put(R.id.saveNotesButton, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 1 before calling z(). hasPendingBindings stays true until executeBindings() clears the
            // flags.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public FragmentNotesBinding(DataBindingComponent component, View view) {
        // 7 is the slot count: the root plus the six views with ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    public FragmentNotesBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slot 1 holds the included toolbar view, bound through ViewBindingHelper only when it was
        // found, otherwise null is passed.
        super(component, view, 0, (LinearLayout) objArr[2], (TextField) objArr[3], objArr[1] != null ? ViewBindingHelper.bind((View) objArr[1]) : null, (MaterialButton) objArr[6], (TextField) objArr[4], (TextField) objArr[5]);
        // With every bit set the binding counts as pending from construction; invalidateAll below
        // replaces the value with 1.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout declares no observable fields or variables, so each field change is ignored
        // and every variable id is rejected with false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

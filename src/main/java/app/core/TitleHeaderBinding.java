/*
 * Binds the new-account onboarding header layout: mapBindings collects the root ConstraintLayout
 * and five views by id, which go to the superclass constructor, while the root is kept in
 * rootLayout. With no binding variables, setVariable and onFieldChange return false and
 * executeBindings only clears the dirty flag.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

public class TitleHeaderBinding extends NewAccountOnboardingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks bindings pending on creation; invalidateAll sets 1 and executeBindings sets 0, the
     * value hasPendingBindings reads.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // No included layouts; the five ids fill slots 1 to 5, leaving slot 0 for the root.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.oszImageView, 1);
        TitleHeaderBinding.sViewsWithIds.put(R.id.navImageView, 2);
        TitleHeaderBinding.sViewsWithIds.put(R.id.titleTextView, 3);
        TitleHeaderBinding.sViewsWithIds.put(R.id.subTitleTextView, 4);
        TitleHeaderBinding.sViewsWithIds.put(R.id.nextButton, 5);
    }

    public TitleHeaderBinding(final DataBindingComponent markerInterface, final View view) {
        // Six slots hold the root plus the five ids registered above.
        this(markerInterface, view, ViewDataBinding.mapBindings(markerInterface, view, 6, TitleHeaderBinding.sIncludes, TitleHeaderBinding.sViewsWithIds));
    }

    public TitleHeaderBinding(final DataBindingComponent markerInterface, final View view, final Object[] array) {
        // Views are passed in the superclass's parameter order, so the slots appear out of
        // sequence.
        super(markerInterface, view, 0, (ImageView) array[2], (MaterialButton) array[5], (ImageView) array[1], (TextView) array[4], (TextView) array[3]);
        rootLayout = (ConstraintLayout) array[0];
        // The root's tag is cleared before setRootTag ties this binding to the view and
        // invalidateAll requests the first rebind.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

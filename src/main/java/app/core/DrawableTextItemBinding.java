/*
 * Binds an InvoiceAction to a row layout with an icon, a label and a separator. Dirty bit 0x1
 * marks a changed action and 0x2 marks a full rebind from invalidateAll. setAction stores the
 * action, sets its bit and asks for a rebind; executeBindings later snapshots and clears the bits,
 * then shows the action's drawable and string resources.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.BR;
import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.utils.BindingAdapters;

public class DrawableTextItemBinding extends ActionItemViewBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Only the separator is looked up by id, at bindings index 3; indexes 0 to 2 are the tagged
    // views that the constructor casts.
    viewsWithIds.put(R.id.separator, 3);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
   */
  public long dirtyFlags = -1L;

  public DrawableTextItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  public DrawableTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0], (ImageView) bindings[1]
        , (TextView) bindings[2], (View) bindings[3]
        );
    this.actionView.setTag(null);
    this.icon.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the mask becomes exactly the full-rebind bit.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setAction(InvoiceAction Action) {
    this.action = Action;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared together under the lock, so a setAction that arrives during
      // binding sets a fresh bit and triggers another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    InvoiceAction action = this.action;
    int imageDrawable = 0;
    int resourceInt = 0;

    if ((dirtyFlags & 0x3L) != 0L) {
      // With a null action both ids stay 0, and icon and label are still updated with 0 because
      // the mask 0x3 matches.
      if (action != null) {
        // read action.stringRes
        resourceInt = action.getStringRes();
        // read action.drawableRes
        imageDrawable = action.getDrawableRes();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0L) {
      BindingAdapters.setImageDrawable(this.icon, imageDrawable);
      TextViewUtils.setTextOrClear(this.label, resourceInt);
    }
  }

  /* flag mapping
      flag 0 (0x1L): action
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id is rejected with false and nothing is stored.
    if (BR.action == variableId) {
      setAction((InvoiceAction) variable);
      return true;
    }
    return false;
  }
}

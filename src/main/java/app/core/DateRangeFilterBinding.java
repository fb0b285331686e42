/*
 * Data-binding class for a date range filter layout with no bound variables; it only resolves
 * views into the superclass's fields and tracks a dirty flag. The two-argument constructor has
 * ViewDataBinding.mapBindings fill a 12-slot array from the root views, using the ids in
 * sViewsWithIds and the tagged views. The three-argument constructor casts those slots into the
 * superclass constructor, clears the tags and marks everything dirty. Rebinding only resets the
 * flag.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

public class DateRangeFilterBinding extends DateIntervalFieldBinding {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   /**
    * Maps layout ids to slots 4 to 11; slots 0 to 3 are filled from tagged views instead.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1 so a new binding reports pending work until the first executeBindings.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.titleTextView, 4);
      sViewsWithIds.put(R.id.valueTextView, 5);
      sViewsWithIds.put(R.id.expandButton, 6);
      sViewsWithIds.put(R.id.clearButton, 7);
      sViewsWithIds.put(R.id.startLabel, 8);
      sViewsWithIds.put(R.id.startValueTextView, 9);
      sViewsWithIds.put(R.id.endLabel, 10);
      sViewsWithIds.put(R.id.endValueTextView, 11);
   }

   public DateRangeFilterBinding(DataBindingComponent component, View[] roots) {
      this(component, roots, ViewDataBinding.mapBindings(component, roots, 12, INCLUDES, sViewsWithIds));
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // There are no expressions to evaluate, so running the bindings only marks the binding
         // clean.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   public DateRangeFilterBinding(DataBindingComponent component, View[] roots, Object[] bindings) {
      // Slot indices must match the superclass parameter order; a wrong index here or in
      // sViewsWithIds hands the wrong view to a field or fails the cast.
      super(component, roots[0], 0, (MaterialButton) bindings[7], (LinearLayout) bindings[2], (TextView) bindings[10],
            (TextView) bindings[11], (MaterialButton) bindings[6], (LinearLayout) bindings[0], (View) bindings[3],
            (LinearLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[4],
            (TextView) bindings[5]);
      // Clears the tags that identified these views during mapping.
      this.firstContainer.setTag(null);
      this.secondContainer.setTag(null);
      this.headerSeparator.setTag(null);
      this.thirdContainer.setTag(null);
      this.setRootTag(roots);
      this.invalidateAll();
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

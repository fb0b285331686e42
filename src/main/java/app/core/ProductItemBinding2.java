/*
 * Data-binding class for a product item card that binds no variables; it maps an 11-slot view
 * array from a single root into the superclass's fields and keeps only a dirty flag. Slots 2 to 10
 * are found through the ids in sViewsWithIds, and slots 0 and 1 through view tags. The
 * three-argument constructor casts each slot, keeps the root card as mboundView0, clears the tags
 * and requests a first rebind, which merely resets the flag.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.name_value_fields.PriceNameValueField;

public class ProductItemBinding2 extends ProductItemBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * The root MaterialCardView from slot 0, kept here so its tag can be cleared.
    */
   public final MaterialCardView mboundView0;
   /**
    * A value of -1 marks everything dirty until the first executeBindings.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.separator, 2);
      sViewsWithIds.put(R.id.headerContainer, 3);
      sViewsWithIds.put(R.id.productNameText, 4);
      sViewsWithIds.put(R.id.actionButton, 5);
      sViewsWithIds.put(R.id.netUnitPriceText, 6);
      sViewsWithIds.put(R.id.netPriceText, 7);
      sViewsWithIds.put(R.id.vatText, 8);
      sViewsWithIds.put(R.id.grossUnitPriceText, 9);
      sViewsWithIds.put(R.id.grossPriceText, 10);
   }

   public ProductItemBinding2(DataBindingComponent component, View root) {
      // 11 is the slot count, covering indices 0 to 10.
      this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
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

   public ProductItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
      // The slot 2 view is passed through ViewBindingHelper.bind when mapping found it, and as
      // null otherwise. The other slots are cast directly, so a view of another type throws
      // ClassCastException here.
      super(component, root, 0, (MaterialButton) bindings[5], (LinearLayout) bindings[1],
            (PriceNameValueField) bindings[10], (PriceNameValueField) bindings[9], (LinearLayout) bindings[3],
            (PriceNameValueField) bindings[7], (PriceNameValueField) bindings[6], (AccessibleTextView) bindings[4],
            bindings[2] != null ? ViewBindingHelper.bind((View) bindings[2]) : null, (NameValueField) bindings[8]);
      this.actionButtonContainer.setTag(null);
      this.mboundView0 = (MaterialCardView) bindings[0];
      this.mboundView0.setTag(null);
      // Associates this binding with the root view so the binding can be found from the view
      // later.
      this.setRootTag(root);
      // Schedules the first pass through requestRebind.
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

/*
 * RecyclerView decoration that adds vertical spacing only. Items in the first row get top spacing,
 * and items get bottom spacing, with the row width taken from the grid's span count. The
 * no-argument constructor passes mask 1 to the marker constructor, so the spacing becomes 16 dp
 * converted to pixels.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;

   static {
      // Builds a Defaults object and discards it, and sets no field.
      new GridSpacingDecoration.Defaults(null);
   }

   // Uses 16 dp when bit 0 of the mask marks the spacing as defaulted.
   public GridSpacingDecoration(int spacing, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? ThemeUtils.dpToPx(16) : spacing);
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
      GridLayoutManager gridManager;
      if (layoutManager instanceof GridLayoutManager) {
         gridManager = (GridLayoutManager) layoutManager;
      } else {
         gridManager = null;
      }

      int spanCount;
      if (gridManager != null) {
         spanCount = gridManager.getSpanCount();
      } else {
         // Other layout managers count as one column, so only position 0 gets top spacing.
         spanCount = 1;
      }

      RecyclerView.Adapter adapter = parent.getAdapter();
      // Without an adapter the offsets are left as they came in.
      if (adapter != null) {
         int position = parent.getChildAdapterPosition(view);
         boolean firstRow;
         // Example: with 3 spans, positions 0 to 2 get top spacing and position 3 does not. A
         // negative position, such as a view not yet bound, is not in the first row.
         if (position >= 0 && position < spanCount) {
            firstRow = true;
         } else {
            firstRow = false;
         }

         if (firstRow) {
            outRect.top = this.spacing;
         }

         // The position is read again here, and bottom spacing applies whenever it is below the
         // adapter's item count. Left and right offsets are never set.
         if (parent.getChildAdapterPosition(view) < adapter.getItemCount()) {
            outRect.bottom = this.spacing;
         }

      }
   }

   public GridSpacingDecoration() {
      this(0, 1, null);
   }

   public GridSpacingDecoration(int spacing) {
      this.spacing = spacing;
   }

   public static final class Defaults {
      public Defaults() {
      }

      public Defaults(DefaultConstructorMarker marker) {
         this();
      }
   }
}

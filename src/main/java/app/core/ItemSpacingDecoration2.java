/*
 * RecyclerView decoration that gives every item the same left and right inset and adds vertical
 * spacing only at the list edges, above the first item and below the last.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration2 extends RecyclerView.ItemDecoration {
    public final int verticalSpacing;
    public final int horizontalSpacing;

    public ItemSpacingDecoration2(int i, int i2) {
        this.verticalSpacing = i;
        this.horizontalSpacing = i2;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // getChildAdapterPosition gives NO_POSITION (-1) for a view being removed, which matches
        // neither edge, so that view gets only side insets.
        int position = recyclerView.getChildAdapterPosition(view);
        boolean isFirst = position == 0;
        boolean isLast = position == state.getItemCount() + -1;
        rect.right = this.horizontalSpacing;
        rect.left = this.horizontalSpacing;
        // Last is tested first, so in a one-item list (position 0 of 1) spacing goes only below;
        // middle items keep the zero top and bottom from super.
        if (isLast) {
            rect.top = 0;
            rect.bottom = this.verticalSpacing;
        } else if (isFirst) {
            rect.top = this.verticalSpacing;
            rect.bottom = 0;
        }
    }
}

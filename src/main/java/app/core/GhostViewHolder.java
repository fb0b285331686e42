/*
 * Holds is0 ghost views as children of a non-clipping FrameLayout bound to a parent ViewGroup. It
 * keeps them ordered by where the view in each ghost's g field sits in the view tree. The holder
 * stores itself as a tag on the parent so getHolder can find it, and it registers through
 * k33.b(parent).c. When its last child is removed, it clears the tag, calls d and marks itself
 * detached. Once detached, adding children or calling popToOverlayTop throws.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;

@SuppressLint({"ViewConstructor"})
public class GhostViewHolder extends FrameLayout {

    public boolean mAttached;

    public ViewGroup mParent;

    public GhostViewHolder(ViewGroup viewGroup) {
        super(viewGroup.getContext());
        setClipChildren(false);
        this.mParent = viewGroup;
        viewGroup.setTag(i92.ghost_view_holder, this);
        k33.b(this.mParent).c(this);
        this.mAttached = true;
    }

    // Collects the view and all its ancestors, outermost first.
    public static void getParents(View view, ArrayList<View> arrayList) {
        // Recurses to the topmost ViewGroup before adding, so root > A > B > view gives [root, A,
        // B, view].
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            getParents((View) parent, arrayList);
        }
        arrayList.add(view);
    }

    public static boolean isOnTop(View view, View view2) {
        // Both views must share a parent ViewGroup. A higher z wins. With equal z, which is always
        // the case below API 21, the parent's children are walked through k33.a, and the first of
        // the two found counts as beneath. The result is also true when neither is found.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        int childCount = viewGroup.getChildCount();
        float f = Build.VERSION.SDK_INT >= 21 ? view.getZ() : 0.0f;
        float f2 = Build.VERSION.SDK_INT >= 21 ? view2.getZ() : 0.0f;
        if (f == f2) {
            int i = 0;
            while (i < childCount) {
                View childAt = viewGroup.getChildAt(k33.a(viewGroup, i));
                if (childAt == view) {
                    return false;
                }
                if (childAt == view2) {
                    break;
                }
                i++;
            }
            return true;
        } else if (f > f2) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPathOnTop(ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        // Empty paths, or paths from different roots, count as on top so that the new ghost goes
        // after that child.
        if (arrayList.isEmpty() || arrayList2.isEmpty() || arrayList.get(0) != arrayList2.get(0)) {
            return true;
        }
        int min = Math.min(arrayList.size(), arrayList2.size());
        int i = 1;
        while (i < min) {
            View view = arrayList.get(i);
            View view2 = arrayList2.get(i);
            if (view != view2) {
                return isOnTop(view, view2);
            }
            i++;
        }
        // When one path is a prefix of the other, the new path counts as on top only if the
        // existing one is no longer. For example, new [R,A,B] against [R,A] gives true, and
        // against [R,A,B,C] gives false.
        return arrayList2.size() == min;
    }

    public static GhostViewHolder getHolder(ViewGroup viewGroup) {
        return (GhostViewHolder) viewGroup.getTag(i92.ghost_view_holder);
    }

    public void addGhostView(is0 ghostView) {
        ArrayList<View> arrayList = new ArrayList<>();
        getParents(ghostView.g, arrayList);
        int index = getInsertIndex(arrayList);
        // An index equal to the child count is handled by appending.
        if (index < 0 || index >= getChildCount()) {
            addView(ghostView);
        } else {
            addView(ghostView, index);
        }
    }

    // Binary search for the position that keeps children in drawing order.
    public final int getInsertIndex(ArrayList<View> arrayList) {
        // Children must already be sorted by the same test. Each probe rebuilds the middle child's
        // path and then clears the list. Example with three children, where the new path is above
        // 0 and 1 but not 2: mid 1 is true, so low becomes 2; mid 2 is false, so high becomes 1;
        // the result is 2.
        ArrayList<View> arrayList2 = new ArrayList<>();
        int i = 0;
        int childCount = getChildCount() - 1;
        while (i <= childCount) {
            int i2 = (i + childCount) / 2;
            getParents(((is0) getChildAt(i2)).g, arrayList2);
            if (isPathOnTop(arrayList, arrayList2)) {
                i = i2 + 1;
            } else {
                childCount = i2 - 1;
            }
            arrayList2.clear();
        }
        return i;
    }

    public void popToOverlayTop() {
        // Repeats d then c, the calls used on detach and at construction. This is only allowed
        // while attached.
        if (this.mAttached) {
            k33.b(this.mParent).d(this);
            k33.b(this.mParent).c(this);
            return;
        }
        throw new IllegalStateException("This GhostViewHolder is detached!");
    }

    @Override
    public void onViewAdded(View view) {
        if (this.mAttached) {
            super.onViewAdded(view);
            return;
        }
        throw new IllegalStateException("This GhostViewHolder is detached!");
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        // The removed child may still be counted at this point, so the holder treats both one
        // remaining child equal to the removed view and zero children as empty.
        if ((getChildCount() == 1 && getChildAt(0) == view) || getChildCount() == 0) {
            this.mParent.setTag(i92.ghost_view_holder, null);
            k33.b(this.mParent).d(this);
            this.mAttached = false;
        }
    }
}

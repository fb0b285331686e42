/*
 * AppBarLayout behavior with a runtime enabled flag that switches the app bar's own scroll and
 * drag handling on or off. While enabled is false, each override returns false instead of
 * delegating to the superclass, so the bar ignores nested scrolls from its content and touch drags
 * on itself.
 */
package nav.gov.hu.icon.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

/**
 * The (Context, AttributeSet) constructor lets CoordinatorLayout create this behavior from a
 * layout_behavior attribute.
 */
class DisableAppBarLayoutBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {

    var enabled = true

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        return if (enabled) {
            super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        return if (enabled) {
            super.onInterceptTouchEvent(parent, child, ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        return if (enabled) {
            super.onTouchEvent(parent, child, ev)
        } else {
            false
        }
    }
}

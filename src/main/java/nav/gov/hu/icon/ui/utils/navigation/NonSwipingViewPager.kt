/*
 * ViewPager that ignores all user touches and changes pages without animation, so pages change
 * only through code. Both constructors install FixedScroller, whose zero-duration scrolls make
 * each page change land instantly.
 */
package nav.gov.hu.icon.ui.utils.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Scroller

import androidx.viewpager.widget.ViewPager

class NonSwipingViewPager : ViewPager {

    constructor(context: Context) : super(context) { initScroller() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initScroller() }

    private fun initScroller() {
        // Reflection swaps in the pager's private scroller; if the lookup or the set fails, the
        // trace is printed and the default animated scroller stays.
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("n") // mScroller field inside ViewPager
            scrollerField.isAccessible = true
            scrollerField.set(this, FixedScroller(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    inner class FixedScroller(context: Context) :
        Scroller(context, android.view.animation.DecelerateInterpolator()) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, 0) // Force duration to 0
        }
    }
}

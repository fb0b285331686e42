/*
 * Draws a divider below each visible RecyclerView child. It spans from the default side margin on
 * the left to the parent's width minus its right padding, and is as tall as the drawable's
 * intrinsic height. The context must be non-null, or the constructor and onDraw throw.
 */
package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import hu.gov.nav.szamlazo.R

class LineDividerDecoration(private val context: Context?) : RecyclerView.ItemDecoration() {
    private val divider: Drawable

    init {
        divider = this.context!!.getDrawable(R.drawable.line_divider)!!
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val margin = this.context!!.getResources().getDimension(R.dimen.default_side_margin)
        val horizontalMargin = margin.toInt()
        val right = parent.getWidth() - parent.getPaddingRight()
        val childCount = parent.getChildCount()
        if (childCount > 0) {
            var i = 0

            // Runs once per child. The childCount check keeps the do-while from reading a child
            // when the list is empty.
            do {
                val next = i + 1
                val child = parent.getChildAt(i)
                val layoutParams = child.getLayoutParams()
                val params = layoutParams as RecyclerView.LayoutParams
                val bottom = child.getBottom() + params.bottomMargin
                val top = bottom + this.divider.getIntrinsicHeight()
                this.divider.setBounds(horizontalMargin, bottom, right, top)
                this.divider.draw(c)
                i = next
            } while (next < childCount)
        }
    }
}

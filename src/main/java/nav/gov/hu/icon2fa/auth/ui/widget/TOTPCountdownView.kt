/*
 * Draws a filled pie wedge in the primary colour covering the fraction mPhase of a circle, ending
 * at the top. Callers set mPhase and redraw the view.
 */
package nav.gov.hu.icon2fa.auth.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import nav.gov.hu.icon2fa.auth.R

class TOTPCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.colorPrimary)
    }

    private var phase = 0f
    private var bounds: RectF? = null

    /**
     * Setting the value does not invalidate, so the caller must request a redraw to see it.
     */
    var mPhase: Float
        get() = phase
        set(value) {
            phase = value
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // For a phase of 0.25 the sweep is 90 and the start is 180, so the wedge runs clockwise
        // from nine o'clock to twelve.
        val sweep = 360 * phase
        val start = 270 - sweep

        // Computed once on the first draw, inset 1 px inside the padding, and reused on every
        // later draw.
        if (bounds == null) {
            val left = paddingLeft + 1
            val top = paddingTop + 1
            val right = width - 1 - paddingRight
            val bottom = height - 1 - paddingBottom
            bounds = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        }

        if (start < 360f) {
            canvas.drawArc(bounds!!, start, sweep, true, paint)
        } else {
            canvas.drawOval(bounds!!, paint)
        }
    }
}

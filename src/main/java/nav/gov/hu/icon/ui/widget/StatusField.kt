/*
 * Shows a status row of an icon and a text inflated from status_field, and keeps its spoken
 * description in step with the text. setStatus with a Status2 resets the background, then one of
 * three state methods tints the icon, text and background. The other setStatus and the setText
 * overloads change text and icon directly. Every text change goes through setText(String), which
 * rebuilds the content description.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import hu.gov.nav.szamlazo.R
import app.core.ViewIds
import app.core.hide
import app.core.show

class StatusField(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

    var accessibilityLabel: String? = null

    init {
        // Focusable so accessibility and keyboard navigation can land on the whole row, but not in
        // touch mode, so a tap does not move focus here.
        isFocusable = true
        isFocusableInTouchMode = false
        orientation = HORIZONTAL
        inflate(context, R.layout.status_field, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatusField)
        // Attribute 0 of R.styleable.StatusField supplies the spoken label put before the status
        // text.
        accessibilityLabel = typedArray.getString(0)
        typedArray.recycle()
    }

    fun resolveColor(colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    /**
     * Uses the alert icon, like the warning state, so only the colours tell the two apart; icon
     * and text share the on-error colour while the background gets the error colour.
     */
    fun setErrorState() {
        val color = resolveColor(R.color.colorOnError)
        findViewById<ImageView>(ViewIds.statusIcon).setImageResource(R.drawable.ic_alert)
        findViewById<ImageView>(ViewIds.statusIcon).setImageTintList(ColorStateList.valueOf(color))
        findViewById<TextView>(ViewIds.statusText).setTextColor(color)
        this.backgroundTintList = ColorStateList.valueOf(resolveColor(R.color.colorError))
    }

    fun setSuccessState() {
        val color = resolveColor(R.color.colorOnSuccess)
        findViewById<ImageView>(ViewIds.statusIcon).setImageResource(R.drawable.ic_check_mark)
        findViewById<ImageView>(ViewIds.statusIcon).setImageTintList(ColorStateList.valueOf(color))
        findViewById<TextView>(ViewIds.statusText).setTextColor(color)
        this.backgroundTintList = ColorStateList.valueOf(resolveColor(R.color.colorSuccess))
    }

    fun setWarningState() {
        val color = resolveColor(R.color.colorOnWarning)
        findViewById<ImageView>(ViewIds.statusIcon).setImageResource(R.drawable.ic_alert)
        findViewById<ImageView>(ViewIds.statusIcon).setImageTintList(ColorStateList.valueOf(color))
        findViewById<TextView>(ViewIds.statusText).setTextColor(color)
        this.backgroundTintList = ColorStateList.valueOf(resolveColor(R.color.colorWarning))
    }

    /**
     * Reads the text back from the view, so it must run after the text is set; a blank or null
     * label leaves just the text, while label "Total" with text "3 items" gives the two on
     * separate lines.
     */
    fun updateContentDescription() {
        val text = findViewById<TextView>(ViewIds.statusText).text.toString()
        setContentDescription(
            if (!accessibilityLabel.isNullOrBlank()) {
                "$accessibilityLabel\n$text"
            } else {
                text
            }
        )
    }

    fun setStatus(status: Status2) {
        // The drawable is set again before each state method because those only change
        // backgroundTintList, which needs this drawable to tint.
        background = ContextCompat.getDrawable(context, R.drawable.status_background)
        when (status) {
            Status2.SUCCESS -> setSuccessState()
            Status2.WARNING -> setWarningState()
            Status2.ERROR -> setErrorState()
        }
    }

    fun setText(textId: Int, arg: Int) {
        setText(context.getString(textId, arg))
    }

    fun setText(text: String) {
        findViewById<TextView>(ViewIds.statusText).text = text
        updateContentDescription()
    }

    fun setStatus(textId: Int, colorId: Int, iconId: Int) {
        with(context.getString(textId)) {
            setText(this)
        }

        // The icon is hidden only when both ids are 0; otherwise it is shown with iconId and
        // tinted through a colour filter, while text colour and background stay as they were.
        if (colorId == 0 && iconId == 0) {
            findViewById<ImageView>(ViewIds.statusIcon).hide()
        } else {
            findViewById<ImageView>(ViewIds.statusIcon).show()
            findViewById<ImageView>(ViewIds.statusIcon).setImageResource(iconId)
            findViewById<ImageView>(ViewIds.statusIcon).setColorFilter(ContextCompat.getColor(context, colorId))
        }
    }

    enum class Status2 { SUCCESS, WARNING, ERROR }
}

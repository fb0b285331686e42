/*
 * Builds a centred vertical feedback panel with a title, subtitle, image and an optional action
 * button, all configured from XML attributes in the constructor. resolveResourceId supplies
 * fallback drawables when a reference attribute is absent. setActionListener attaches the click
 * handler after construction.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.setTextIfNotEmpty
import app.core.show
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R

class FeedbackView : LinearLayout {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        inflate(context, R.layout.layout_feedback_view, this)
        with(context.obtainStyledAttributes(attributeSet, R.styleable.FeedbackView)) {
            findViewById<TextView>(R.id.textTitle).setTextIfNotEmpty(getString(5))
            findViewById<TextView>(R.id.textSubtitle).setTextIfNotEmpty(getString(4))
            val imageRes = resolveResourceId(
                this,
                3,
                R.drawable.ic_sad_box,
            )
            findViewById<ImageView>(R.id.imageFeedback).setImageResource(imageRes)

            // The button is shown only when this flag is true; otherwise it keeps the visibility
            // from the layout and its text and icon are not set.
            val hasButton = this.getBoolean(0, false)
            if (hasButton) {
                findViewById<MaterialButton>(R.id.actionButton).show()
                findViewById<MaterialButton>(R.id.actionButton).text = this.getString(2)
                val iconRes = resolveResourceId(this, 1, R.drawable.ic_action_delete)
                findViewById<MaterialButton>(R.id.actionButton).setIconResource(iconRes)
            }

            // Recycled inside the with block, after the last attribute read.
            this.recycle()
        }
    }

    fun resolveResourceId(typedArray: TypedArray, index: Int, default: Int): Int {
        // -1 is what getResourceId returns for a missing reference; e.g. with no image attribute
        // the result is R.drawable.ic_sad_box.
        val resId = typedArray.getResourceId(index, -1)
        return if (resId != -1) resId else default
    }

    fun setActionListener(listener: OnClickListener) {
        // Attaches the listener whether or not the button is visible.
        findViewById<MaterialButton>(R.id.actionButton).setOnClickListener(listener)
    }

}

/*
 * Inflates a two-line key/value row into this LinearLayout and fills both texts from XML
 * attributes, while setSubtitle later replaces only the value text.
 */
package nav.gov.hu.icon.ui.main.statistics

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import hu.gov.nav.szamlazo.R

import app.core.ViewIds

/**
 * Class for drawing the textviews in statistics
 */
class TwoLineTextView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    init {
        val view = inflate(context, R.layout.view_statistic_two_line_item, this)

        val typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.TwoLineTextView
        )

        // Styleable indices: 2 = title, 1 = text, 0 = selected
        view.findViewById<TextView>(ViewIds.key_text).text =
            typedArray.getString(2)
        view.findViewById<TextView>(ViewIds.value_text).text =
            typedArray.getString(1)

        // When the selected attribute is true, the value text switches to a medium sans-serif
        // face; otherwise it keeps the layout's face.
        val selected = typedArray.getBoolean(0, false)
        if (selected) {
            view.findViewById<TextView>(ViewIds.value_text).typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }

        // Recycled only after every attribute has been read, since the typed array must not be
        // read once recycled.
        typedArray.recycle()
    }

    /**
     * Updates the sub title
     *
     * @param subtitle new sub title
     */
    fun setSubtitle(subtitle: String?) {
        // Null clears the value text to an empty string instead of keeping the old text.
        findViewById<TextView>(ViewIds.value_text).setText(if (subtitle != null) subtitle else "")
    }
}

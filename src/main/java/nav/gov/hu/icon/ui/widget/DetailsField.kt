/*
 * Shows a focusable title and value pair inflated from a layout and filled from XML attributes at
 * construction. The numbering type read from the attributes is kept and applied to the value's
 * content description whenever value is set.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.NumberingType
import app.core.AccessibilityViewUtils.applyContentDescription
import app.core.show
import hu.gov.nav.szamlazo.R

class DetailsField : RelativeLayout {
    private val type: NumberingType

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isFocusable = true
        // Focusable but not in touch mode, so it can take focus through keyboard or accessibility
        // navigation without taking it on tap.
        isFocusableInTouchMode = false
        inflate(context, R.layout.field_details, this)
        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.DetailsField
        )
        findViewById<TextView>(R.id.titleField).text = typedArray.getString(2)
        findViewById<TextView>(R.id.valueField).text = typedArray.getString(1)
        // A missing attribute falls back to NumberingType.DEFAULT's code before conversion.
        val typeValue = typedArray.getInteger(0, NumberingType.DEFAULT.code)
        type = NumberingType.fromCode(typeValue)
        typedArray.recycle()
    }

    var title: String?
        get() = findViewById<TextView>(R.id.titleField).text?.toString()
        set(title) {
            findViewById<TextView>(R.id.titleField).text = title
        }

    var value: String?
        get() = findViewById<TextView>(R.id.valueField).text?.toString()
        set(value) {
            // A non-null value shows the view; null clears the text but leaves visibility as it
            // was.
            if (value != null) {
                show()
            }
            findViewById<TextView>(R.id.valueField).text = value
            applyContentDescription(findViewById<TextView>(R.id.valueField), type)
        }
}

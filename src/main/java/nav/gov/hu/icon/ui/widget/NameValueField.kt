/*
 * Shows a title and a value from a layout, and hides the whole view when the value is null or
 * blank. The numbering type read from the attributes drives the value's content description on
 * every text write. The helper setters either pass through the text property or hide the view
 * directly.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.ItemKind
import app.core.NumberingType
import app.core.AccessibilityViewUtils.applyContentDescription
import app.core.hide
import app.core.show
import hu.gov.nav.szamlazo.R

open class NameValueField : RelativeLayout {
    private val titleView: TextView
    private val valueView: TextView
    private val alignment: NumberingType

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.field_name_value, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NameValueField)
        titleView = findViewById(R.id.titleField)
        valueView = findViewById(R.id.valueField)
        val typeValue = typedArray.getInteger(0, NumberingType.DEFAULT.code)
        alignment = NumberingType.fromCode(typeValue)
        // Assigned through the setters after the views and alignment exist, so the initial text
        // attribute already decides visibility.
        title = typedArray.getString(2)
        text = typedArray.getString(1)
        typedArray.recycle()
    }

    fun setTextRes(dp: ItemKind?) {
        if (dp != null) {
            text = context.getString(dp.stringRes)
            show()
        } else hide()
    }

    fun setNonBlankText(text: String?) {
        // Whitespace-only text passes this check but is then hidden by the text setter.
        if (!text.isNullOrEmpty()) {
            this.text = text
            show()
        } else hide()
    }

    var text: String?
        get() = valueView.text.toString()
        set(text) {
            valueView.text = text
            applyContentDescription(valueView, alignment)
            if (text == null) {
                hide()
            } else if (text.isBlank()) {
                hide()
            } else {
                show()
            }
        }

    var title: String?
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    fun setTextOrHide(text: String?) {
        when {
            // Null hides the view without changing the current text or description.
            text == null -> hide()
            else -> this.text = text
        }
    }
}

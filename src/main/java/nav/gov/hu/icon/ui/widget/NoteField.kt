/*
 * Shows a note's title and value from a layout, both filled from XML attributes at construction.
 * Only the value can be changed afterwards, through text, which touches neither visibility nor
 * content description.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import hu.gov.nav.szamlazo.R

class NoteField : RelativeLayout {
    private val titleView: TextView
    private val valueView: TextView

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.field_note, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoteField)
        titleView = findViewById(R.id.noteFieldTitle)
        valueView = findViewById(R.id.noteFieldValue)
        titleView.text = typedArray.getString(1)
        valueView.text = typedArray.getString(0)
        typedArray.recycle()
    }

    var text: String?
        get() = valueView.text.toString()
        set(text) {
            valueView.text = text
        }
}

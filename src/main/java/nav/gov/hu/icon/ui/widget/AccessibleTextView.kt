/*
 * Text view that keeps its contentDescription in step with its text, optionally prefixed with a
 * label. The text is formatted through ContentDescriptionFormatter by the numbering mode from XML.
 * Attributes are read once in init, and each text change then schedules updateContentDescription.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.core.ContentDescriptionFormatter
import app.core.NumberingType

import hu.gov.nav.szamlazo.R

/**
 * Custom TextView with customizable accessibility features:
 * Enables focus for screen readers.
 * Dynamically updates content descriptions.
 * Supports optional accessibility labels and numbering.
 */
class AccessibleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    var accessibilityLabel: String? = null
    val accessibilityMode: NumberingType

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccessibleTextView)
        if (typedArray.getBoolean(R.styleable.AccessibleTextView_enableForScreenReader, false)) {
            // Focusable for screen-reader navigation but not in touch mode, so taps do not grab
            // focus.
            isFocusable = true
            isFocusableInTouchMode = false
        }

        accessibilityLabel = typedArray.getString(R.styleable.AccessibleTextView_accessibilityLabel)
        val mode = typedArray.getInteger(R.styleable.AccessibleTextView_accessibilityMode, NumberingType.DEFAULT.code)

        accessibilityMode = NumberingType.fromCode(mode)

        typedArray.recycle()
    }

    private fun updateContentDescription() {
        val textContent = normalizedTextContent.orEmpty()
        // Example: label "Total" with formatted text "100" gives "Total\n100"; a null or blank
        // label leaves only the formatted text.
        contentDescription = accessibilityLabel?.takeIf { it.isNotBlank() }
            ?.run { "$accessibilityLabel\n$textContent" }
            ?: textContent
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        // Deferred through post rather than run inline, so the description is built after the
        // change completes and after construction has assigned accessibilityMode.
        post { updateContentDescription() }
    }

    private val normalizedTextContent: String?
        get() = ContentDescriptionFormatter.formatContentDescription(context, text.toString(), accessibilityMode)
}

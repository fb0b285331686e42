/*
 * Text input field whose screen-reader description is rebuilt from its current text each time
 * accessibility node info is requested. The text is formatted through ContentDescriptionFormatter
 * using the numbering mode read from XML.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.google.android.material.textfield.TextInputEditText

import app.core.ContentDescriptionFormatter
import app.core.NumberingType

import hu.gov.nav.szamlazo.R

/**
 * Custom EditText widget for standardized accessibility handling.
 */
class AccessibleTextInputEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : TextInputEditText(context, attrs) {

    /**
     * Read once from the styled attributes; a missing accessibilityMode falls back to
     * NumberingType.DEFAULT, and the TypedArray is recycled before the code is converted.
     */
    val accessibilityMode: NumberingType = context.obtainStyledAttributes(
        attrs, R.styleable.AccessibleTextInputEditText
    ).let {
        val mode = it.getInteger(R.styleable.AccessibleTextInputEditText_accessibilityMode, NumberingType.DEFAULT.code)
        it.recycle()
        NumberingType.fromCode(mode)
    }

    /**
     * Declared before init, so it is already assigned when setupAccessibility installs it.
     */
    private val accessibilityDelegate = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info?.contentDescription = accessibilityInfoText
        }
    }

    private val accessibilityInfoText: String?
        get() = ContentDescriptionFormatter.formatContentDescription(context, text?.toString(), accessibilityMode)

    init {
        setupAccessibility()
    }

    private fun setupAccessibility() {
        ViewCompat.setAccessibilityDelegate(this, accessibilityDelegate)
    }
}

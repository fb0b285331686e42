package app.core

import com.google.android.material.textfield.TextInputLayout

/**
 * Accessibility delegate of a text field's input layout; type is how the field's text is read out.
 */
class TextInputAccessibilityDelegate(textInputLayout: TextInputLayout, val type: NumberingType) :
    TextInputLayout.AccessibilityDelegate(textInputLayout)

/*
 * Wraps a Material TextInputLayout and its edit text in one view configured entirely from XML
 * attributes. The init block applies hint, icons, input filters and the optional label. It then
 * builds a TextFieldValidator from the optional flag, pattern, length bounds and error text.
 * validate() runs that validator on the current text. On success it clears the error and notifies
 * onValidated; on failure it shows a message formatted with the length bounds. Losing focus
 * triggers validate() automatically. getTextFieldText() reports blank or gone fields as null.
 */
package nav.gov.hu.icon2fa.auth.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.BaseHolder
import app.core.DecimalInputFilter as CharacterFilter
import app.core.ErrorBase
import app.core.MaxLengthError
import app.core.MinLengthError
import app.core.MinMaxLengthError
import app.core.R
import app.core.TextFieldValidator
import app.core.ValidResult
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TextField(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private val inputLayout: TextInputLayout
    private val optionalLabel: TextView
    
    private val inputEditText: TextInputEditText
    private var errorText: String? = null
    private var pattern: String? = null
    /**
     * -1 means no bound; maxLength above -1 adds a LengthFilter, and both bounds feed the
     * validator and the error message arguments.
     */
    private var maxLength = -1
    private var minLength = -1
    /**
     * Declared nullable, but init always assigns it from getBoolean, so the null checks in init
     * always pass.
     */
    private var optional: Boolean? = null
    private var showOptionalText: Boolean? = null
    private var validator: TextFieldValidator

    var onValidated: ((TextField) -> Unit)? = null

    /**
     * Still null when the validator is built in init; a later setCustomValidation pushes the new
     * function into the validator.
     */
    private var customValidation: ((String) -> BaseHolder)? = null

    init {
        inflate(context, R.layout.view_text_field, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextField)
        inputLayout = findViewById<TextInputLayout>(R.id.textInputLayout)
        optionalLabel = findViewById<TextView>(R.id.optionalText)
        inputLayout.hint = typedArray.getString(R.styleable.TextField_hintText)
        inputLayout.helperText = typedArray.getString(R.styleable.TextField_helperText)
        inputLayout.isCounterEnabled = typedArray.getBoolean(R.styleable.TextField_counterEnabled, false)
        inputLayout.counterMaxLength = typedArray.getInteger(R.styleable.TextField_counterMaxLength, 0)
        inputLayout.startIconDrawable = typedArray.getDrawable(R.styleable.TextField_startIconRes)
        inputLayout.endIconMode = typedArray.getInt(R.styleable.TextField_endIconMode, 0)
        errorText = typedArray.getString(R.styleable.TextField_errorText)
        pattern = typedArray.getString(R.styleable.TextField_pattern)
        maxLength = typedArray.getInteger(R.styleable.TextField_maxLength, -1)
        minLength = typedArray.getInteger(R.styleable.TextField_minLength, -1)
        
        optional = typedArray.getBoolean(R.styleable.TextField_optional, false)
        showOptionalText = typedArray.getBoolean(R.styleable.TextField_showOptionalText, true)
        
        inputEditText = findViewById<TextInputEditText>(R.id.textInputEditText)
        // Defaults to 0 when the attribute is absent, which leaves the layout's own input type and
        // typeface untouched.
        val inputType = typedArray.getInt(R.styleable.TextField_android_inputType, 0)
        val forceAllCaps = typedArray.getBoolean(R.styleable.TextField_forceAllCaps, false)
        if (inputType != 0) {
            inputEditText.inputType = inputType
            inputEditText.typeface = Typeface.DEFAULT
        }

        if (inputType == 12290) // Signed decimal number field
        {
            // This assignment replaces the filter array; the length and caps filters are appended
            // after it, so this filter runs first.
            inputEditText.filters = arrayOf<InputFilter?>(CharacterFilter())
        }
        
        setTextFieldText(typedArray.getString(R.styleable.TextField_textFieldText))
        
        inputEditText.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(this, v, hasFocus) }
        
        // Local copies let the mutable properties smart-cast; the label shows only when optional
        // and showOptionalText are both true, e.g. optional true with showOptionalText false
        // leaves it GONE.
        val optional = optional
        if (optional != null) {
            optionalLabel.visibility = if (optional) VISIBLE else GONE
            if (optional) {
                val showOptionalText = showOptionalText
                if (showOptionalText != null) {
                    optionalLabel.visibility = if (showOptionalText) VISIBLE else GONE
                }
            }
        }
        
        val optionalText = typedArray.getString(R.styleable.TextField_optionalText)
        // A null or blank attribute keeps the label text from the layout.
        if (optionalText != null && !optionalText.isBlank()) {
            optionalLabel.text = optionalText
        }
        
        if (maxLength > -1) {
            val filters = inputEditText.filters
            // Appended rather than assigned, so an earlier character filter is kept; a maxLength
            // of 0 blocks all input.
            inputEditText.filters = filters + InputFilter.LengthFilter(
                    maxLength
                )
        }
        
        if (forceAllCaps) {
            val filters = inputEditText.filters
            inputEditText.filters = filters + InputFilter.AllCaps()
        }
        
        val enablePasswordToggle = typedArray.getBoolean(R.styleable.TextField_passwordToggleEnabled, false)
        if (enablePasswordToggle) {
            // Overrides any endIconMode read from the attributes earlier.
            inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            inputLayout.endIconContentDescription = context.getString(R.string.cd_action_button_show_password)
        }
        
        validator = TextFieldValidator.Builder()
                .withOptional(this.optional)
                .withPattern(pattern)
                .withMinLength(minLength)
                .withMaxLength(maxLength)
                .withCustomValidation(customValidation)
                .withErrorText(errorText)
                .build()
        // Recycled only after every attribute has been read, since the array must not be used
        // afterwards.
        typedArray.recycle()
    }

    private fun showError(error: String) {
        inputLayout.isErrorEnabled = true
        inputLayout.error = error
    }

    fun validate(): Boolean {
        // A field that is INVISIBLE or GONE skips the validator and counts as valid, returning
        // true below.
        if (visibility == VISIBLE) {
            val validResult = validator.validate(inputEditText.text.toString())
            return if (validResult is ValidResult) {
                // onValidated is only called on success, before the error state is cleared.
                onValidated?.invoke(this)
                inputLayout.isErrorEnabled = false
                true
            } else {
                when (validResult) {
                    is MinLengthError -> {
                        validResult.messageId?.let { error ->
                            val minCharacterFormat = resources.getString(error, minLength)
                            showError(minCharacterFormat)
                        }
                    }
                    is MaxLengthError -> {
                        validResult.messageId?.let { error ->
                            val minCharacterFormat = resources.getString(error, maxLength)
                            showError(minCharacterFormat)
                        }
                    }
                    is MinMaxLengthError -> {
                        validResult.messageId?.let { error ->
                            val minCharacterFormat = resources.getString(error, minLength, maxLength)
                            showError(minCharacterFormat)
                        }
                    }
                    else -> {
                        (validResult as ErrorBase).messageId?.let { error ->
                            val errorBase = resources.getString(error)
                            showError(errorBase)
                        }
                    }
                }
                // Returned even when no message was shown, in which case any earlier error stays
                // on the layout.
                false
            }
        }

        return true
    }

    fun getTextInputEditText(): TextInputEditText {
        return inputEditText
    }

    fun getCustomValidation(): ((String) -> BaseHolder)? {
        return customValidation
    }

    fun setCustomValidation(validation: ((String) -> BaseHolder)?) {
        // Updates the validator built in init and keeps a copy for getCustomValidation().
        validator.setCustomValidation(validation)
        this.customValidation = validation
    }

    private fun onFocusChanged(textField: TextField, v: View, hasFocus: Boolean) {
        // Only focus loss validates; the result is ignored here because errors are shown on the
        // layout itself.
        if (!hasFocus) {
            textField.validate()
        }
    }
    
    fun getTextFieldText(): String? {
        val editable = inputEditText.text
        // Whitespace-only text counts as blank and gives null, and a GONE field gives null too; an
        // INVISIBLE field still returns its text, untrimmed.
        return if (editable == null || visibility == GONE || editable.isBlank()) null else editable.toString()
    }
    
    fun setTextFieldText(text: String?) {
        inputEditText.setText(text)
    }
}

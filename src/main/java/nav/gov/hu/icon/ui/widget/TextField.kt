/*
 * Wraps a Material text input with an optional end icon and an optional-field marker, configured
 * from styled attributes and checked by a Validator built at the end of init. Validation runs when
 * the input loses focus or when validate is called: the Validator's result is mapped to an error
 * message on the layout, and a valid result instead turns the error off and hands the field to
 * customValidationAsync. Child view states go into this view's own FieldSavedState instead of the
 * shared container, and a TextWatcher keeps the counter's spoken description current when the
 * counter is enabled.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import hu.gov.nav.szamlazo.R
import app.core.DecimalInputFilter
import app.core.ErrorMessage
import app.core.ErrorBase as ErrorResult
import app.core.PatternErrorString as ErrorString
import app.core.FieldSavedState
import app.core.MinMaxLengthError as LengthRangeError
import app.core.MaxLengthError
import app.core.MinLengthError
import app.core.NumberingType
import app.core.TextInputAccessibilityDelegate
import app.core.ValidResult as Valid
import app.core.BaseHolder as ValidationResult
import app.core.Validator
import app.core.restoreViewStates
import app.core.saveViewStates

open class TextField(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
    val textInputLayout: TextInputLayout
    val iconButton: ImageView
    val optionalText: TextView

    val textInputEditText: TextInputEditText

    var errorText: String? = null
        set(value) {
            field = value
        }

    private val type: NumberingType

    var pattern: String? = null
        set(value) {
            field = value
        }

    var maxLength: Int = -1
        set(value) {
            field = value
            // While init runs the validator is still null, so these setter calls do nothing and
            // the Builder at the end of init receives the values; after init, changes go straight
            // to the validator.
            validator?.setMaxLength(value)
        }

    var minLength: Int = -1
        set(value) {
            field = value
            validator?.setMinLength(value)
        }

    var icon: Drawable? = null
        set(value) {
            field = value
        }

    var iconContentDescription: String? = null
        set(value) {
            field = value
        }

    var optional: Boolean? = null
        set(value) {
            field = value
            validator?.setOptional(value)
        }

    var showOptionalText: Boolean? = null
        set(value) {
            field = value
            updateOptionalText()
        }

    var customValidation: ((String) -> ValidationResult)? = null
        set(value) {
            validator?.setCustomValidation(value)
            field = value
        }

    var customValidationAsync: ((TextField) -> Unit)? = null

    var validator: Validator? = null

    // Numeric input types that get the decimal input filter
    private val inputTypes = arrayOf(
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED,
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
    )

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Every instance inflates the same layout, so its children carry the same ids; saving them
     * into the shared container would let one field's child state overwrite another's.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Child states from saveViewStates travel inside FieldSavedState next to the LinearLayout
     * state, and onRestoreInstanceState unpacks them the same way.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        val state = FieldSavedState(superState)

        state.childrenState = saveViewStates()

        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is FieldSavedState) {
            super.onRestoreInstanceState(state.superState)
            state.childrenState?.let { restoreViewStates(it) }
        } else {
            // Any other state type goes to the superclass unchanged, with no child state restored.
            super.onRestoreInstanceState(state)
        }
    }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.text_field, this)
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextField)
        textInputLayout = findViewById(R.id.textInputLayout)
        iconButton = findViewById(R.id.icon)
        optionalText = findViewById(R.id.optionalText)
        textInputEditText = findViewById(R.id.textInputEditText)

        textInputLayout.hint = typedArray.getString(8)
        textInputLayout.helperText = typedArray.getString(7)
        textInputLayout.isCounterEnabled = typedArray.getBoolean(2, false)
        textInputLayout.counterMaxLength = typedArray.getInteger(3, 0)
        errorText = typedArray.getString(5)
        pattern = typedArray.getString(16)
        maxLength = typedArray.getInteger(11, -1)
        minLength = typedArray.getInteger(12, -1)
        icon = typedArray.getDrawable(10)
        iconContentDescription = typedArray.getString(9)
        optional = typedArray.getBoolean(13, false)
        showOptionalText = typedArray.getBoolean(17, true)
        val inputType = typedArray.getInt(0, InputType.TYPE_NULL)
        val capsEnabled = typedArray.getBoolean(6, false)

        // TYPE_NULL is the default when the attribute is missing, and then the edit text keeps the
        // input type and typeface set in the layout.
        if (inputType != InputType.TYPE_NULL) {
            textInputEditText.inputType = inputType
            textInputEditText.typeface = Typeface.DEFAULT
        }

        // Membership is by exact value, so only the three listed number combinations get
        // DecimalInputFilter; a plain TYPE_CLASS_NUMBER does not.
        if (inputType in inputTypes) {
            // This assignment replaces the whole filter array, so it has to come before the length
            // and caps filters are appended below.
            textInputEditText.filters = arrayOf<InputFilter>(DecimalInputFilter())
        }
        setTextFieldText(typedArray.getString(19))

        // Losing focus runs the full validate, so errors appear as soon as the user leaves the
        // field.
        textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validate()
            }
        }

        if (icon != null) {
            iconButton.visibility = View.VISIBLE
            iconButton.setImageDrawable(icon)
        }
        iconButton.contentDescription = iconContentDescription

        updateOptionalText()
        val optionalTextValue = typedArray.getString(14)
        if (!optionalTextValue.isNullOrBlank()) {
            this.optionalText.text = optionalTextValue
        }

        if (maxLength > -1) {
            textInputEditText.filters += InputFilter.LengthFilter(maxLength)
        }

        if (capsEnabled) {
            textInputEditText.filters += InputFilter.AllCaps()
        }

        if (typedArray.getBoolean(15, false)) {
            textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)
            textInputLayout.setEndIconContentDescription(context.getString(R.string.cd_action_button_show_password))
        }

        validator = Validator.Builder()
            .optional(optional)
            .pattern(pattern)
            .minLength(minLength)
            .maxLength(maxLength)
            .customValidation(customValidation)
            .errorText(errorText)
            .build()

        val typeCode = typedArray.getInteger(1, NumberingType.DEFAULT.code)
        type = NumberingType.fromCode(typeCode)

        typedArray.recycle()

        setupAccessibility()
    }

    /**
     * Checks the Validator only, without the visibility check or error display that validate adds.
     */
    fun isValid(): Boolean {
        return validationResult() == Valid
    }

    fun showError(errorMessageRes: Int) {
        showError(context.getString(errorMessageRes))
    }

    fun showError(errorMessage: String) {
        textInputLayout.isErrorEnabled = true
        textInputLayout.error = errorMessage
    }

    fun clearError() {
        textInputLayout.isErrorEnabled = false
        textInputLayout.error = ""
    }

    fun hasText(): Boolean {
        return !textFieldText.isNullOrEmpty()
    }

    fun moveCursorToEnd() {
        textInputEditText.setSelection(textInputEditText.text?.length ?: 0)
    }

    fun setupAccessibility() {
        textInputLayout.setTextInputAccessibilityDelegate(TextInputAccessibilityDelegate(textInputLayout, type))
        if (textInputLayout.isCounterEnabled) {
            setupCounterAccessibility()
        }
    }

    fun setupCounterAccessibility() {
        // Only called when the counter is enabled; the !! throws if no view with this id is found.
        val counterView = textInputLayout.findViewById<TextView>(R.id.textinput_counter)!!
        updateCounterDescription(counterView, 0)
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateCounterDescription(counterView, editable?.length ?: 0)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Fills the string's two arguments from the current length and counterMaxLength, e.g. 4 typed
     * characters with a maximum of 20 give 4 and 20.
     */
    fun updateCounterDescription(view: TextView, length: Int) {
        view.contentDescription = context.getString(
            R.string.cd_text_field_character_counter,
            length,
            textInputLayout.counterMaxLength
        )
    }

    fun setHintText(text: String) {
        textInputLayout.hint = text
    }

    var textFieldText: String?
        get() {
            val text = textInputEditText.text
            // A GONE field and blank text both read as null, so hasText is false for a hidden
            // field or one holding only spaces.
            return if (text != null && visibility != View.GONE && !text.isBlank()) text.toString() else null
        }
        set(value) = textInputEditText.setText(value)

    @JvmName("setTextFieldTextValue")
    fun setTextFieldText(text: String?) {
        textFieldText = text
    }

    fun validationResult(): ValidationResult? {
        // Unlike textFieldText, this passes the raw text, blanks included, and returns null only
        // when no validator is set.
        return validator?.validate(textInputEditText.text.toString())
    }

    fun validateAndShowError(): Boolean = validate()

    /** A field that is not marked optional. */
    fun isRequired(): Boolean = optional != true

    fun validate(): Boolean {
        var valid = true
        // Fields that are not VISIBLE, INVISIBLE ones included, skip validation and count as
        // valid.
        if (visibility == View.VISIBLE) {
            val result = validationResult()
            if (result is Valid) {
                // customValidationAsync runs only after the synchronous checks pass and receives
                // this field, so it can call showError itself later.
                customValidationAsync?.invoke(this)
                textInputLayout.isErrorEnabled = false
            } else {
                if (result is MinLengthError) {
                    result.messageId?.let {
                        // The field value wins when set; with minLength -1 and a result minLength
                        // of 3, the message is formatted with 3.
                        val minLengthArg = if (minLength > -1) minLength else result.minLength
                        showError(resources.getString(it, minLengthArg))
                    }
                } else if (result is MaxLengthError) {
                    result.messageId?.let {
                        // Max and range messages are formatted from this view's minLength and
                        // maxLength fields, not from the result.
                        showError(resources.getString(it, maxLength))
                    }
                } else if (result is LengthRangeError) {
                    result.messageId?.let {
                        showError(resources.getString(it, minLength, maxLength))
                    }
                } else if (result is ErrorString) {
                    showError(result.messageString)
                } else if (result is ErrorMessage) {
                    showError(result.message)
                } else {
                    (result as ErrorResult).messageId?.let {
                        showError(resources.getString(it))
                    }
                }
                valid = false
            }
        }
        return valid
    }

    fun updateOptionalText() {
        // A null optional leaves the marker as it is, false hides it, and true shows it unless
        // showOptionalText is false; optional true with showOptionalText false ends GONE.
        optional?.let { isOptional ->
            this.optionalText.visibility = if (isOptional) View.VISIBLE else View.GONE
            if (isOptional) {
                showOptionalText?.let { show ->
                    this.optionalText.visibility = if (!show) View.GONE else View.VISIBLE
                }
            }
        }
    }

    companion object
}

package app.core

/**
 * Checks a text field's input: optional fields accept empty input, the pattern must match the
 * whole input, and the lengths must lie within minLength and maxLength (-1 means no limit). A
 * custom validation, when set, decides once the length checks pass. The optional flag, the limits
 * and the custom validation can change after the validator is built.
 */
class Validator(
    private var optional: Boolean?,
    private val pattern: String?,
    private var minLength: Int,
    private var maxLength: Int,
    private var customValidation: ((String) -> BaseHolder)?,
    private val errorText: String?,
) {

    fun setOptional(optional: Boolean?) {
        this.optional = optional
    }

    fun setMinLength(minLength: Int) {
        this.minLength = minLength
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
    }

    fun setCustomValidation(customValidation: ((String) -> BaseHolder)?) {
        this.customValidation = customValidation
    }

    fun validate(input: String): BaseHolder {
        if (optional == true && input.isEmpty()) {
            return ValidResult
        }
        val minLengthValid = minLength == -1 || input.length >= minLength
        val maxLengthValid = maxLength == -1 || input.length <= maxLength
        // With both limits set, one error names both; equal limits ask for an exact length.
        if ((!minLengthValid || !maxLengthValid) && minLength != -1 && maxLength != -1) {
            return if (minLength == maxLength) {
                MinLengthError(R.string.min_length_error_text, minLength)
            } else {
                MinMaxLengthError(R.string.min_max_length_error_text, minLength, maxLength)
            }
        }
        if (!minLengthValid) {
            return MinLengthError(R.string.min_length_error_text, minLength)
        }
        if (!maxLengthValid) {
            return MaxLengthError(R.string.max_length_error_text, maxLength)
        }
        customValidation?.let { return it(input) }
        if (pattern == null || Regex(pattern).matches(input)) {
            return if (optional != false || input.isNotEmpty()) ValidResult else CustomError(R.string.required_field_error_text)
        }
        return errorText?.let { PatternErrorString(null, it) } ?: CustomError(R.string.invalid_format)
    }

    class Builder {
        private var optional: Boolean? = false
        private var pattern: String? = null
        private var minLength = -1
        private var maxLength = -1
        private var customValidation: ((String) -> BaseHolder)? = null
        private var errorText: String? = null

        fun optional(optional: Boolean?) = apply { this.optional = optional }

        fun pattern(pattern: String?) = apply { this.pattern = pattern }

        fun minLength(minLength: Int) = apply { this.minLength = minLength }

        fun maxLength(maxLength: Int) = apply { this.maxLength = maxLength }

        fun customValidation(customValidation: ((String) -> BaseHolder)?) = apply { this.customValidation = customValidation }

        fun errorText(errorText: String?) = apply { this.errorText = errorText }

        fun build() = Validator(optional, pattern, minLength, maxLength, customValidation, errorText)
    }
}

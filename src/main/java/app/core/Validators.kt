package app.core

import hu.gov.nav.szamlazo.R

/** The form fields' checks: a whole-text pattern and the Hungarian bank account number. */
object Validators {
    /** Passes a text the pattern matches as a whole. */
    fun regexValidator(pattern: String): (String) -> BaseHolder {
        val regex = Regex(pattern)
        return { if (regex.matches(it)) ValidResult else CustomError(R.string.invalid_format) }
    }

    /**
     * 16 or 24 digits; the first 8 and the rest each pass the check digit (weights 9, 7, 3, 1
     * repeated, the sum a multiple of ten).
     */
    fun isValidBankAccountNumber(digits: String): Boolean {
        if ((digits.length != 16 && digits.length != 24) || !digits.all { it in '0'..'9' }) {
            return false
        }
        return checkDigitOk(digits.substring(0, 8)) && checkDigitOk(digits.substring(8))
    }

    /**
     * A Hungarian tax number: 11 digits, as xxxxxxxx-x-xx or without the dashes, the VAT code 1-5
     * and a real county code.
     */
    fun vatNumberValidation(): (String) -> BaseHolder = { text ->
        val match = Regex("(\\d{8})-?([1-5])-?(\\d{2})").matchEntire(text)
        if (match == null) CustomError(R.string.lbl_invalid_taxpayer_id) else VatValidator.validate(match.groupValues[3])
    }

    /** A domestic partner's tax number, checked as [vatNumberValidation]. */
    fun domesticVatNumberValidation(): (String) -> BaseHolder = vatNumberValidation()

    private fun checkDigitOk(block: String): Boolean {
        val weights = intArrayOf(9, 7, 3, 1)
        return block.indices.sumOf { (block[it] - '0') * weights[it % 4] } % 10 == 0
    }
}

/** The county code of a Hungarian tax number (the last two digits): 02-20, 22-44 or 51. */
object VatValidator {
    fun validate(code: String): BaseHolder {
        val county = code.toIntOrNull()
        val valid = code.length == 2 && county != null && (county in 2..20 || county in 22..44 || county == 51)
        return if (valid) ValidResult else CustomError(R.string.incorrect_county_code_supplier)
    }
}

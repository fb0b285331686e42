/*
 * Small top-level string helpers that work independently of each other. They cover word
 * capitalisation, turning empty or placeholder text into null, code normalisation, joining tag
 * labels, splitting a tax number into parts, hashing and debug logging.
 */
@file:JvmName("StringUtilsKt")

package app.core

import android.content.Context
import android.text.TextUtils
import android.util.Log
import java.util.Locale
import nav.gov.hu.icon.network.model.osz.issuer.response.DetailedTaxNumber

/**
 * Uppercases the first letter after the start or after any whitespace and leaves every other
 * character as it is. A non-letter does not use up the flag, so "(abc" becomes "(Abc", and "hello
 * wORLD-x" becomes "Hello  WORLD-x".
 */
fun String.capitalizeWords(): String {
    if (TextUtils.isEmpty(this)) {
        return this
    }
    val ch = toCharArray()
    var capitalizeNext = true
    val sb = StringBuilder()
    for (i in ch) {
        if (capitalizeNext && Character.isLetter(i)) {
            sb.append(Character.toUpperCase(i))
            capitalizeNext = false
            continue
        } else if (Character.isWhitespace(i)) {
            capitalizeNext = true
        }
        sb.append(i)
    }
    return sb.toString()
}

fun String.applyFlaggedText(convertCase: Boolean = false) {
    TextHelper.applyFlaggedText(this, convertCase)
}

fun String.nullIfEmptyOrDash() : String? {
    return if (TextUtils.isEmpty(this) || this == "-") null else this
}

fun String.nullIfEmpty() : String? {
    return if (TextUtils.isEmpty(this)) null else this
}


/**
 * Removes spaces and hyphens, then uppercases with the root locale, so " ab-12 c" gives "AB12C";
 * null or empty input gives "".
 */
fun normalizeCode(text: String?) : String {
    if (text != null && text.length > 0) {
        val textStr = text.replace(" ", "")
        val textStr1 = textStr.replace("-", "")
        return textStr1.uppercase(Locale.ROOT)
    } else {
        return ""
    }
}


fun buildTagsText(context: Context, vararg elements: ItemKind?): String? = joinTagNames(elements.map {
    if (it == null) null else context.getString(it.stringRes)}
)

/**
 * Drops nulls, lowercases each tag in the default locale and joins them with ", ". The result is
 * null when nothing is left; for example, ["Food", null, "Drink"] gives "food, drink".
 */
fun joinTagNames(tags: List<String?>): String? {
    val parsed = tags.filterNotNull()
    return if (parsed.isEmpty()) {
         null
    } else {
        parsed.joinToString(", ") { tag ->
            tag.lowercase(Locale.getDefault())
        }
    }
}

fun String?.isNotNullOrBlank(): Boolean {
    return this!=null && !this.isBlank()
}


/**
 * After hyphens are removed, characters 0–7 go in the last constructor argument. Character 8
 * becomes the first argument when the string is longer than 8, and characters 9–10 the second only
 * when it is longer than 10. So "12345678-1-42" gives "12345678", "1", "42", while input shorter
 * than 8 gives null.
 */
fun parseTaxNumber(taxNumber: String?): DetailedTaxNumber? {
    if (taxNumber != null) {
        var parsed = taxNumber.replace("-", "")
        if (parsed != null && parsed.length >= 8) {
            val firstPart = parsed.substring(IntRange(0, 7))
            var secondPart: String? = null
            if (parsed.length > 8) {
                secondPart= parsed.substring(IntRange(8, 8))
            }

            var thirdPart : String? = null
            if (parsed.length > 10) {
                thirdPart = parsed.substring(IntRange(9, 10))
            }
            return DetailedTaxNumber(secondPart, thirdPart, firstPart)
        }

    }

    return null
}

fun String.sha512() = HashUtilsKt.digestHex("SHA-512", this)

// DEBUG
fun String.logDebug(){
    Log.d("StringLog", this)
}

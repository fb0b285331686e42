/*
 * Turns display strings such as dates, intervals, serial, version and ID numbers, paragraph
 * references and unit prices into text meant to be spoken by a screen reader. It can also announce
 * that a view has loaded. formatContentDescription picks a formatter by NumberingType. Most text
 * formatters return the unknown-data string for a lone "-", and all of them return null for null
 * input. Date formatters parse with a given input pattern in the device locale, reformat with a
 * shared Hungarian-locale SimpleDateFormat, and return the input unchanged when it cannot be
 * parsed.
 */
package app.core

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import app.core.NumberingType.*
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A tool for formatting content description.
 */
object ContentDescriptionFormatter {

    /** Logging tag */
    private val TAG = ContentDescriptionFormatter::class.java.simpleName

    /** The component's locale */
    val locale = Locale.forLanguageTag("hu")

    /**
     * Output patterns only; the matching input patterns are passed to parseAndFormat by each date
     * formatter.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", locale)

    private val dateTimeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", locale)

    private val dateTimeSecondsFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", locale)

    /** Write to the character buffer of the speech synthesizer. */
    fun announceLoaded(view: View) {
        // Queues the loaded-resource message for spoken feedback on the accessibility service,
        // using the view's own context for the string.
        view.announceForAccessibility(view.context.getString(R.string.cd_resource_loaded))
    }

    fun announceFragmentLoaded(fragment: Fragment) {
        // requireView throws if the fragment has no view yet, so this must run after the view is
        // created.
        val view = fragment.requireView()
        ContentDescriptionFormatter.announceLoaded(view)
    }

    /** Formats either one date, or the start and end date of an interval. */
    fun formatDateInterval(context: Context, dates: String?) =
        dates?.split(" - ")
            ?.map { time -> formatDate(time) }
            ?.filterNotNull()
            ?.let { intervalTimes ->
                if (intervalTimes.size == 2) {
                    // Example: "2020. 01. 02. - 2020. 03. 04." splits into two parts and gives
                    // "2020/01/02" and "2020/03/04" to the interval template.
                    context.getString(
                        R.string.cd_label_date_interval,
                        intervalTimes[0],
                        intervalTimes[1]
                    )
                } else {
                    // A single date, or three or more parts, is rejoined with " - " instead of
                    // using the template.
                    intervalTimes.joinToString(" - ")
                }
            }

    /**
     * Example: "2021. 05. 09." is parsed with the dotted pattern and comes out as "2021/05/09".
     */
    fun formatDate(dateString: String?) = dateString.parseAndFormat("yyyy. MM. dd.", dateFormat)

    fun formatDateTimeSeconds(dateTime: String?) =
        dateTime.parseAndFormat("yyyy. MM. dd., HH:mm:ss", dateTimeSecondsFormat)

    fun formatDateTime(dateTime: String?) =
        dateTime.parseAndFormat("yyyy. MM. dd., HH:mm", dateTimeFormat)

    fun formatParagraph(context: Context, paragraph: String?) =
        if (paragraph == "-") {
            context.getString(R.string.cd_label_unknown_data)
        } else {
            // Hyphens become spaces and "§" becomes the localized paragraph word, so "5-§" gives
            // "5 " followed by that word.
            paragraph?.replace("-", " ")
                ?.let { withPrintedChars ->
                    withPrintedChars.replace("§", context.getString(R.string.paragraph))
                }
                ?.let { paragraphContent ->
                    if (context.resources.configuration.locales.get(0).language == locale.language) {
                        paragraphContent.replace(".00", ".0")
                            .replace("tv.", "törvény")
                    } else {
                        paragraphContent
                    }
                }
        }

    fun formatIncrementingId(context: Context, id: String?) =
        if (id == "-") {
            context.getString(R.string.cd_label_unknown_data)
        } else {
            // Example: "12-3" becomes "12 ", the hyphen word, then " 3".
            id?.replace("-", " ${context.getString(R.string.hyphen)} ")
        }

    fun formatSerialNumber(context: Context, serialNumber: String?) =
        if (serialNumber == "-") {
            context.getString(R.string.cd_label_unknown_data)
        } else {
            // After the hyphen is replaced, every character is separated by a space, so "AB1" is
            // read as "A B 1".
            serialNumber?.replace("-", " ${context.getString(R.string.hyphen)} ")
                ?.toCharArray()
                ?.joinToString(" ")
        }


    /**
     * The when is an expression over an enum, so it must be exhaustive; a new NumberingType
     * constant fails to compile until it is handled here.
     */
    fun formatContentDescription(
        context: Context,
        value: String?,
        contentDescriptionType: NumberingType,
    ) = when (contentDescriptionType) {
        DEFAULT -> formatParagraph(context, value)
        SERIAL_NUMBER -> formatSerialNumber(context, value)
        VERSION_NUMBER -> formatVersionNumber(context, value)
        INCREMENTING_ID -> formatIncrementingId(context, value)
        DATE -> formatDate(value)
        DATE_TIME -> formatDateTime(value)
        DATE_TIME_SECONDS -> formatDateTimeSeconds(value)
        DATE_INTERVAL -> formatDateInterval(context, value)
        UNIT_PRICE -> formatUnitPrice(context, value)
    }


    fun formatUnitPrice(context: Context, formattedPrice: String?) =
        formattedPrice?.run {
            // Example: "1200 Ft / kg" gives "1200 Ft" and "kg". Without a "/", substringAfter
            // returns the whole string, so both parts equal the input.
            val unitPrice = substringBefore("/").trim()
            val unitOfMeasurement = substringAfter("/").trim()
            // Example: "- / kg" yields the unknown-unit-price template filled with "kg".
            if (unitPrice == "-") {
                context.getString(R.string.cd_unknown_unit_price, unitOfMeasurement)
            } else {
                "$unitPrice ${
                    context.getString(R.string.cd_unit_price_per_sign)
                } $unitOfMeasurement"
            }
        }

    fun formatVersionNumber(context: Context, versionNumber: String?) =
        if (versionNumber == "-") {
            context.getString(R.string.cd_label_unknown_data)
        } else {
            // Example: "1.2-beta" becomes "1", the point word, "2", the hyphen word, then "beta",
            // each separated by spaces.
            versionNumber
                ?.replace(".", " ${context.getString(R.string.point)} ")
                ?.replace("-", " ${context.getString(R.string.hyphen)} ")
        }

    private fun String?.parseAndFormat(inputFormatString: String, outputFormat: SimpleDateFormat) =
        try {
            // The input is parsed in the device's default locale, while the output uses the fixed
            // Hungarian format.
            val parsedDate = this?.let { time ->
                SimpleDateFormat(inputFormatString, Locale.getDefault()).parse(time)
            }
            parsedDate?.let { date -> outputFormat.format(date) }
        } catch (e: Exception) {
            // Any exception, such as a ParseException, is logged at debug level, and the original
            // string is returned so it is still spoken as given.
            Log.d(TAG, e.message, e)
            this
        }
}

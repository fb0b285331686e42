package nav.gov.hu.icon.ui.main.statistics

import androidx.annotation.Keep

/**
 * This class is for data is displayed or transformed.
 *
 * @property type (adatpar) name value
 * @property value Value of field
 */
@Keep
data class TypeValueData(
    var type: String? = null,
    var value: String? = null
)

/*
 * One key and value text pair, Serializable with the items that hold it.
 */
package nav.gov.hu.icon.ui.main.statistics.statisticitem

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class KeyValuePairs(val key: String, val value: String) : Serializable

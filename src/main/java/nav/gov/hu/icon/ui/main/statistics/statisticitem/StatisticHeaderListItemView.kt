package nav.gov.hu.icon.ui.main.statistics.statisticitem

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

import hu.gov.nav.szamlazo.R

import app.core.ViewIds

/**
 * Custom view showing a single key-value pair of a statistic header.
 *
 * @param keyValuePairs To use the key and value fields in [KeyValuePairs]
 */
class StatisticHeaderListItemView(context: Context, keyValuePairs: KeyValuePairs) :
    FrameLayout(context) {

    init {
        inflate(context, R.layout.view_statistic_header_item, this)

        // Keyboard and accessibility navigation can stop on this row, but a tap in touch mode does
        // not give it focus.
        isFocusable = true
        isFocusableInTouchMode = false

        findViewById<TextView>(ViewIds.key_text).text = keyValuePairs.key
        findViewById<TextView>(ViewIds.value_text).text = keyValuePairs.value
    }
}

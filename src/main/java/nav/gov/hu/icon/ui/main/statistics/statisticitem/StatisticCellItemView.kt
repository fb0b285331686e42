package nav.gov.hu.icon.ui.main.statistics.statisticitem

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import com.google.android.material.button.MaterialButton

import hu.gov.nav.szamlazo.R

import app.core.StatisticsAdapter
import app.core.ViewIds

/**
 * Custom view for statistics item.
 *
 * @property item [StatisticItem] statistics item details.
 * @property listener User select interactions and then perform an action.
 */
class StatisticCellItemView(
    context: Context,
    var item: StatisticItem,
    var listener: StatisticsAdapter.StatisticClickListener
) : FrameLayout(context), View.OnClickListener {

    /**
     * The order matters: the layout must exist before its views are looked up, and the description
     * reads the text set in setupView.
     */
    init {
        inflateLayout()
        setupView()
        updateContentDescription()
    }

    /**
     * Inflate layout for view.
     */
    private fun inflateLayout() {
        // With a null parent, the layout_ params on the inflated root are ignored.
        addView(inflate(context, R.layout.view_statistic_cell_item, null))
    }

    /**
     * Binding and initialize view fields.
     */
    private fun setupView() {
        findViewById<MaterialButton>(ViewIds.stat_name).text = item.name
        findViewById<MaterialButton>(ViewIds.stat_name).setOnClickListener(this)
    }

    /**
     * Display string in description for [R.string.point].
     */
    private fun updateContentDescription() {
        // For example, "1.2" becomes "1 point 2" (using the localized word), so screen readers
        // speak the dot as a word.
        val point = context.getString(R.string.point)
        findViewById<Button>(ViewIds.stat_name).contentDescription =
            findViewById<MaterialButton>(ViewIds.stat_name).text?.toString()?.replace(".", " $point ")
    }

    /**
     * Every click reports the bound item, whichever view was clicked.
     */
    override fun onClick(view: View?) {
        listener.onStatisticClick(item)
    }
}

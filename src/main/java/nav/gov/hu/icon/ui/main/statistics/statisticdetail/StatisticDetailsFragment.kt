/*
 * Shows the details of one StatisticItem, read from navigation arguments, in a vertical
 * RecyclerView. onViewCreated first stores the argument in statisticItem, then populateLists
 * attaches one FastAdapter over two item adapters and fills them. The header adapter gets at most
 * one item, which wraps all header pairs. The details adapter gets one item per sub-item group.
 */
package nav.gov.hu.icon.ui.main.statistics.statisticdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import hu.gov.nav.szamlazo.R

import nav.gov.hu.icon.ui.main.statistics.statisticitem.KeyValuePairs
import nav.gov.hu.icon.ui.main.statistics.statisticitem.StatisticItem

import app.core.BaseFragment
import app.core.GridSpacingDecoration
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.core.StatisticDetailsFragmentArgs
import app.core.StatisticDetailsItem
import app.core.StatisticHeadersItem
import app.core.ViewIds

/**
 * Statistic details fragment class
 *
 */
class StatisticDetailsFragment : BaseFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var statisticItem: StatisticItem? = null

    /**
     * Passed to the FastAdapter before subItemGroups, so the header row appears above the sub-item
     * groups.
     */
    private val headerItems = ItemAdapter<StatisticHeadersItem>()
    private val subItemGroups = ItemAdapter<StatisticDetailsItem>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(
            R.layout.fragment_interface_traffic_statistic_operation_details,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before populateLists, which reads statisticItem; in the other order both lists
        // would stay empty.
        initStatisticItem()
        populateLists()
    }

    /**
     * Iterates through the headerItems and subItemGroups fields and populates lists with that info
     * In short, it fills the the StatisticDetailsFragment with data from statisticItem and the headerItems and subItemGroups cached fields
     *
     */
    private fun populateLists() {
        // view!! relies on this running from onViewCreated, after onCreateView has returned the
        // view.
        view!!.findViewById<RecyclerView>(ViewIds.statisticsRecyclerView)
            .addItemDecoration(GridSpacingDecoration())

        val list = com.mikepenz.fastadapter.FastAdapter.with(listOf(headerItems, subItemGroups))

        val layoutManager = LinearLayoutManager(
            context
        )
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        view!!.findViewById<RecyclerView>(ViewIds.statisticsRecyclerView).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(ViewIds.statisticsRecyclerView).adapter = list

        val headers = statisticItem?.headers ?: listOf<KeyValuePairs>()
        // A missing item or an empty header list adds no header row rather than an empty one.
        if (headers.isNotEmpty()) headerItems.add(StatisticHeadersItem(headers))

        val subItems = statisticItem?.subItems ?: listOf()
        // Example: an item with three sub-items adds three details rows, each built from that
        // sub-item's name and pairs.
        subItems.forEach {
            subItemGroups.add(StatisticDetailsItem(it.name, it.pairs))
        }
    }

    /**
     * Initializes statisticItem field
     *
     */
    private fun initStatisticItem() {
        val args: StatisticDetailsFragmentArgs by navArgs()
        statisticItem = args.statisticItem
    }
}

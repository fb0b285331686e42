/*
 * Shows one statistic passed in through navigation arguments: its summary rows followed by a group
 * of statistic items in a vertical list, with the statistic's title on the collapsing toolbar.
 * onViewCreated stores the description in a field first and then builds the list from it, so
 * setUpRecyclerView relies on loadStatisticDescription having run before it. Tapping an item in
 * the group calls back into onItemClick, which navigates to that item's detail screen.
 */
package nav.gov.hu.icon.ui.main.statistics.statisticitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseFragment
import app.core.GridSpacingDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.core.StatisticItemDirections
import app.core.StatisticItemGroup
import app.core.SummaryItem
import app.core.ViewIds
import app.core.StatisticItemFragmentArgs
import app.core.navigateWithDirections
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar

class StatisticItemFragment
    : BaseFragment(),
    StatisticItemGroup.Listener
{

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val summaryAdapters = ItemAdapter<SummaryItem>()

    private val itemAdapters = ItemAdapter<StatisticItemGroup>()

    private var description: StatisticDescription? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters belong to the fragment instance and outlive its view, so without these
        // clears a recreated view would get a second copy of every row.
        summaryAdapters.clear()
        itemAdapters.clear()

        loadStatisticDescription()
        setUpRecyclerView()

        (this.view?.findViewById<View>(ViewIds.toolbar) as IconCollapsingAppBar).setTitle(description?.statisticTitle)
    }

    private fun setUpRecyclerView() {
        (view?.findViewById<View>(ViewIds.statisticsRecyclerView) as RecyclerView).addItemDecoration(GridSpacingDecoration())

        // Adapter order sets display order, so every summary row comes before the statistic group.
        val adapter = FastAdapter.with(listOf(summaryAdapters, itemAdapters))

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL

        (view?.findViewById<View>(ViewIds.statisticsRecyclerView) as RecyclerView).layoutManager = layoutManager
        (view?.findViewById<View>(ViewIds.statisticsRecyclerView) as RecyclerView).adapter = adapter

        // One row per summary entry; a null description or summary adds no rows.
        description?.summary?.forEach {
            summaryAdapters.add(SummaryItem(it))
        }

        // Exactly one group row is added, even with no item data, in which case it holds an empty
        // list.
        itemAdapters.add(
            StatisticItemGroup(
                description?.itemData ?: emptyList(),
                this
            )
        )
    }

    private fun loadStatisticDescription() {
        // Reads the description from this fragment's navigation arguments; it stays null if none
        // was passed.
        val args: StatisticItemFragmentArgs by navArgs()
        description = args.statisticDescription
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_interface_traffic_statistic_operation_details, container, false)
    }

    override fun onItemClick(item: StatisticItem) {
        navigateWithDirections(StatisticItemDirections.toDetail(item))
    }
}

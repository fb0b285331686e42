/*
 * Shows the invoice statistics for a chosen month and turns each statistics section into a detail
 * screen. All data comes from an activity-scoped StatisticsViewModel: observers push the response
 * into the data binding and a cached PeriodInvoiceMainStatisticsItem, and also drive the progress,
 * error and query-button-label states. Picking a month in MonthYearPickerDialog calls back into
 * onDateSet, which resets the view model and stores the first moment of that month. Tapping one of
 * six cards reads the cached item, flattens one section into a StatisticDescription and passes it
 * to the description screen through navigation directions, so the cards rely on a successful
 * response having been applied first.
 */
package nav.gov.hu.icon.ui.main.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.util.Calendar
import javax.inject.Inject
import app.core.BaseFragment
import androidx.databinding.DataBindingUtil
import app.core.BudapestDates
import app.core.ContentDescriptionFormatter
import app.core.MonthYearPickerDialog
import app.core.PeriodStatisticsBinding
import app.core.ResourceStatus
import app.core.StatisticsFragmentDirections
import app.core.StatisticsViewModel
import app.core.ViewIds
import app.core.hideProgress
import app.core.navigateWithDirections
import app.core.showResourceError
import app.core.showNetworkError
import app.core.showProgress
import nav.gov.hu.icon.network.model.osa.statistics.response.InvoiceType
import nav.gov.hu.icon.network.model.osa.statistics.response.PeriodInvoiceMainStatisticsItem
import nav.gov.hu.icon.ui.main.statistics.statisticitem.KeyValuePairs
import nav.gov.hu.icon.ui.main.statistics.statisticitem.StatisticDescription
import nav.gov.hu.icon.ui.main.statistics.statisticitem.StatisticHeaderItem
import nav.gov.hu.icon.ui.main.statistics.statisticitem.StatisticItem
import hu.gov.nav.szamlazo.R

/**
 * Implements the picker's OnDateSetListener so the dialog opened from the query button can hand
 * the chosen year and month straight back to this fragment.
 */
class StatisticsFragment : BaseFragment(), MonthYearPickerDialog.OnDateSetListener {

    /**
     * Supplied by injection and read only when viewModel is first accessed, so it must be set
     * before the fragment's view is created.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy, so the provider is built on first use, after injection has filled factory. Keying the
     * provider on requireActivity() scopes the view model to the host activity, so it outlives
     * this fragment's view and is the same instance any other fragment in that activity gets for
     * this class.
     */
    private val viewModel: StatisticsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            factory
        )[StatisticsViewModel::class.java]
    }

    /**
     * Holds the first item of the latest response. It is set to null while a load is running.
     * Every show* method dereferences it with !!, so a card can only be opened once a response has
     * been applied.
     */
    private var periodStatistics: PeriodInvoiceMainStatisticsItem? = null

    /**
     * Assigned in onCreateView and used by the observers, which are registered later in
     * onViewCreated, so it is always initialised before they run.
     */
    lateinit var binding: PeriodStatisticsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, which exists only once the view has been
        // created. Callbacks therefore stop when the view is destroyed and never touch a detached
        // binding.
        registerViewModelObservers()
        // The listeners look views up through view!!, which is non-null only from this callback
        // onward.
        setupCardClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through data binding rather than plain inflation, so the layout can show the
        // current statistics item set with binding.setItem.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_statistics, container, false)
        return binding.root
    }

    private fun setupCardClickListeners() {
        // Looked up by id from the inflated view. The !! fails fast if the layout lacks the
        // button.
        val queryMonthButton = view?.findViewById<MaterialButton>(ViewIds.queryButton)!!
        queryMonthButton.setOnClickListener {
            // Rebuilds a calendar in the Budapest zone from the stored selection, so the year and
            // month read below match the month the user last picked, whatever the device time zone
            // is. The !! requires the view model to hold a selected date by the time the button is
            // tapped.
            val selectedDate = Calendar.getInstance(BudapestDates.budapestZone).apply {
                clear()
                timeInMillis = viewModel.selectedDateLiveData.value!!
            }
            val year = selectedDate.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, which is the form the dialog's constructor takes here
            // and the form onDateSet later passes to Calendar.set.
            val month = selectedDate.get(Calendar.MONTH)
            val pf = MonthYearPickerDialog(queryMonthButton.context, year, month, this)
            // The picker is bounded below by the view model's minDate and above by the current
            // moment, so no future month can be chosen.
            pf.setMinDate(viewModel.minDate)
            pf.setMaxDate(System.currentTimeMillis())
            pf.show()
        }

        // Each card opens the detail screen for one section of the cached statistics. Six cards
        // are wired in total, each through its own show* method.
        val interfaceTrafficCard =
            view?.findViewById<MaterialCardView>(ViewIds.interfaceTrafficCard)!!
        interfaceTrafficCard.setOnClickListener { showInterfaceTrafficStatistics() }

        val interfaceErrorCard =
            view?.findViewById<MaterialCardView>(ViewIds.interfaceErrorCard)!!
        interfaceErrorCard.setOnClickListener { showInterfaceErrorStatistics() }

        val invoiceSubmissionCard =
            view?.findViewById<MaterialCardView>(ViewIds.invoiceSubmissionCard)!!
        invoiceSubmissionCard.setOnClickListener { showInvoiceSubmissionStatistics() }

        val invoiceTypeCard =
            view?.findViewById<MaterialCardView>(ViewIds.invoiceTypeCard)!!
        invoiceTypeCard.setOnClickListener { showInvoiceTypeStatistics() }

        val requestProcessingCard =
            view?.findViewById<MaterialCardView>(ViewIds.requestProcessingCard)!!
        requestProcessingCard.setOnClickListener { showRequestProcessingStatistics() }

        val invoiceProcessingCard =
            view?.findViewById<MaterialCardView>(ViewIds.invoiceProcessingCard)!!
        invoiceProcessingCard.setOnClickListener { showInvoiceProcessingStatistics() }
    }

    private fun registerViewModelObservers() {
        // Null responses are ignored, so the previous binding stays in place until a real response
        // arrives.
        viewModel.statisticsResponse.observe(viewLifecycleOwner) { statisticsResponse ->
            statisticsResponse?.let { applyPeriodStatistics(statisticsResponse.periodInvoiceMainStatistics) }
        }
        viewModel.responseState.observe(viewLifecycleOwner) { resource ->
            when (resource.state) {
                // Clears both the cache and the bound item before the progress indicator appears.
                // Stale figures from the previous month are then neither shown nor reachable
                // through the cards while the new month loads.
                ResourceStatus.LOADING -> {
                    setPeriodStatistics(null)
                    binding.setItem(null)
                    showProgress()
                }

                // Hiding progress is left to SUCCESS. The data itself is applied by the
                // statisticsResponse observer above.
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    ContentDescriptionFormatter.announceFragmentLoaded(this@StatisticsFragment)
                }

                // ERROR and NETWORK show different error UIs. Any other state is ignored.
                ResourceStatus.ERROR -> showResourceError(resource)
                ResourceStatus.NETWORK -> showNetworkError()
                else -> Unit
            }
        }
        // The button label is owned by the view model, so it is restored correctly when the view
        // is recreated.
        viewModel.queryButtonText.observe(viewLifecycleOwner) { queryButtonText ->
            updateQueryButtonText(queryButtonText)
        }
        // Each emitted requested-date string is passed straight back to the view model through
        // onRequestedDateChanged.
        viewModel.requestedDate.observe(viewLifecycleOwner) {
            onRequestedDateChanged(it)
        }
    }

    private fun onRequestedDateChanged(requestedDate: String) {
        viewModel.setRequestedDate(requestedDate)
    }

    private fun updateQueryButtonText(queryButtonText: String) {
        // The button is looked up again on every update. This observer runs only while the view
        // exists, so view is non-null here.
        val queryMonthButton = view?.findViewById<MaterialButton>(ViewIds.queryButton)!!
        queryMonthButton.text = queryButtonText
    }

    /**
     * Called by MonthYearPickerDialog with a zero-based month.
     */
    override fun onDateSet(year: Int, month: Int) {
        // clear() wipes every field, including time of day, before the set. For example, year Y
        // and month 2 give the first day of the third month of Y at 00:00:00.000 in the Budapest
        // zone, whatever the current time is.
        val selectedDate =
            Calendar.getInstance(BudapestDates.budapestZone).also { cal ->
                cal.clear()
                cal.set(year, month, 1)
            }
        // The view model is reset before the new date is stored, so the state from the old month
        // is cleared before the new selection is applied.
        viewModel.reset()
        viewModel.setSelectedDate(selectedDate.timeInMillis)
    }

    private fun getMinDateMillis(): Long =
        Calendar.getInstance(BudapestDates.budapestZone).run {
            clear()
            set(Calendar.YEAR, 2018)
            set(Calendar.MONTH, Calendar.JULY)
            this.timeInMillis
        }

    /**
     * Only the first element of the list is used. A null or empty list changes nothing, so after a
     * LOADING state the cache and binding stay null.
     */
    private fun applyPeriodStatistics(periodStatistics: List<PeriodInvoiceMainStatisticsItem>?) {
        periodStatistics?.firstOrNull()?.let {
            setPeriodStatistics(it)
            binding.setItem(it)
        }
    }

    private fun setPeriodStatistics(periodStatistics: PeriodInvoiceMainStatisticsItem?) {
        this.periodStatistics = periodStatistics
    }

    /**
     * Builds the interface-error detail. The single summary row holds the client-side, server-side
     * and cumulated fault rates, each suffixed with %. Each interface error row then becomes one
     * StatisticItem named by its operation, with no headers and exactly two sub-headers, client
     * side then server side. Each sub-header holds one total percentage.
     */
    private fun showInterfaceErrorStatistics() {
        val stat = periodStatistics!!.interfaceErrorStatistic!!

        val statisticErrorItems = mutableListOf<StatisticItem>()
        // The summary is a list of rows and each row is a list of label/value pairs. Here there is
        // exactly one row, holding three pairs.
        val summaryStatisticErrorItems = mutableListOf<List<KeyValuePairs>>().apply {
            this.add(
                listOf(
                    KeyValuePairs(
                        getString(R.string.interface_error_client_side_fault_rate),
                        "${stat.clientSideFaultRate}%"
                    ),
                    KeyValuePairs(
                        getString(R.string.interface_error_server_side_fault_rate),
                        "${stat.serverSideFaultRate}%"
                    ),
                    KeyValuePairs(
                        getString(R.string.interface_error_cumulated_fault_rate),
                        "${stat.cumulatedFaultRate}%"
                    )
                )
            )
        }

        // A null row list yields an item list that is empty, not an error, so the detail screen
        // shows only the summary.
        stat.interfaceErrorRow?.forEach { interfaceStatItem ->
            val statisticErrorHeaderItems = mutableListOf<StatisticHeaderItem>()
            statisticErrorHeaderItems.add(
                StatisticHeaderItem(
                    name = getString(R.string.interface_error_client_side),
                    pairs = listOf(
                        KeyValuePairs(
                            key = getString(R.string.statistic_total),
                            value = "${interfaceStatItem.fault?.clientSideFault}%"
                        )
                    )
                )
            )
            statisticErrorHeaderItems.add(
                StatisticHeaderItem(
                    name = getString(R.string.interface_error_server_side),
                    pairs = listOf(
                        KeyValuePairs(
                            key = getString(R.string.statistic_total),
                            value = "${interfaceStatItem.fault?.serverSideFault}%"
                        )
                    )
                )
            )
            statisticErrorItems.add(
                StatisticItem(
                    name = interfaceStatItem.operation,
                    headers = emptyList(),
                    subItems = statisticErrorHeaderItems
                )
            )
        }

        // Every show* method ends the same way: a titled StatisticDescription of items plus
        // summary rows is handed to the description destination as a navigation argument.
        val description = StatisticDescription(
            statisticTitle = getString(R.string.interface_error_stat_title),
            itemData = statisticErrorItems,
            summary = summaryStatisticErrorItems
        )

        navigateWithDirections(
            StatisticsFragmentDirections.actionToDescription(description)
        )
    }


    /**
     * Builds the interface-traffic detail. The single summary row holds the successful,
     * unsuccessful and overall totals. Each traffic row becomes an item with three count headers
     * and up to two sub-headers listing fault types and their counts.
     */
    private fun showInterfaceTrafficStatistics() {
        val stat = periodStatistics!!.interfaceTrafficStatistic!!

        val statisticTrafficItems: MutableList<StatisticItem> = mutableListOf()
        val summaryStatisticTrafficItems: MutableList<List<KeyValuePairs>> = mutableListOf()

        summaryStatisticTrafficItems.add(
            listOf(
                KeyValuePairs(getString(R.string.interface_traffic_successful), "${stat.successfulTotal}"),
                KeyValuePairs(getString(R.string.interface_traffic_unsuccessful), "${stat.unsuccessfulTotal}"),
                KeyValuePairs(getString(R.string.interface_traffic_total), "${stat.inTotal}")
            )
        )

        stat.interfaceTrafficRow.forEach {
            val statisticTrafficHeaderItems: MutableList<StatisticHeaderItem> = mutableListOf()

            // Fault entries whose type is exactly "-" are dropped, and a null list becomes empty.
            // For example, the entries ("-", 4) and ("X", 2) give one pair, X → 2.
            val statisticClientFault = it.fault.clientSideFault?.mapNotNull { faultItem ->
                if (faultItem.faultType != "-") {
                    KeyValuePairs(faultItem.faultType, "${faultItem.faultCount}")
                } else {
                    null
                }
            } ?: emptyList()

            // The client-side sub-header is added only when at least one real fault type remains,
            // so an operation with no listed faults shows just its totals.
            if (statisticClientFault.isNotEmpty()) {
                statisticTrafficHeaderItems.add(
                    StatisticHeaderItem(
                        name = getString(R.string.interface_traffic_client_side_fault),
                        pairs = statisticClientFault
                    )
                )
            }

            // Same filtering as the client side: entries typed "-" are dropped and a null list
            // becomes empty.
            val statisticServerFault = it.fault.serverSideFault?.mapNotNull { faultItem ->
                if (faultItem.faultType != "-") {
                    KeyValuePairs(faultItem.faultType, "${faultItem.faultCount}")
                } else {
                    null
                }
            } ?: emptyList()

            if (statisticServerFault.isNotEmpty()) {
                statisticTrafficHeaderItems.add(
                    StatisticHeaderItem(
                        name = getString(R.string.interface_traffic_server_side_fault),
                        pairs = statisticServerFault
                    )
                )
            }

            statisticTrafficItems.add(
                StatisticItem(
                    name = getString(InterfaceTrafficStatisticOperation(it.operation ?: "").stringResource()),
                    headers = listOf(
                        KeyValuePairs(getString(R.string.interface_traffic_all_success), "${it.successful}"),
                        KeyValuePairs(getString(R.string.interface_traffic_all_unsuccess), "${it.unsuccessful}"),
                        KeyValuePairs(getString(R.string.statistic_total), "${it.total}")
                    ),
                    subItems = statisticTrafficHeaderItems
                )
            )
        }

        val description = StatisticDescription(
            statisticTitle = getString(R.string.interface_traffic_stat_title),
            itemData = statisticTrafficItems,
            summary = summaryStatisticTrafficItems
        )

        navigateWithDirections(StatisticsFragmentDirections.actionToDescription(description))
    }


    /**
     * Builds the invoice-processing detail. There are five summary rows: one each for create,
     * modify, storno and annul, then an overall row. Each row holds accepted, rejected and
     * fault-rate values. Each processing row becomes one item per invoice type with a fault-rate
     * header and one sub-header per operation type.
     */
    private fun showInvoiceProcessingStatistics() {
        val stat = periodStatistics!!.invoiceProcessingStatistic!!

        val statisticInvoiceProcessingItems = mutableListOf<StatisticItem>()
        val summaryStatisticInvoiceProcessingItems = mutableListOf<List<KeyValuePairs>>()

        // Each label is the generic text joined by a single space to the operation name, so the
        // three label strings are shared across the four per-operation rows.
        summaryStatisticInvoiceProcessingItems.add(
            listOf(
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_all_accept_data_reporting) + " " + getString(R.string.invoice_processing_operation_create),
                    value = "${stat.totalCreate.accepted}"
                ),
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_all_rejected_data_reporting) + " " + getString(R.string.invoice_processing_operation_create),
                    value = "${stat.totalCreate.rejected}"
                ),
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_average_fault) + " " + getString(R.string.invoice_processing_operation_create),
                    value = "${stat.totalCreate.faultRate}%"
                )
            )
        )
        summaryStatisticInvoiceProcessingItems.add(
            listOf(
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_all_accept_data_reporting) + " " + getString(R.string.invoice_processing_operation_modify),
                    value = "${stat.totalModify.accepted}"
                ),
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_all_rejected_data_reporting) + " " + getString(R.string.invoice_processing_operation_modify),
                    value = "${stat.totalModify.rejected}"
                ),
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_average_fault) + " " + getString(R.string.invoice_processing_operation_modify),
                    value = "${stat.totalModify.faultRate}%"
                )
            )
        )
        summaryStatisticInvoiceProcessingItems.add(
            listOf(
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_all_accept_data_reporting) + " " + getString(R.string.invoice_processing_operation_storno),
                    value = "${stat.totalStorno.accepted}"
                ),
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_all_rejected_data_reporting) + " " + getString(R.string.invoice_processing_operation_storno),
                    value = "${stat.totalStorno.rejected}"
                ),
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_average_fault) + " " + getString(R.string.invoice_processing_operation_storno),
                    value = "${stat.totalStorno.faultRate}%"
                )
            )
        )
        summaryStatisticInvoiceProcessingItems.add(
            listOf(
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_all_accept_data_reporting) + " " + getString(R.string.invoice_processing_operation_annul),
                    value = "${stat.totalAnnul.accepted}"
                ),
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_all_rejected_data_reporting) + " " + getString(R.string.invoice_processing_operation_annul),
                    value = "${stat.totalAnnul.rejected}"
                ),
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_average_fault) + " " + getString(R.string.invoice_processing_operation_annul),
                    value = "${stat.totalAnnul.faultRate}%"
                )
            )
        )
        // The overall row uses the generic labels with no operation suffix, which keeps it apart
        // from the four rows above.
        summaryStatisticInvoiceProcessingItems.add(
            listOf(
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_all_accept_data_reporting),
                    value = "${stat.inTotal.accepted}"
                ),
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_all_rejected_data_reporting),
                    value = "${stat.inTotal.rejected}"
                ),
                KeyValuePairs(
                    key = getString(R.string.invoice_processing_average_fault),
                    value = "${stat.inTotal.faultRate}%"
                )
            )
        )

        stat.invoiceProcessingRow.forEach { invoiceProcessingRowItem ->
            val statisticInvoiceProcessingHeaderItems = mutableListOf<StatisticHeaderItem>()

            // Sub-headers follow the order of operationType in the response, one per entry. An
            // empty list gives an item with no sub-headers.
            invoiceProcessingRowItem.operationType.forEach { operationTypeItem ->
                statisticInvoiceProcessingHeaderItems.add(
                    StatisticHeaderItem(
                        name = getString(operationTypeItem.operation.stringRes),
                        pairs = listOf(
                            KeyValuePairs(
                                key = getString(R.string.invoice_processing_received_data_provision),
                                value = "${operationTypeItem.submission.accepted}"
                            ),
                            KeyValuePairs(
                                key = getString(R.string.invoice_processing_received_data_rejected),
                                value = "${operationTypeItem.submission.rejected}"
                            ),
                            KeyValuePairs(
                                key = getString(R.string.invoice_processing_average_fault),
                                value = "${operationTypeItem.submission.faultRate}"
                            )
                        )
                    )
                )
            }

            statisticInvoiceProcessingItems.add(
                StatisticItem(
                    name = if (invoiceProcessingRowItem.invoiceType == InvoiceType.NORMAL) {
                        getString(R.string.lbl_invoice)
                    } else {
                        getString(invoiceProcessingRowItem.invoiceType.stringRes)
                    },
                    headers = listOf(
                        KeyValuePairs(
                            key = getString(R.string.invoice_processing_average_fault),
                            value = "${invoiceProcessingRowItem.faultRate}%"
                        )
                    ),
                    subItems = statisticInvoiceProcessingHeaderItems
                )
            )
        }

        val description = StatisticDescription(
            statisticTitle = getString(R.string.invoice_processing_stat_title),
            itemData = statisticInvoiceProcessingItems,
            summary = summaryStatisticInvoiceProcessingItems
        )

        navigateWithDirections(
            StatisticsFragmentDirections.actionToDescription(description)
        )
    }


    /**
     * Builds the invoice-submission detail. There are three summary rows: uncompressed totals,
     * compressed totals, then the compression rate with the overall request and item counts. Each
     * source row becomes an item with request and item totals and exactly two sub-headers,
     * compressed first and uncompressed second.
     */
    private fun showInvoiceSubmissionStatistics() {
        val stat = periodStatistics!!.invoiceSubmissionStatistic!!

        val statisticInvoiceSubmissionItems = mutableListOf<StatisticItem>()
        val summaryStatisticInvoiceSubmissionItems = mutableListOf<List<KeyValuePairs>>()

        summaryStatisticInvoiceSubmissionItems.add(
            listOf(
                KeyValuePairs(
                    key = getString(R.string.invoice_submissions_count_of_all_uncompressed_requests),
                    value = "${stat.totalUncompressedRequests.requestCount}"
                ), KeyValuePairs(
                    key = getString(R.string.invoice_submissions_count_of_all_items_within_uncompressed_requests),
                    value = "${stat.totalUncompressedRequests.itemsWithinRequest}"
                )
            )
        )
        summaryStatisticInvoiceSubmissionItems.add(
            listOf(
                KeyValuePairs(
                    key = getString(R.string.invoice_submissions_count_of_all_compressed_requests),
                    value = "${stat.totalCompressedRequests.requestCount}"
                ), KeyValuePairs(
                    key = getString(R.string.invoice_submissions_count_of_all_items_within_compressed_requests),
                    value = "${stat.totalCompressedRequests.itemsWithinRequest}"
                )
            )
        )
        summaryStatisticInvoiceSubmissionItems.add(
            listOf(
                KeyValuePairs(
                    key = getString(R.string.invoice_submissions_compressed_requests_rate),
                    value = "${stat.requestCompressionRate}%"
                ), KeyValuePairs(
                    key = getString(R.string.invoice_submissions_total_number_of_requests),
                    value = "${stat.inTotal.requestCount}"
                ), KeyValuePairs(
                    key = getString(R.string.invoice_submissions_total_number_of_items_within_requests),
                    value = "${stat.inTotal.itemsWithinRequest}"
                )
            )
        )

        // A null row list leaves only the summary rows on the detail screen.
        stat.invoiceSubmissionRow?.forEach { invoiceSubmissionRowItem ->
            val statisticInvoiceSubmissionHeaderItems = mutableListOf<StatisticHeaderItem>()
            statisticInvoiceSubmissionHeaderItems.add(
                StatisticHeaderItem(
                    getString(R.string.invoice_submissions_compressed), listOf(
                        KeyValuePairs(
                            getString(R.string.invoice_submissions_requestcount),
                            "${invoiceSubmissionRowItem.compressed.requestCount}"
                        ),
                        KeyValuePairs(
                            getString(R.string.invoice_submissions_items_count_within_the_request),
                            "${invoiceSubmissionRowItem.compressed.itemsWithinRequest}"
                        )
                    )
                )
            )
            statisticInvoiceSubmissionHeaderItems.add(
                StatisticHeaderItem(
                    getString(R.string.invoice_submissions_uncompressed), listOf(
                        KeyValuePairs(
                            getString(R.string.invoice_submissions_requestcount),
                            "${invoiceSubmissionRowItem.uncompressed.requestCount}"
                        ),
                        KeyValuePairs(
                            getString(R.string.invoice_submissions_items_count_within_the_request),
                            "${invoiceSubmissionRowItem.uncompressed.itemsWithinRequest}"
                        )
                    )
                )
            )

            statisticInvoiceSubmissionItems.add(
                StatisticItem(
                    name = getString(invoiceSubmissionRowItem.source.stringRes),
                    headers = listOf(
                        KeyValuePairs(
                            key = getString(R.string.invoice_submissions_request_all),
                            value = "${invoiceSubmissionRowItem.requestTotal}"
                        ), KeyValuePairs(
                            key = getString(R.string.invoice_submissions_total_item),
                            value = "${invoiceSubmissionRowItem.itemTotal}"
                        )
                    ),
                    subItems = statisticInvoiceSubmissionHeaderItems
                )
            )
        }

        val description = StatisticDescription(
            statisticTitle = getString(R.string.invoice_submissions_stat_title),
            itemData = statisticInvoiceSubmissionItems,
            summary = summaryStatisticInvoiceSubmissionItems
        )

        navigateWithDirections(
            StatisticsFragmentDirections.actionToDescription(description)
        )
    }

    /**
     * Builds the invoice-type detail. The single summary row holds the accepted count, the warning
     * total and the average warnings per invoice. Each invoice-type row becomes an item with
     * quantity and warning totals and one sub-header per operation type.
     */
    private fun showInvoiceTypeStatistics() {
        val stat = periodStatistics!!.invoiceTypeStatistic!!

        val statisticInvoiceTypeItems = mutableListOf<StatisticItem>()
        val summaryStatisticInvoiceTypeItems = mutableListOf<List<KeyValuePairs>>()

        summaryStatisticInvoiceTypeItems.add(
            listOf(
                KeyValuePairs(
                    key = getString(R.string.invoice_type_all_accepted_data_reporting),
                    value = "${stat.inTotal.quantity}"
                ),
                KeyValuePairs(
                    key = getString(R.string.invoice_type_total_warning),
                    value = "${stat.inTotal.warnCount}"
                ),
                KeyValuePairs(
                    key = getString(R.string.invoice_type_average_alerts_per_bill),
                    value = "${stat.averageWarningsPerInvoice}"
                )
            )
        )

        // A null row list gives no items, and the summary alone is passed on.
        stat.invoiceTypeRow?.forEach { invoiceTypeRowItem ->
            val statisticInvoiceTypeHeaderItems = mutableListOf<StatisticHeaderItem>()


            // Each operation contributes its own count and warning count. The pairs are listed in
            // the same order as operationType in the response.
            invoiceTypeRowItem.operationType.forEach { operationTypeItem ->
                statisticInvoiceTypeHeaderItems.add(
                    StatisticHeaderItem(
                        name = getString(operationTypeItem.operation.stringRes),
                        pairs = listOf(
                            KeyValuePairs(
                                key = getString(R.string.invoice_type_count),
                                value = "${operationTypeItem.quantityWarn.quantity}"
                            ),
                            KeyValuePairs(
                                key = getString(R.string.invoice_type_warning_count),
                                value = "${operationTypeItem.quantityWarn.warnCount}"
                            )
                        )
                    )
                )
            }

            statisticInvoiceTypeItems.add(
                StatisticItem(
                    name = getString(invoiceTypeRowItem.invoiceType.stringRes),
                    headers = listOf(
                        KeyValuePairs(
                            key = getString(R.string.invoice_type_totat_count),
                            value = "${invoiceTypeRowItem.quantityTotal}"
                        ),
                        KeyValuePairs(
                            key = getString(R.string.invoice_type_total_warning_count),
                            value = "${invoiceTypeRowItem.warnTotal}"
                        )
                    ),
                    subItems = statisticInvoiceTypeHeaderItems
                )
            )
        }

        val description = StatisticDescription(
            statisticTitle = getString(R.string.invoice_type_stat_title),
            itemData = statisticInvoiceTypeItems,
            summary = summaryStatisticInvoiceTypeItems
        )

        navigateWithDirections(
            StatisticsFragmentDirections.actionToDescription(description)
        )
    }

    /**
     * Builds the request-processing detail. The single summary row holds the received, processed
     * and notified totals and the processing percentage. Unlike the other sections, the items are
     * fixed: exactly two, invoice requests then technical annulment requests, each with one
     * sub-header per source.
     */
    private fun showRequestProcessingStatistics() {
        val stat = periodStatistics!!.requestProcessingStatistic!!

        val statisticRequestProcessingItems = mutableListOf<StatisticItem>()
        val summaryStatisticRequestProcessingItems = mutableListOf<List<KeyValuePairs>>()

        summaryStatisticRequestProcessingItems.add(
            listOf(
                KeyValuePairs(
                    key = getString(R.string.request_processinig_total_received),
                    value = "${stat.inTotal.received}"
                ),
                KeyValuePairs(
                    key = getString(R.string.request_processinig_total_processed),
                    value = "${stat.inTotal.processed}"
                ),
                KeyValuePairs(
                    key = getString(R.string.request_processinig_total_notified),
                    value = "${stat.inTotal.notified}"
                ),
                KeyValuePairs(
                    key = getString(R.string.request_processinig_processing),
                    value = "${stat.inTotal.processing}%"
                )
            )
        )

        // Sub-headers for the invoice-request item, one per source entry in submissions, each with
        // four progress values.
        val statisticRequestProcessingHeaderItems = mutableListOf<StatisticHeaderItem>()
        stat.submissions.requestProcessing.forEach { requestProcessingItem ->
            statisticRequestProcessingHeaderItems.add(
                StatisticHeaderItem(
                    name = getString(requestProcessingItem.source.stringRes),
                    pairs = listOf(
                        KeyValuePairs(
                            key = getString(R.string.request_processinig_received),
                            value = "${requestProcessingItem.progress.received}"
                        ),
                        KeyValuePairs(
                            key = getString(R.string.request_processinig_finished),
                            value = "${requestProcessingItem.progress.processed}"
                        ),
                        KeyValuePairs(
                            key = getString(R.string.request_processinig_notified),
                            value = "${requestProcessingItem.progress.notified}"
                        ),
                        KeyValuePairs(
                            key = getString(R.string.request_processinig_processing),
                            value = "${requestProcessingItem.progress.processing}"
                        )
                    )
                )
            )
        }

        // A second list, built the same way from technicalAnnulments, feeds the second item. The
        // two lists must stay separate so each item gets only its own sources.
        val statisticRequestProcessingHeaderItems2 = mutableListOf<StatisticHeaderItem>()
        stat.technicalAnnulments.requestProcessing.forEach { requestProcessingItem ->
            statisticRequestProcessingHeaderItems2.add(
                StatisticHeaderItem(
                    name = getString(requestProcessingItem.source.stringRes),
                    pairs = listOf(
                        KeyValuePairs(
                            key = getString(R.string.request_processinig_received),
                            value = "${requestProcessingItem.progress.received}"
                        ),
                        KeyValuePairs(
                            key = getString(R.string.request_processinig_finished),
                            value = "${requestProcessingItem.progress.processed}"
                        ),
                        KeyValuePairs(
                            key = getString(R.string.request_processinig_notified),
                            value = "${requestProcessingItem.progress.notified}"
                        ),
                        KeyValuePairs(
                            key = getString(R.string.request_processinig_processing),
                            value = "${requestProcessingItem.progress.processing}"
                        )
                    )
                )
            )
        }

        // The order of the two adds sets the order on the detail screen: invoice requests first,
        // technical annulments second.
        statisticRequestProcessingItems.add(
            StatisticItem(
                name = getString(R.string.request_processinig_invoicerequest),
                headers = listOf(
                    KeyValuePairs(
                        key = getString(R.string.request_processinig_processing),
                        value = "${stat.submissions.processing}%"
                    )
                ),
                subItems = statisticRequestProcessingHeaderItems
            )
        )

        statisticRequestProcessingItems.add(
            StatisticItem(
                name = getString(R.string.request_processinig_technical_invalidation_requests),
                headers = listOf(
                    KeyValuePairs(
                        key = getString(R.string.request_processinig_processing),
                        value = "${stat.technicalAnnulments.processing}%"
                    )
                ),
                subItems = statisticRequestProcessingHeaderItems2
            )
        )

        val description = StatisticDescription(
            statisticTitle = getString(R.string.request_processinig_stat_title),
            itemData = statisticRequestProcessingItems,
            summary = summaryStatisticRequestProcessingItems
        )

        navigateWithDirections(
            StatisticsFragmentDirections.actionToDescription(description)
        )

    }
}

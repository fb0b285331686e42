package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.osa.statistics.request.StatisticsRequest
import nav.gov.hu.icon.network.model.osa.statistics.response.StatisticsResponse

/**
 * The statistics of the chosen month: the month starts as the current one, each new month is
 * queried once (reset lets the same month be queried again), and the button shows the month.
 */
class StatisticsViewModel @Inject constructor(private val services: InvoiceApiService) : ViewModel() {

    /** The first month the statistics cover: July 2018, in the Budapest calendar. */
    val minDate: Long = monthStart(2018, Calendar.JULY)

    /** The start of the chosen month, in epoch millis. */
    val selectedDateLiveData = MutableLiveData(Calendar.getInstance(BudapestDates.budapestZone).let {
        monthStart(it.get(Calendar.YEAR), it.get(Calendar.MONTH))
    })

    private val monthFormat = SimpleDateFormat("yyyy-MM", Locale.ROOT).apply { timeZone = BudapestDates.budapestZone }

    /** The chosen month as the query names it (yyyy-MM). */
    val requestedDate: LiveData<String> = selectedDateLiveData.map { monthFormat.format(it) }

    val queryButtonText: LiveData<String> = selectedDateLiveData.map {
        SimpleDateFormat("yyyy. LLLL", Locale("hu")).apply { timeZone = BudapestDates.budapestZone }.format(it)
    }

    private val queriedMonth = MutableLiveData<String>()
    private var lastQueried: String? = null

    val responseState: LiveData<Resource<StatisticsResponse>> = queriedMonth.switchMap { month ->
        val from = Calendar.getInstance(BudapestDates.budapestZone).apply { time = monthFormat.parse(month)!! }
        val to = (from.clone() as Calendar).apply { add(Calendar.MONTH, 1); add(Calendar.MILLISECOND, -1) }
        services.queryStatistics(
            StatisticsRequest(DateUtils2.formatBackendDate(to.time), Context(), DateUtils2.formatBackendDate(from.time))
        )
    }

    val statisticsResponse: LiveData<StatisticsResponse?> = responseState.map { it.data }

    /** Queries the month unless it is the one last queried. */
    fun setRequestedDate(month: String) {
        if (month != lastQueried) {
            lastQueried = month
            queriedMonth.value = month
        }
    }

    fun setSelectedDate(millis: Long) {
        selectedDateLiveData.value = millis
    }

    /** Forgets the month last queried, so the next one is queried even if it is the same. */
    fun reset() {
        lastQueried = null
    }

    private fun monthStart(year: Int, month: Int): Long = Calendar.getInstance(BudapestDates.budapestZone).run {
        clear()
        set(year, month, 1)
        timeInMillis
    }
}

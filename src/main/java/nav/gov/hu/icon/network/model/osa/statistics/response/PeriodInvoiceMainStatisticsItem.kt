/*
 * Holds the statistic blocks reported for one period, each a separate nullable property with no
 * link to the others.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

import nav.gov.hu.icon.network.model.osa.statistics.response.invoice_submission.InvoiceSubmissionStatistic
import nav.gov.hu.icon.network.model.osa.statistics.response.invoice_type.InvoiceTypeStatistic

/**
 * Every property defaults to null, so an item can carry any subset and callers must check each
 * block before use.
 */
data class PeriodInvoiceMainStatisticsItem(
	val interfaceTrafficStatistic: InterfaceTrafficStatistic? = null,
	val invoiceTypeStatistic: InvoiceTypeStatistic? = null,
	val interfaceErrorStatistic: InterfaceErrorStatistic? = null,
	val requestProcessingStatistic: RequestProcessingStatistic? = null,
	val invoiceSubmissionStatistic: InvoiceSubmissionStatistic? = null,
	val invoiceProcessingStatistic: InvoiceProcessingStatistic? = null
)

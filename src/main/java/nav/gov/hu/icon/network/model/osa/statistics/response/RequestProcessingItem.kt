/*
 * Pairs a set of progress counts with its source; neither may be null.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class RequestProcessingItem(

	val progress: Progress,
	val source: Source
)

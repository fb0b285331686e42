/*
 * Counts for each progress stage; any count may be null.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class Progress(
	val processed: Int? = null,
	val notified: Int? = null,
	val processing: Int? = null,
	val received: Int? = null
)

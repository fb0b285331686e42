package nav.gov.hu.icon.network.model.osa.statistics.response

/**
 * Unlike sibling models, both fields are required and have no defaults.
 */
data class FaultItem(

    val faultType: String,

    val faultCount: Int
)

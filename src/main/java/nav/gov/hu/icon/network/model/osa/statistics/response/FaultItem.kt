/*
 * Holds one fault entry: a required type string and its count, both non-null.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

import java.io.Serializable

data class FaultItem(

    val faultType: String,

    val faultCount: Int
) : Serializable

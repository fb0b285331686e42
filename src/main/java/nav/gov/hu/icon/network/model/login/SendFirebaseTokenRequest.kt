/*
 * Request body that pairs two token strings with a Context object.
 */
package nav.gov.hu.icon.network.model.login

import nav.gov.hu.icon.network.model.common.Context
import com.google.gson.annotations.SerializedName

/**
 * Gson writes firebaseToken under the JSON key deviceId, while deviceToken keeps its own name.
 */
data class SendFirebaseTokenRequest(
    val deviceToken: String,
    @SerializedName("deviceId") val firebaseToken: String,
    val context: Context
)

/*
 * Request body carrying a device token and a Firebase token; unlike the other models, context is
 * non-null and defaults to a new EndpointContext.
 */
package nav.gov.hu.icon2fa.auth.data.network.model

import nav.gov.hu.icon2fa.auth.data.network.model.common.EndpointContext
import com.google.gson.annotations.SerializedName

data class SendFirebaseTokenRequest(
    val deviceToken: String,
    // Serialized under the key "deviceId"
    @SerializedName("deviceId")
    val firebaseToken: String,
    val context: EndpointContext = EndpointContext()
)

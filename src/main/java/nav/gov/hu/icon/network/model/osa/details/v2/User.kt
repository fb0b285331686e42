/*
 * Holds an optional user name and password that Gson maps under the same JSON keys.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("userName")
    val userName: String? = null
)

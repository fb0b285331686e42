/*
 * Pairs a user name with a password as nullable strings that Gson reads from and writes to the
 * JSON keys userName and password.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class User(@SerializedName("password")
                val password: String? = null,

                @SerializedName("userName")
                val userName: String? = null)

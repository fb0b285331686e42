/*
 * Carries a userName and a password read from JSON keys of the same names, each nullable and null
 * by default.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("userName")
    val userName: String? = null
)

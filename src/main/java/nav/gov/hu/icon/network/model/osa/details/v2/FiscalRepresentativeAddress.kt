/*
 * Holds an address in simple or detailed form; both fields are nullable and default to null, so
 * callers must check which one, if any, is present.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class FiscalRepresentativeAddress(
    @SerializedName("simpleAddress")
    val simpleAddress: SimpleAddress? = null,
    @SerializedName("detailedAddress")
    val detailedAddress: DetailedAddress? = null,
)

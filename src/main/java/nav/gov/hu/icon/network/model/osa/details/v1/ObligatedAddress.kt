/*
 * Gson model carrying an address as a simple form, a detailed form or both; each is nullable and
 * defaults to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName
import nav.gov.hu.icon.network.model.osa.details.common.DetailedAddress
import nav.gov.hu.icon.network.model.osa.details.common.SimpleAddress

data class ObligatedAddress(@SerializedName("simpleAddress") val simpleAddress: SimpleAddress? = null,
    @SerializedName("detailedAddress") val detailedAddress: DetailedAddress? = null
)

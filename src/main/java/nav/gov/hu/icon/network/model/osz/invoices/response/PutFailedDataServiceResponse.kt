/*
 * Holds a nullable function code and message; the Context field is transient, so Java
 * serialization leaves it out.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

import android.content.Context

import java.io.Serializable

data class PutFailedDataServiceResponse (val funcCode:String?,
                                         val message: String?,
    @Transient val context: Context
): Serializable {
}

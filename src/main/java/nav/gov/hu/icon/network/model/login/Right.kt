/*
 * Enumerates the named rights a RightItem can hold; Gson matches each constant by its exact name
 * unless annotated.
 */
package nav.gov.hu.icon.network.model.login

import com.google.gson.annotations.SerializedName

enum class Right {
    REPORT_INCIDENT,
    INVOICE_LOG_QUERY,
    INVOICE_EXPORT_XLS,
    /**
     * Gson reads and writes this constant as READ-ONLY, because a hyphen can't appear in a Kotlin
     * identifier.
     */
    @SerializedName("READ-ONLY")
    READ_ONLY,
    LOGIN,
    INVOICE_WEB_QUERY,
    INVOICE_WEB_MANAGE,
    TAXPAYER_QUERY,
    INVOICE_WEB_VERIFY,
    OSZ_LOGIN,
    OSZ_INVOICE_MANAGE,
    OSZ_IB_MANAGE,
    OSZ_DATA_VIEW,
    OSZ_DATA_MANAGE,
    DUMMY
}

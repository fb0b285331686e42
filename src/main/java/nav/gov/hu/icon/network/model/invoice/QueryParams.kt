package nav.gov.hu.icon.network.model.invoice

/**
 * Request to query invoice data
 */
data class QueryParams(

    val invoiceIssueDateTo: String? = null,
    /**
     * Invoice direction.
     */
    val invoiceDirection: String? = null,
    val invoiceIssueDateFrom: String? = null
)

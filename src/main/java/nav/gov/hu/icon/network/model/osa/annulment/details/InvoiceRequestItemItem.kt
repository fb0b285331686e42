package nav.gov.hu.icon.network.model.osa.annulment.details

import nav.gov.hu.icon.network.model.common.ResultItem
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceOperation
import nav.gov.hu.icon.network.model.osa.statistics.response.InvoiceType

/**
 * Az érvénytelenítés érintett számlájának adatai
 */
data class InvoiceRequestItemItem(
    /**
     * Az érintett számla sorszámát jelöli
     */
    val invoiceIndex: Int,
    /**
     * Az érintett számla feldolgozásának állapota
     */
    val invoiceStatus: InvoiceStatus,
    /**
     * Az érintett számlán elvégzett utolsó művelet
     */
    val invoiceOperation: InvoiceOperation? = null,
    /**
     * A számlán végrehajtott ellenőrzések eredménye (Technical Annulment)
     */
    val validationResult: List<ResultItem>? = null,
    /**
     * Számlázó által megadott jóváhagyási szándék (Technical Annulment)
     */
    val annulmentConfirmation: Boolean? = null,
    /**
     * A számlán regisztrált technikai üzenetek száma
     */
    val warnCount: Int? = null,
    /**
     * A számla üzleti szabály ellenőrzésének eredménye (Technical Annulment)
     */
    val evaluationResult: List<ResultItem>? = null,
    /**
     * A számla felépítés ellenőrzésének eredménye (Technical Annulment)
     */
    val constructionResult: List<ResultItem>? = null,
    /**
     * A számla iránya a fogadó adózóhoz viszonyítva
     */
    val invoiceDirection: String? = null,
    /**
     * A számla műveletének hivatkozási sorszáma
     */
    val batchIndex: Int? = null,
    /**
     * A számla számlaszáma
     */
    val invoiceNumber: String? = null,
    /**
     * A számla típusa
     */
    val invoiceType: InvoiceType? = null,
    val invoiceMasterId: String? = null,
)

package nav.gov.hu.icon.network.model.osa.annulment.approve

/**
 * Elvégzendő művelet
 */
enum class AnnulmentOperation { VERIFY, REJECT }

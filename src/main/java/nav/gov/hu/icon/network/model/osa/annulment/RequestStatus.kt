/*
 * Lists the five status values a request row can carry.
 */
package nav.gov.hu.icon.network.model.osa.annulment

enum class RequestStatus {
    RECEIVED,
    PROCESSING,
    SAVED,
    FINISHED,
    NOTIFIED
}

/*
 * Severity levels used by ResultItem: warning, error and informational.
 */
package nav.gov.hu.icon.network.model.common

enum class ValidationResultCode {
    WARN, ERROR, INFO
}

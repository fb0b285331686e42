/*
 * Wraps one non-null BackendError as its result field.
 */
package nav.gov.hu.icon.network.model.common

data class BackendErrorWrapper(
    val result: BackendError,
)

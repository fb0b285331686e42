/*
 * Two values for the status field of an invoice existence response.
 */
package nav.gov.hu.icon.network.model.osz.nav

enum class ExistenceStatus {
	EXISTING,
	NOT_EXISTING }

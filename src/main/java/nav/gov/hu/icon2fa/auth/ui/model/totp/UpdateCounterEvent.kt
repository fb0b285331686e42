/*
 * Event carrying the list index of the item whose counter updates.
 */
package nav.gov.hu.icon2fa.auth.ui.model.totp

data class UpdateCounterEvent constructor(val index: Int) : ListEvents()

/*
 * Event carrying the list index of the item to remove.
 */
package nav.gov.hu.icon2fa.auth.ui.model.totp

data class RemoveEvent constructor(val index: Int) : ListEvents()

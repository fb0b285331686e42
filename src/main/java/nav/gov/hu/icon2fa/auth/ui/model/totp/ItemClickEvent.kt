/*
 * ListEvents case that carries only an Int index and is compared by value.
 */
package nav.gov.hu.icon2fa.auth.ui.model.totp

data class ItemClickEvent(val index: Int) : ListEvents()

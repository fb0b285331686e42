/*
 * Event carrying the list index of the item whose TOTP code updates.
 */
package nav.gov.hu.icon2fa.auth.ui.model.totp

data class UpdateTOTPCode constructor(val index: Int) : ListEvents()

/*
 * Sealed root of event types such as ItemClickEvent and ActionConsumed; subclasses must share its
 * package and module.
 */
package nav.gov.hu.icon2fa.auth.ui.model.totp

sealed class ListEvents

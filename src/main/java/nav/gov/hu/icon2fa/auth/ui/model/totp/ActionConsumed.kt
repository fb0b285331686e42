/*
 * Stateless singleton ListEvents case that carries no data, unlike ItemClickEvent.
 */
package nav.gov.hu.icon2fa.auth.ui.model.totp

object ActionConsumed : ListEvents()

/*
 * Wraps one optional Customer, null by default, in a kept data class.
 */
package nav.gov.hu.icon.ui.main.partners.model

import androidx.annotation.Keep

@Keep
data class QRCustomerData(
    var customer: Customer? = null
)

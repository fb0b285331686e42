/*
 * Serializable navigation argument carrying the MutableValue through which a scanned
 * QRCustomerData is returned.
 */
package nav.gov.hu.icon.ui.main.partners.base

import androidx.annotation.Keep
import nav.gov.hu.icon.ui.main.partners.model.QRCustomerData
import app.core.MutableValue
import java.io.Serializable

@Keep
data class PartnerCodeReaderFragmentArgument(val qrCustomerLiveData: MutableValue<QRCustomerData>): Serializable

/*
 * Feeds text typed into the hidden field to the code reader as a pairing payload, as plain JSON
 * without Base64 decoding, then routes as after a scan.
 */
package nav.gov.hu.icon.ui.onboarding

import android.view.View
import android.widget.EditText
import app.core.ViewIds

class HiddenButtonClickListener(
    private val view: View,
    private val fragment: OnboardingCodeReaderFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val code = fragment.requireView().findViewById<EditText>(ViewIds.hiddenEditText).text.toString()
        // Routing reads the response posted here, so this call comes first.
        fragment.handleManualPayload(code)
        fragment.routeAfterScan()
    }
}

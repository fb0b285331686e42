/*
 * Returns from the connection-failed screen to the code reader so the user can scan a pairing code
 * again.
 */
package nav.gov.hu.icon.ui.onboarding

import android.view.View
import app.core.ConnectionFailedFragmentDirections
import app.core.navigateWithDirections
import com.google.android.material.button.MaterialButton

class RescanClickListener(
    private val view: View,
    private val fragment: ConnectionFailedFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val button = view as MaterialButton
        fragment.navigateWithDirections(ConnectionFailedFragmentDirections.Companion.toCodeReaderFragment())
    }
}

/*
 * Screen shown after a successful pairing. It hides the bottom navigation and hands its next
 * button to NextClickListener, which chooses between biometric setup and the main activity. Views
 * are looked up in onViewCreated, after onCreateView has inflated the layout.
 */
package nav.gov.hu.icon.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.BaseFragment
import app.core.ViewIds
import app.core.hideBottomNavigation
import hu.gov.nav.szamlazo.R

class ConnectionSuccessfulFragment : BaseFragment() {
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        hideBottomNavigation()
        val nextButton = requireView().findViewById<View>(ViewIds.nextButton)
        nextButton.setOnClickListener(
            NextClickListener(
                nextButton,
                this
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_connection_successful,
            container,
            false
        )
    }
}

/*
 * Screen shown when pairing fails. It hides the bottom navigation, shows the error message passed
 * in its navigation arguments and offers a button that returns to the code reader. The layout is
 * inflated in onCreateView, and the views are wired in onViewCreated, which runs after it.
 */
package nav.gov.hu.icon.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavArgsLazy
import app.core.BaseFragment
import app.core.ConnectionFailedFragmentArgs
import app.core.ViewIds
import app.core.hideBottomNavigation
import hu.gov.nav.szamlazo.R

class ConnectionFailedFragment : BaseFragment() {
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        hideBottomNavigation()
        // Arguments are read from the fragment's bundle on first access, at the setText call
        // below; a fragment without arguments throws there.
        val args: ConnectionFailedFragmentArgs by NavArgsLazy(
            ConnectionFailedFragmentArgs::class,
            ArgumentsProvider(this)
        )
        requireView().findViewById<TextView>(ViewIds.subtitleTextView).setText(args.errorMessage)
        val rescanCodeButton = requireView().findViewById<View>(ViewIds.rescanCodeButton)
        // The listener navigates back to the code reader so the user can scan again.
        rescanCodeButton.setOnClickListener(
            RescanClickListener(
                rescanCodeButton,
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
            R.layout.fragment_connection_failed,
            container,
            false
        )
    }
}

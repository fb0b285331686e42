package nav.gov.hu.icon.ui.main.accountmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.core.ConnectionFailedFragmentArgs as ConnectionFailedArgs
import app.core.ViewIds
import app.core.canNavigateBack
import app.core.hideBottomNavigation
import hu.gov.nav.szamlazo.R

/**
 * Fragment class to handle the failed account addition scenario.
 */
class NewAccountAddFailedFragment : Fragment() {

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) returns.
     * Used to set up the view by finding the subtitle text view and setting its text.
     * Also, sets click listeners for the rescan button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideBottomNavigation()
        // The subtitle comes from the navigation arguments of this destination.
        val args: ConnectionFailedArgs by navArgs()
        val subtitle = args.errorMessage
        // The `!!` requires fragment_connection_failed to contain both view ids. The view is
        // non-null here because onCreateView has returned.
        this.view?.findViewById<TextView>(ViewIds.subtitleTextView)!!.text = subtitle
        // Rescanning just returns to the previous screen.
        this.view?.findViewById<View>(ViewIds.rescanCodeButton)!!.setOnClickListener {
            canNavigateBack()
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * Inflates the layout for the fragment.
     */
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

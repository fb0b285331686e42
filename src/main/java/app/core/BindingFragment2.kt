/*
 * Shows the summary layout and, when focus is requested, sends a focus accessibility event from
 * its header; the binding exists only between onCreateView and onDestroyView.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

class BindingFragment2 : BaseFragment(), FocusHandler {

    private var _binding: SummaryFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so onFocusRequested works only
     * while the view exists.
     */
    private val binding get() = _binding!!

    override fun onFocusRequested() {
        binding.header.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onCleared() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SummaryFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment itself lives
        // on.
        _binding = null
    }


}

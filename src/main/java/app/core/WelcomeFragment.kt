/*
 * Onboarding welcome screen whose binding exists only between onCreateView and onDestroyView. When
 * accessibility is enabled, it shows alternative text, and a focus request sends a focused
 * accessibility event to the content view.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

class WelcomeFragment : BaseFragment(), FocusHandler {
    /** Set while the view exists; cleared in [onDestroyView]. */
    private var _binding: OnboardingWelcomeBinding? = null

    /**
     * The non-null accessor throws outside that window, so onFocusRequested must only be called
     * while the view exists.
     */
    private val binding: OnboardingWelcomeBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OnboardingWelcomeBinding.inflate(inflater, container, false)
        return binding.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (AccessibilityUtils.isEnabled) {
            binding.onboardingContent.setText(R.string.onboarding_welcome_text_invoicing_app)
        }
    }

    override fun onFocusRequested() {
        binding.onboardingContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here drops the fragment's reference to the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onCleared() {}
}

package app.core

import android.view.View
import android.view.accessibility.AccessibilityEvent
import nav.gov.hu.icon2fa.auth.R

/** The authenticator intro's last page; the pager's setup button leads on from it. */
class FinalPageFragment : BaseFragment(R.layout.fragment_auth_onboarding_final), FocusHandler {
    override fun onFocusRequested() {
        view?.findViewById<View>(R.id.header)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onCleared() {}
}

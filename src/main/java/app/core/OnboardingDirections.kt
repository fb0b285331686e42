package app.core

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R

/** Where the onboarding pager leads: the saved accounts, or the pairing QR scanner. */
class OnboardingDirections private constructor() {
    companion object {
        fun toSignIn(): NavDirections =
            ActionOnlyNavDirections(R.id.action_onboardingViewPagerFragment_to_accountsListFragment)

        fun toScanQrCode(): NavDirections =
            ActionOnlyNavDirections(R.id.action_onboardingViewPagerFragment_to_codeReaderFragment)
    }
}

/*
 * Shows the second onboarding page by inflating its layout resource, with no further logic.
 */
package app.core

import androidx.fragment.app.Fragment
import hu.gov.nav.szamlazo.R

class OnboardingSecondPageFragment : Fragment(R.layout.fragment_onboarding_second_page)

/*
 * Fragment that only inflates fragment_onboarding_first_page through the Fragment constructor.
 */
package app.core

import androidx.fragment.app.Fragment
import hu.gov.nav.szamlazo.R

public class OnboardingFirstPageFragment : Fragment(R.layout.fragment_onboarding_first_page)

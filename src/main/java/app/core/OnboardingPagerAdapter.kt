/*
 * Supplies the onboarding pager's three page fragments and, for each position, the title and
 * subtitle strings the pager shows, resolved from two parallel resource arrays.
 */
package app.core

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import hu.gov.nav.szamlazo.R

/** The three intro pages before the pairing, with the title and subtitle shown under each. */
class OnboardingPagerAdapter(fragment: Fragment, private val context: Context) : FragmentStateAdapter(fragment) {
    /**
     * Indexed by page position, in step with subTitles and createFragment; a position outside 0 to
     * 2 throws in getTitle and getSubTitle.
     */
    private val titles = intArrayOf(R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3)
    private val subTitles = intArrayOf(R.string.onboarding_subtitle_1, R.string.onboarding_subtitle_2, R.string.onboarding_subtitle_3)

    override fun getItemCount() = 3

    /**
     * Any position past 1 gives the welcome page, which is the third and last.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> OnboardingFirstPageFragment()
        1 -> OnboardingSecondPageFragment()
        else -> WelcomeFragment()
    }

    fun getTitle(position: Int): String = context.getString(titles[position])

    fun getSubTitle(position: Int): String = context.getString(subTitles[position])
}

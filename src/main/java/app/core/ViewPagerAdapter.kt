package app.core

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import nav.gov.hu.icon.ui.activities.MainActivity

/** The pager's pages: the main screen's tabs, one nav host each, in MainActivity.navItems' order. */
class ViewPagerAdapter(private val fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var current: Fragment? = null

    override fun getCount(): Int = MainActivity.navItems.size

    override fun getItem(position: Int): Fragment = MainActivity.navItems[position]

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        current = item as Fragment
    }

    /** Once the pages are added, the current one is the primary navigation fragment: a back press pops its tab's screens. */
    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        current?.takeIf { it !== fragmentManager.primaryNavigationFragment }?.let {
            fragmentManager.beginTransaction().setPrimaryNavigationFragment(it).commitNowAllowingStateLoss()
        }
    }
}

package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import nav.gov.hu.icon.ui.activities.MainActivity

/** The pager's pages: the main screen's tabs, one nav host each, in MainActivity.navItems' order. */
class ViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = MainActivity.navItems.size

    override fun getItem(position: Int): Fragment = MainActivity.navItems[position]
}

/*
 * Hosts a ViewPager of the main screen's pages and moves it whenever the activity-scoped
 * MainViewModel publishes a selected tab. The observer is registered in onCreate, and the binding
 * and adapter are set up when the view is created. scrollToPosition then moves the pager and
 * records each tab it switches to in MainActivity.selectedTabs.
 */
package nav.gov.hu.icon.ui.utils.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import app.core.BaseFragment
import app.core.ViewPagerAdapter
import app.core.ViewPagerBinding
import app.core.MainViewModel

import javax.inject.Inject

import nav.gov.hu.icon.ui.activities.MainActivity

class ViewPagerFragment : BaseFragment(), ViewPager.OnPageChangeListener {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so every fragment of that activity shares the same selected tab.
     */
    private val viewModel: MainViewModel by lazy {
        // factory must already be injected when this first runs, which is in onCreate.
        ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)
    }

    private val pagerAdapter: ViewPagerAdapter by lazy { ViewPagerAdapter(childFragmentManager) }

    private var binding: ViewPagerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as owner, values arrive only while it is at least started, which is
        // after the view and binding exist.
        viewModel.selectedTabData.observe(this) { scrollToPosition(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewPagerBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.viewPager.addOnPageChangeListener(this)
        binding!!.viewPager.adapter = pagerAdapter
        // Keeps every nav page alive off screen, so switching tabs does not recreate them.
        binding!!.viewPager.offscreenPageLimit = MainActivity.navItems.size
    }

    private fun scrollToPosition(pos: Int?) {
        // Example: with the pager on 0, publishing 2 moves it to 2 and records 2; publishing 2
        // again does nothing.
        if (binding!!.viewPager.currentItem != pos) {
            binding!!.viewPager.setCurrentItem(pos!!)
            MainActivity.selectedTabs.add(pos)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}

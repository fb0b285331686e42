/*
 * Runs an onboarding pager that moves only through buttons and back presses, and treats page 2 as
 * its last page. Each page change tells the page being left that it is cleared and tells the new
 * page to take focus. It then swaps the buttons: Next and Skip on earlier pages, and Setup on the
 * last page. Skip and Setup both set the preference toggle and navigate onward. Back steps one
 * page back, or leaves onboarding from page 0. The activity's back handler is set in observeData
 * and cleared in onDestroyView.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.onboarding.pager

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import javax.inject.Inject
import nav.gov.hu.icon2fa.auth.R
import app.core.BackPressHost
import app.core.BindingFragment
import app.core.FragmentOnboardingViewPagerBinding
import app.core.OnboardingViewPagerFragmentDirections
import app.core.PreferenceOverrides
import app.core.PreferenceToggleViewModel
import app.core.Ready
import app.core.ScreenPagerAdapter
import app.core.ViewModelFactory
import app.core.hide
import app.core.navigateWithDirections
import app.core.show

class OnboardingViewPagerFragment : BindingFragment<FragmentOnboardingViewPagerBinding>(), Ready {

    @Inject
    lateinit var factory: ViewModelFactory
    private lateinit var pagerAdapter: ScreenPagerAdapter
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(PreferenceToggleViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentOnboardingViewPagerBinding {
        return FragmentOnboardingViewPagerBinding.inflate(inflater)
    }

    override fun initViews() {
        pagerAdapter = ScreenPagerAdapter(this)
        binding.viewPager.apply {
            adapter = pagerAdapter
            // This keeps one page on each side of the current page alive, so the neighbouring
            // pages stay available to getFragmentOrNull.
            offscreenPageLimit = 1
            // Swiping is turned off, so the buttons and the back handling in isReady are the only
            // ways to change pages.
            isUserInputEnabled = false
            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun observeData() {
        registerBackListener()
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        binding.nextButton.setOnClickListener(::onNextClick)
        binding.skipButton.setOnClickListener(::onSkipClick)
        binding.setupButton.setOnClickListener(::onSetupClick)
    }

    private fun registerBackListener() {
        // Back presses reach isReady only when the activity implements BackPressHost.
        if (activity is BackPressHost) {
            (activity as BackPressHost).backPressHandler = this
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // This starts at 0, so the first selection of page 0 skips onCleared and only requests
        // focus.
        private var currentPosition = 0

        override fun onPageSelected(position: Int) {
            if (currentPosition != position) {
                pagerAdapter.getFragmentOrNull(currentPosition)?.onCleared()
            }
            pagerAdapter.getFragmentOrNull(position)?.onFocusRequested()
            currentPosition = position
            onPageChanged(position)
        }
    }

    private fun onNextClick(v: View) {
        // Page 2 is the last onboarding page
        if (binding.viewPager.currentItem != 2) {
            // This scrolls smoothly to the next page, and the resulting onPageSelected call
            // updates the buttons.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    private fun onSkipClick(v: View) {
        viewModel.setToggled(true)
        navigateToNext()
    }

    private fun onSetupClick(v: View) {
        viewModel.setToggled(true)
        navigateToNext()
    }

    private fun onPageChanged(currentPage: Int) {
        // For example, page 2 shows only Setup, while pages 0 and 1 show Next and Skip.
        val isLastPage = currentPage == 2
        updateButtons(isLastPage)
    }

    private fun updateButtons(isLastPage: Boolean) {
        if (isLastPage) {
            binding.nextButton.hide()
            binding.skipButton.hide()
            binding.setupButton.show()
        } else {
            binding.nextButton.show()
            binding.skipButton.show()
            binding.setupButton.hide()
        }
    }

    private fun navigateToNext() {
        // The navigation argument is the override when it is non-null. Otherwise it is the
        // negation of the view model's toggle state, read after the caller has just set that state
        // to true.
        navigateWithDirections(OnboardingViewPagerFragmentDirections.actionToNext(
            PreferenceOverrides.getToggleOverride() ?: viewModel.isToggled().not()
        ))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the handler here stops the activity from sending back presses to a fragment
        // whose view and binding are gone.
        if (activity is BackPressHost) {
            (activity as BackPressHost).backPressHandler = null
        }
    }

    /**
     * This always reports the back press as handled. For example, from page 2 it moves to page 1,
     * and from page 0 it takes the back action out of onboarding.
     */
    override fun isReady(): Boolean {
        val currentItem = binding.viewPager.currentItem
        if (currentItem != 0) {
            binding.viewPager.setCurrentItem(currentItem - 1, true)
        } else {
            navigateWithDirections(OnboardingViewPagerFragmentDirections.actionBack())
        }
        return true
    }

    override fun setupListeners() {
        binding.toolbar.menuButton.hide()
        binding.toolbar.title.text = getString(R.string.onboarding_toolbar_title)
    }
}

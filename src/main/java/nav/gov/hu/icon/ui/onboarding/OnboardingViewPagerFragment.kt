/*
 * Runs the first-run onboarding screen. When saved users exist, it sends the user either to the
 * main activity or to sign-in. Otherwise it shows a pager that moves only through its next button
 * and the back key, and the next button on page index 2 opens the QR-code scanner. In onCreate it
 * also watches the navigation saved-state handle, and shows an environment warning whenever a
 * value is set there. The view model comes from the activity scope, so the injected factory must
 * be set before the model is first read.
 */
package nav.gov.hu.icon.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.createsession.CreateSessionRequest
import nav.gov.hu.icon.network.model.createsession.Credential
import nav.gov.hu.icon.network.model.login.Login
import nav.gov.hu.icon.network.model.login.LoginRequest
import nav.gov.hu.icon.ui.activities.OnboardingActivity
import app.core.AutomateUser
import app.core.BaseFragment
import app.core.DeviceInfo
import app.core.OnboardingDirections
import app.core.OnboardingPagerAdapter
import app.core.OnboardingViewModel
import app.core.UserDataManager
import app.core.ViewIds.autoLoginButton
import app.core.ViewIds.nextButton
import app.core.ViewIds.subTitleTextView
import app.core.ViewIds.titleTextView
import app.core.ViewIds.viewPager2
import app.core.handleNetworkResource
import app.core.navigateWithDirections
import app.core.restartMainWithSession
import app.core.sha512
import app.core.startMainActivity

class OnboardingViewPagerFragment : BaseFragment() {

	/**
	 * Used only inside the lazy viewModel block, so injection has to happen before that block
	 * first runs.
	 */
	@Inject
	lateinit var factory: ViewModelProvider.Factory

	/**
	 * Scoped to the activity, so every fragment using the same activity and factory gets this same
	 * OnboardingViewModel instance; it is created on first access.
	 */
	private val viewModel by lazy {
		ViewModelProvider(requireActivity(), factory)[OnboardingViewModel::class.java]
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		//returning users are sent to sign in or to the main screen
		val savedUsers = UserDataManager.userSavedDataList.userSavedDataList
		if (savedUsers.isNotEmpty()) {
			// Replaces the "empty" placeholder environment with "prod" before any routing decision
			// is made.
			if (UserDataManager.environment == EMPTY) {
				UserDataManager.setEnvironment(ENV_PROD)
			}

			val activity = (activity as? OnboardingActivity)
			// A null activity counts as not terminated because the check is != true; with two or
			// more saved users, the route goes to sign-in even when the current user data is
			// valid.
			if (activity?.terminateConnection != true && savedUsers.size <= 1 && UserDataManager.userData.isValid()) {
				// If a pending notification exists, main is restarted with a session that carries
				// it; otherwise main starts plainly.
				OnboardingActivity.getPendingNotification()
					?.let { pendingNotification -> restartMainWithSession(pendingNotification) }
					?: run {
						startMainActivity()
					}
			} else {
				navigateWithDirections(OnboardingDirections.toSignIn())
				// Returning here skips the pager setup, because the fragment is navigating away.
				return
			}
		}

		setupBackPressHandler()

		//load View Pager
		val adapter = OnboardingPagerAdapter(this, view.context)
		requireView().findViewById<ViewPager2>(viewPager2).adapter = adapter

		//disable scroll
		requireView().findViewById<ViewPager2>(viewPager2).apply {
			// Swiping is off, so pages change only through the next button and the back callback;
			// both go through setCurrentItem, which fires onPageSelected to keep the texts in
			// sync.
			isUserInputEnabled = false
			(getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
		}

		//change the title and subTitle when selecting a pager item
		requireView().findViewById<ViewPager2>(viewPager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			// Index 2 must match the check in the next button's click handler, so that the label
			// and the action agree.
			override fun onPageSelected(position: Int) {
				requireView().findViewById<TextView>(titleTextView).text = adapter.getTitle(position)
				requireView().findViewById<TextView>(subTitleTextView).text = adapter.getSubTitle(position)
				// For example, selecting position 2 sets the button to the scan-QR label, and
				// positions 0 and 1 show the next label.
				requireView().findViewById<MaterialButton>(nextButton).text = if (position == 2) getString(R.string.lbl_scan_qr_code) else getString(R.string.lbl_next)
			}
		})

		//handle the click event of next button
		requireView().findViewById<MaterialButton>(nextButton).setOnClickListener {
			// On index 2 the click navigates to the scanner instead of advancing the pager.
			if (requireView().findViewById<ViewPager2>(viewPager2).currentItem == 2) {
				navigateWithDirections(OnboardingDirections.toScanQrCode())
			} else {
				// Moves forward one page with a smooth scroll; the page callback then updates the
				// title, subtitle and button.
				requireView().findViewById<ViewPager2>(viewPager2).setCurrentItem(requireView().findViewById<ViewPager2>(viewPager2).currentItem + 1, true)
			}
		}

		//the auto login button is only wired up in the internal build
		if ("external" == "internal") {
			//log in automatically with the default AutomateUser credentials
			requireView().findViewById<MaterialButton>(autoLoginButton).setOnClickListener {
				val user = AutomateUser()
				UserDataManager.setEnvironment("fit")
				val loginName = user.loginName
				val passwordHash = user.password.sha512()
				viewModel.createSession(CreateSessionRequest(Credential(password = passwordHash, login = loginName), Context())).observe(
					viewLifecycleOwner
				) {
					handleNetworkResource(it) { sessionResponse ->
						viewModel.login(
							LoginRequest(
								context = Context(),
								login = Login(
									sessionToken = sessionResponse?.sessionToken,
									login = user.loginName,
									relationId = user.relationId
								)
							)
						).observe(
							viewLifecycleOwner
						) { loginResponse ->
							handleNetworkResource(loginResponse) { response ->
								val sessionData = response?.sessionData
								UserDataManager.setLoginName(user.loginName)
								sessionResponse?.sessionToken?.let { token -> UserDataManager.setSessionToken(token) }
								sessionData?.refreshToken?.let { token -> UserDataManager.setRefreshToken(token) }
								UserDataManager.setDeviceToken("")
								sessionData?.customer?.customerName?.let { customer -> UserDataManager.setCustomerName(customer) }
								UserDataManager.setPasswordHash(user.password.sha512())
								UserDataManager.saveCurrentUserData()

								startMainActivity()
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed and
	 * is not added twice when the view is recreated.
	 */
	private fun setupBackPressHandler() {
		val callback = object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				val pager = requireView().findViewById<ViewPager2>(viewPager2)
				val currentItem = pager.currentItem
				// For example, on page 1 back moves to page 0; on page 0 back finishes the hosting
				// activity.
				if (currentItem != 0) {
					pager.setCurrentItem(currentItem - 1, true)
				} else {
					activity?.finish()
				}
			}
		}

		// Get the OnBackPressedDispatcher from the activity
		val onBackPressedDispatcher = (activity as AppCompatActivity).onBackPressedDispatcher

		// Add the callback to the onBackPressedDispatcher
		onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
	}

	/**
	 * The dialog has only an OK button, which dismisses it; it changes no state.
	 */
	private fun showEnvironmentWarning() {

		AlertDialog.Builder(requireContext())
			.setTitle(R.string.lbl_attention)
			.setMessage(getString(R.string.lbl_different_environment_desc))
			.setPositiveButton(R.string.lbl_ok) { dialog, _ -> dialog.dismiss() }
			.create()
			.show()
	}

	/**
	 * The observer is bound to the fragment lifecycle rather than the view lifecycle. It fires
	 * each time a value is set under the key, including null, and it ignores the value itself.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Show a warning when an environment value arrives through the saved state handle
		findNavController().currentBackStackEntry
			?.savedStateHandle
			?.getLiveData<String?>(ENVIRONMENT_KEY)
			?.observe(this) {
				showEnvironmentWarning()
			}
	}

	/**
	 * Inflates without attaching, because the fragment manager adds the view to the container.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
		inflater.inflate(R.layout.fragment_onboarding_view_pager, container, false)

	companion object {
		// Placeholder environment value that onViewCreated replaces with ENV_PROD.
		private const val EMPTY = "empty"
		private const val ENV_PROD = "prod"
		// Key that a later destination writes into this back-stack entry's saved-state handle to
		// trigger the warning.
		private const val ENVIRONMENT_KEY = "environment_key"
	}
}

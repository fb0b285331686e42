/*
 * Lets the user approve or decline a push request described by navigation arguments. Setup can
 * show permission dialogs, shows the username, picks the expired or pending state from expiresAt,
 * and sends the current Firebase messaging token to the view model. Both buttons call
 * viewModel.respond with the same request, username and session ids, differing only in the
 * approved flag. They watch its result for the view's lifecycle through handleNetworkResource,
 * which is given canNavigateBack as its callback.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.push

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Calendar
import javax.inject.Inject
import nav.gov.hu.icon2fa.auth.R
import app.core.BindingFragment
import app.core.FragmentPushVerificationBinding
import app.core.Dialogs
import app.core.PushVerificationArgs
import app.core.PushVerificationViewModel
import app.core.ViewModelFactory
import app.core.handleNetworkResource
import app.core.hide
import app.core.isBackgroundRestricted2
import app.core.canNavigateBack
import app.core.notificationsEnabled
import app.core.openNotificationSettings
import app.core.show

class PushVerificationFragment : BindingFragment<FragmentPushVerificationBinding>() {

  @Inject
  lateinit var factory: ViewModelFactory

  /**
   * Built on first use, so factory must be injected before initViews first reads it in
   * showPermissionDialogs. Reading an unset lateinit throws UninitializedPropertyAccessException.
   */
  private val viewModel: PushVerificationViewModel by lazy {
    ViewModelProvider(this, factory).get(PushVerificationViewModel::class.java)
  }
  private val pushArgs: PushVerificationArgs by navArgs()

  override fun inflateBinding(inflater: LayoutInflater): FragmentPushVerificationBinding {
    return FragmentPushVerificationBinding.inflate(inflater)
  }

  override fun initViews() {
    showPermissionDialogs()
    bindUsername()

    // expiresAt is a Unix timestamp in seconds; a missing value counts as expired
    val now = Calendar.getInstance().timeInMillis / 1000
    val expiresAt = pushArgs.expiresAt
    // The comparison is strict. With now = 1000, expiresAt = 1000 still counts as pending, while
    // now = 1001 counts as expired.
    if (expiresAt == null || now > expiresAt.toLong()) {
      showExpiredState()
    } else {
      showPendingState()
    }

    // The token arrives asynchronously. A failed task is ignored, and a successful one asserts
    // that its result is non-null.
    FirebaseMessaging.getInstance().token
      .addOnCompleteListener { task ->
        if (task.isSuccessful) {
          viewModel.updateToken(task.result!!)
        }
      }
  }

  override fun setupListeners() {
    binding.toolbar.menuButton.hide()
    binding.toolbar.title.text = getString(R.string.push_verification_toolbar_title)
  }

  override fun observeData() {
    // Each !! throws NullPointerException if that argument is missing. The buttons are only
    // visible in the pending state.
    binding.approveButton.setOnClickListener {
      viewModel
        .respond(
          requestId = pushArgs.requestId!!,
          username = pushArgs.username!!,
          sessionId = pushArgs.sessionId!!,
          approved = true
        )
        .observe(viewLifecycleOwner) { networkResource -> handleNetworkResource(networkResource, false) { canNavigateBack() } }
    }

    binding.declineButton.setOnClickListener {
      viewModel
        .respond(
          requestId = pushArgs.requestId!!,
          username = pushArgs.username!!,
          sessionId = pushArgs.sessionId!!,
          approved = false
        )
        .observe(viewLifecycleOwner) { networkResource -> handleNetworkResource(networkResource, false) { canNavigateBack() } }
    }
  }

  private fun showPermissionDialogs() {
    // Both dialogs can appear in turn. Declining either one reports updatePermission(false).
    if (viewModel.shouldCheckPermissions) {
      if (!notificationsEnabled()) {
        Dialogs.showTwoButtonDialog(requireContext(), { _, _ -> openNotificationSettings() },
          onNegativeButtonClickListener = { _, _ -> viewModel.updatePermission(false) })
      }

      if (isBackgroundRestricted2()) {
        // Opens the top-level system settings screen rather than a page for this app.
        Dialogs.showSettingsDialog(requireContext(), { _, _ -> startActivity(Intent(Settings.ACTION_SETTINGS)) },
          onNegativeButtonClickListener = { _, _ -> viewModel.updatePermission(false) })
      }
    }
  }

  private fun bindUsername() {
    binding.usernameText.text = getString(R.string.push_verification_username, pushArgs.username)
  }

  /**
   * Hiding both buttons keeps an expired request from being answered.
   */
  private fun showExpiredState() {
    binding.messageText.text = getString(R.string.push_verification_expired_text)
    binding.approveButton.hide()
    binding.declineButton.hide()
  }

  private fun showPendingState() {
    binding.messageText.text = getString(R.string.push_verification_text)
    binding.approveButton.show()
    binding.declineButton.show()
  }
}

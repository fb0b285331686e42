/*
 * Runs the login step shown when the user switches to another account. It uses an
 * AccountChangeAuthViewModel from the injected factory as the auth service, relabels the title and
 * dismiss button, and hides the bottom navigation. A successful login sets MainActivity's
 * account-changed flag, resets its navigation, starts it and finishes the current activity.
 * Dismissing only navigates back.
 */
package nav.gov.hu.icon.ui.modules.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.ui.activities.MainActivity
import app.core.AccountChangeAuthViewModel
import app.core.AuthFragment2
import app.core.canNavigateBack
import app.core.hideBottomNavigation

class AccountChangeAuthFragment : AuthFragment2() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, not the activity. The lazy block reads factory, so injection must
     * happen before the first call to getAuthService.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(
            this,
            factory
        )[AccountChangeAuthViewModel::class.java]
    }

    override fun getAuthService() = viewModelLazy

    override fun onLoginSuccess() {
        MainActivity.setAccountChanged(true)
        openMainActivity()
    }

    override fun dismissLogin() {
        canNavigateBack()
    }

    private fun openMainActivity() {
        val intent = Intent(activity, MainActivity::class.java)
        MainActivity.resetNavigation()
        startActivity(intent)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginTitle.text = getString(R.string.lbl_login_with_taxpayer)

        binding.btnDismiss.setText(getString(R.string.lbl_cancel))
        binding.btnDismiss.setIcon(null)

        hideBottomNavigation()
    }

}

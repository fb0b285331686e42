/*
 * Handles the login button: with text typed, it validates the field and either logs in directly
 * with the saved session token or starts the session-then-login chain; with an empty field it only
 * validates it.
 */
package app.core

import android.view.View
import com.google.android.material.button.MaterialButton

class LoginClickListener(
    private val clickedView: View,
    private val authFragment: AuthFragment2
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws ClassCastException if the view passed in is not a MaterialButton.
        val button = clickedView as MaterialButton
        if (authFragment.getPasswordText().isNotEmpty()) {
            authFragment.binding.passwordInput.validate()

            if (authFragment.isExternalMasterAccount()) {
                // The direct login reuses the session token already stored in the working user
                // data and the same response handling as the two-step chain.
                authFragment.getAuthService().login(authFragment.buildLoginRequest()).observe(authFragment.viewLifecycleOwner, authFragment.loginResponseCallback(authFragment.workingUserSavedData.sessionToken))
            } else {
                authFragment.startLoginByUserType()
            }
            return
        }
        // Validation runs on the empty field so that it can show the field's error.
        authFragment.binding.passwordInput.validate()
    }
}

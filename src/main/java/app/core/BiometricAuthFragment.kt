/*
 * Shows the biometric-authentication layout and hides the keyboard when the view appears. It wires
 * the two buttons of that layout to abstract callbacks, so a subclass decides what enabling or
 * dismissing biometric sign-in does.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R

abstract class BiometricAuthFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_biometric_authentication, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()

        // The view inflated in onCreateView is in place by now, so the non-null assertion holds
        // here; each button gets its own listener class.
        this.view!!.findViewById<MaterialButton>(ViewIds.enableBiometricAuthButton).setOnClickListener(
            EnableAuthClickListener(),
        )
        this.view!!.findViewById<MaterialButton>(ViewIds.dismissBiometricAuthButton).setOnClickListener(
            DismissAuthClickListener(),
        )
    }

    /**
     * Called on the main thread for each tap on the enable button.
     */
    abstract fun onEnableBiometricAuth()

    abstract fun onDismissBiometricAuth()

    private inner class EnableAuthClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            onEnableBiometricAuth()
        }
    }

    private inner class DismissAuthClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            onDismissBiometricAuth()
        }
    }
}

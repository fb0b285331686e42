/*
 * Password step for pairing a new account, built on PairingBaseFragment. It supplies the base
 * class with a view model, with the DevicePairingStartResponse taken from its navigation
 * arguments, and with where to go on an error or a successful login. On creation it copies the
 * login name, tax number, relation id and environment from that response into UserDataManager.
 */
package nav.gov.hu.icon.ui.main.accountmanager

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.ErrorDirections
import app.core.NewAccountPasswordFragmentArgs
import app.core.NewAccountPasswordViewModel
import app.core.PairingBaseFragment
import app.core.UserDataManager
import app.core.hideBottomNavigation
import app.core.navigateTo
import app.core.navigateWithDirections
import hu.gov.nav.szamlazo.R
import java.util.Locale
import javax.inject.Inject
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingStartResponse

class NewAccountPasswordFragment : PairingBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideBottomNavigation()
    }

    /**
     * Lazy, so the injected factory is read only on first access. If it is read before injection,
     * the lateinit factory throws.
     */
    override val pairingViewModel: NewAccountPasswordViewModel by lazy {
        ViewModelProvider(this, factory).get(NewAccountPasswordViewModel::class.java)
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val args: NewAccountPasswordFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, and writes the same values again each
        // time.
        saveResponseData()
    }

    /**
     * The response arrives as a navigation argument, for example from the code reader's
     * fromResponse directions.
     */
    override fun getPairingStartResponse(): DevicePairingStartResponse? {
        return args.pairingStartResponse
    }

    /**
     * Errors leave this screen for the generic error destination and carry the message along.
     */
    override fun showError(errorMessage: String) {
        navigateWithDirections(
                ErrorDirections.fromMessage(errorMessage)
        )
    }

    override fun onLoginSucceeded() {
        navigateTo(R.id.action_newAccountPasswordFragment_to_newAccountAddedSuccessfullyFragment)
    }

    /**
     * Each field is stored only when present. A null response or a missing field skips that
     * UserDataManager call.
     */
    private fun saveResponseData() {
        with(getPairingStartResponse()) {

            this@with?.login?.let { loginName ->
                UserDataManager.resetLoginName(loginName)
            }
            this@with?.taxIdentificationNumber?.let { taxNumber ->
                UserDataManager.resetTaxIdentificationNumber(taxNumber)
            }
            this@with?.relationId?.let { relationId ->
                UserDataManager.setRelationId(relationId)
            }
            // Lowercased with the device locale, so "TEST" is stored as "test". The code reader
            // compares environments ignoring case.
            this@with?.environment?.let { environment ->
                UserDataManager.setEnvironment(environment.lowercase(Locale.getDefault()))
            }
        }
    }

}

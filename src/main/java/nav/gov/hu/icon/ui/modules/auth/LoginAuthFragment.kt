/*
 * Gives the login screen its auth service: a LoginAuthViewModel from the injected factory. It is
 * scoped to the host activity, so anything in that activity asking the provider for it gets the
 * same instance.
 */
package nav.gov.hu.icon.ui.modules.auth

import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import app.core.AuthFragment2
import app.core.LoginAuthViewModel

class LoginAuthFragment : AuthFragment2() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModelLazy by lazy {
        ViewModelProvider(
            requireActivity(),
            factory
        )[LoginAuthViewModel::class.java]
    }

    override fun getAuthService() = viewModelLazy
}

package app.core

import javax.inject.Inject
import nav.gov.hu.icon.ui.modules.auth.AuthViewModel

/** The login of the account picked from the saved accounts. */
class AccountChangeAuthViewModel @Inject constructor(userRepository: UserRepository) : AuthViewModel(userRepository)

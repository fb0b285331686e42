package app.core

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import nav.gov.hu.icon.ui.modules.auth.AuthViewModel

/** The main screen's state: the session (through AuthViewModel) and the selected bottom tab. */
class MainViewModel @Inject constructor(userRepository: UserRepository) : AuthViewModel(userRepository) {
    val selectedTabData = MutableLiveData(0)

    var selectedTab: Int
        get() = selectedTabData.value ?: 0
        set(value) {
            selectedTabData.value = value
        }
}

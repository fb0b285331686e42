package app.core

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The menu's header: who is signed in. */
class MenuViewModel @Inject constructor() : ViewModel() {
    fun fullName(): String? = UserDataManager.customerName

    fun username(): String = UserDataManager.userData.displayName
}

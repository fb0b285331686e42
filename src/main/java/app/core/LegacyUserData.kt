package app.core

import android.content.Context
import com.google.gson.Gson
import nav.gov.hu.icon.logic.utils.user.UserSavedData

/** The single user that earlier versions saved, read once so that it moves into the saved-user list. */
object LegacyUserData {
    private const val KEY = "user_saved_data"

    private val prefs
        get() = AppContextHolder.app.getSharedPreferences("icon_android", Context.MODE_PRIVATE)

    fun hasSavedData(): Boolean = prefs.contains(KEY)

    fun getSavedData(): UserSavedData = Gson().fromJson(prefs.getString(KEY, null), UserSavedData::class.java)
}

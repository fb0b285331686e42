/*
 * Keeps boolean and string flags and the account table in one private shared-preferences file.
 * Flags are stored under the caller's keys. The accounts live as one JSON string under
 * ACCOUNTS_KEY: getAccounts parses the whole map and saveAccount overwrites it. To change one
 * account, read the map, edit it and save it back. Writes go through apply, so they are committed
 * in the background.
 */
package app.core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import nav.gov.hu.icon2fa.auth.data.locale.model.UserData

/** The authenticator's flags and accounts, kept on the device. */
interface LocalStorage {
    fun getBoolean(key: String): Boolean
    fun putBoolean(key: String, value: Boolean)
    /**
     * Implementations get "" as the default when a caller gives none.
     */
    fun getString(key: String, default: String = ""): String
    fun putString(key: String, value: String)
    /**
     * The map keeps insertion order, and each key holds a list of UserData.
     */
    fun getAccounts(): LinkedHashMap<String, ArrayList<UserData>>
    fun saveAccount(accounts: LinkedHashMap<String, ArrayList<UserData>>)
}

/** LocalStorage in the app's private shared preferences; the accounts are stored as JSON. */
class PrefsLocalStorage(context: Context) : LocalStorage {
    /**
     * Every instance opens the same "icon_2fa" file, so all instances see the same values.
     */
    private val prefs = context.getSharedPreferences("icon_2fa", Context.MODE_PRIVATE)
    /**
     * A TypeToken keeps the generic map type, so Gson rebuilds LinkedHashMap and ArrayList of
     * UserData instead of generic maps.
     */
    private val accountsType = object : TypeToken<LinkedHashMap<String, ArrayList<UserData>>>() {}.type

    /**
     * A key that was never written reads as false.
     */
    override fun getBoolean(key: String) = prefs.getBoolean(key, false)
    override fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    /**
     * Falls back to the default both when the key is missing and when the stored value is null.
     */
    override fun getString(key: String, default: String) = prefs.getString(key, default) ?: default
    override fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /**
     * With nothing stored yet, an empty map is returned, so callers never get null.
     */
    override fun getAccounts(): LinkedHashMap<String, ArrayList<UserData>> =
        prefs.getString(ACCOUNTS_KEY, null)?.let { Gson().fromJson(it, accountsType) } ?: LinkedHashMap()

    /**
     * Writes the whole map as one JSON string, replacing any accounts stored before.
     */
    override fun saveAccount(accounts: LinkedHashMap<String, ArrayList<UserData>>) =
        prefs.edit().putString(ACCOUNTS_KEY, Gson().toJson(accounts, accountsType)).apply()

    companion object {
        const val ACCOUNTS_KEY = "accounts"
    }
}

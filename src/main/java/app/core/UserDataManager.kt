/*
 * Keeps the active user's data in memory and a list of every saved user, stored as Gson JSON under
 * one key of the private "icon_android" preferences. At first use the object loads that list, or
 * moves a legacy single-user record into it. When the list holds exactly one entry, that entry
 * becomes the active user. The setters change only the in-memory userData, and saveCurrentUserData
 * merges it back into the list by identifier and writes the JSON. The review prompt, invoice count
 * and biometric flag are separate preference keys that are read and written directly.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import nav.gov.hu.icon.logic.utils.user.UserSavedData
import nav.gov.hu.icon.network.model.common.UserType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object UserDataManager {

    /**
     * This initializer runs on first access to the object, so AppContextHolder.app must already be
     * usable by then.
     */
    val prefs: SharedPreferences =
        AppContextHolder.app.getSharedPreferences("icon_android", Context.MODE_PRIVATE)

    var userData: UserSavedData = UserSavedData()
        private set
    var userSavedDataList: UserSavedDataList
    /**
     * Starts as the time the object was loaded; parseServerTime replaces it later.
     */
    var timestampMillis: Long? = Calendar.getInstance().timeInMillis

    /**
     * Hands out a copy() because the setters below mutate userData in place.
     */
    val userDataCopy: UserSavedData
        get() = userData.copy()

    init {
        // A missing key gives an empty string, so neither the parse branch nor the migration
        // branch treats it as saved JSON.
        val json = prefs.getString("user_saved_data_list", "") ?: ""
        var needToSaveOldData = false
        var list = UserSavedDataList()
        if (json.isNotNullOrBlank()) {
            list = Gson().fromJson(json, UserSavedDataList::class.java)
        } else if (LegacyUserData.hasSavedData()) {
            // Migrate the single user stored in the legacy format into the list
            needToSaveOldData = true
            list = UserSavedDataList(mutableListOf(LegacyUserData.getSavedData()))
        }
        userSavedDataList = list
        // With zero or several saved users, no user is made active; userData stays a fresh
        // UserSavedData until setUserData is called.
        if (userSavedDataList.userSavedDataList.size == 1) {
            userData = userSavedDataList.userSavedDataList[0].copy()
            // After a migration the list holds just the legacy entry, so saving finds it at index
            // 0 and writes it under the new key.
            if (needToSaveOldData) {
                saveCurrentUserData()
            }
        }
    }

    /**
     * Expects an English, GMT-based string such as a day name, day, month name, year and time
     * followed by the zone. If parsing fails, the exception is swallowed and the current time is
     * stored instead. The Budapest zone does not change timeInMillis, which is zone-independent.
     */
    fun parseServerTime(serverTime: String) {
        val calendar = Calendar.getInstance(BudapestDates.budapestZone)
        try {
            val outputFormat: DateFormat =
                SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale("en"))
            outputFormat.timeZone = TimeZone.getTimeZone("GMT")
            calendar.time = outputFormat.parse(serverTime)
        } catch (e: Exception) {
        }
        timestampMillis = calendar.timeInMillis
    }

    /**
     * Each put inside with returns the editor, so apply commits the change asynchronously.
     */
    fun setLastVersionPromptedForReview(version: Int) =
        with(prefs.edit()) { putInt("last_version_prompted_for_review", version) }.apply()

    fun setLoginName(loginName: String) {
        userData.loginName = loginName
    }

    /**
     * Stores "N/A" as the tax number, a value that isValidValue treats as absent;
     * resetTaxIdentificationNumber mirrors this for the login name.
     */
    fun resetLoginName(loginName: String) {
        setLoginName(loginName)
        setTaxIdentificationNumber("N/A")
    }

    fun setMasterLoginName(loginName: String) {
        userData.masterLoginName = loginName
    }

    fun setNumberOfCreatedInvoices(count: Int) =
        with(prefs.edit()) { putInt("number_of_created_invoices", count) }.apply()

    fun setPasswordHash(passwordHash: String) {
        userData.passwordHash = passwordHash
    }

    fun setRefreshToken(refreshToken: String) {
        userData.refreshToken = refreshToken
    }

    fun setRelationId(relationId: String) {
        userData.relationId = relationId
    }

    fun setSessionToken(sessionToken: String) {
        userData.sessionToken = sessionToken
    }

    fun setTaxIdentificationNumber(taxIdentificationNumber: String) {
        userData.taxIdentificationNumber = taxIdentificationNumber
    }

    fun resetTaxIdentificationNumber(taxIdentificationNumber: String) {
        setTaxIdentificationNumber(taxIdentificationNumber)
        setLoginName("N/A")
    }

    /*
    * Getters
    * */

    val userType: UserType
        get() = userData.userType

    val customerName: String?
        get() = userData.customerName

    val deviceToken: String?
        get() = userData.deviceToken

    val environment: String?
        get() = userData.environment

    val lastVersionPromptedForReview: Int
        get() = prefs.getInt("last_version_prompted_for_review", 0)

    val loginName: String?
        get() = userData.loginName

    val numberOfCreatedInvoices: Int
        get() = prefs.getInt("number_of_created_invoices", 0)

    val refreshToken: String?
        get() = userData.refreshToken

    val lastUpdateMillis: Long?
        get() = timestampMillis

    val sessionToken: String?
        get() = userData.sessionToken

    val taxIdentificationNumber: String?
        get() = userData.taxIdentificationNumber

    /**
     * The count reads as 0 when nothing is stored, so the first call writes 1.
     */
    fun incrementNumberOfCreatedInvoices() {
        setNumberOfCreatedInvoices(numberOfCreatedInvoices + 1)
    }

    val isBiometricEnabled: Boolean
        get() = prefs.getBoolean("biometric", false)

    /**
     * This extension is visible only inside UserDataManager or a scope that has it as receiver.
     */
    fun String.isValidValue() = this != "empty" && this != "N/A"

    val isFirebaseTokenSent: Boolean
        get() = userData.firebaseTokenSent

    fun removeUserData(
        userSavedData: UserSavedData,
        onSuccess: (deleted: Boolean) -> Unit
    ) {
        // Only the first entry with a matching identifier is dropped, and the list is rewritten
        // even when no entry matched.
        var deleted = false
        val dataList = mutableListOf<UserSavedData>()
        dataList.addAll(userSavedDataList.userSavedDataList)
        val indexDelete =
            userSavedDataList.userSavedDataList.indexOfFirst { it.identifier == userSavedData.identifier }
        if (indexDelete >= 0) dataList.removeAt(indexDelete)
        userSavedDataList.userSavedDataList = dataList
        val json = Gson().toJson(userSavedDataList)
        with(prefs.edit()) { putString("user_saved_data_list", json) }.apply()
        // The callback reports whether the active user was cleared, not whether a list entry was
        // found.
        if (userSavedData.identifier == userData.identifier) {
            userData = UserSavedData()
            deleted = true
        }
        onSuccess(deleted)
    }

    /**
     * An existing entry is replaced at its own index to keep the order; for example, with [A, B]
     * and B active, index 1 is removed and reinserted. An unknown identifier is appended at the
     * end.
     */
    fun saveCurrentUserData() {
        val dataList = mutableListOf<UserSavedData>()
        dataList.addAll(userSavedDataList.userSavedDataList)
        val index = userSavedDataList.userSavedDataList.indexOfFirst { it.identifier == userData.identifier }
        (if (index < 0) dataList.add(userData.copy())
        else {
            dataList.removeAt(index)
            dataList.add(index, userData.copy())
        })
        userSavedDataList.userSavedDataList = dataList
        val json = Gson().toJson(userSavedDataList)
        with(prefs.edit()) { putString("user_saved_data_list", json) }.apply()
    }

    fun setBiometricEnabled(isEnabled: Boolean) =
        with(prefs.edit()) { putBoolean("biometric", isEnabled) }.apply()

    /*
    * Setters
    * */

    fun setUserData(userSavedData: UserSavedData) {
        // This does not persist anything; call saveCurrentUserData to store it in the list.
        userData = userSavedData.copy()
    }

    fun setCustomerName(customerName: String) {
        userData.customerName = customerName
    }

    fun setDeviceToken(deviceToken: String) {
        userData.deviceToken = deviceToken
    }

    fun setEnvironment(environment: String) {
        userData.environment = environment
    }

    fun setFirebaseTokenSent(isSent: Boolean) {
        userData.firebaseTokenSent = isSent
    }
}

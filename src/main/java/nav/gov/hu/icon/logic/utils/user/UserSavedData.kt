/*
 * Holds a signed-in user's stored login data, with EMPTY ("N/A") marking unset text fields. The
 * derived properties choose the user type from the login name or tax number, and then the display
 * name from that type.
 */
package nav.gov.hu.icon.logic.utils.user

import androidx.annotation.Keep
import app.core.UserDataManager
import java.io.Serializable
import nav.gov.hu.icon.network.model.common.UserType

@Keep
data class UserSavedData(
    var loginName: String = EMPTY,
    var taxIdentificationNumber: String = EMPTY,
    var masterLoginName: String = EMPTY,
    var passwordHash: String = EMPTY,
    var sessionToken: String = EMPTY,
    var refreshToken: String = EMPTY,
    var deviceToken: String = EMPTY,
    var relationId: String = EMPTY,
    var customerName: String = EMPTY,
    var environment: String = EMPTY,
    var firebaseTokenSent: Boolean = false,
) : Serializable {

    /**
     * True only when all eight listed fields differ from EMPTY. The tax number, master login name
     * and firebaseTokenSent are not checked.
     */
    fun isValid(): Boolean {
        return loginName != EMPTY &&
                passwordHash != EMPTY &&
                sessionToken != EMPTY &&
                refreshToken != EMPTY &&
                deviceToken != EMPTY &&
                relationId != EMPTY &&
                customerName != EMPTY &&
                environment != EMPTY
    }

    /**
     * Shows masterLoginName only when userType resolves to MASTER.
     */
    val displayName: String
        get() = when (userType) {
            UserType.NORMAL -> loginName
            UserType.MASTER -> masterLoginName
        }

    val identifier: String
        get() = "{$loginName}{$relationId}"

    val userType: UserType
        get() {
            // A login name that passes isValidValue wins over the tax number. If neither passes,
            // the user is still NORMAL.
            return when {
                loginName.let { UserDataManager.run { it.isValidValue() } } -> UserType.NORMAL
                taxIdentificationNumber.let { UserDataManager.run { it.isValidValue() } } -> UserType.MASTER
                else -> UserType.NORMAL
            }
        }

    companion object {
        /**
         * The value isValid compares each required text field against.
         */
        const val EMPTY = "N/A"
    }
}

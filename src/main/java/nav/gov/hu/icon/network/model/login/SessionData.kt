/*
 * Session state model in which every field is nullable with a null default, so any subset may be
 * present.
 */
package nav.gov.hu.icon.network.model.login

/**
 * Groups session and refresh token strings, a password string, nested customer, permission and
 * right models, and Versions.
 */
data class SessionData(
    val customerAddressList: CustomerAddressList? = null,
    val customerUserRelation: CustomerUserRelation? = null,
    val password: String? = null,
    val customerUser: CustomerUser? = null,
    val egateTransaction: EgateTransaction? = null,
    val interfaceSessionId: String? = null,
    val sessionToken: String? = null,
    val permissionList: PermissionList? = null,
    val customer: Customer? = null,
    val customerCheckRequired: Boolean? = null,
    val refreshToken: String? = null,
    val rightList: RightList? = null,
    val versions: Versions? = null
)

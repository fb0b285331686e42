/*
 * Two user kinds, each carrying its lowercase string form in value.
 */
package nav.gov.hu.icon.network.model.common

enum class UserType(val value:String) {
    NORMAL("normal"),
    MASTER("master")
}

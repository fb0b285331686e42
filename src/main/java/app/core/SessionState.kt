package app.core

/**
 * How the host opened the authenticator: whether its first screens show the settings button, a
 * pending request to show, and whether leaving goes back up instead of closing the activity.
 */
object SessionState {
    var settingsVisible: Boolean? = null
    var pending: Boolean? = null
    var finishRequired = false
    var blocked = false

    fun pendingFlag(): Boolean? = settingsVisible
    fun isPending(): Boolean? = pending
    fun isFinishRequired() = finishRequired
    fun isBlocked() = blocked
    fun cameraFlag(): Boolean? = settingsVisible
}

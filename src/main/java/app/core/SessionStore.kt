package app.core

/** What the pairing leaves for the session: whether a push token came with it, and the device token. */
object SessionStore {
    private var passwordPresent = false
    private var deviceId: String? = null

    fun setPasswordPresent(present: Boolean) {
        passwordPresent = present
    }

    fun setDeviceId(id: String?) {
        deviceId = id
    }
}

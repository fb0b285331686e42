package app.core

/** Whether this device's push token is registered with the backend, and for which device. */
object FcmHelper {
    var isRegistered = false
        private set
    var deviceToken: String? = null
        private set

    fun setRegistered(registered: Boolean) {
        isRegistered = registered
    }

    fun registerDevice(deviceToken: String?) {
        this.deviceToken = deviceToken
    }
}

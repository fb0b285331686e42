/*
 * Reports whether the device currently has an internet-capable network, as an integer status. Each
 * read of status asks ConnectivityManager again, so the value is never cached. Any missing piece
 * along the way (the service, the active network or its capabilities) gives 1.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The device's connection: status 0 while a network with internet access is up, 1 otherwise. */
class NetworkStatusProvider private constructor(private val context: Context) {
    val status: Int
        get() {
            // If the connectivity service is unavailable, the status is 1.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 1
            // With no active network, getNetworkCapabilities gives null, and the status is 1.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return 1
            return if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) 0 else 1
        }

    companion object {
        /**
         * Holds the application context rather than the caller's, and each call returns a new
         * instance.
         */
        fun get(context: Context) = NetworkStatusProvider(context.applicationContext)
    }
}

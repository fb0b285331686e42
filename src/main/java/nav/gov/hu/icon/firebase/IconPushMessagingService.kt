/*
 * Receives Firebase Cloud Messaging pushes and turns each one that carries a notification payload
 * into a system notification that opens MainActivity. The message's data fields travel as intent
 * extras, so the activity receives the session and request values when the user taps. Dagger
 * injects the repository in onCreate, and refreshed registration tokens are passed to that
 * repository.
 */
package nav.gov.hu.icon.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.ui.activities.MainActivity
import app.core.AuthRepository
import androidx.core.app.NotificationCompat
import dagger.android.AndroidInjection

class IconPushMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var repository: AuthRepository

    override fun onCreate() {
        // Injection must come before super.onCreate so that repository is set before any messaging
        // callback can reach it.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val notification = remoteMessage.notification
        // Data-only messages have no notification part and are dropped here.
        if (notification != null) {
            // Keys missing from the data map arrive as null extras.
            if (remoteMessage.data.isNotEmpty()) {
                showNotification(
                        notification.title,
                        notification.body,
                        remoteMessage.data["sessionToken"],
                        remoteMessage.data["login"],
                        remoteMessage.data["sessionTokenValidTo"],
                        remoteMessage.data["requestId"],
                        remoteMessage.data["authCode"],
                        remoteMessage.data["environment"])
            } else {
                showNotification(notification.title, notification.body)
            }
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        repository.setFirebaseToken(newToken)
    }

    fun showNotification(
            title: String?,
            body: String?,
            sessionToken: String? = null,
            login: String? = null,
            sessionTokenValidTo: String? = null,
            requestId: String? = null,
            authCode: String? = null,
            environment: String? = null
    ) {
        val i = Intent(this, MainActivity::class.java)
        // If MainActivity is already on top, the intent goes to that instance instead of creating
        // a new one.
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        i.putExtra("sessionToken", sessionToken)
        i.putExtra("login", login)
        i.putExtra("sessionTokenValidTo", sessionTokenValidTo)
        i.putExtra("requestId", requestId)
        i.putExtra("authCode", authCode)
        i.putExtra("environment", environment)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new message
        // overwrites the extras of any notification still showing.
        val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                i,
                PendingIntent.FLAG_UPDATE_CURRENT
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_information)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. Creating a channel with an existing ID
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Push authorization", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed ID 0 makes each notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }
}

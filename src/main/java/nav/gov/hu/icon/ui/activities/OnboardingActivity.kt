package nav.gov.hu.icon.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.core.AppContextWrapper
import app.core.LanguageHelper
import app.core.SystemBars
import app.core.UserDataManager
import dagger.android.support.DaggerAppCompatActivity
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon2fa.auth.ui.model.NotificationData
import nav.gov.hu.icon2fa.auth.ui.model.push.PushData

/**
 * OnboardingActivity class to manage user onboarding process.
 */
class OnboardingActivity : DaggerAppCompatActivity() {
   /**
    * Companion object to hold static members and methods.
    */
    companion object {
        /**
         * Kept in the companion so it outlives this activity instance. Every handleIntent call
         * overwrites it, so an intent without notification extras resets it to null.
         */
        private var pendingNotification: NotificationData? = null

        /**
         * Retrieves the pending notification.
         *
         * @return NotificationData object containing the pending notification, or null if no notification is pending.
         */
        fun getPendingNotification(): NotificationData? {
            return pendingNotification
        }
    }

    /**
     * Boolean flag to indicate if the connection should be terminated.
     */
    var terminateConnection = false
        private set

    /**
     * The language setting of the activity.
     */
    var language = ""

    /**
     * Parses the notification intent to extract the notification data.
     *
     * @param intent The intent containing the notification data.
     * @return NotificationData object containing the parsed data, or null if no relevant data is found.
     */
    private fun parseNotification(intent: Intent): NotificationData? {
        // An authCode extra takes priority: when it is present, the session extras are ignored
        // even if all four are set.
        return if (intent.getStringExtra("authCode") != null) {
            NotificationData(authCode = intent.getStringExtra("authCode")!!)
        } else if (intent.getStringExtra("sessionToken") != null && intent.getStringExtra("login") != null
            && intent.getStringExtra("sessionTokenValidTo") != null && intent.getStringExtra("requestId") != null
        ) {
            // The environment extra is optional and falls back to the saved environment. PushData
            // gets it before the session NotificationData is built.
            val environment = intent.getStringExtra("environment") ?: UserDataManager.environment
            PushData.setAppEnvironment(environment)
            NotificationData(
                sessionToken = intent.getStringExtra("sessionToken")!!,
                login = intent.getStringExtra("login")!!,
                sessionTokenValidTo = intent.getStringExtra("sessionTokenValidTo")!!,
                requestId = intent.getStringExtra("requestId")!!
            )
        } else {
            null
        }
    }

    /**
     * Handles the incoming intent and extracts the necessary data.
     *
     * @param intent The intent containing the notification and termination connection data.
     */
    fun handleIntent(intent: Intent) {
        // Parse and read the flag before clearing, because clearIntentExtras removes the keys that
        // parseNotification reads. terminate_connection is not removed, so it stays readable on
        // the intent afterwards.
        pendingNotification = parseNotification(intent)
        terminateConnection = intent.getBooleanExtra("terminate_connection", false)
        clearIntentExtras(intent)
    }

    /**
     * Applies system bars configuration to the activity.
     */
    private fun applySystemBars() {
        SystemBars.setStatusBarColor(this, R.color.colorPrimary)
        SystemBars.setLightStatusBars(this, false)
        SystemBars.setLightNavigationBars(this, false)
        SystemBars.setEdgeToEdge(this, true)
    }

    /**
     * Clears the extra data from the intent.
     *
     * @param intent The intent to be cleared.
     * @return The cleared intent.
     */
    private fun clearIntentExtras(intent: Intent): Intent {
        intent.removeExtra("sessionToken")
        intent.removeExtra("login")
        intent.removeExtra("sessionTokenValidTo")
        intent.removeExtra("requestId")
        intent.removeExtra("environment")
        intent.removeExtra("authCode")
        return intent
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(AppContextWrapper.wrap(LanguageHelper.wrapContext(newBase)))
        newBase?.let {
            // Records the locale of the unwrapped base context, so onCreate can compare it with
            // the locale of the wrapped resources.
            language = it.resources.configuration.locales[0].language
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below API 26, a locale mismatch restarts the app in MainActivity with a wrapped context
        // and closes this task's activities. On that path the intent is not handled and no layout
        // is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            && language != resources.configuration.locales[0].language
        ) {
            startActivity(
                Intent(
                    LanguageHelper.wrapContext(this),
                    MainActivity::class.java
                )
            )
            finishAffinity()
        } else {
            if (intent != null) {
                handleIntent(intent)
            }
            applySystemBars()
            setContentView(R.layout.activity_onboarding)
        }
    }
}

/*
 * Sets up the app process: Dagger injection, Firebase, Remote Config, and tracking of activity
 * lifecycle events. The component built at construction serves as the application injector.
 * onCreate then initializes Firebase, the context holder and Remote Config, in that order. Because
 * the class registers itself for activity callbacks, every activity's pause and resume updates one
 * shared pair of timestamps.
 */
package nav.gov.hu.icon

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import hu.gov.nav.szamlazo.R
import app.core.AppComponent
import app.core.AppContextHolder
import app.core.IconAppComponent
import app.core.LanguageHelper
import app.core.LifecycleListener
import nav.gov.hu.icon.ui.activities.MainActivity

class IconApplication : DaggerApplication(), LifecycleListener {

    /**
     * Milliseconds from the latest pause to the next resume. For example, a pause at 10000 and a
     * resume at 25000 give 15000.
     */
    var backgroundDuration = 0L
    /**
     * Wall-clock time of the last activity pause. While it is still 0, a resume stores the full
     * current epoch time in backgroundDuration.
     */
    var pausedAt = 0L

    val appComponent: AppComponent = IconAppComponent.newBuilder().inject(this).build()

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = appComponent

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        IconAppComponent.newBuilder().inject(this).build()

        AppContextHolder.INSTANCE.init(this)
        // Registration makes the pause and resume overrides below run for every activity.
        registerActivityLifecycleCallbacks(this)
        setupRemoteConfig()
    }

    fun setupRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // Fetched values are cached for an hour, so fetchAndActivate calls within that window
            // do not contact the server.
            minimumFetchIntervalInSeconds = 3600L
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The fetch is not awaited, so until it completes, readers see the XML defaults or earlier
        // activated values.
        remoteConfig.fetchAndActivate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageHelper.wrapContext(this)
    }

    /** Starts the main screen again, on the menu tab, after the authenticator's settings changed the language. */
    override fun onAppStart() {
        MainActivity.reset()
        MainActivity.setLanguageChanged(true)
        // NEW_TASK is needed to start an activity from the application context. Combined with
        // CLEAR_TASK, it removes existing activities so MainActivity starts alone.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun onActivityPaused(activity: Activity) {
        pausedAt = System.currentTimeMillis()
    }

    override fun onActivityResumed(activity: Activity) {
        backgroundDuration = System.currentTimeMillis() - pausedAt
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

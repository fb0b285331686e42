/*
 * Sets an activity's system bar styling directly on its current window. The functions are
 * independent and can be called in any order, each taking effect on its own.
 */
package app.core

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/** The colours and modes of an activity's status and navigation bars. */
object SystemBars {
    fun setStatusBarColor(activity: Activity, @ColorRes color: Int) {
        // The window takes a resolved colour int, so the resource id is resolved against the
        // activity.
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }

    fun setLightStatusBars(activity: Activity, light: Boolean) {
        // True asks for dark status bar icons, meant for a light bar background.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    fun setLightNavigationBars(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightNavigationBars = light
    }

    fun setEdgeToEdge(activity: Activity, edgeToEdge: Boolean) {
        // Passing false to setDecorFitsSystemWindows lets content draw behind the bars, so
        // edgeToEdge is inverted here.
        WindowCompat.setDecorFitsSystemWindows(activity.window, !edgeToEdge)
    }
}

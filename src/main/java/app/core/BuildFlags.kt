package app.core

/** Switches of this build variant (external release). */
object BuildFlags {
    /** Whether the main screen labels the backend environment (dev, edu, fit, uat). */
    const val SHOW_ENVIRONMENT = false
}

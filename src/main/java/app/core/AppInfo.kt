package app.core

/** The app's own version: the one its requests name and its update check compares with. */
object AppInfo {
    private const val VERSION_NAME = "1.10.1"

    fun versionName(): String = VERSION_NAME
}

package app.core

/**
 * The login screen works on the main screen's view model: both are taken from the activity, so
 * the login's setAuthenticated reaches the state that MainActivity observes.
 */
typealias LoginAuthViewModel = MainViewModel

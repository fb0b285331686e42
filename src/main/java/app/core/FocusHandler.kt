package app.core

/** A pager page that can move the accessibility focus to its content. */
interface FocusHandler {
    fun onFocusRequested()

    fun onCleared()
}

package app.core

/**
 * A request that the template list load again: a template was overwritten while the list stayed
 * on the back stack. The list takes the request when it shows again.
 */
object TemplateListRefresher {
    var requested = false
        private set

    fun requestRefresh() {
        requested = true
    }

    /** True once after a request. */
    fun consume(): Boolean = requested.also { requested = false }
}

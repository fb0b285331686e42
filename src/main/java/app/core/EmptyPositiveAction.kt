/*
 * Provides a no-op callback, used as the default positive-button action.
 */
package app.core

object EmptyPositiveAction : () -> Unit {
    override fun invoke() {
        // do nothing.
    }
}

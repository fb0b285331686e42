/*
 * Provides a no-op callback, used as the default negative-button action.
 */
package app.core

object EmptyNegativeAction : () -> Unit {
    override fun invoke() {
        // do nothing.
    }
}

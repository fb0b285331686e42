package app.core

import java.io.Serializable

/**
 * Where a cart line of the create-invoice flow comes from and what may be done with it.
 */
sealed class CartStatus : Serializable {
    /** A line of a corrected or reversed invoice; isModifiable tells whether it may be changed. */
    data class Flagged(val isModifiable: Boolean) : CartStatus()

    object Neutral : CartStatus()

    /** The line that takes back an original line of a corrected invoice. */
    object Reversal : CartStatus()

    /** The line that takes the place of an original line of a corrected invoice. */
    object Modified : CartStatus()

    /** A line read from an existing invoice. */
    object Standard : CartStatus()

    /** A line read from a template. */
    object Template : CartStatus()

    /** A line already saved with the invoice; a correction leaves it out. */
    object Saved : CartStatus()

    /** A line that another line modifies (the modifying line stands under it), or that was removed. */
    data class Locked(val isRemoved: Boolean) : CartStatus()
}

/** Whether the line was removed from the cart (a removed line's linked lines stay locked). */
fun CartStatus?.isRemoved(): Boolean = this is CartStatus.Locked && isRemoved

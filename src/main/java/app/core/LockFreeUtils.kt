package app.core

/**
 * Distinct sentinel objects that are meant to be compared by identity.
 */
internal val LIST_EMPTY: Any = Symbol("LIST_EMPTY")

internal val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

// Returns the node wrapped by a NodeRef, or the object itself as a Node
internal fun Any.toNode(): Node = (this as? NodeRef)?.ref ?: this as Node

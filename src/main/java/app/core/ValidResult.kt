package app.core

/**
 * The validation passed.
 */
object ValidResult : BaseHolder()

package app.core

/**
 * The input is shorter than minLength.
 */
class MinLengthError(messageId: Int, val minLength: Int?) : ErrorBase(messageId)

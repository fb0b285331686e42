package app.core

/**
 * The input is longer than maxLength.
 */
class MaxLengthError(messageId: Int, val maxLength: Int?) : ErrorBase(messageId)

package app.core

/** The digit counts that a one-time code may have, from minDigits to maxDigits. */
data class IntPair(val minDigits: Int, val maxDigits: Int)

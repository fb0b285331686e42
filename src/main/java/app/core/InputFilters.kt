package app.core

import android.text.InputFilter

/** The input filters the amount fields share. */
object InputFilters {
    /** A decimal amount with at most 2 decimals. */
    fun default(): Array<InputFilter> = arrayOf(DecimalInputFilter())
}

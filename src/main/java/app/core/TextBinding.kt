package app.core

import android.widget.TextView

/** Sets a text view's text and shows it, or hides it when the text is null or empty. */
object TextBinding {
    @JvmStatic
    fun setText(view: TextView, text: String?) = view.setTextIfNotEmpty(text)

    /** As setText, but a blank text hides the view too. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: String?) = view.setTextOrHide(text)
}

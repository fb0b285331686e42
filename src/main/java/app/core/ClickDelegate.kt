package app.core

import android.view.View

/**
 * The click listener a view keeps in its own slot. The first listener set is the view's own; a
 * listener set later runs after it on each click, until released.
 */
class ClickDelegate : View.OnClickListener {
    private var own: View.OnClickListener? = null
    private var listener: View.OnClickListener? = null

    fun setListener(listener: View.OnClickListener?) {
        if (own == null) own = listener else this.listener = listener
    }

    fun release() {
        listener = null
    }

    override fun onClick(v: View) {
        own?.onClick(v)
        listener?.onClick(v)
    }
}

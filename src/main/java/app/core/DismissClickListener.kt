/*
 * Forwards a tap on the dismiss button to the fragment's dismissLogin; the cast throws if the
 * given view is not a MaterialButton.
 */
package app.core

import android.view.View
import com.google.android.material.button.MaterialButton

class DismissClickListener(private val clickedView: View, private val authFragment: AuthFragment2) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        (clickedView as MaterialButton).run { authFragment.dismissLogin() }
    }
}

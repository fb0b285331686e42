package app.core

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import hu.gov.nav.szamlazo.R

/** A dialog that the user can't dismiss, with a spinner and a message, shown while a call runs. */
class LoadingDialog(context: Context, @StringRes messageId: Int = R.string.loading) : Dialog(context) {
    init {
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val padding = dpToPx(24)
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                setText(messageId)
                setPadding(padding, 0, 0, 0)
            })
        })
    }
}

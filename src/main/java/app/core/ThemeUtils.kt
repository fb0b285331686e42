@file:JvmName("ThemeUtils")

package app.core

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater

/** Whether the context shows the night (dark) theme. */
fun Context.isDarkTheme(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

/** Density-independent pixels to pixels on this device, rounded. */
fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

/** Pixels to density-independent pixels on this device, rounded. */
fun pxToDp(px: Int): Int = Math.round(px / Resources.getSystem().displayMetrics.density)

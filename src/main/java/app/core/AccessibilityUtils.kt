package app.core

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Whether an accessibility service (such as a screen reader) is on. */
object AccessibilityUtils {
    val isEnabled: Boolean
        get() = (AppContextHolder.app.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled
}

/*
 * Compound button: a frame inflated from layout_badge_button that holds a MaterialButton and a
 * count badge. Text, icon, numbering mode and label come from XML in init, and setCount shows or
 * hides the badge. A delegate on the inner button builds its screen-reader description from the
 * label, the formatted button text and, when the badge is visible, the count. Click listeners set
 * on the frame go to the inner button.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButton

import app.core.ContentDescriptionFormatter
import app.core.NumberingType
import app.core.showOrHide

import hu.gov.nav.szamlazo.R

/**
 * Custom button widget that includes:
 * - Text
 * - Optional Icon
 * - Badge to show counts
 * - Accessibility mode
 * - Optional accessibility label for screen readers
 */
class BadgeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : FrameLayout(context, attrs) {

    private val button: MaterialButton
    private val badge: TextView

    val accessibilityMode: NumberingType
    var accessibilityLabel: String? = null

    init {
        inflate(context, R.layout.layout_badge_button, this)
        // Both ids must exist in the inflated layout, because these fields are non-null.
        button = findViewById(R.id.button)
        badge = findViewById(R.id.badge)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BadgeButton)
        button.text = attributes.getString(R.styleable.BadgeButton_text)

        // Set icon if provided
        attributes.getResourceId(R.styleable.BadgeButton_drawableStart, -1).takeIf { it != -1 }?.let {
            // -1 marks a missing drawableStart, so only a real resource id sets the icon.
            button.setIconResource(it)
        }

        // Get accessibility mode (NumberingType)
        val accessibilityModeInt = attributes.getInteger(
            R.styleable.BadgeButton_accessibilityMode,
            NumberingType.DEFAULT.code
        )
        accessibilityMode = NumberingType.fromCode(accessibilityModeInt)

        // Get accessibility label
        accessibilityLabel = attributes.getString(R.styleable.BadgeButton_accessibilityLabel)

        attributes.recycle()

        // Set minimum height
        button.minHeight = minimumHeight

        setupAccessibility()
    }

    // Text of the inner button
    var text: String?
        get() = button.text?.toString()
        set(value) {
            button.text = value
        }

    // Set the accessibility label
    fun setAccessibilityLabel(@StringRes id: Int?) {
        // A null id clears the label, leaving only the formatted content in the description.
        accessibilityLabel = id?.let { context.getString(it) }
    }

    // Set the badge count and toggle visibility
    fun setCount(count: Int) {
        badge.text = count.toString()
        // Example: a count of 0 hides the badge even though its text becomes "0"; a count of 3
        // shows "3".
        badge.showOrHide(count > 0)
    }

    private val accessibilityTextContent: String?
        get() {
            val text = button.text
            val content = ContentDescriptionFormatter.formatContentDescription(context, text?.toString(), accessibilityMode)
            // When the badge is visible, the formatted text and the badge text fill the
            // cd_badge_button string; when it is hidden, the formatted text is used alone.
            return if (badge.isVisible) {
                context.getString(R.string.cd_badge_button, content, badge.text)
            } else {
                content
            }
        }

    private val accessibilityInfoText: String
        get() {
            val textContent = accessibilityTextContent.orEmpty()
            // Example: label "Inbox" gives "Inbox", a newline, then the content above; a null or
            // blank label gives only that content.
            return accessibilityLabel?.takeIf { it.isNotBlank() }
                ?.run { "$accessibilityLabel\n$textContent" }
                ?: textContent
        }

    private fun setupAccessibility() {
        ViewCompat.setAccessibilityDelegate(button, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Recomputed on every request, so later text, count or label changes are picked up
                // without reinstalling the delegate.
                info?.contentDescription = accessibilityInfoText
            }
        })
    }

    // Delegate click listener to inner button
    override fun setOnClickListener(listener: OnClickListener?) {
        // Listeners attach to the inner button rather than to the frame itself.
        button.setOnClickListener(listener)
    }
}

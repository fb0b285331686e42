/*
 * Renders a labelled on/off row from switch_field whose whole surface toggles the inner switch.
 * Tapping the row calls setChecked with the opposite state, the switch's change listener then
 * forwards the new value to onSwitchChanged, and the accessibility delegate reports the row as a
 * checkable item carrying the switch's state. Title text, the optional marker and the numbering
 * type come from the styled attributes in init.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import hu.gov.nav.szamlazo.R
import app.core.NumberingType
import app.core.AccessibilityViewUtils.applyContentDescription
import app.core.setSelectableBackground
import app.core.showOrHide

class SwitchField(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val type: NumberingType
    private val titleView: TextView
    private val optionalView: TextView
    private val switchView: SwitchCompat

    var onSwitchChanged: ((Boolean) -> Unit)? = null

    var text: String?
        get() = titleView.text?.toString()
        set(value) {
            titleView.text = value
        }

    init {
        configureView()
        inflate(context, R.layout.switch_field, this)

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchField)
        titleView = findViewById(R.id.fieldTitle)
        optionalView = findViewById(R.id.fieldOptional)
        switchView = findViewById(R.id.fieldSwitch)

        titleView.setText(typedArray.getString(2))
        val optional = typedArray.getBoolean(1, false)

        type = NumberingType.fromCode(
            typedArray.getInteger(0, NumberingType.DEFAULT.code)
        )
        applyContentDescription(titleView, type)

        optionalView.showOrHide(optional)

        // Fires for user taps and programmatic setChecked calls alike whenever the state changes,
        // so setCheckedAndDisabled also notifies onSwitchChanged if the switch was off.
        switchView.setOnCheckedChangeListener { _, isChecked ->
            onSwitchChanged?.invoke(isChecked)
        }
        setOnClickListener {
            setChecked(!isSwitchChecked)
        }

        typedArray.recycle()

        setupAccessibilityDelegate()
    }

    fun configureView() {
        isClickable = true
        isFocusable = true
        orientation = HORIZONTAL
        setSelectableBackground()
    }

    fun setupAccessibilityDelegate() {
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The row, not the inner switch, is the clickable element, so it announces
                    // itself as checkable and mirrors the switch's state.
                    info?.isCheckable = true
                    info?.isChecked = isSwitchChecked
                }
            }
        )
    }

    val isSwitchChecked: Boolean get() = switchView.isChecked

    fun setChecked(isChecked: Boolean) {
        switchView.isChecked = isChecked
    }

    fun setCheckedAndDisabled() {
        setChecked(true)
        setSwitchIsEnabled(false)
    }

    /**
     * Disables both the row, which stops the row click from toggling, and the switch itself, so
     * neither path can change the state.
     */
    fun setSwitchIsEnabled(enabled: Boolean) {
        isEnabled = enabled
        switchView.isEnabled = enabled
    }
}

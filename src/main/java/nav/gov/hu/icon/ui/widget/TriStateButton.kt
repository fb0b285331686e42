/*
 * A Material button that steps through three sort states on each click and restyles itself from a
 * style resource for each state. The view's real click listener is a ClickDelegate installed once
 * in init. The delegate is handed the internal state-advancing listener, and any listener passed
 * to setOnClickListener is handed to the delegate as well. The delegate is released when the view
 * detaches.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import app.core.AccessibilityViewUtils
import app.core.ClickDelegate
import app.core.SortState

class TriStateButton(context: Context, attrs: AttributeSet) : MaterialButton(context, attrs) {
    /**
     * Set to None in init before any click can read it, so getNextState always sees an initialized
     * value.
     */
    lateinit var currentState: SortState
        private set
    private val clickListener = OnClickListener { setState(getNextState()) }
    private val clickDelegate = ClickDelegate()

    init {
        clickDelegate.setListener(clickListener)
        // super is used because the overridden setOnClickListener below would only pass the
        // delegate to itself.
        super.setOnClickListener(clickDelegate)
        setState(SortState.None)
        AccessibilityViewUtils.announceResource(this, R.string.cd_action_change_state)
    }

    // Attributes are read by their index within R.styleable.TriStateButton
    fun applyStyle(styleRes: Int) {
        // Five attributes are read, each with a fallback resource, and the array is recycled
        // before any of them is applied.
        val typedArray = context.obtainStyledAttributes(styleRes, R.styleable.TriStateButton)
        val text = typedArray.getString(3)
        val textColorRes = typedArray.getResourceId(4, R.color.colorPrimary)
        val textColor = ContextCompat.getColor(context, textColorRes)
        val iconRes = ContextCompat.getDrawable(
            context,
            typedArray.getResourceId(1, R.drawable.ic_material_icons_sort)
        )
        val rippleColor = ContextCompat.getColorStateList(
            context,
            typedArray.getResourceId(2, R.color.colorRipple)
        )
        val backgroundTint = ContextCompat.getColorStateList(
            context,
            typedArray.getResourceId(0, R.color.colorBackground)
        )
        typedArray.recycle()

        this.text = text
        icon = iconRes
        setRippleColor(rippleColor)
        backgroundTintList = backgroundTint
        setTextColor(textColor)
        // The icon is tinted with the same color resource as the text.
        setIconTintResource(textColorRes)
        invalidate()
    }

    /**
     * The states cycle Asc, Desc, None, then back to Asc.
     */
    private fun getNextState(): SortState = when (currentState) {
        SortState.Asc -> SortState.Desc
        SortState.Desc -> SortState.None
        SortState.None -> SortState.Asc
    }

    override fun onDetachedFromWindow() {
        clickDelegate.release()
        super.onDetachedFromWindow()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickDelegate.setListener(l)
    }

    /**
     * Setting a state programmatically restyles the button straight away, without a click.
     */
    fun setState(state: SortState) {
        currentState = state
        applyStyle(state.styleRes())
    }
}

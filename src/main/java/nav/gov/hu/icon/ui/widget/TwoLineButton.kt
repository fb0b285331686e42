/*
 * A clickable row with a title and a subtitle that shows either a placeholder or a chosen value.
 * valueText holds the state: setValue and clearValue switch the subtitle and the trailing image.
 * The image is a plain arrow, or a clear button when the row is deletable and holds a value.
 * Attributes read in init set the first texts, the separator's visibility and the NumberingType
 * used for the subtitle's accessibility description. onValueCleared lets an owner react to every
 * clear.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import hu.gov.nav.szamlazo.R
import app.core.AccessibilityViewUtils
import app.core.NumberingType
import app.core.setVisible as setActive
import app.core.setSelectableBackground

class TwoLineButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val titleView: TextView
    private val subtitleView: TextView
    private val actionImage: ImageView
    private val separatorView: View
    private val valueType: NumberingType

    private var deletable = false
    private var placeholderText: String? = null
    private var valueText: String? = null

    var onValueCleared: () -> Unit = {}

    /**
     * setupViews runs before inflation. Then views are looked up and attributes applied, and the
     * attribute array is recycled only after the last read.
     */
    init {
        setupViews()
        inflate(context, R.layout.two_line_button, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        actionImage = findViewById(R.id.actionButtonImage)
        separatorView = findViewById(R.id.twoLineButtonSeparator)
        // Attributes are read by their index within R.styleable.TwoLineButton
        val style = context.obtainStyledAttributes(attrs, R.styleable.TwoLineButton)
        // valueText is still null here, so setDeletable(true) changes no image. The explicit
        // ArrowState call below sets the first image either way.
        setDeletable(style.getBoolean(1, false))
        titleView.text = style.getString(5)
        subtitleView.text = style.getString(4)
        // A placeholder attribute overrides the subtitle attribute read just before it.
        style.getString(2)?.let { placeholder ->
            subtitleView.text = placeholder
            placeholderText = placeholder
        }
        // The separator is visible unless the attribute turns it off.
        separatorView.setActive(style.getBoolean(3, true))
        valueType = NumberingType.fromCode(
            style.getInteger(
                0,
                NumberingType.DEFAULT.code
            )
        )
        AccessibilityViewUtils.announceResource(this, R.string.cd_action_button_set)
        updateActionState(ActionState.ArrowState)
        style.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling dims both texts to half opacity and hides the action image.
        val alpha = if (enabled) 1.0f else 0.5f
        titleView.alpha = alpha
        subtitleView.alpha = alpha
        actionImage.setActive(enabled)
    }

    private val hasValue get() = valueText != null

    /**
     * onValueCleared fires on every call: when the user taps the clear image, when an owner calls
     * this in code, and even when no value was set.
     */
    fun clearValue() {
        valueText = null
        subtitleView.text = placeholderText
        AccessibilityViewUtils.applyContentDescription(subtitleView, valueType)
        onValueCleared()
        updateActionState(ActionState.ArrowState)
    }

    fun setupViews() {
        setClickable(true)
        setFocusable(true)
        orientation = (VERTICAL)
        setSelectableBackground()
    }

    fun setPlaceholderText(text: String) {
        placeholderText = text
        refreshSubtitle()
    }

    fun refreshSubtitle() {
        // A set value wins over the placeholder.
        subtitleView.text = valueText ?: placeholderText
    }

    fun setTitle(text: String) {
        titleView.text = text
    }

    fun setValue(text: String) {
        valueText = text
        subtitleView.text = text
        AccessibilityViewUtils.applyContentDescription(subtitleView, valueType)
        // A non-deletable row keeps its current image.
        if (deletable) {
            updateActionState(ActionState.ClearState)
        }
    }

    fun updateActionState(state: ActionState) {
        // In ArrowState the image is not clickable or focusable, so it has no click action of its
        // own and taps go to the row. In ClearState a tap on the image calls clearValue.
        if (state == ActionState.ArrowState) {
            actionImage.apply {
                setImageResource(R.drawable.ic_keyboard_arrow_right)
                setOnClickListener(null)
                contentDescription = null
                isClickable = false
                isFocusable = false
            }
        } else if (state == ActionState.ClearState) {
            actionImage.apply {
                setImageResource(R.drawable.ic_clear)
                setOnClickListener { clearValue() }
                contentDescription = context.getString(R.string.cd_action_button_clear)
                isClickable = true
                isFocusable = true
            }
        }
    }

    fun setTitle(resId: Int) {
        titleView.text = context.getString(resId)
    }

    fun setPlaceholderText(resId: Int) {
        setPlaceholderText(context.getString(resId))
    }

    fun setValue(resId: Int) {
        setValue(context.getString(resId))
    }

    fun setDeletable(value: Boolean) {
        deletable = value
        // Deletable with a value shows the clear image, and not deletable shows the arrow.
        // Deletable without a value returns early and keeps the current image, so a later setValue
        // switches it to the clear image.
        val state = when {
            deletable && hasValue -> ActionState.ClearState
            !deletable -> ActionState.ArrowState
            else -> return
        }
        updateActionState(state)
    }

    sealed class ActionState {
        object ArrowState : ActionState()
        object ClearState : ActionState()
    }
}

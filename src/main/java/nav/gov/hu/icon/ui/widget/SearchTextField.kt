/*
 * Adds debounced search and a done-key callback to a TextField. Each text change cancels the
 * pending search runnable and, if the field is valid, reposts it with a 1000 ms delay, so only the
 * last change in a burst reaches the callback. The watcher and editor listener are attached on
 * ON_RESUME and removed on ON_PAUSE, which only happens after registerLifecycle.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SearchTextField : TextField, LifecycleObserver {
    private var searchRunnable: Runnable? = null
    private var textChangedCallback: ((query: String?) -> Unit)? = null
    private var doneActionCallback: ((valid: Boolean) -> Unit)? = null

    var onDoneEditorAction: ((valid: Boolean) -> Unit)?
        get() = doneActionCallback
        set(value) {
            doneActionCallback = value
        }

    private inner class TextChangeWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Nothing is posted until setTextChangedListener has created the runnable, or while
            // isValid() is false. Example: typing "abc" within a second posts once, firing 1000 ms
            // after "c".
            searchRunnable.let { runnable ->
                if (isValid() && runnable != null) postDelayed(runnable, 1000)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            searchRunnable?.let {
                removeCallbacks(it)
            }
        }
    }

    private val textWatcher = TextChangeWatcher()
    private var watcherAttached = false

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Counts as done on an Enter key-down or the IME done action.
        val done = ((event?.let { event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER }
            ?: false) || actionId == EditorInfo.IME_ACTION_DONE)

        if (done) {
            onDoneEditorAction?.invoke(isValid())
        }
        // Returning false lets the default editor action handling run as well.
        return false
    }

    private val actionListener = TextView.OnEditorActionListener { v, actionId, event ->
        onEditorAction(v, actionId, event)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun dispose() {
        watcherAttached = false
        textInputEditText.removeTextChangedListener(textWatcher)
        textInputEditText.setOnEditorActionListener(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun init() {
        watcherAttached = true
        textInputEditText.addTextChangedListener(textWatcher)
        textInputEditText.setOnEditorActionListener(actionListener)
    }

    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun setTextChangedListener(callback: ((query: String?) -> Unit)) {
        textChangedCallback = callback
        searchRunnable = Runnable {
            // Sends the trimmed text, or null when textFieldText is null.
            textChangedCallback?.invoke(textFieldText?.trim()?.toString())
            clearError()
        }
    }

    fun clearSearch() {
        // Detaching while clearing keeps the clear from posting a search; the watcher is
        // reattached only if the lifecycle currently has it attached.
        textInputEditText.removeTextChangedListener(textWatcher)
        textFieldText = null
        if (watcherAttached) textInputEditText.addTextChangedListener(textWatcher)
        clearFocus()
    }
}

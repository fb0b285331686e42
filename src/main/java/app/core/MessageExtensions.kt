package app.core

import android.util.Log
import android.widget.Toast

/** Shows the text as a short toast. */
fun String.showMessage() = Toast.makeText(AppContextHolder.INSTANCE.app, this, Toast.LENGTH_SHORT).show()

/** Writes the line to the debug log. */
fun logDebugLine(line: String) = Log.d("Icon", line)

// Stand-in for Play's in-app review library, which no registry here serves, under the minified
// names the app calls: the review is always granted and its flow shows nothing.
package app.core

import android.app.Activity
import android.content.Context

/** The review manager's factory. */
object ff2 {
    @JvmStatic
    fun a(context: Context): ef2 = ef2()
}

/** The review manager: asks for a review (a) and runs its flow (b), which here shows nothing. */
class ef2 {
    fun a(): ds2<df2> = ds2(df2())

    fun b(activity: Activity, reviewInfo: df2): ds2<Unit> = ds2(Unit)
}

/** The granted review. */
class df2

/** A finished task: its listener (a) runs at once, it succeeded (g), its result (e), no error (d). */
class ds2<T>(private val result: T) {
    fun a(listener: (ds2<T>) -> Unit): ds2<T> {
        listener(this)
        return this
    }

    fun g(): Boolean = true

    fun e(): T = result

    fun d(): Exception? = null
}

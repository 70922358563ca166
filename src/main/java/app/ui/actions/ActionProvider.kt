/*
 * Runs one action, chosen by kind, against target when invoked as a no-argument function. Kind 0
 * gets the input method service from the target view's context, kind 1 builds an input connection
 * on the view, and every other kind opens a view intent for a fixed URI.
 */
package app.ui.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

class ActionProvider<T>(private val kind: Int, private val target: T) : () -> Unit {
    /**
     * Each kind casts target to a different type, so a mismatched target throws
     * ClassCastException; other kinds start an activity.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val context = (this.target as View).context
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            1 -> {
                val tgView: View = this.target as View
                BaseInputConnection(tgView, false)
            }
            else -> {
                Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/sample_bot"))
                    .let { intent ->
                        (this.target as Context).startActivity(intent)
                    }
            }
        }
    }
}

// Stand-in for androidx.activity's ComponentActivity (served only by Google's repository): keeps the
// content that setContent gives, for the host to show, and hands system back to BackHandler.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable

/**
 * Unlike androidx's, it has no OnBackPressedDispatcher or Lifecycle.
 */
open class ComponentActivity : Activity() {
    var content: (@Composable () -> Unit)? = null
        internal set

    internal val backCallbacks = ArrayList<() -> Unit>()

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        backCallbacks.lastOrNull()?.invoke() ?: super.onBackPressed()
    }
}

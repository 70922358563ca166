// Stand-in for androidx.activity.compose (served only by Google's repository): setContent keeps the
// content with LocalContext provided; BackHandler takes system back while it is composed and enabled.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    this.content = { CompositionLocalProvider(LocalContext provides this) { content() } }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // Androidx reads LocalOnBackPressedDispatcherOwner instead; here a context that is not a
    // ComponentActivity throws.
    val activity = LocalContext.current as ComponentActivity
    val currentOnBack = rememberUpdatedState(onBack)
    DisposableEffect(activity, enabled) {
        val callback = { currentOnBack.value() }
        if (enabled) activity.backCallbacks.add(callback)
        onDispose { activity.backCallbacks.remove(callback) }
    }
}

/*
 * Runs UpdateChecker's suspend body for this version code on the IO dispatcher, then stores its
 * result, which may be null, in infoState.
 */
package app.update

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.miterix.radio.UpdateInfo

suspend fun UpdateInfoLoader(versionCode: Int, infoState: MutableState<UpdateInfo?>) {
    val info = withContext(Dispatchers.IO) { UpdateChecker(versionCode, null).invokeSuspend(Unit) as UpdateInfo? }
    infoState.value = info
}

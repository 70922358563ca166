/*
 * Prepares an update in the background from the UpdateInfo held in updateInfoState, and returns
 * without changing anything when none is set. If UpdateFiles already holds an APK for that
 * versionCode, the update is marked available at once. Otherwise the APK is downloaded on the IO
 * dispatcher while the downloading and progress states are set.
 */
package app.update

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.miterix.radio.UpdateInfo

suspend fun UpdatePreloader(
    context: Context,
    updateInfoState: MutableState<UpdateInfo?>,
    updateAvailableState: MutableState<Boolean>,
    downloadingState: MutableState<Boolean>,
    progressState: MutableState<Int>,
) {
    val info = updateInfoState.value ?: return

    val cached = UpdateFiles.getUpdateApkFile(context, info.versionCode)
    // An APK already cached for this versionCode skips the download.
    if (cached != null) {
        // Zaten indirilmiş APK var
        updateAvailableState.value = true
        return
    }

    downloadingState.value = true
    // -1 means indeterminate progress until the first callback.
    progressState.value = -1

    val ok = withContext(Dispatchers.IO) {
        // The progress callback writes straight into progressState. The result is read as a
        // Boolean, and UpdateTest expects true for a served APK and false for a missing one.
        DownloadUpdate(context, info, { progressState.value = it }, null).invokeSuspend(Unit) as Boolean
    }
    downloadingState.value = false
    // Availability reflects only whether this download succeeded.
    updateAvailableState.value = ok
}

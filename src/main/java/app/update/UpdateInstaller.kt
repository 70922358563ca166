/*
 * Installs an update APK. It reuses a file that UpdateFiles already has for the version; otherwise
 * it downloads one on the IO dispatcher and reports download, failure and progress states. It then
 * opens the package installer through a FileProvider content URI. A failed download sets
 * failedState and returns before any install attempt.
 */
package app.update

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import ru.miterix.radio.UpdateInfo

suspend fun UpdateInstaller(
    context: Context,
    updateInfoState: MutableState<UpdateInfo?>,
    downloadingState: MutableState<Boolean>,
    failedState: MutableState<Boolean>,
    progressState: MutableState<Int>,
    installStartedState: MutableState<Boolean>,
) {
    val info = updateInfoState.value ?: return

    var apk = UpdateFiles.getUpdateApkFile(context, info.versionCode)

    if (apk == null) {
        // Bu sürüm için indirme başlat
        downloadingState.value = true
        failedState.value = false
        // Progress reads -1 until the download callback supplies a value.
        progressState.value = -1

        val ok = withContext(Dispatchers.IO) {
            DownloadUpdate(context, info, { progressState.value = it }, null).invokeSuspend(Unit) as Boolean
        }
        downloadingState.value = false

        if (!ok) {
            failedState.value = true
            return
        }
        // After a download, the fixed file name is used, and the version code is not part of the
        // path.
        apk = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "phoenix-update.apk"
        )
    }

    // This is set before the intent is built, so it stays true even if launching throws.
    installStartedState.value = true
    try {
        // getUriForFile throws if the file lies outside the provider's configured paths, and the
        // catch only logs the error.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", apk)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // NEW_TASK is needed because context may not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

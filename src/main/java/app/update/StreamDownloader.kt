/*
 * Appends the body of an HTTP download to a file in 16 KB chunks and counts each chunk in
 * TrafficStats. It stops when the stream ends or the scope is cancelled. Exceptions are swallowed,
 * and recording is switched off when the download stops.
 */
package app.update

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class StreamDownloader(private val url: String, private val file: File) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var conn: HttpURLConnection? = null
        try {
            conn = (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 10_000; readTimeout = 10_000
            }
            conn.inputStream.use { input ->
                FileOutputStream(file, true).use { output ->
                    val buf = ByteArray(16_384)
                    var n = 0
                    // read returns -1 at end of stream, which ends the loop. The isActive check
                    // lets cancellation stop the loop between chunks.
                    while (scope.isActive && input.read(buf).also { n = it } > 0) {
                        output.write(buf, 0, n)
                        TrafficStats.addTrafficBytes(n.toLong())
                    }
                }
            }
        } catch (_: Exception) {
        } finally {
            try {
                conn?.disconnect()
            } catch (_: Exception) {
            }
            // Runs on every path, so the recording flag is cleared even after failure or cancellation.
            TrafficStats.setRecording(false)
        }
    }
}

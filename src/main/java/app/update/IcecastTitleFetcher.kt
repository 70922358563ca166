/*
 * Looks up the current track title of a stream by querying the server's status JSON for its mount.
 * Any exception, from a malformed URL to JSON of an unexpected shape, yields null instead.
 */
package app.update

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

class IcecastTitleFetcher(private val url: String) {
    operator fun invoke(): String? = try {
        val parsed = URL(url)
        // A path such as "/live/" becomes the mount "/live". A root path "/" trims to empty and
        // returns null.
        val mount = parsed.path?.trimEnd('/') ?: return null
        if (mount.isEmpty()) return null
        // The authority carries the stream's port, if it names one.
        val statusUrl = "${parsed.protocol}://${parsed.authority}/icecast-status.json?mount=$mount"
        val conn = (URL(statusUrl).openConnection() as HttpURLConnection).apply {
            connectTimeout = 5000
            readTimeout = 5000
        }
        try {
            val text = conn.inputStream.bufferedReader().use { it.readText() }
            val root = JsonParser.parseString(text) as? JsonObject
            // If icestats is not an object, this cast throws, and the outer catch turns that into
            // null.
            val icestats = root?.get("icestats") as JsonObject?
            // "source" is either a single object or an array of mounts; the first one is used.
            val srcObj = when (val srcEl = icestats?.get("source")) {
                is JsonArray -> srcEl.firstOrNull()?.asJsonObject
                is JsonObject -> srcEl
                else -> null
            }
            // A JSON null or a blank title also yields null.
            srcObj?.get("title")
                ?.takeIf { it !is JsonNull }
                ?.asString
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
        } finally {
            conn.disconnect()
        }
    } catch (_: Exception) { null }
}

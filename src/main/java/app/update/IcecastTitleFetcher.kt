package app.update

import java.net.HttpURLConnection
import java.net.URL

class IcecastTitleFetcher(private val url: String) {
    /**
     * Any failure, such as a bad URL, network error or unexpected JSON, yields null instead of
     * throwing.
     */
    operator fun invoke(): String? = try {
        val parsed = URL(url)
        // Trailing slashes are dropped, so "/live/" becomes "/live"; a root path leaves an empty
        // mount.
        val mount = parsed.path?.trimEnd('/') ?: return null
        if (mount.isEmpty()) return null
        // The port is not carried over, so the default port of the protocol is used.
        val statusUrl = "${parsed.protocol}://${parsed.host}/icecast-status.json?mount=$mount"
        val conn = (URL(statusUrl).openConnection() as HttpURLConnection).apply {
            connectTimeout = 5000
            readTimeout = 5000
        }
        try {
            val text = conn.inputStream.bufferedReader().use { it.readText() }
            val root = r.s_2.D(text) as? I1.p_2
            val icestats = root?.a()?.h?.get("icestats") as I1.p_2?
            // "source" is either a single object or an array of mounts; the first one is used.
            val srcObj = when (val srcEl = icestats?.h?.get("source") as I1.m_2?) {
                is I1.l_2 -> (srcEl.firstOrNull() as I1.m_2?)?.a()
                is I1.p_2 -> srcEl.a()
                else -> null
            }
            (srcObj?.h?.get("title") as I1.m_2?)
                ?.takeIf { it !is I1.o_2 }
                ?.b()
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
        } finally {
            conn.disconnect()
        }
    } catch (_: Exception) { null }
}

// Stand-in for the servers the app calls (not a part of the app): the app's JSON files, served from
// one folder, and an Icecast-style server with live streams at the mounts it is given, ICY titles
// in the stream, and icecast-status.json for them. It listens on this machine's loopback only.
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class StandInServer(private val root: File) : AutoCloseable {
    private val titles = ConcurrentHashMap<String, String>()
    private val icyMounts = ConcurrentHashMap.newKeySet<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val port: Int get() = server.address.port

    // The path of every request, in order.
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    init {
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.createContext("/") { handle(it) }
        server.start()
    }

    // Serves a live stream at the mount, or changes its title; ICY titles go into it where icy is true.
    fun mount(mount: String, title: String, icy: Boolean = true) {
        if (icy) icyMounts.add(mount) else icyMounts.remove(mount)
        titles[mount] = title
    }

    // Ends the mount: its listeners lose the connection and new ones get 404.
    fun unmount(mount: String) {
        titles.remove(mount)
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests.add(path)
        when {
            path == "/icecast-status.json" -> status(exchange)
            titles.containsKey(path) -> stream(exchange, path)
            else -> file(exchange, File(root, path).canonicalFile)
        }
    }

    private fun status(exchange: HttpExchange) {
        val mount = URLDecoder.decode(exchange.requestURI.rawQuery.orEmpty().substringAfter("mount="), "UTF-8")
        val title = titles[mount] ?: return send(exchange, 404, ByteArray(0))
        // Icecast's source object also carries listenurl, listeners and more; here it holds only
        // the title.
        val json = Gson().toJson(mapOf("icestats" to mapOf("source" to mapOf("title" to title))))
        send(exchange, 200, json.toByteArray())
    }

    private fun file(exchange: HttpExchange, file: File) {
        val inside = file.path.startsWith(root.canonicalPath + File.separator)
        if (inside && file.isFile) send(exchange, 200, file.readBytes()) else send(exchange, 404, ByteArray(0))
    }

    private fun send(exchange: HttpExchange, code: Int, body: ByteArray) {
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    // Audio bytes count on (0, 1, ... 250, 0, ...) from the connection's start; ICY metadata,
    // when asked for, follows every META_INT of them. Paced, and endless while the mount is served.
    private fun stream(exchange: HttpExchange, mount: String) {
        val icy = mount in icyMounts && exchange.requestHeaders.getFirst("Icy-MetaData") == "1"
        exchange.responseHeaders.add("Content-Type", "audio/mpeg")
        if (icy) exchange.responseHeaders.add("icy-metaint", "$META_INT")
        exchange.sendResponseHeaders(200, 0)
        val out = exchange.responseBody
        var sent = 0L
        while (true) {
            // Throwing drops the connection without the closing chunk, as a failing server does.
            val title = titles[mount] ?: throw IOException("$mount is no longer served")
            // No byte reaches 255, so no MPEG frame sync appears and nothing could decode these as
            // audio.
            out.write(ByteArray(META_INT) { ((sent + it) % 251).toByte() })
            sent += META_INT
            if (icy) out.write(icyBlock(title))
            out.flush()
            Thread.sleep(100)
        }
    }

    private fun icyBlock(title: String): ByteArray {
        val text = "StreamTitle='$title';".toByteArray()
        val blocks = (text.size + 15) / 16
        return byteArrayOf(blocks.toByte()) + text.copyOf(blocks * 16)
    }

    companion object {
        const val META_INT = 4096
    }
}

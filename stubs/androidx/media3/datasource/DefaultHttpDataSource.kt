// Stand-in for Media3's DefaultHttpDataSource (served only by Google's repository): reads over
// HttpURLConnection and reports every network read to its TransferListener.
package androidx.media3.datasource

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.TreeMap

class DefaultHttpDataSource private constructor(private val listener: TransferListener?) : DataSource {
    class Factory : DataSource.Factory {
        private var listener: TransferListener? = null

        fun setTransferListener(transferListener: TransferListener?) = apply { listener = transferListener }

        override fun createDataSource(): DataSource = DefaultHttpDataSource(listener)
    }

    @Volatile private var connection: HttpURLConnection? = null
    private var input: InputStream? = null
    private var dataSpec: DataSpec? = null

    override val responseHeaders: Map<String, List<String>>
        get() = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply {
            connection?.headerFields?.forEach { (name, values) -> if (name != null) put(name, values) }
        }

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        listener?.onTransferInitializing(this, dataSpec, true)
        val conn = URL(dataSpec.uri.toString()).openConnection() as HttpURLConnection
        connection = conn
        conn.connectTimeout = 8_000
        conn.readTimeout = 8_000
        dataSpec.httpRequestHeaders.forEach { (name, value) -> conn.setRequestProperty(name, value) }
        val code = conn.responseCode
        // Media3 throws InvalidResponseCodeException, an IOException that carries the code and
        // headers; here it is a plain IOException.
        if (code !in 200..299) throw IOException("Response code: $code")
        input = conn.inputStream
        listener?.onTransferStart(this, dataSpec, true)
        return conn.contentLengthLong
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val read = input!!.read(buffer, offset, length)
        if (read > 0) listener?.onBytesTransferred(this, dataSpec!!, true, read)
        return read
    }

    // May come from another thread to end a blocked read.
    override fun close() {
        val conn = synchronized(this) { connection.also { connection = null } } ?: return
        conn.disconnect()
        try {
            input?.close()
        } catch (_: IOException) {
        }
        if (input != null) listener?.onTransferEnd(this, dataSpec!!, true)
    }
}

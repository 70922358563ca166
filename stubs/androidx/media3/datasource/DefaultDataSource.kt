// Stand-in for Media3's DefaultDataSource (served only by Google's repository): network URIs, the
// only ones this app plays, go to the upstream factory's source.
package androidx.media3.datasource

import android.content.Context

class DefaultDataSource {
    class Factory(context: Context, private val upstream: DataSource.Factory) : DataSource.Factory {
        /**
         * Every scheme, file included, goes upstream.
         */
        override fun createDataSource() = upstream.createDataSource()
    }
}

// Stand-in for Media3's MediaSource.Factory and DefaultMediaSourceFactory (served only by Google's
// repository): where the player gets the data sources it reads media through.
package androidx.media3.exoplayer.source

import androidx.media3.datasource.DataSource

interface MediaSource {
    interface Factory {
        /**
         * Media3's MediaSource.Factory exposes no such property.
         */
        val dataSourceFactory: DataSource.Factory
    }
}

class DefaultMediaSourceFactory(override val dataSourceFactory: DataSource.Factory) : MediaSource.Factory

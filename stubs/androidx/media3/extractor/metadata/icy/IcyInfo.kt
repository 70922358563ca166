// Stand-in for Media3's IcyInfo (served only by Google's repository): a stream's ICY metadata.
package androidx.media3.extractor.metadata.icy

import androidx.media3.common.Metadata

class IcyInfo(@JvmField val title: String?) : Metadata.Entry

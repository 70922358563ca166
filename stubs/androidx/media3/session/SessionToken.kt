// Stand-in for Media3's SessionToken (served only by Google's repository): names a session service.
package androidx.media3.session

import android.content.ComponentName
import android.content.Context

class SessionToken(context: Context, val componentName: ComponentName)

// Stand-in for Media3's MediaSessionService (served only by Google's repository): a bound service
// whose binder hands a controller in this process the session that onGetSession gives.
package androidx.media3.session

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

abstract class MediaSessionService : Service() {
    abstract fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession?

    override fun onBind(intent: Intent?): IBinder? = SessionBinder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY

    inner class SessionBinder : Binder() {
        fun getSession() = onGetSession(MediaSession.ControllerInfo())?.takeUnless { it.isReleased }
    }

    companion object {
        const val SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService"
    }
}

// Stand-in for Media3's MediaController (served only by Google's repository): binds the token's
// session service and forwards every call and listener to the session's player. Releasing it
// unbinds; the player stays the service's.
package androidx.media3.session

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.media3.common.Player
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

class MediaController private constructor(
    player: Player,
    private val context: Context,
    private val connection: ServiceConnection,
) : Player by player {
    /**
     * Unlike Media3, later calls still reach the player, which stays delegated.
     */
    override fun release() {
        context.unbindService(connection)
    }

    class Builder(private val context: Context, private val token: SessionToken) {
        fun buildAsync(): ListenableFuture<MediaController> {
            val future = SettableFuture.create<MediaController>()
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                    val session = (binder as? MediaSessionService.SessionBinder)?.getSession()
                    if (session == null) {
                        future.setException(IllegalStateException("No session from $name"))
                    } else {
                        future.set(MediaController(session.player, context, this))
                    }
                }

                // Media3 releases the controller when the session goes; here nothing does.
                override fun onServiceDisconnected(name: ComponentName?) {}
            }
            val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(token.componentName)
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            return future
        }
    }
}

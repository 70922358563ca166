/*
 * Registers one observer of source with a shared tracker and holds it until the producer channel
 * closes. Registration runs under a lock on tracker.c, so the first-listener check and the read of
 * tracker.e cannot interleave with other callers of this method.
 */
package app.state.observe

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import o1.s_2
import app.state.observe.b_2
import app.state.observe.d_2
import v1.g_2

class ObserverCollector<T>(private val source: d_2<T>) {
    suspend operator fun invoke(scope: ProducerScope<T>) {
        val observer = b_2(source, scope)
        val tracker = source.a
        synchronized(tracker.c) {
            // A duplicate add returns false, so an observer already present gets no value from
            // tracker.e.
            if (tracker.d.add(observer)) {
                // The first listener reads the initial state and starts the tracker.
                if (tracker.d.size == 1) {
                    tracker.e = tracker.a()
                    s_2.d().a(g_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                    tracker.c()
                }
                observer.a(tracker.e)
            }
        }
        scope.awaitClose(R.b_2(source, 11, observer))
    }
}

/*
 * Turns a Deferred's completion cause into a CallbackToFutureAdapter outcome: cancellation, any
 * other error, or the completed value.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class DeferredCompletionCallback(private val completer: CallbackToFutureAdapter.Completer<Any>, private val deferred: Deferred<Any>) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        when {
            e != null -> {
                if (e is CancellationException) completer.setCancelled() else completer.setException(e)
            }
            else -> {
                // A null cause means the Deferred completed normally, so getCompleted returns its
                // value rather than throwing.
                completer.set(deferred.getCompleted())
            }
        }
    }
}

/*
 * Bridges a Play services task failure into a suspended coroutine by resuming the held
 * continuation with the reported exception.
 */
package app.review

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ContinuationFailureListener(
    private val continuation: CancellableContinuation<Any>
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}

/*
 * Wraps a no-argument callback as an error handler that ignores the error passed in.
 */
package app.review

internal class ErrorCallback(private val callback: () -> Unit) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        callback()
    }


}

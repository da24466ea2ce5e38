/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.review

internal object ReviewNoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}

/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.transfer

internal object TransferNoOpAction : () -> Unit {
    override fun invoke() {
        // No Operation
    }
}

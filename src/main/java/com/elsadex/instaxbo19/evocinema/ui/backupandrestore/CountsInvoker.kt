/*
 * Holds five gallery counts together with a callback so the call can run later. Invoking it passes
 * the counts unchanged, nulls included.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

class CountsInvoker(
    private val callback: (Int?, Int?, Int?, Int?, Int?) -> Unit,
    private val pictureCount: Int?,
    private val movieCount: Int?,
    private val projectCount: Int?,
    private val printCount: Int?,
    private val videoQRCount: Int?
) {
    operator fun invoke() {
        this.callback.invoke(this.pictureCount, this.movieCount, this.projectCount, this.printCount, this.videoQRCount)
    }
}

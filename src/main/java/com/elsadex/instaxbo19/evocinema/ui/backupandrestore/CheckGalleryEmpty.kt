/*
 * Reads every gallery item from the shared database client and invokes exactly one callback,
 * depending on whether any exist.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.database.InstaxDatabaseClient

fun checkGalleryEmpty(onZeroItems:() -> Unit , onMoreThanZeroItems: () -> Unit) {
    val items = InstaxDatabaseClient.shared.getECGalleryItems()
    if (items.isEmpty()) {
        onZeroItems.invoke()
    } else {
        onMoreThanZeroItems.invoke()
    }
}

/*
 * Looks up a gallery item by uid in the shared database client on the caller's context. When an
 * item is found, it switches to the main dispatcher to open that item's detail screen. When the
 * lookup returns null, it ends quietly without opening anything.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryDetailCoroutine(private val uid: String, private val fragment: TopGalleryFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InstaxDatabaseClient.shared.getECGalleryItemByUID(uid)?.also { item ->
            withContext(Dispatchers.Main, GalleryDetailLaunchCoroutine(fragment, item))
        }
    }
}

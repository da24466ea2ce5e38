/*
 * Binds a gallery fragment and an image path so that invoking it opens the background editor with
 * the SHARE action.
 */
package app.ui.callbacks

import com.elsadex.datamodel.enumclass.BackgroundEditorAction
import com.elsadex.instaxbo19.ui.printgallery.PrintGalleryFragment

class StartShareEditorLambda(
    val fragment: PrintGalleryFragment,
    val imagePath: String
) : Function0<Unit> {

    override fun invoke() {
        fragment.startBackgroundEditor(imagePath, BackgroundEditorAction.SHARE)
    }
}

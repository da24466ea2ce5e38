/*
 * Turns an album-list row position into a map holding just that album, then hands the map to the
 * fragment's showSelectedAlbum. The position is resolved through the same key-list order the album
 * adapter used to draw the row.
 */
package jp.co.elsadex.imagepickerlibrary

import java.util.ArrayList

import jp.co.elsadex.imagepickerlibrary.model.Photo

internal class AlbumSelectionLambda(val fragment: ImagePickerFragment): Function1<Int, kotlin.Unit>
{
    override fun invoke(position: Int) {

        val keys = fragment.albums.keys
        val value = keys.toList()[position]

        val selected = hashMapOf<String, ArrayList<Photo>>()
        selected[value] = fragment.albums[value]!!
        fragment.showSelectedAlbum(selected)
    }
}

/*
 * Serializable album entry carried between screens in Intent bundles.
 */
package jp.co.elsadex.imagepickerlibrary.v4

import java.io.Serializable

class AlbumModel : Serializable {
    var name: String = ""
    var count = 0
    var thumbNail: String? = null
}

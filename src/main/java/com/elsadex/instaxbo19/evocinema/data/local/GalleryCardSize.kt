/*
 * Immutable pair of integer width and height for a gallery card.
 */
package com.elsadex.instaxbo19.evocinema.data.local

data class GalleryCardSize(val width:Int,val height:Int)

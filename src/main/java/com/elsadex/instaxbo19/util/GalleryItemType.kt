/*
 * Kinds of gallery cell: loading, empty, image, video, and QR item.
 */
package com.elsadex.instaxbo19.util

enum class GalleryItemType {
    GALLERY_ITEM_LOADING,
    GALLERY_ITEM_EMPTY,
    GALLERY_ITEM_IMAGE,
    GALLERY_ITEM_VIDEO,
    GALLERY_ITEM_QR
}

/*
 * Chooses between scanning a QR code with the camera and reading one from the gallery.
 */
package com.elsadex.instaxbo19.util

enum class QRReaderOption {
    QR_CAMERA_SCANNER,
    QR_FROM_GALLERY
}

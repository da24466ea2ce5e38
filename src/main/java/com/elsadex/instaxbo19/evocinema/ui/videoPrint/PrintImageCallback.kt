/*
 * Receives the rendered print image paths and sends the print to the shared Bluetooth service. It
 * first shows the activity's QR views, if they exist, and reads the file at printImagePath into
 * bytes. When a Content is present, it sends a QR print positioned from that content. Otherwise it
 * sends a plain print with QR turned off.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.util.Log
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.data.model.Content
import com.elsadex.instaxbo19.evocinema.utility.PrintUtil
import com.elsadex.instaxbo19.util.TemplateColor
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

/**
 * Callback for print image
 */
class PrintImageCallback(
    private val activity: ECVideoPrintActivity,
    private val content: Content?,
    private val callbacks: ECBluetoothServiceClass.VideoPrintInfoProgressCallback
) : (String?, String?, String?) -> Unit {
    
    override fun invoke(printImagePath: String?, imgWithQrCode: String?, sourceImgPath: String?) {
        Log.e(
            "ECVideoPrintActivity",
            "printImagePath: $printImagePath  imgWithQrCode: $imgWithQrCode  sourceImgPath: $sourceImgPath"
        )
        
        activity.qrCode?.show()
        activity.qrCodeBackground?.show()

        // printImagePath must be non-null here; the other two paths are only logged.
        val byteArray = PrintUtil.getByteArrayOf(printImagePath!!)
        
        // If the file yields no bytes, nothing is sent to the printer.
        byteArray?.let {
            if (content != null) {
                // The coordinates are truncated toward zero by toInt, so 120.7 becomes 120. The QR
                // colour is derived from the content's bg_color, and the URL comes from the
                // gallery item, which may be null.
                ECBluetoothServiceClass.shared.takeQrPrint(
                    content.position.c.x.toInt(),
                    content.position.c.y.toInt(),
                    activity.galleryItem?.qrUrl,
                    TemplateColor.getQrColorForPrinter(content.bg_color),
                    it,
                    callbacks
                )
            } else {
                // This call passes only named arguments, leaving every other parameter at its
                // default.
                ECBluetoothServiceClass.shared.takeQrPrint(
                    byteData = it,
                    printCallBacks = callbacks,
                    isQrPrint = false
                )
            }
        }
    }
}

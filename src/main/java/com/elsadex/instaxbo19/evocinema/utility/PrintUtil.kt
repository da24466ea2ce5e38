/*
 * Turns an edited print card into a compressed image file, copies gallery files under fresh name
 * prefixes, and records image prints and video-QR prints as new gallery items. The
 * getEditedImagePath overloads first fit the image to its bounds. They then render the card's
 * image holder and overlay view onto a white bitmap, save it as a temp screenshot, and ask the
 * card image view for a crop. The crop callback picks either that screenshot or the cropped file
 * to compress. The two save methods decode the print bytes into a bitmap, build a new
 * ECGalleryItem from the current item, and hand both to a coroutine on Dispatchers.IO, so they
 * return before storing finishes.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

import com.elsadex.bluetooth.util.Compressor
import com.elsadex.instaxbo19.analytics.ProjectEditTemplateOpening
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.data.model.Content
import com.elsadex.instaxbo19.evocinema.ui.card.InstaxMiniCardViewCinema
import com.elsadex.instaxbo19.evocinema.ui.card.InstaxMiniCardViewCinemaTemplateEdit
import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinema
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.callback.SaveMediaListener
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.DataSource
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECOpenEditTemplateValue
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.TemplateColor

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no fields; every member works only on its arguments.
 */
object PrintUtil {
    /**
     * This is process to crop and compress image, then provide file path of cropped image
     */
    private fun processHighQualityPrintImage(
        isScaled: Boolean,
        cardImageView: CustomImageViewCinema,
        instaxCardView: InstaxMiniCardViewCinema,
        context: Context,
        completion: (file: String?, cropRect: String?, imageSize : String?) -> Unit
    ) {
        // The screenshot is rendered and written to disk before the crop request, so it already
        // exists whichever branch the crop callback takes. The text editor is drawn over the image
        // holder.
        val app1ViewBitMap =
            getBitmapFromViews(instaxCardView.getImageHolder(), instaxCardView.getTextEditor())
        val screenShotImgPath = getScreenshotImgPath(
            app1ViewBitMap,
            context
        )
        // The callback's isScreenshot flag picks the source. The pre-rendered screenshot is
        // compressed into the temp directory; otherwise the cropped file goes into a src folder of
        // the external cache. Each branch calls completion once, and cropRect and imageSize are
        // always null.
        cardImageView.getCroppedImage(
            (isScaled),
            object : CustomImageViewCinema.CustomImageViewCallback {
                override fun onCropped(imagePath: String?, isScreenshot: Boolean) {
                    if (isScreenshot) {
                        val compressedImagePath = Compressor.compressImage(
                            screenShotImgPath,
                            60,
                            FileSaveUtil.tempDirectory(context)
                        )
                        completion?.invoke(compressedImagePath, null, null)
                    } else {
                        if (imagePath != null) {
                            // Requires externalCacheDir to be available; the !! throws
                            // NullPointerException when it is null.
                            var desDir = File(
                                "${context.externalCacheDir!!.path}",
                                "src"
                            )
                            // mkdir creates only the last level, which is enough because the cache
                            // directory it sits in already exists.
                            if (!desDir.exists()) {
                                desDir.mkdir()
                            }
                            val compressedImagePath =
                                Compressor.compressImage(imagePath, 60, desDir, 600, 800)
                            completion?.invoke(compressedImagePath, null, null)
                        } else {
                            // A crop result with neither a path nor a screenshot is reported as an
                            // all-null result, the same as onError.
                            completion?.invoke(null, null, null)
                        }
                    }
                }

                override fun onError(error: String) {
                    completion?.invoke(null, null, null)
                }

            },
            instaxCardView
        )
    }

    /**
     * Entry point for the plain card view; the lambda only forwards the three values, so callers
     * receive exactly what processHighQualityPrintImage reports.
     */
    fun getEditedImagePath(
        isScaled: Boolean,
        cardImageView: CustomImageViewCinema,
        instaxCardView: InstaxMiniCardViewCinema,
        context: Context,
        completion: (path: String?, cropRect: String?, imageSize: String?) -> Unit
    ) {
        // Runs before the screenshot and the crop so that both see the image already fitted to its
        // bounds.
        cardImageView?.wrapImageToBounds()
        processHighQualityPrintImage(
            isScaled,
            cardImageView,
            instaxCardView,
            context,
            { path, cropRect, imageSize -> completion(path, cropRect, imageSize) })
    }



    /**
     * This is process to crop and compress image, then provide file path of cropped image
     */
    private fun processHighQualityPrintImage(
        isScaled: Boolean,
        cardImageView: CustomImageViewCinema,
        instaxCardView: InstaxMiniCardViewCinemaTemplateEdit,
        context: Context,
        completion: (file: String?, cropRect: String?, imageSize : String?) -> Unit
    ) {
        // Same flow as the overload above, except that the template-edit card draws its view
        // editor instead of a text editor over the image holder.
        val app1ViewBitMap =
            getBitmapFromViews(instaxCardView.getImageHolder(), instaxCardView.getViewEditor())
        val screenShotImgPath = getScreenshotImgPath(
            app1ViewBitMap,
            context
        )
        cardImageView.getCroppedImage(
            isScaled,
            object : CustomImageViewCinema.CustomImageViewCallback {
                override fun onCropped(imagePath: String?, isScreenshot: Boolean) {
                    if (isScreenshot) {
                        val compressedImagePath = Compressor.compressImage(
                            screenShotImgPath,
                            60,
                            FileSaveUtil.tempDirectory(context)
                        )
                        completion?.invoke(compressedImagePath, null, null)
                    } else {
                        // The elvis branch runs only when imagePath is null, because the let block
                        // ends with a call that returns Unit rather than null.
                        imagePath?.let { path ->
                            var desDir = File(
                                "${context.externalCacheDir!!.path}",
                                "src"
                            )
                            if (!desDir.exists()) {
                                desDir.mkdir()
                            }
                            val compressedImagePath =
                                Compressor.compressImage(path, 60, desDir, 600, 800)
                            completion?.invoke(compressedImagePath, null, null)
                        } ?: completion?.invoke(null, null, null)
                    }
                }

                override fun onError(error: String) {
                    completion?.invoke(null, null, null)
                }

            },
            instaxCardView
        )
    }

    /**
     * Overload for the template-edit card; otherwise identical to the plain-card entry point.
     */
    fun getEditedImagePath(
        isScaled: Boolean,
        cardImageView: CustomImageViewCinema,
        instaxCardView: InstaxMiniCardViewCinemaTemplateEdit,
        context: Context,
        completion: (path: String?, cropRect: String?, imageSize: String?) -> Unit
    ) {
        cardImageView?.wrapImageToBounds()
        processHighQualityPrintImage(
            isScaled,
            cardImageView,
            instaxCardView,
            context,
            { path, cropRect, imageSize -> completion(path, cropRect, imageSize) }
        )
    }

    /**
     * Copy and Rename each File
     */
    fun copyAndRenameFiles(
        sourceDir: File,
        targetDir: File,
        currentGalleryItem: ECGalleryItem,
        complete: (videoInfo: List<ECVideoInfo>) -> Unit
    ) {
        // Maps each original prefix to one generated prefix, so files that share a prefix get the
        // same new one. For example, abc.mp4 and abc.jpg both become the new prefix plus .mp4 and
        // .jpg.
        val mapFileNames = mutableMapOf<String, String>()

        // If the source directory cannot be listed, the method returns without calling complete.
        sourceDir.listFiles()?.also { srcFiles ->
            srcFiles.forEach { file ->
                if (file.isFile && file.name != ECGalleryFileUtil.getVideoThumbnailName(currentGalleryItem.uid!!)) {
                    val prefix = getPrefix(file.name)
                    val newPrefix = mapFileNames[prefix] ?: run {
                        ECGalleryFileUtil.generateFileName().also {
                            mapFileNames[prefix] = it
                        }
                    }
                    val fileName = file.name.removePrefix(prefix)
                    val desFile = File(targetDir, newPrefix + fileName)
                    // overwrite is true, so an existing file of the same name in targetDir is
                    // replaced.
                    file.copyTo(desFile, true)
                }
            }
        } ?: return

        // fileName and thumbnail are replaced only when one equals a copied prefix exactly;
        // otherwise the old value stays. If videoInfo is null, complete is never called.
        currentGalleryItem.videoInfo?.let { videoInfo ->
            val newVideoInfo = videoInfo.map { info ->
                val _fileName = mapFileNames[info.fileName] ?: info.fileName
                val _thumb = mapFileNames[info.thumbnail] ?: info.thumbnail
                info.copy(fileName = _fileName, thumbnail = _thumb)
            }
            complete(newVideoInfo)
        }
    }

    /**
     * Draws the base view and then each overlay in argument order at the canvas origin, onto a
     * white ARGB_8888 bitmap sized to the base view's measured size. The base view must already be
     * measured, because a zero width or height makes createBitmap throw.
     */
    private fun getBitmapFromViews(baseImageView: View, vararg views: View): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(
            baseImageView.measuredWidth, baseImageView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        canvas.drawColor(Color.WHITE)
        //image
        baseImageView.draw(canvas)
        //others like text
        views.forEach {
            it.draw(canvas)
        }
        return returnedBitmap
    }

    private fun getPrefix(filename: String): String {
        // Cuts the name at the first '.' if there is one, otherwise at the first '_', otherwise
        // keeps it whole. For example, "a_b.mp4" gives "a_b" and "clip_01" gives "clip".
        val indexes = listOf(filename.indexOf('.'), filename.indexOf('_'))
        val index = indexes.filter { it >= 0 }.firstOrNull() ?: filename.length
        return filename.substring(0, index)
    }

    /**
     * Saves into the temp directory under the base name print_img_view and returns the saved
     * file's path as a string.
     */
    private fun getScreenshotImgPath(captureBitmap: Bitmap, context: Context): String {
        val path =
            FileSaveUtil.saveImageToStorage(
                captureBitmap,
                FileSaveUtil.tempDirectory(context),
                "print_img_view"
            )
        return path.path.toString()
    }

    /**
     * Decodes the whole array from offset 0.
     */
    private fun savePrintHistoryToDBByteArrayToBitmap(byteArray: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    private fun savePrintedVideoQRToDBByteArrayToBitmap(byteArray: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    /**
     * The buffer is sized from File.length. For a missing file that length is 0, the
     * FileInputStream constructor then throws FileNotFoundException, and the method returns null.
     * Any exception while opening or reading also returns null after printing its stack trace.
     */
    fun getByteArrayOf(imagePath:String) :ByteArray?{
        val file = File(imagePath)
        val fileLength = file.length()
        val bytes = ByteArray(fileLength.toInt())
        try {
            val buf = BufferedInputStream(FileInputStream(file))
            buf.read(bytes, 0, bytes.size)
            buf.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return bytes

    }


    /**
     * Records a single-cut image print. Fields missing on the source item fall back to the current
     * date, -1 and DIRECT_PRINT, and 0 is passed as the first constructor argument.
     */
    fun savePrintHistoryToDB(
        imageByteArray: ByteArray,
        currentECGalleryItem: ECGalleryItem?,
        onComplete: (item: ECGalleryItem) -> Unit
    ) {
        val bitMap = savePrintHistoryToDBByteArrayToBitmap(imageByteArray)
        val printType = ECPrintType.IMAGE_PRINT.value
        val type = ECGalleryItemType.IMAGE.value
        val noOfCut = 1
        val shootingDate = currentECGalleryItem?.shootingDate ?: Date()
        val zyDial = currentECGalleryItem?.zydial ?: -1
        val degree = currentECGalleryItem?.degree ?: -1
        val printDate = Date()
        val dataSource = currentECGalleryItem?.dataSource ?: DataSource.DIRECT_PRINT.value

        val printItem = ECGalleryItem(
            0,
            printType,
            type,
            noOfCut,
            shootingDate,
            zyDial,
            degree,
            insertDate = printDate,
            dataSource = dataSource
        )


        // A new scope is created for each call, so the save is tied to no caller lifecycle and
        // continues after this method returns.
        CoroutineScope(Dispatchers.IO).launch {
            saveGalleryItemLambda(bitMap, onComplete, printItem)
        }

    }

    fun savePrintedVideoQRToDB(
        imageByteArray: ByteArray,
        currentGalleryItem: ECGalleryItem,
        qrData: Content? = null,
        listener: SaveMediaListener? = null
    ) {
        // Translates the item's opening template into the analytics value: OPEN_TEMPLATE_FADE_OUT
        // gives EC_OPEN_TEMPLATE_1, OPEN_TEMPLATE_1 gives EC_OPEN_TEMPLATE_2, and anything else
        // gives EC_OPEN_TEMPLATE_NONE.
        val modeEditingTemplate: String = when (currentGalleryItem.openEditTemplate) {
            ECOpenEditTemplateValue.OPEN_TEMPLATE_FADE_OUT.value -> {
                ProjectEditTemplateOpening.EC_OPEN_TEMPLATE_1.value
            }
            ECOpenEditTemplateValue.OPEN_TEMPLATE_1.value -> {
                ProjectEditTemplateOpening.EC_OPEN_TEMPLATE_2.value
            }
            else -> {
                ProjectEditTemplateOpening.EC_OPEN_TEMPLATE_NONE.value
            }
        }

        var newOpenTemplateValue = currentGalleryItem.openEditTemplate
        val newVideoInfos = currentGalleryItem.videoInfo
        // For the fade-out opening, the new item drops the opening template and clears
        // isFadeOutApplied. newVideoInfos is the same list object as currentGalleryItem.videoInfo,
        // so those flags change on the current item as well.
        if (modeEditingTemplate == ProjectEditTemplateOpening.EC_OPEN_TEMPLATE_1.value) {
            newOpenTemplateValue = ECOpenEditTemplateValue.OPEN_TEMPLATE_NONE.value
            newVideoInfos?.forEach {
                it.isFadeOutApplied = false
            }
        }

        val bitMap = savePrintedVideoQRToDBByteArrayToBitmap(imageByteArray)

        val printType = ECPrintType.VIDEO_QR_PRINT.value
        val type = ECGalleryItemType.VIDEO.value
        // Unlike image prints, the cut count comes from the current item, and dataSource is always
        // QR_PRINT.
        val noOfCut = currentGalleryItem.noOfCuts
        val shootingDate = currentGalleryItem.shootingDate ?: Date()
        val zyDial = currentGalleryItem.zydial ?: -1
        val degree = currentGalleryItem.degree ?: -1
        val printDate = Date()
        val dataSource = DataSource.QR_PRINT.value

        // The QR offset is taken from the content's position.c point; a null anywhere in that
        // chain leaves the offset null.
        val overlayOffsetX: Float? = qrData?.position?.c?.x?.toFloat()
        val overlayOffsetY: Float? = qrData?.position?.c?.y?.toFloat()
        val qrContent: String? = currentGalleryItem.qrUrl
        val qrColor = TemplateColor.getQrColorForPrinter(qrData?.bg_color)

        val endEditTemplate = currentGalleryItem.endEditTemplate
        val model = ECGalleryItem(
            0,
            printType,
            type,
            noOfCut,
            shootingDate,
            zydial = zyDial,
            degree = degree,
            insertDate = printDate,
            dataSource = dataSource,
            videoInfo = newVideoInfos,
            qrXPosition = overlayOffsetX,
            qrYPosition = overlayOffsetY,
            qrColor = qrColor,
            qrUrl = qrContent,
            openEditTemplate = newOpenTemplateValue,
            endEditTemplate = endEditTemplate
        )

        // Hands both the new model and the original item to SavePrintedVideoQRAction, and invoke
        // receives the launched coroutine's scope.
        CoroutineScope(Dispatchers.IO).launch {
            SavePrintedVideoQRAction(bitMap,model,currentGalleryItem,listener,modeEditingTemplate).invoke(this)
        }
    }

}

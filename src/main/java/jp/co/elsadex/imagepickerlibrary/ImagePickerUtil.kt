/*
 * Displays gallery media in ImageViews through Glide, reads the device's MediaStore image and
 * video tables into grouped lists of Photo objects, and copies a picked item into app storage.
 * Callers reach everything through the single lazily created sharedInstance. Its shared state is
 * the optional logCallbacks sink, which the load and copy failure paths report to, and the
 * selectedAssets list. To display an item, the Photo overload hands off to the Uri overload, which
 * falls back to an absolute-path load when Glide fails and an alternate path is known. Listing
 * methods query newest taken first and group rows by album name or by a day string built from the
 * system date format; date-keyed maps are then reordered by sortResources.
 */
package jp.co.elsadex.imagepickerlibrary

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.BaseColumns
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView

import androidx.documentfile.provider.DocumentFile
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

import jp.co.elsadex.imagepickerlibrary.model.Photo
import jp.co.elsadex.imagepickerlibrary.v2.ColorTheme

/**
 * The private constructor leaves sharedInstance as the only way to get an instance, so
 * logCallbacks and selectedAssets set by one caller are seen by every other caller.
 */
class ImagePickerUtil private constructor() {

    companion object {

        /**
         * Created on first access; Kotlin's lazy defaults to synchronized initialisation, so
         * concurrent first calls still share one instance.
         */
        val sharedInstance: ImagePickerUtil by lazy { ImagePickerUtil() }

    }

    /**
     * Optional receiver for diagnostic messages from loading and copying; while it is null those
     * messages are dropped.
     */
    var logCallbacks: LogInterface? = null

    var selectedAssets = ArrayList<String>()

    /**
     * Videos always load through their content Uri, and pathUri must then be non-null or the !!
     * throws. Images use pathUri when present and otherwise the plain file path. In both Uri cases
     * photo.path is passed on as the fallback for a failed load.
     */
    fun loadImage(
        context: Context,
        photo: Photo,
        view: ImageView,
        colorTheme: ColorTheme = ColorTheme.LIGHT
    ) {
        if (photo.isVideo) {
            loadImage(context, photo.pathUri!!, view, photo.path, colorTheme)
        } else {
            // The elvis branch runs only when pathUri is null: let returns the Unit result of
            // loadImage, which is non-null, so a Uri load never also starts the path load here.
            photo.pathUri?.let {
                loadImage(context, it, view, photo.path, colorTheme)
            } ?: loadImageFromAbsolutePath(context, photo.path, view, colorTheme)
        }
    }

    /**
     * Parses the string with no validation; a bare file path becomes a Uri without a scheme and is
     * then treated like any other Uri.
     */
    fun loadImage(
        context: Context,
        path: String,
        view: ImageView,
        alternatePath: String? = null,
        colorTheme: ColorTheme = ColorTheme.LIGHT
    ) {
        val uriPath = Uri.parse(path)
        loadImage(context, uriPath, view, alternatePath, colorTheme)
    }

    fun loadImage(
        context: Context,
        path: Uri,
        view: ImageView,
        alternatePath: String? = null,
        colorTheme: ColorTheme = ColorTheme.LIGHT
    ) {
        // When fromSingleUri gives null, nothing below runs and the view keeps whatever it already
        // shows.
        val documentFile = DocumentFile.fromSingleUri(context, path)
        documentFile?.let {
            // A new spinner is built for each call and started before loading so that it animates
            // while shown as the placeholder; stroke width and radius are in pixels.
            val circularProgressDrawable = CircularProgressDrawable(context)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.setColorSchemeColors(colorTheme.progressColor)
            circularProgressDrawable.start()

            // The request model is the DocumentFile's uri, and timeout(10000) is in milliseconds.
            val data = Glide.with(context)
                .load(it.uri)
                .timeout(10000)
                .listener(object : RequestListener<Drawable> {

                    // Runs when Glide cannot load the Uri; the view is cleared, and the alternate
                    // path is tried only if one was passed in.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Replacing the drawable removes the spinner, so the view is blank while
                        // any fallback load runs.
                        view.setImageBitmap(null)
                        alternatePath?.let {
                            // Posted to the main looper so the second Glide request starts on the
                            // UI thread, after this callback has returned.
                            Handler(Looper.getMainLooper()).post {
                                loadImageFromAbsolutePath(
                                    context,
                                    it,
                                    view,
                                    colorTheme
                                )
                            }
                        }
                        logCallbacks?.onLog("Image Loading failed: $e")
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the target and the cleared view stays empty.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // false lets Glide set the loaded drawable on the ImageView in the usual
                        // way.
                        return false
                    }
                })
            // The spinner is the placeholder, so it shows until the image arrives or onLoadFailed
            // clears the view.
            data.apply(
                RequestOptions().also { options ->
                    options.placeholder(circularProgressDrawable)
                }
            ).into(
                view
            )
        }
    }

    /**
     * Fallback loader used when a Photo has no Uri or a Uri load failed. It sets no timeout and
     * has no further fallback, so a failure here leaves the view blank and is only logged.
     */
    private fun loadImageFromAbsolutePath(
        context: Context,
        path: String,
        view: ImageView,
        colorTheme: ColorTheme
    ) {
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.setColorSchemeColors(colorTheme.progressColor)
        circularProgressDrawable.start()
        // Glide takes the string path directly as its model.
        val data = Glide.with(context)
            .load(path)
            .listener(object : RequestListener<Drawable> {


                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    view.setImageBitmap(null)
                    logCallbacks?.onLog("Image Loading from absolute path failed: $e")
                    // As in the Uri loader, true keeps Glide from passing the failure on to the
                    // target.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
        data.apply(
            RequestOptions().also { options ->
                options.placeholder(circularProgressDrawable)
            }
        ).into(
            view
        )
    }

    /**
     * Copies a Photo into the ".Temp" folder under getExternalFilesDir. The target name is
     * fileName with every dot removed, followed by photo.extension, so "a.b" becomes "ab" plus
     * that extension. photo.uri must be non-null. IOExceptions are logged and swallowed, and the
     * destination Uri is returned either way.
     */
    @Deprecated("This api is no longer supported.")
    fun copyFileToAppTempDirectory(
        context: Context,
        photo: Photo,
        fileName: String,
        forceConvertToJPG: Boolean
    ): Uri {
        logCallbacks?.onLog("copyFileToAppTempDirectory: Mime: ${photo.mime}, path: ${photo.uri}")
        val destinationFilename = File(
            context.getExternalFilesDir(".Temp"),
            "${fileName.replace(".", "")}${photo.extension}"
        )
        try {
            // With forceConvertToJPG set, an image is decoded and written as JPEG at quality 80,
            // yet the file name still ends in photo.extension. Videos always take the byte-copy
            // branch.
            if (forceConvertToJPG && !photo.isVideo) {
                FileOutputStream(destinationFilename, false).use { fos ->
                    val inputSource = ImageDecoder.createSource(context.contentResolver, photo.uri!!)
                    ImageDecoder.decodeBitmap(inputSource)
                        .compress(Bitmap.CompressFormat.JPEG, 80, fos)
                    fos.flush()
                }
            } else {
                // If openInputStream returns null, nothing is written, and the Uri of the absent
                // or old file is still returned.
                context.contentResolver.openInputStream(photo.uri!!)?.use { input ->
                    BufferedOutputStream(FileOutputStream(destinationFilename, false)).use { output ->
                        val buffer = ByteArray(10 * 1024)
                        var read: Int
                        // Copies in 10240-byte chunks until read returns -1. Only the count
                        // actually read is written, so a short final chunk adds no stray bytes.
                        while (input.read(buffer).also { read = it } != -1) {
                            output.write(buffer, 0, read)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            logCallbacks?.onLog("copyFileToAppTempDirectory: ${e.localizedMessage}")
        }
        // Also reached after a caught IOException, so a returned Uri does not prove the copy
        // succeeded.
        return Uri.fromFile(destinationFilename)
    }

    /**
     * Copies a raw Uri into the ".Temp" folder, using fileName exactly as given. Unlike
     * copyFileToAppTempDirectory, it catches every Exception and returns null on failure.
     */
    @Deprecated("This api is no longer supported.")
    fun copyImageToAppTempDirectory(
        context: Context,
        uri: Uri,
        fileName: String = "imgtoedit.png",
        forceConvertToJPG: Boolean = false
    ): Uri? {
        logCallbacks?.onLog("copyImageToAppTempDirectory: path: $uri")
        val destinationFilename = File(
            context.getExternalFilesDir(".Temp"),
            fileName
        )
        try {
            // Decodes, copies to a mutable ARGB_8888 bitmap, and paints it over white so
            // transparent pixels come out white, since JPEG stores no alpha. The result is written
            // at quality 100.
            if (forceConvertToJPG) {
                val inputSource = ImageDecoder.createSource(context.contentResolver, uri)
                val newBitmap =
                    ImageDecoder.decodeBitmap(inputSource).copy(Bitmap.Config.ARGB_8888, true)
                val finalBitmap =
                    Bitmap.createBitmap(
                        newBitmap.width,
                        newBitmap.height, Bitmap.Config.ARGB_8888
                    )
                val canvas = Canvas(finalBitmap)
                canvas.drawColor(Color.WHITE)
                // Source and destination rectangles both span the full bitmap, so it is drawn 1:1
                // with no scaling.
                canvas.drawBitmap(
                    newBitmap, Rect(
                        0, 0, newBitmap.width,
                        newBitmap.height
                    ), Rect(
                        0, 0, newBitmap.width,
                        newBitmap.height
                    ), null
                )
                val fos = FileOutputStream(destinationFilename, false)
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                // Sets the written JPEG's orientation tag to normal so readers show the pixels as
                // stored. A failure here is only logged, and the method still returns the file's
                // Uri.
                try {
                    val ei = ExifInterface(destinationFilename.path)
                    ei.setAttribute("Orientation", ExifInterface.ORIENTATION_NORMAL.toString())
                    ei.saveAttributes()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    logCallbacks?.onLog("copyImageToAppTempDirectory: ${exception.localizedMessage}")
                }
            } else {
                context.contentResolver.openInputStream(uri)?.use { input ->
                    BufferedOutputStream(
                        FileOutputStream(
                            destinationFilename,
                            false
                        )
                    ).use { output ->
                        val buffer = ByteArray(10 * 1024)
                        var read: Int
                        while (input.read(buffer).also { read = it } != -1) {
                            output.write(buffer, 0, read)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logCallbacks?.onLog("copyImageToAppTempDirectory: ${e.localizedMessage}")
            // Any failure outside the EXIF step, a decode error included, makes the result null.
            return null
        }
        return Uri.fromFile(destinationFilename)
    }

    /**
     * Copies a Photo into externalCacheDir. JPEGs and videos are byte-copied under
     * photo.extension; every other type is decoded and re-encoded as JPEG under the name with
     * ".jpg" appended. Errors are logged and swallowed, and the destination Uri is returned
     * regardless.
     */
    fun copyFileToAppDirectory(
        context: Context,
        photo: Photo, fileName: String
    ): Uri {
        logCallbacks?.onLog("copyFileToAppDirectory: Mime: ${photo.mime}, path: ${photo.uri}")
        // lateinit because the name depends on the branch taken; each branch assigns it first, and
        // the return reads it.
        lateinit var destinationFilename: File
        // Removes every dot, so "photo.01" becomes "photo01" before an extension is added.
        val dest = fileName.replace(".", "")
        try {
            // Case-insensitive match; both "image/jpeg" and "image/jpg" count as already JPEG, and
            // videos are never re-encoded.
            if (photo.mime.equals("image/jpeg", ignoreCase = true)
                || photo.mime.equals("image/jpg", ignoreCase = true)
                || photo.isVideo
            ) {
                destinationFilename = File(
                    context.externalCacheDir, dest + photo.extension
                )
                context.contentResolver.openInputStream(photo.uri!!)?.use { input ->
                    BufferedOutputStream(FileOutputStream(destinationFilename, false)).use { output ->
                        val buffer = ByteArray(10 * 1024)
                        var read: Int
                        while (input.read(buffer).also { read = it } != -1) {
                            output.write(buffer, 0, read)
                        }
                    }
                }
            } else {
                destinationFilename = File(
                    context.externalCacheDir, "$dest.jpg"
                )
                // Decoding tries up to three sources. ImageDecoder goes first; MediaStore's
                // getBitmap runs only if ImageDecoder throws an IOException, and BitmapFactory on
                // photo.path runs only if getBitmap also leaves the bitmap null.
                var newBitmap: Bitmap? = null
                try {
                    newBitmap =
                        ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(context.contentResolver, photo.uri!!)
                        )
                            .copy(Bitmap.Config.ARGB_8888, true)
                } catch (e: IOException) {
                    logCallbacks?.onLog("copyFileToAppDirectory: ImageDecoder:${e.localizedMessage}")
                    try {
                        newBitmap =
                            MediaStore.Images.Media.getBitmap(context.contentResolver, photo.uri)
                    } catch (e: Exception) {
                        logCallbacks?.onLog("copyFileToAppDirectory: MediaStore:${e.localizedMessage}")
                    }

                    // decodeFile returns null when the path cannot be read or decoded.
                    if (newBitmap == null) {
                        newBitmap = BitmapFactory.decodeFile(photo.path)
                    }
                }

                // If every decoder failed, the !! throws, the outer catch logs it, and no JPEG is
                // written.
                newBitmap!!.let {
                    var selectedBitmap: Bitmap = it
                    // Draw onto a white background so transparent areas stay white in the JPEG
                    if (photo.mime.equals(
                            "image/png",
                            ignoreCase = true
                        )
                    ) {
                        // Only PNG sources get the white backing; other non-JPEG types are
                        // compressed straight from the decoded bitmap.
                        val finalBitmap =
                            Bitmap.createBitmap(
                                selectedBitmap.width,
                                selectedBitmap.height, Bitmap.Config.ARGB_8888
                            )
                        val canvas = Canvas(finalBitmap)
                        canvas.drawColor(Color.WHITE)
                        canvas.drawBitmap(
                            selectedBitmap, Rect(
                                0, 0, selectedBitmap.width,
                                selectedBitmap.height
                            ), Rect(
                                0, 0, selectedBitmap.width,
                                selectedBitmap.height
                            ), null
                        )
                        selectedBitmap = finalBitmap
                    }
                    val fos = FileOutputStream(destinationFilename, false)
                    // Quality 100 here, while copyFileToAppTempDirectory uses 80.
                    selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()

                    // The orientation tag is rewritten only when Photo reports a valid image and
                    // the bitmap has positive width. An exception here reaches the outer catch,
                    // unlike the separately caught EXIF step in copyImageToAppTempDirectory.
                    if (photo.isValidImage && selectedBitmap.width > 0) {
                        val exifInterface = ExifInterface(destinationFilename.path)
                        exifInterface.setAttribute(
                            "Orientation",
                            ExifInterface.ORIENTATION_NORMAL.toString()
                        )
                        exifInterface.saveAttributes()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logCallbacks?.onLog("copyFileToAppDirectory: ${e.localizedMessage}")
        }

        return Uri.fromFile(destinationFilename)
    }

    /**
     * Counts rows in the external image table, or the video table when countVideosOnly is set. It
     * queries only _ID and reads the cursor's count, and returns 0 when the query yields null.
     */
    fun getResourceCount(context: Context, countVideosOnly: Boolean = false): Int {

        val uri = when {
            countVideosOnly -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        var photosCount = 0
        val projection = when {
            countVideosOnly -> arrayOf(BaseColumns._ID)
            else -> arrayOf(BaseColumns._ID)
        }
        val videoCursor: Cursor?
        videoCursor = context.contentResolver.query(uri, projection, null, null, null)

        // The cursor is closed as soon as its count has been read.
        if (videoCursor != null) {
            photosCount = videoCursor.count
            videoCursor.close()
        }
        return photosCount
    }

    /**
     * Fills one map from the image table and then, if includeVideo is set, from the video table.
     * Both passes use the same CursorPhotoLoader, with false passed for images and true for
     * videos. HashMap key order is unspecified, so albums come back in no fixed order.
     */
    fun getResourcesByAlbums(
        context: Context,
        includeVideo: Boolean
    ): HashMap<String, ArrayList<Photo>> {
        val mediaFiles = HashMap<String, ArrayList<Photo>>()
        // Built over mediaFiles, the same map this method returns.
        val invokeCursor =
            CursorPhotoLoader(
                this,
                mediaFiles
            )
        val projection = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.ORIENTATION
        )
        val photoCursor: Cursor?

        var imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Rows come newest DATE_TAKEN first, with no selection filter.
        photoCursor =
            context.contentResolver.query(
                imageUri,
                projection, null, null, MediaStore.MediaColumns.DATE_TAKEN + " DESC"
            )
        // A null cursor skips this table; otherwise the cursor is closed after the loader has read
        // it.
        photoCursor?.let {
            invokeCursor.invoke(imageUri, it, false)
            photoCursor.close()
        }
        if (includeVideo) {
            val videoProjection = arrayOf(
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_TAKEN,
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.Video.VideoColumns.DURATION
            )
            val videoCursor: Cursor?
            imageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            // imageUri now names the video table, so the loader gets the base Uri that matches
            // these rows.
            videoCursor =
                context.contentResolver.query(
                    imageUri,
                    videoProjection, null, null, MediaStore.MediaColumns.DATE_TAKEN + " DESC"
                )
            videoCursor?.let {
                invokeCursor.invoke(imageUri, it, true)
                videoCursor.close()
            }
        }
        return mediaFiles
    }

    /**
     * Runs the same two-table pass as getResourcesByAlbums, but hands rows to a
     * DateResourceCollector along with the system date format, and both projections add DATE_ADDED
     * and DATE_MODIFIED. A non-empty result is rebuilt in DateKeyComparator order.
     */
    fun getResourcesByDates(
        context: Context,
        includeVideo: Boolean
    ): LinkedHashMap<String, ArrayList<Photo>> {
        // A LinkedHashMap keeps insertion order, so the order set by sortResources reaches the
        // caller.
        val mediaFiles = LinkedHashMap<String, ArrayList<Photo>>()
        val dateFormat = getDateFormat(context)
        val invokeCursor =
            DateResourceCollector(
                this,
                dateFormat,
                mediaFiles
            )
        val photoCursor: Cursor?

        val projection = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.ORIENTATION
        )
        var imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        photoCursor =
            context.contentResolver.query(
                imageUri, projection, null, null, MediaStore.MediaColumns.DATE_TAKEN + " DESC"
            )
        photoCursor?.let {
            invokeCursor.invoke(imageUri, it, false)
            photoCursor.close()
        }
        if (includeVideo) {
            val videoProjection = arrayOf(
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_TAKEN,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION
            )
            val videoCursor: Cursor?
            imageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            videoCursor =
                context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null, null,
                    MediaStore.MediaColumns.DATE_TAKEN + " DESC"
                )
            videoCursor?.let {
                invokeCursor.invoke(imageUri, it, true)
                videoCursor.close()
            }
        }
        // An empty map is returned as it is, skipping the rebuild.
        if (mediaFiles.isEmpty()) {
            return mediaFiles
        }
        return sortResources(mediaFiles, dateFormat)
    }

    fun getVideosByAlbums(context: Context): HashMap<String, ArrayList<Photo>> {
        val mediaFiles = HashMap<String, ArrayList<Photo>>()
        val videoProjection = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.Video.VideoColumns.DURATION
        )
        val videoCursor: Cursor?
        val videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        videoCursor =
            context.contentResolver.query(
                videosUri,
                videoProjection, null, null, MediaStore.MediaColumns.DATE_TAKEN + " DESC"
            )
        // use closes the cursor even if a column lookup throws, and getColumnIndexOrThrow throws
        // if a column is missing.
        videoCursor?.use {
            val videopathCol = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val videoDuration = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
            val videoIdCol = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val fileCol =
                it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val mimeTypeCol = it.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            // dateTakenCol reads BUCKET_DISPLAY_NAME, which becomes the album key.
            val dateTakenCol = it.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
            while (it.moveToNext()) {
                // A row that throws is printed and skipped, so the remaining rows are still read.
                try {
                    val path = it.getString(fileCol)
                    val mimeType = it.getString(mimeTypeCol)
                    // A null album name puts the row into the "0" group.
                    val album = "${it.getString(dateTakenCol) ?: "0"}"
                    val photo = Photo(path, mimeType)
                    val videoId = it.getString(videoIdCol)
                    photo.ID = videoId
                    photo.pathUri = Uri.withAppendedPath(videosUri, photo.ID)
                    // Non-video rows are only logged; they are still added below, without
                    // thumbnail or duration.
                    if (photo.isVideo) {
                        // The thumbnail is the video file's own path, read from the DATA column.
                        photo.thumbnail = it.getString(videopathCol)
                        photo.duration = formatDuration(it.getLong(videoDuration))
                    } else {
                        Log.w("ImagePicker", "File not supported ${photo.mime}")
                    }
                    // Appends to the album's list, creating it the first time the album is seen,
                    // so each list stays in cursor order, newest first.
                    if (mediaFiles.containsKey(album)) {
                        mediaFiles[album]?.add(photo)
                    } else {
                        mediaFiles[album] = arrayListOf(photo)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return mediaFiles
    }

    /**
     * Reads only the video table and groups rows by the day they were taken, as formatted by the
     * system date format. Rows are built as in getVideosByAlbums, and a non-empty map is then
     * rebuilt in DateKeyComparator order.
     */
    fun getVideosByDates(context: Context): LinkedHashMap<String, ArrayList<Photo>> {
        val mediaFiles = LinkedHashMap<String, ArrayList<Photo>>()
        val dateFormat = getDateFormat(context)
        val videoProjection = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.Video.VideoColumns.DURATION
        )
        val videoCursor: Cursor?
        val videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        videoCursor =
            context.contentResolver.query(
                videosUri, videoProjection, null, null,
                MediaStore.MediaColumns.DATE_TAKEN + " DESC"
            )
        videoCursor?.use {
            val videopathCol = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val videoDuration = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
            val videoIdCol = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val fileCol =
                it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val mimeTypeCol = it.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            val dataTakenCol = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_TAKEN)
            val dateAddedCol = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)

            while (it.moveToNext()) {
                try {
                    val path = it.getString(fileCol)
                    val mimeType = it.getString(mimeTypeCol)
                    val photo = Photo(path, mimeType)
                    val videoId = it.getString(videoIdCol)
                    photo.ID = videoId
                    photo.pathUri = Uri.withAppendedPath(videosUri, photo.ID)
                    val dataTaken = it.getLong(dataTakenCol)
                    var dateTaken = it.getLong(dataTakenCol)
                    // A zero DATE_TAKEN falls back to DATE_ADDED.
                    if (dateTaken == 0L) {
                        // For example, DATE_ADDED 1700000000 has 10 digits and becomes
                        // 1700000000000 ms, while a 13-digit value is used unchanged.
                        var dateAdded = it.getLong(dateAddedCol)
                        // A 10-digit value is in seconds; convert to milliseconds
                        if (it.getLong(dateAddedCol).toString().length == 10) dateAdded *= 1000
                        dateTaken = dateAdded
                    }
                    // Truncates the time to midnight in the default time zone, so all items from
                    // one local day format to the same key string.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = dateTaken
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    val date = dateFormat.format(calendar.time)
                    if (photo.isVideo) {
                        photo.thumbnail = it.getString(videopathCol)
                        photo.duration = formatDuration(it.getLong(videoDuration))
                    } else {
                        Log.w("ImagePicker", "File not supported ${photo.mime}")
                    }
                    // Day keys are inserted in the order first met; sortResources later replaces
                    // that order.
                    if (mediaFiles.containsKey(date)) {
                        mediaFiles[date]?.add(photo)
                    } else {
                        mediaFiles[date] = arrayListOf(photo)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        // An empty map is returned unchanged, without sorting.
        if (mediaFiles.isEmpty()) {
            return mediaFiles
        }
        return sortResources(mediaFiles, dateFormat)
    }

    /**
     * Splits milliseconds into whole hours, the minutes left after those hours and the seconds
     * left after whole minutes, each padded to two digits. For example, 3723000 ms gives 1 h, 62 -
     * 60 = 2 min and 3723 - 3720 = 3 s, so "01:02:03". Hours are not capped, so 100 hours prints
     * "100:00:00".
     */
    internal fun formatDuration(milliSeconds: Long): String {
        return String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(milliSeconds),
            TimeUnit.MILLISECONDS.toMinutes(milliSeconds)
                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
            TimeUnit.MILLISECONDS.toSeconds(milliSeconds)
                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
        )
    }

    /**
     * Parses the id as a Long and asks MediaStore for its MICRO_KIND thumbnail; a non-numeric id
     * or any error in the lookup returns null instead of throwing.
     */
    internal fun getBitmap(context: Context, mBitmapId: String): Bitmap? {
        return try {
            MediaStore.Images.Thumbnails.getThumbnail(
                context.contentResolver,
                mBitmapId.toLong(),
                MediaStore.Images.Thumbnails.MICRO_KIND,
                null
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Uses the date pattern stored in system settings when one is set, and otherwise the medium
     * date format for the context. The same DateFormat builds the day keys and is given to
     * DateKeyComparator, so keys are made and compared with one pattern.
     */
    private fun getDateFormat(context: Context): DateFormat {
        val dateFormatString = android.provider.Settings.System.getString(
            context.contentResolver,
            android.provider.Settings.System.DATE_FORMAT
        )
        return if (TextUtils.isEmpty(dateFormatString)) {
            android.text.format.DateFormat.getMediumDateFormat(context)
        } else {
            SimpleDateFormat(dateFormatString)
        }
    }

    /**
     * Rebuilds the map in comparator order, since a LinkedHashMap iterates in insertion order. The
     * !! cannot fail because every key comes from mediaFiles itself.
     */
    private fun sortResources(
        mediaFiles: LinkedHashMap<String,
                ArrayList<Photo>>,
        dateFormat: DateFormat
    ): LinkedHashMap<String, ArrayList<Photo>> {
        // Sorts only the keys; each day's list keeps the order it was filled in.
        val sortedKeys = mediaFiles.keys.sortedWith(DateKeyComparator(dateFormat))
        val result = LinkedHashMap<String, ArrayList<Photo>>()
        for (key in sortedKeys) {
            result[key] = mediaFiles[key]!!
        }
        return result
    }
}

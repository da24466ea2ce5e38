/*
 * Shows one gallery entry full screen: a still image, a video or project played through an
 * ExoPlayer, or a printed card. It also drives the entry's actions, which are the info panel,
 * editing, deletion, printing a frame, QR reprint and saving a framed photo. onCreate reads the
 * item from the intent, then builds the top bar, listeners, bottom bar manager, ViewModel
 * observers and player, and only then customises the views, so the player exists before media
 * items are attached to it. Printing runs from sendImage through the ECBluetoothServiceClass
 * transfer into handleCompletion and then printImage, with the shared service's polling flag
 * switched off for the transfer and back on at each outcome. The transfer dialog and the running
 * task are shared across those callbacks, while progressDialog is shared by the download and
 * delete flows.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import android.app.ActivityOptions
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.TextureView
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.elsadex.bluetooth.IInstaxServiceProgressCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.ImageSource
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.PRINTMode
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ActivityEcGalleryDetailBinding
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.data.local.DeleteMediaStatus
import com.elsadex.instaxbo19.evocinema.data.local.VideoDownloadData
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.ui.components.CustomTransferDialog
import com.elsadex.instaxbo19.evocinema.ui.components.OnCancelListener
import com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditActivity
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.ECVideoPrintActivity
import com.elsadex.instaxbo19.evocinema.utility.BitmapUtil
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.ImageSaveUtils
import com.elsadex.instaxbo19.evocinema.utility.PrintUtil
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.evocinema.utility.photoframe.PhotoFrameCreator
import com.elsadex.instaxbo19.evocinema.utility.photoframe.PhotoFrameDownloadListener
import com.elsadex.instaxbo19.util.ECEndTemplateValue
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECOpenEditTemplateValue
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.ECVideoEditFrom
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.util.TemplateColor
import com.elsadex.instaxbo19.util.ZYDial
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.util.print.ExifData
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * Extends the Hilt-generated base, which supplies the ViewModel injection and the
 * autoTransferComplete hook overridden below; helper callbacks such as
 * ECGalleryDetailBottomBarCallback receive this activity and reach its public methods.
 */
@AndroidEntryPoint
class ECGalleryDetailActivity : Hilt_ECGalleryDetailActivity() {
    /**
     * Item shown by the screen, read once in getItemParcelFromIntent with zero-duration clips
     * removed; nearly every view and action below reads it.
     */
    var galleryItem: ECGalleryItem? = null
    /**
     * Created in setUpBottomBarManager and null until then, so callers reach it with ?. and do
     * nothing before it exists.
     */
    var bottomBarManager: ECGalleryDetailViewBottomBarManager? = null
    private val TAG = "ECGalleryDetailActivity"

    val viewModel: ECGalleryDetailViewModel by viewModels()

    /**
     * Paths of the clips given to the player, rebuilt by setMediaItemsToPlayer from
     * fetchVideoFilePath.
     */
    private var moviePathList: MutableList<String> = ArrayList()
    /**
     * MediaItems passed to the player; setMediaItemsToPlayer adds one per clip path and uses the
     * clip's list index as its media id.
     */
    private var mediaItemList: ArrayList<MediaItem> = ArrayList()
    /**
     * Built once in initialiseMoviePlayer and released in onDestroy; the public field lets the
     * listener and callbacks reach the same instance.
     */
    var moviePlayer: ExoPlayer? = null
    /**
     * Sum of videoDuration over the clips kept by getItemParcelFromIntent, added up in onCreate;
     * handleMoviePlayer compares it with the player position to decide whether to rewind. Example:
     * clips of 3.0 and 4.5 give 7.5.
     */
    private var totalMovieDuration: Double = 0.0
    var selectedItemForDeletion: ECGalleryItem? = null
    /**
     * Loading dialog shared by the video download flow and the delete flow; each Started state
     * closes any earlier one before replacing it.
     */
    private var progressDialog: ECCustomProgressDialog? = null
    private var deleteFailureDialog: Dialog? = null //delete failed dialog instance
    /**
     * Created only for printed items when the guidance preference is set; it is paused and resumed
     * with the activity and dismissed in onDestroy.
     */
    private var upGuidanceVideoDialog: UpGuidanceVideoDialog? = null
    /**
     * File sent again by autoTransferComplete when an auto transfer is cancelled during an image
     * or video print; while it is null nothing is sent.
     */
    var fileUri: File? = null
    /**
     * EXIF read from the printed source in handlePrintImageLog and handed to the print analytics
     * call.
     */
    private var exifData: ExifData? = null

    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so the views exist
     * before any set-up step touches them.
     */
    private val binding: ActivityEcGalleryDetailBinding by lazy {
        ActivityEcGalleryDetailBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Function to start ECGalleryDetailActivity from other classes
         * @param context - Context object
         */
        fun startActivity(
            context: Context,
            selectedGalleryItem: ECGalleryItem,
            flag: Int? = null
        ) {
            // The item travels as a parcelable under GALLERY_ITEM_KEY, the same key
            // getItemParcelFromIntent reads back.
            val intent = Intent(context, ECGalleryDetailActivity::class.java)
            intent.putExtra("GALLERY_ITEM_KEY", selectedGalleryItem)
            // A non-null flag, as passed by this class's save-done receiver, selects the
            // left-to-right animation and is added to the intent; without a flag the screen slides
            // in from the right.
            if (flag != null) {
                val options = ActivityOptions.makeCustomAnimation(
                    context, R.anim.slide_left_to_right_enter, R.anim.slide_left_to_right_exit
                )
                intent.addFlags(flag)
                context.startActivity(intent, options.toBundle())
            } else {
                val options =
                    ActivityOptions.makeCustomAnimation(
                        context, R.anim.slide_in_from_right, R.anim.slide_out_to_left
                    )
                context.startActivity(intent, options.toBundle())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters: the item must be read before the top bar, bottom bar and views are
        // customised, and the player must be created before customiseDetailedViewUI attaches media
        // items to it.
        getItemParcelFromIntent()
        updateGalleryDetailTopBar()
        setClickListeners()
        setUpBottomBarManager()
        addObserver()
        initialiseMoviePlayer()
        customiseDetailedViewUI()
        customiseBottomBar()

        // A null duration counts as 0; by this point getItemParcelFromIntent has already dropped
        // clips whose duration is exactly 0.0.
        galleryItem?.videoInfo?.forEach {
            totalMovieDuration += (it.videoDuration ?: 0).toDouble()
        }
        // Listens for the project-save broadcast so that this screen can be replaced by one
        // showing the saved item; the receiver is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,  IntentFilter("PROJ_SAVE_DONE_BROADCAST_RECEIVER_NAME")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is unregistered first so that no save-done broadcast reaches a destroyed
        // activity, and then the player's resources are released.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        moviePlayer?.release()
        if (upGuidanceVideoDialog?.isShowing == true) {
            upGuidanceVideoDialog?.dismiss()
        }
        upGuidanceVideoDialog = null
    }

    /**
     * On the save-done action, reads the new item with the API 33 typed getter or the older
     * untyped one, opens a fresh detail screen for it in a new task and finishes this one; a
     * broadcast without the item is ignored.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "PROJ_SAVE_DONE_BROADCAST_RECEIVER_NAME") {
                val openGalleryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("EXTRA_ECGALLERY_ITEM", ECGalleryItem::class.java)
                } else {
                    intent.getParcelableExtra<android.os.Parcelable>("EXTRA_ECGALLERY_ITEM") as? ECGalleryItem
                }
                if (openGalleryItem != null) {
                    ECGalleryDetailActivity.startActivity(context, openGalleryItem, Intent.FLAG_ACTIVITY_NEW_TASK)
                    finish()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        upGuidanceVideoDialog?.onPause()
        // Only video and project items use the player, so only they are paused and have their play
        // button reset when the screen leaves the foreground.
        galleryItem?.let {
            if (it.galleryItemType == ECGalleryItemType.VIDEO.value ||
                it.galleryItemType == ECGalleryItemType.PROJECT.value
            ) {
                setMoviePlayerPlaybackState(false)
                bottomBarManager?.updatePlayButtonUI(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        upGuidanceVideoDialog?.onResume()
        // Registers the inherited auto-transfer callback on every resume, so that
        // autoTransferComplete below can respond while this screen is shown.
        registerAutoTransferCallBack()
    }

    /**
     * Get gallery item parcel from previous screen and drop video entries with zero duration
     */
    private fun getItemParcelFromIntent() {
        // API 33 added the class-typed getParcelableExtra; older releases use the untyped form.
        galleryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("GALLERY_ITEM_KEY", ECGalleryItem::class.java)
        } else {
            intent.getParcelableExtra("GALLERY_ITEM_KEY")
        }
         // Only clips whose duration is exactly 0.0 are removed, and a null duration is kept.
         // Example: durations [2.0, 0.0, null] leave [2.0, null].
         val list = galleryItem?.videoInfo?.let {
            it.filter { videoInfo ->
                videoInfo.videoDuration != 0.0
            }
        }
        galleryItem?.videoInfo = list
    }

    private fun setUpBottomBarManager() {
        // Called from onCreate on the main thread, runOnUiThread runs the block at once, so
        // bottomBarManager is set before customiseBottomBar uses it.
        runOnUiThread {
            bottomBarManager =
                ECGalleryDetailViewBottomBarManager(
                    binding.layoutStillImageBottomBar,
                    ECGalleryDetailBottomBarCallback(this@ECGalleryDetailActivity)
                )
        }
    }

    /**
     * Observer to fetch video download status
     */
    private fun addObserver() {
        // Each observer is tied to this activity's lifecycle. Favourite changes and newly
        // generated tokens both redraw the bottom bar from galleryItem, and an expired token only
        // closes the loading dialog.
        viewModel.videoDownloadStatus.observe(this) { status ->
            onVideoDownloadStatus(status)
        }
        // Observe deletion status from the ViewModel
        viewModel.deleteMediaStatus.observe(this) { status ->
            handleDeleteStatus(status)
        }

        // Observe Gallery Favourite Operation result
        viewModel.galleryFavOperationStatus.observe(this) {
            customiseBottomBar()
        }
        viewModel.tokenExpired.observe(this) {
            dismissProgress()
        }
        viewModel.newTokenGenerated.observe(this) {
            customiseBottomBar()
        }
    }

    /**
     * Function to handle video download status for downloading full video details
     */
    private fun onVideoDownloadStatus(status: VideoDownloadData) {
        // Started replaces any open dialog with a loading one, and Completed switches that dialog
        // to the done state and drops the reference. Error shows the status message in a dialog
        // and closes the loading one.
        when (status) {
            is VideoDownloadData.Started -> {
                progressDialog?.dismiss()
                progressDialog = ECCustomProgressDialog(
                    this,
                    ProgressDialogType.LOADING,
                    getString(R.string.loding)
                ).also {
                    it.show()
                }

            }

            is VideoDownloadData.Completed -> {
                progressDialog?.updateMode(
                    ProgressDialogType.COMPLETED,
                    getString(R.string.msg_done)
                )
                progressDialog = null
            }

            is VideoDownloadData.Error -> {
                ECDialogUtil().showCustomDialog(
                    this, null,
                    status.error, getString(R.string.okay),
                    positiveCallback = { }
                ).show()
                progressDialog?.dismiss()
                progressDialog = null
            }

            else -> {}
        }
    }

    /**
     * Chooses the image to print from a video. While the stored thumbnail is still visible, that
     * thumbnail is used; otherwise the frame the player is currently drawing is captured. Playback
     * is paused first so the captured frame matches the reported position.
     */
    fun handleFrameExtraction() {
        setMoviePlayerPlaybackState(false)
        bottomBarManager?.updatePlayButtonUI(false)

        // Use the stored video thumbnail while it is shown
        val fileUri =
            ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(
                this, galleryItem?.uid!!,
                ECGalleryFileUtil.FileRetrievingMode.URI_PATH
            ) as Uri?

        fileUri?.let {
            if (binding.ivMediaFrame.isVisible) {
                gotoVideoPrint(it)
                return
            }
        }
        // The Runnable is run at once on the calling thread, so this behaves as an ordinary
        // synchronous call.
        Runnable {
            val currentPosition = moviePlayer?.currentPosition!!
            extractFrame(position = currentPosition)
        }.run()
    }


    /**
     * Reads the player's current frame from its TextureView as a bitmap, writes it to
     * video_image.jpg in the temp directory and opens the video print screen with that file. If
     * anything throws, for example when the surface is not a TextureView, the error is logged and
     * only the optional waiting dialog is closed.
     */
    @OptIn(UnstableApi::class)
    private fun extractFrame(
        waitingDialog: ECCustomProgressDialog? = null,
        position: Long
    ) {
        try {
            val surfaceView: TextureView =
                binding.pvMoviePlayer.getVideoSurfaceView() as TextureView
            val frameBitmap = surfaceView.bitmap

            // Seeking to the given position after the capture keeps the player on the frame that
            // was just taken.
            moviePlayer?.seekTo(position)

            // A null bitmap means the surface has nothing to copy, and in that case no print
            // screen opens.
            frameBitmap?.let { frame ->
                val fileUri = FileSaveUtil.saveImageToStorage(
                    frame, FileSaveUtil.tempDirectory(this), "video_image.jpg"
                )
                waitingDialog?.dismiss()
                gotoVideoPrint(fileUri)
            }
        } catch (e: Exception) {
            Log.e(TAG, "extractFrame: ${e.message}", e)
            waitingDialog?.dismiss()
        }
    }

    /**
     * Function to navigate to VideoPrint activity
     */
    private fun gotoVideoPrint(imageUri: Uri) {
        // Passes the image Uri as a string together with the item, then collapses the info panel
        // so it is closed when the user returns.
        ECVideoPrintActivity.start(this, imageUri.toString(), this.galleryItem, shouldEnterFromLeft = false)
        hideItemInfo()
    }

    /**
     * Function to extract video files from video info list
     */
    private fun fetchVideoFilePath(): MutableList<String> {
        // Builds one file path per clip, in videoInfo order; a clip whose lookup returns null is
        // skipped, so the list can be shorter than videoInfo.
        val filepathList = mutableListOf<String>()
        galleryItem?.videoInfo?.forEach { item ->
            (ECGalleryFileUtil.getTransferredGalleryVideo(
                this, galleryItem?.uid!!, item.fileName!!
            ) as String?)?.let { path ->
                filepathList.add(path)
            }
        }
        return filepathList
    }

    /**
     * Public counterpart of fetchVideoFilePath that asks for URI_PATH results and returns Uris in
     * clip order, skipping missing clips in the same way.
     */
    fun fetchVideoFileUriPath(): List<Uri> {
        val filepathList = mutableListOf<Uri>()
        galleryItem?.videoInfo?.forEach { item ->
            (ECGalleryFileUtil.getTransferredGalleryVideo(
                this, galleryItem?.uid!!,
                item.fileName!!,
                ECGalleryFileUtil.FileRetrievingMode.URI_PATH
            ) as Uri?)?.let { path ->
                filepathList.add(path)
            }
        }
        return filepathList
    }

    /**
     * Function to initialise media Player
     */
    @OptIn(UnstableApi::class)
    private fun initialiseMoviePlayer() {
        val binding = binding
        // Decoder fallback lets ExoPlayer try another decoder when the preferred one fails to
        // initialise.
        moviePlayer = ExoPlayer.Builder(this)
            .setRenderersFactory(
                DefaultRenderersFactory(this).setEnableDecoderFallback(true)
                    .setEnableDecoderFallback(true)
            )
            .build()
        binding.pvMoviePlayer.player = moviePlayer
        // Playback stops after the last clip instead of looping, sound is muted, and
        // ECGalleryDetailMoviePlayerListener gets the binding so it can update views on state
        // changes.
        moviePlayer?.repeatMode = Player.REPEAT_MODE_OFF
        moviePathList.clear()
        moviePlayer?.volume = 0f
        // Get playback state listener
        moviePlayer?.addListener(
            ECGalleryDetailMoviePlayerListener(this, binding)
        )
    }

    /**
     * Function to add click listeners on views.
     */
    private fun setClickListeners() {
        binding.run {
            // Toggle the item info panel
            layoutTopBar.ivTopBarEnd.setOnClickListener {
                // The info icon toggles the panel. Each time the panel opens it refreshes the era,
                // date and file name labels, and a label stays hidden when its value is absent.
                if (llItemInfoContainer.isVisible) {
                    llItemInfoContainer.gone()
                } else {
                    llItemInfoContainer.show()
                    // Projects never show the era label; other items show it only when zydial is
                    // set and is not -1.
                    if (galleryItem?.galleryItemType != ECGalleryItemType.PROJECT.value) {
                        if (galleryItem?.zydial != null && galleryItem?.zydial != -1) {
                            tvEraInfo.show()
                            tvEraInfo.text = ZYDial.getEraText(galleryItem?.zydial)
                        }
                    }
                    galleryItem?.shootingDate?.let { shootingDate ->
                        tvDateInfo.show()
                        tvDateInfo.text = ECCustomDateUtils.formatDate(shootingDate)
                    }
                    galleryItem?.fileName?.let { fileName ->
                        tvFileName.show()
                        tvFileName.text = fileName
                    }
                }
            }
            // The top bar's end text opens the editor with this item's clips.
            layoutTopBar.tvTopBarEnd.setOnClickListener {
                navigateToVideoEditScreen()
            }
        }
    }

    /**
     * Function to handle delete media operation.
     */
    fun handleDeleteOperation(context: Context) {
        // Confirmation is handled by ConfirmDeleteCallback, and cancelling does nothing; deletion
        // progress arrives through the deleteMediaStatus observer set up in addObserver.
        ECDialogUtil().showCustomDialog(
            context, getString(R.string.delete_media_delete_title),
            getString(R.string.delete_media_details),
            getString(R.string.delete_msg),
            getString(R.string.cancel),
            ConfirmDeleteCallback(this),
            {}
        ).show()

    }

    /**
     * Function to handle different state of delete operation
     */
    fun handleDeleteStatus(status: DeleteMediaStatus) {
        // Completed shows the done state and closes the screen, because the item it displays is
        // gone. Error closes the loading dialog and reports the error code.
        when (status) {
            is DeleteMediaStatus.Started -> {
                showProgress()
            }

            is DeleteMediaStatus.Completed -> {
                progressCompleted()
                finish()
            }

            is DeleteMediaStatus.Error -> {
                dismissProgress()
                showDeleteFailureDialog(status.error)
            }

            else -> {

            }
        }
    }

    /**
     * Function to show delete failure dialog.
     */
    private fun showDeleteFailureDialog(errorCode: Int) {
        // An earlier failure dialog that is still showing is closed first, so only one is tracked.
        // The message is filled with a count of 1 and the error code.
        if (deleteFailureDialog?.isShowing == true) {
            deleteFailureDialog?.dismiss()
            deleteFailureDialog = null
        }
        deleteFailureDialog = ECDialogUtil().showCustomDialog(
            this,
            message = getString(R.string.delete_failed, 1, errorCode),
            positiveText = getString(R.string.ok),
            positiveCallback = {}
        )
        deleteFailureDialog?.show()
    }

    /**
     * Function to update progress on delete
     */
    private fun showProgress() {
        // A dialog still showing from an earlier step is closed before the deleting dialog
        // replaces it.
        progressDialog?.let { dialog ->
            if (dialog.isShowing) dialog.dismiss()
        }

        progressDialog = ECCustomProgressDialog(
            this,
            ProgressDialogType.LOADING,
            getString(R.string.deleting)
        ).also {
            it.show()
        }
    }

    /**
     * Keeps the dialog reference, because handleDeleteStatus calls finish straight after this.
     */
    private fun progressCompleted() {
        progressDialog?.updateMode(
            ProgressDialogType.COMPLETED,
            getString(R.string.deleted)
        )
    }

    /**
     * Also called when the ViewModel reports an expired token, so a loading dialog does not stay
     * on screen after that.
     */
    private fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Function to navigate to Project edit screen
     */
    private fun navigateToVideoEditScreen() {
        // Builds the edit list, opens ECMovieEditActivity marked as coming from the detail screen
        // together with the item, and then collapses the info panel.
        galleryItem?.let { item ->
            val list = createVideoModelForEdit(item)
            ECMovieEditActivity.startActivity(
                this,
                list,
                ECVideoEditFrom.DETAIL_SCREEN,
                item
            )
            hideItemInfo()
        }
    }


    /**
     * Function to create video model required for video edit activity
     */
    private fun createVideoModelForEdit(galleryItem: ECGalleryItem): ArrayList<ECVideoEditModel> {
        // Turns each clip into an ECVideoEditModel, skipping the clips that the two template
        // checks mark as template parts. The trim starts at full length, so totalDuration and
        // durationAfterTrim are equal. Example: four clips with OPEN_TEMPLATE_1 and an end
        // template other than NONE yield models for indices 1 and 2 only.
        val modelList: ArrayList<ECVideoEditModel> = arrayListOf()
        galleryItem.videoInfo?.forEachIndexed { index, videoInfo ->
            if (!createVideoModelForEditCheckForFirstIndex(galleryItem, index) &&
                !createVideoModelForEditCheckForLastIndex(galleryItem, index)
            ) {
                // Every model gets the same item-level thumbnail, which is looked up again on each
                // pass of the loop.
                val fileUriForThumb =
                    ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(
                        this,
                        galleryItem.uid!!,
                        ECGalleryFileUtil.FileRetrievingMode.URI_PATH
                    ) as Uri
                // When a fade-out has been applied, the file stored under the ORIGINAL suffix is
                // edited instead of the faded file.
                val videoPath = if (videoInfo.isFadeOutApplied) {
                    ECGalleryFileUtil.getTransferredGalleryVideo(
                        this,
                        galleryItem.uid!!,
                        "${videoInfo.fileName}${ECGalleryFileUtil.ECSubFileNames.ORIGINAL.value}"
                    ) as String
                } else {
                    ECGalleryFileUtil.getTransferredGalleryVideo(
                        this, galleryItem.uid!!, videoInfo.fileName!!
                    ) as String
                }
                val model = ECVideoEditModel(
                    videoPath = videoPath,
                    totalDuration = videoInfo.videoDuration?.toDouble() ?: 0.0,
                    durationAfterTrim = videoInfo.videoDuration?.toDouble()
                        ?: 0.0,
                    thumbnail = fileUriForThumb,
                    zydial = videoInfo.zydial,
                    degree = videoInfo.degree
                )
                modelList.add(model)
            }
        }
        return modelList
    }

    private fun createVideoModelForEditCheckForFirstIndex(
        galleryItem: ECGalleryItem,
        index: Int
    ): Boolean {
        // True only for index 0 when openEditTemplate equals OPEN_TEMPLATE_1; any other value,
        // including null, keeps the first clip.
        return (galleryItem.openEditTemplate != null && (
                galleryItem.openEditTemplate == ECOpenEditTemplateValue.OPEN_TEMPLATE_1.value)
                && index == 0)
    }

    private fun createVideoModelForEditCheckForLastIndex(
        galleryItem: ECGalleryItem,
        index: Int
    ): Boolean {
        // True for the last index unless endEditTemplate is exactly END_TEMPLATE_NONE, and a null
        // value also counts as having an end template. With a single clip, index 0 is both first
        // and last, so either check can drop it.
        return ((galleryItem.endEditTemplate == null || (
                galleryItem.endEditTemplate != ECEndTemplateValue.END_TEMPLATE_NONE.value)) &&
                index == galleryItem.videoInfo?.lastIndex)
    }


    /**
     * Update UI of detailed view according to media selected(image/video)
     */
    private fun customiseDetailedViewUI() {
        binding.run {
            // Unprinted (DEFAULT) items show the raw media: images go in the ImageView, while
            // videos and projects go in the player with the thumbnail shown over it. Printed items
            // hide both and show the card view instead.
            if (galleryItem?.printType == ECPrintType.DEFAULT.value) {
                //hide views
                ivInstaxUp.gone()
                viewPrinted.gone()
                tvEraInfoBottom.gone()
                cvPrintedMedia.gone()
                if (galleryItem?.galleryItemType == ECGalleryItemType.IMAGE.value) {
                    layoutTopBar.tvTopBarEnd.gone()
                    pvMoviePlayer.gone()
                    ivMediaFrame.show()
                    setImageIntoView()
                } else {
                    layoutTopBar.tvTopBarEnd.show()
                    setMediaItemsToPlayer()
                    pvMoviePlayer.show()
                    setThumbnailForVideo()
                    toggleVideoThumbnail(true)
                    layoutTopBar.tvTopBarEnd.text =
                        this@ECGalleryDetailActivity.getString(R.string.end)
                    layoutTopBar.tvTopBarEnd.show()
                }
            } else {
                // The up-guidance video is offered only for printed items, each time the
                // preference asks for it.
                if (InstaxPreferences.shared.isUpGuidanceRequired) {
                    upGuidanceVideoDialog = UpGuidanceVideoDialog(this@ECGalleryDetailActivity)
                    upGuidanceVideoDialog?.show()
                }

                layoutTopBar.ivTopBarEnd.hide()
                ivInstaxUp.show()
                viewPrinted.show()

                if (galleryItem?.zydial != null && galleryItem?.zydial != -1) {
                    tvEraInfoBottom.show()
                    tvEraInfoBottom.text = ZYDial.getEraText(galleryItem?.zydial)
                }
                layoutTopBar.tvTopBarEnd.gone()
                pvMoviePlayer.gone()
                ivMediaFrame.gone()

                // QR prints show the video thumbnail with the player bound to the card, plus the
                // QR code drawn at the stored position and colour; any other print shows the
                // transferred image.
                if (galleryItem?.printType == ECPrintType.VIDEO_QR_PRINT.value) {
                    // if gallery item is video QR print and show video thumbnail
                    val videoThumbPath = ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(
                        this@ECGalleryDetailActivity, galleryItem?.uid!!,
                    ) as String?
                    setMediaItemsToPlayer(true)
                    cvPrintedMedia.showVideoView(videoThumbPath)
                    //Display QR code over Video Thumbnail
                    cvPrintedMedia.displayQRCode(
                        this@ECGalleryDetailActivity,
                        galleryItem?.qrUrl,
                        galleryItem?.qrXPosition,
                        galleryItem?.qrYPosition,
                        galleryItem?.qrColor
                    )

                } else {
                    //If gallery item image print
                    val imagePath = ECGalleryFileUtil.getTransferredGalleryImage(
                        this@ECGalleryDetailActivity, galleryItem?.uid!!
                    ) as String?
                    cvPrintedMedia.loadImage(imagePath)
                }
                cvPrintedMedia.show()
                // On this screen the up button only opens the camera-connection dialog.
                ivInstaxUp.setSafeOnClickListener {
                    showBluetoothSettingsDialog()
                }
            }
        }
    }

    /**
     * Function to customise bottom bar.
     */
    private fun customiseBottomBar() {
        // Redraws the bottom bar for the current item; with a null item or manager nothing
        // changes.
        galleryItem?.let { item ->
            bottomBarManager?.updateBottomBarForTab(item)
        }
    }

    /**
     * Transfer dialog for the running print. It is created when the task starts and cleared on
     * cancel, on error or on cancelled completion, so the next print builds a fresh one.
     */
    var progress: CustomTransferDialog? = null
    /**
     * Task reported by onTaskStarted, kept so that the dialog's cancel button can stop it.
     */
    private var sendPrintImageTask: SendPrintImageTask? = null

    /**
     * Function to create CustomTransferDialog object required for print operation
     */
    private fun createProgressObject(): CustomTransferDialog {
        // Cancel stops the running task if there is one, closes the dialog and clears the
        // reference, so handleTaskStarted creates a new dialog next time.
        return CustomTransferDialog(this, object : OnCancelListener {
            override fun onCancel() {
                sendPrintImageTask?.cancel()
                progress?.dismiss()
                progress = null
            }
        }, getString(R.string.msg_printing))
    }

    /**
     * Function to send image through bluetooth.
     */
    fun sendImage(file: File) {
        // Without a camera connection the settings dialog is shown and nothing is sent. Otherwise
        // the file's bytes are transferred with a 3D LUT flag taken from preferences; if the byte
        // array is null, nothing is sent.
        if (!cameraConnected()) {
            showBluetoothSettingsDialog()
            return
        }
        val data = PrintUtil.getByteArrayOf(file.path)
        if (data != null) {
            //Stop polling while the image is sent
            ECBluetoothServiceClass.shared.isPollingStopped = true

            val list = data
            val frameLutFlag =
                InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value
            ECBluetoothServiceClass.shared.sendImage(
                list,
                frameLutFlag,
                object : IInstaxServiceProgressCallback<SendPrintImageTask> {
                    override fun onTaskStarted(task: SendPrintImageTask) {
                        handleTaskStarted(task)
                    }

                    override fun onProgress(progress: Int) {
                        this@ECGalleryDetailActivity.progress?.updateProgressBar(progress)
                    }

                    override fun onCompleted(
                        instaxServiceStatus: InstaxServiceStatus,
                        instaxError: ResultCode?
                    ) {
                        // If a failed or cancelled transfer had interrupted auto transfer for this
                        // print, auto transfer is re-enabled and the redirect flag is cleared
                        // before the normal completion handling runs.
                        if (instaxServiceStatus != InstaxServiceStatus.OK) {
                            if (ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting) {
                                ECBluetoothServiceClass.shared.enableAutoTransfer(true)
                                ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting =
                                    false
                            }
                        }
                        handleCompletion(instaxServiceStatus, instaxError)
                    }

                    override fun onProcessingErrorOccured() {
                        handleProcessingError()
                    }
                })
        }
    }

    /**
     * Stores the ongoing send print image task and shows the transfer dialog
     * if it is not shown yet
     *
     * @param task object of ongoing send print image task
     */
    fun handleTaskStarted(task: SendPrintImageTask) {
        // The task is stored before the UI hop so cancel can reach it at once. runOnUiThread
        // creates the dialog on the main thread, and the null check keeps a single dialog even if
        // the start is reported twice.
        this.sendPrintImageTask = task
        runOnUiThread {
            if (progress == null) {
                progress = createProgressObject()
                progress!!.show()
            }
        }
    }

    /**
     * Show an error dialog when a processing error occurs while sending
     */
    private fun handleProcessingError() {
        // Polling resumes before the finishing check, so it restarts even when the screen is
        // closing; the dialog changes and the error dialog appear only on a live screen.
        ECBluetoothServiceClass.shared.isPollingStopped = false
        if (isFinishing || isDestroyed) {
            return
        }
        runOnUiThread {
            progress?.dismiss()
            progress = null
            ECDialogUtil().showErrorMessageWithErrorCode(
                null, InstaxServiceStatus.INVALID_RESPONSE, ResultCode.UNKNOWN, this
            ).show()

            if (ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting) {
                ECBluetoothServiceClass.shared.enableAutoTransfer(true)
                ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting = false
            }
        }
    }

    /**
     * shows error dialogs based on completion status
     *
     * @param instaxServiceStatus Enum type of service status
     * @param instaxError - Enum type of error code
     */
    private fun handleCompletion(
        instaxServiceStatus: InstaxServiceStatus, instaxError: ResultCode?
    ) {
        // Routes the transfer outcome. OK hides the cancel button and starts the print step, and
        // CANCELLED closes the dialog and logs a gallery print cancel. Any other status closes the
        // dialog and shows the error, using the connection-lost variant for CONNECTION_LOSE.
        ECBluetoothServiceClass.shared.isPollingStopped = false

        BTLog.i("ECBluetoothServiceClass, send print image : " + instaxServiceStatus + "(" + instaxError + ")")
        if (isFinishing || isDestroyed) {
            return
        }
        if (instaxServiceStatus === InstaxServiceStatus.OK) {
            runOnUiThread { progress?.hideCancelButton() }
            printImage()
        } else if (instaxServiceStatus !== InstaxServiceStatus.CANCELLED) {
            runOnUiThread {
                progress?.dismiss()
                progress = null
                ECDialogUtil().showErrorMessageWithErrorCode(
                    null,
                    instaxServiceStatus,
                    instaxError,
                    this@ECGalleryDetailActivity,
                    instaxServiceStatus === InstaxServiceStatus.CONNECTION_LOSE
                ).show()

            }
        } else {
            runOnUiThread {
                progress?.dismiss()
                progress = null
            }
            AnalyticsHelperClass.logPrintCancel(Function.GALLERY)
        }
    }

    /**
     * Function to call image print command
     */
    private fun printImage() {
        // Polling stays paused while the print command runs, and ECGalleryDetailPrintCallback
        // receives its result.
        ECBluetoothServiceClass.shared.isPollingStopped = true

        ECBluetoothServiceClass.shared.printImage(
            ECGalleryDetailPrintCallback(this)
        )
    }

    fun handleRePrintSuccessLog(itemType: String) {
        // Reports the reprint in RICH mode when 3D LUT is on and in NATURAL mode otherwise;
        // nothing is logged if the item has no uid.
        val printMode =
            if (InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value) {
                PRINTMode.RICH.printMode
            } else {
                PRINTMode.NATURAL.printMode
            }
        galleryItem?.uid?.let { uid ->
            InstaxAnalytics.shared.galleryRePrintSuccess(
                uid, printMode, Helper.currentDateTime,
                itemType
            )
        }
    }

    /**
     * Function to log the printed image values with its exif data
     */
    fun handlePrintImageLog() {
        // For any item that is not an image, the video thumbnail stands in for the printed
        // picture; for images, the transferred image is used. Its EXIF is kept in exifData, and a
        // copy named userSelectedOriginal.png is logged with it. A missing file logs nothing.
        val uid = galleryItem?.uid
        val imageSource = ImageSource.GALLERY
        val itemType = galleryItem?.galleryItemType
        galleryItem?.uid?.let { itemUid ->
            val imageUri = if (itemType != ECGalleryItemType.IMAGE.value) {
                ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(
                    this, itemUid, ECGalleryFileUtil.FileRetrievingMode.URI_PATH
                ) as Uri?
            } else {
                ECGalleryFileUtil.getTransferredGalleryImage(
                    this, itemUid, ECGalleryFileUtil.FileRetrievingMode.URI_PATH
                ) as Uri?
            }
            if (imageUri != null) {
                exifData = Helper.getExifData(imageUri, contentResolver)
                val copiedUri = FileSaveUtil.copyUserSelectedImageToNewPath(
                    this, imageUri, "userSelectedOriginal.png"
                )
                AnalyticsHelperClass.logPrintImageValueForEvoCinema(
                    this, uid, imageSource, copiedUri, exifData
                )
            }
        }
    }

    /**
     * Function to send the video thumbnail with its QR code through bluetooth for qr reprint.
     */
    fun qrReprint(galleryItem: ECGalleryItem) {
        // Reprints the QR card by sending the thumbnail's bytes to takeQrPrint. Position and
        // colour come from the given item, falling back to 0, 0 and TYPE_00, while the URL is read
        // from this activity's galleryItem. A missing thumbnail or a null byte array sends
        // nothing.
        if (!cameraConnected()) {
            showBluetoothSettingsDialog()
            return
        }
        val callback = ECGalleryDetailQrReprintCallback(this)
        val thumbnailFile = ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(
            this, galleryItem.uid!!, ECGalleryFileUtil.FileRetrievingMode.FILE_PATH
        ) as File?
        thumbnailFile?.let { file ->
            val byteArray = PrintUtil.getByteArrayOf(file.path)
            byteArray?.let { bytes ->
                val qrXPos = galleryItem.qrXPosition?.toInt() ?: 0
                val qrYPos = galleryItem.qrYPosition?.toInt() ?: 0
                val qrColor = galleryItem.qrColor ?: TemplateColor.TYPE_00.colorInt

                ECBluetoothServiceClass.shared.takeQrPrint(
                    qrXPos,
                    qrYPos,
                    this.galleryItem?.qrUrl,
                    qrColor,
                    bytes,
                    callback
                )
            }
        }
    }

    /**
     * Function to show bluetooth settings dialog.
     */
    private fun showBluetoothSettingsDialog() {
        // The callback passed here opens the system Bluetooth settings screen.
        ECDialogUtil().showCustomDialog(
            this,
            getString(R.string.title_camera_connection),
            getString(R.string.dialog_not_connected_badresponse_message),
            getString(R.string.label_gotit),
            this.getString(R.string.text_import_cancel_description),
            { startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) }
        ).show()
    }

    /**
     * Function to check if device is connected with camera
     */
    private fun cameraConnected(): Boolean {
        // Reads the shared connection state of ECBluetoothServiceClass.Camera; each print path
        // checks it before sending anything.
        return ECBluetoothServiceClass.Camera.isConnected
    }

    /**
     * Function to set image inside image view
     */
    private fun setImageIntoView() {
        // Loads the transferred image by path with Glide's default caching.
        val imagePath =
            ECGalleryFileUtil.getTransferredGalleryImage(this, galleryItem?.uid!!) as String?
        Glide.with(this)
            .load(imagePath)
            .into(binding.ivMediaFrame)
    }

    // If isCardView is false, then setPlayer in pvMoviePlayer else call initPlayer method for InstaxMiniCardViewGalleryDetail
    private fun setMediaItemsToPlayer(isCardView: Boolean = false) {
        // Turns each path into a MediaItem whose id is its index, then binds the player to the
        // card view for printed QR items and to pvMoviePlayer otherwise. The start is set 1 ms
        // into the first item with playback paused, and prepare is posted to the view so it runs
        // on a later main-thread turn.
        moviePathList = fetchVideoFilePath()
        val binding = binding
        moviePathList.forEachIndexed { index, path ->
            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(path))
                .setMediaId(index.toString())
                .build()
            mediaItemList.add(mediaItem)
        }
        moviePlayer?.setMediaItems(mediaItemList)
        if (isCardView) {
            moviePlayer?.let { binding.cvPrintedMedia.initPlayer(it) }
        } else {
            binding.pvMoviePlayer.player = moviePlayer
        }
        moviePlayer?.seekTo(0, 1L)
        setMoviePlayerPlaybackState(false)
        binding.pvMoviePlayer.post {
            moviePlayer?.prepare()
        }
    }

    /**
     * Function to set Video thumbnail inside image view.
     */
    private fun setThumbnailForVideo() {
        // The Glide cache key includes a signature built from the first clip's insertDate, falling
        // back to the uid, or from the item's insertDate when there are no clips. A changed date
        // therefore forces a reload instead of reusing a cached thumbnail. Example: clips with
        // insertDate 100 and 200 use the key "100".
        val videoThumbPath = ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(
            this, galleryItem?.uid!!
        ) as String?
        val datesList = galleryItem?.videoInfo?.map {
            it.insertDate
        }
        val datesString = if (datesList != null && datesList.isNotEmpty()) {
            val latestInsertDate =
                datesList.getOrNull(0) ?: galleryItem?.uid
            latestInsertDate.toString()
        } else {
            val latestInsertDate =
                galleryItem?.insertDate ?: galleryItem?.uid
            latestInsertDate.toString()
        }

        Glide.with(this)
            .load(videoThumbPath)
            .signature(ObjectKey(datesString))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.ivMediaFrame)

    }

    /**
     * Function to toggle thumbnail view
     */
    fun toggleVideoThumbnail(show: Boolean) {
        // Shows or hides the thumbnail layered over the player.
        if (show) binding.ivMediaFrame.show() else binding.ivMediaFrame.hide()
    }

    /**
     * Function to update movie player playback state
     */
    fun setMoviePlayerPlaybackState(playWhenReady: Boolean) {
        // The screen stays awake only while playback is requested.
        moviePlayer?.playWhenReady = playWhenReady
        binding.root.keepScreenOn = playWhenReady
    }

    /**
     * Function to handle play/pause state of video from manual trigger
     */
    fun handleMoviePlayer() {
        // If the player is playing and has not ended, it pauses. Otherwise it plays, first
        // rewinding to 0 when playback has ended and the position is at or beyond
        // totalMovieDuration. Example: ended at 7500 with a total of 7500 rewinds, while a video
        // paused midway simply resumes.
        runOnUiThread {
            val isPlayingBeforePlayPause =
                moviePlayer != null && moviePlayer?.playWhenReady==true
            val isCompleted =
                moviePlayer != null && moviePlayer?.playbackState == Player.STATE_ENDED
            if (isPlayingBeforePlayPause && !isCompleted) {
                Log.d("TAG", "play clicked")
                setMoviePlayerPlaybackState(false)
                bottomBarManager?.updatePlayButtonUI(false)
            } else {
                val isPlayerEnded =
                    moviePlayer != null && moviePlayer?.playbackState == Player.STATE_ENDED
                val currentPos = moviePlayer?.currentPosition ?: 0L
                if (isPlayerEnded && currentPos >= totalMovieDuration) {
                    moviePlayer?.seekTo(0)
                }

                setMoviePlayerPlaybackState(true)
                bottomBarManager?.updatePlayButtonUI(true)

            }
        }
    }

    /**
     * Function to pass the transferred photo to the PhotoFrame library and save the framed result
     */
    fun downloadPhoto(callback: (Boolean) -> Unit) {
        // Looks up the image in FP_URI_PATH form; without a uid or file the callback gets false.
        // Otherwise PhotoFrameCreator combines it with the ec_video_frame.png asset, resized to
        // download resolution, and the first framed result is saved to the device gallery.
        val imagePath = galleryItem?.uid?.let { uid ->
            ECGalleryFileUtil.getTransferredGalleryImage(this, uid,
                ECGalleryFileUtil.FileRetrievingMode.FP_URI_PATH) as Uri?
        }

        val imagePaths = imagePath?.let { listOf(it) }
        // This check does not return; the let below is skipped because imagePaths is null.
        if (imagePaths == null) callback.invoke(false)

        imagePaths?.let {
            val photoFrameCreator = PhotoFrameCreator(it)
            photoFrameCreator.setListener(object : PhotoFrameDownloadListener {
                override fun onStarted() {
                    Log.d(TAG, "onStarted: ")
                }

                override fun onComplete(photoFrameSavedUriList: List<Uri>) {
                    Log.d(TAG, "onComplete: ")
                    // Only the first framed image is saved, and an empty result reports failure.
                    if (photoFrameSavedUriList.isNotEmpty()) {
                        savePhotoFrameIntoGallery(photoFrameSavedUriList[0], callback)
                    } else {
                        callback.invoke(false)
                    }
                }

                override fun onError(error: String) {
                    Log.d(TAG, "onError: $error")
                    callback.invoke(false)
                }

            })

            val frameBitmap = BitmapUtil.getBitmapFromAsset(this, "ec_video_frame.png")?.run {
                BitmapUtil.resizeBitmapIntoDownloadResolution(this)
            }
            // A missing or unresizable frame asset reports failure, and the frame is never
            // generated.
            if (frameBitmap == null) callback.invoke(false)
            frameBitmap?.let { frameBitmap ->
                photoFrameCreator.generatePhotoFrame(
                    this@ECGalleryDetailActivity,
                    frameBitmap
                )
            }
        }
    }

    /**
     * Customise the top bar according to print type and item type
     */
    private fun updateGalleryDetailTopBar() {
        // Unprinted projects show their insertDate without the info icon, and other unprinted
        // items show their shootingDate with it. QR prints get no title, and any other print type
        // shows the shooting date.
        val printType = galleryItem?.printType
        if (printType == ECPrintType.DEFAULT.value) {
            if (galleryItem?.galleryItemType == ECGalleryItemType.PROJECT.value) {
                customiseDetailViewTopBar(
                    binding.layoutTopBar,
                    iconTopBarStart = R.drawable.ec_gallery_detail_end_icon,
                    textTitle = ECCustomDateUtils.formatDate(galleryItem?.insertDate),
                )
            } else {
                //customise the top bar
                customiseDetailViewTopBar(
                    binding.layoutTopBar,
                    iconTopBarStart = R.drawable.ec_gallery_detail_end_icon,
                    textTitle = ECCustomDateUtils.formatDate(galleryItem?.shootingDate),
                    iconTopBarEnd = R.drawable.bg_top_bar_end
                )
            }
        } else if (printType == ECPrintType.VIDEO_QR_PRINT.value) {
            customiseDetailViewTopBar(
                binding.layoutTopBar,
                iconTopBarStart = R.drawable.ec_gallery_detail_end_icon,
            )
        } else {
            //customise the top bar
            customiseDetailViewTopBar(
                binding.layoutTopBar,
                iconTopBarStart = R.drawable.ec_gallery_detail_end_icon,
                textTitle = ECCustomDateUtils.formatDate(galleryItem?.shootingDate),
            )
        }
    }

    /**
     * Function to store downloaded photo frame into gallery. If success then make callback true
     */
    private fun savePhotoFrameIntoGallery(photoUri: Uri, callback: (Boolean) -> Unit) {
        // The callback receives true 500 ms later on the main thread; the save call's own outcome
        // is not passed on.
        ImageSaveUtils.saveImageToGallery(this, photoUri)
        Handler(Looper.getMainLooper()).postDelayed({
            callback.invoke(true)
        }, 500)
    }


    fun showProgressAndDownloadPhoto() {
        // Shows a loading dialog, waits 500 ms, then runs downloadPhoto in an IO coroutine bound
        // to the activity lifecycle. The dialog is dismissed on success and on failure, because
        // the callback ignores its flag.
        val progressDialog =
            ECCustomProgressDialog(
                this,
                ProgressDialogType.LOADING,
                getString(R.string.loding)
            )
        progressDialog.show()
        Handler(Looper.getMainLooper()).postDelayed({
            lifecycleScope.launch(Dispatchers.IO) {
                downloadPhoto {
                    progressDialog.dismiss()
                }
            }
        }, 500)
    }

    /**
     * Function to handle auto transfer callback.
     * When the transfer was cancelled, the current item is sent again for print.
     */
    override fun autoTransferComplete(
        isSuccess: Boolean,
        completedCount: Int,
        totalSize: Int,
        isCancelled: Boolean,
        isDeviceCancelled: Boolean
    ) {
        // After the base handling, a cancelled auto transfer restarts this item's print: QR prints
        // go through qrReprint, and image and video prints send fileUri again. Other print types
        // and non-cancelled outcomes do nothing more here.
        super.autoTransferComplete(
            isSuccess, completedCount, totalSize,
            isCancelled, isDeviceCancelled
        )
        if (isCancelled) {
            galleryItem?.let { safeGalleryItem ->
                if (safeGalleryItem.printType == ECPrintType.VIDEO_QR_PRINT.value) {
                    qrReprint(safeGalleryItem)
                } else if (safeGalleryItem.printType == ECPrintType.IMAGE_PRINT.value ||
                    safeGalleryItem.printType == ECPrintType.VIDEO_PRINT.value
                ) {
                    fileUri?.let { sendImage(it) }
                }
            }

        }
    }

    override fun finish() {
        super.finish()
        // The exit transition is applied on every finish, including after deletion and when the
        // save-done receiver replaces this screen.
        activityTransitionExitFromLeftToRight()
    }


    fun hideItemInfo() {
        // Collapses the info panel before leaving for the edit or print screen, so it is closed on
        // return.
        binding.llItemInfoContainer.also { view ->
            if (view.isVisible) view.gone()
        }
    }
}

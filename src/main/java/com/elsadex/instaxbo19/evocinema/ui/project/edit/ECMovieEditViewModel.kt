/*
 * Adds a fade-in at the start of a gallery item's movie, which is made of several cut clips, and
 * reports progress through LiveData. createFadeInVideo trims any marked clips first. It then
 * either fades the first clip alone or, when that clip is under 3000 ms, merges the leading clips
 * until they cover at least three seconds, fades the merged file and has VideoFadeInUtils cut it
 * back into clips. Work finishes through listener callbacks, so galleryItem, cutVideoFadeAnimList,
 * firstCutVideoUri and isMergeVideo carry state between steps and must be set by createFadeInVideo
 * before any callback arrives. Results and errors are posted on dispatcherProvider.main, while the
 * file replacement runs on dispatcherProvider.io.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.data.local.AddFadeAnimationStatus
import com.elsadex.instaxbo19.evocinema.data.local.CutVideoFadeAnim
import com.elsadex.instaxbo19.evocinema.utility.VideoUtils
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.VideoFadeInListener
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.VideoFadeInUtils
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.VideoTrimListener
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.VideoTrimMaster
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.VideoVolumeListener
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.VideoVolumeMaster
import com.elsadex.instaxbo19.evocinema.utility.network.DispatcherProvider
import com.elsadex.instaxbo19.evocinema.utility.videodownld.DownloadVideoUtils
import com.elsadex.instaxbo19.evocinema.utility.videodownld.VideoUtilListener
import com.elsadex.instaxbo19.util.ECOpenEditTemplateValue
import com.elsadex.instaxbo19.util.FileSaveUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Hilt supplies the dispatcher provider and the Application, which serves as the Context for
 * duration reads, fade-file creation and volume processing.
 */
@HiltViewModel
class ECMovieEditViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val application: Application
) : ViewModel() {

    internal val TAG = "ECMovieEditViewModel"
    /**
     * The clip that the faded output is swapped into in the non-merge path. It is set by
     * addFadeInAnimationToCutVideo and later read with !!, so replaceCutVideoWithFadeAddedVideo
     * needs it set first.
     */
    private var firstCutVideoUri: Uri? = null
    internal val _addFadeAnimationStatus = MutableLiveData<HandleOnceEvent<AddFadeAnimationStatus>>()
    val addFadeAnimationStatus: LiveData<HandleOnceEvent<AddFadeAnimationStatus>> get() = _addFadeAnimationStatus
    /**
     * Clips of the current run. In the merge path it carries the isMergeNeeded marks that
     * splitVideoIntoCutVideo reads. replaceCutVideoWithFadeAddedVideo reads it by the same index
     * as galleryItem.videoInfo, so both lists must keep the same order.
     */
    internal val cutVideoFadeAnimList = mutableListOf<CutVideoFadeAnim>()
    internal val _fadeInAnimationAdded = MutableLiveData<Boolean>()
    val fadeInAnimationAdded: LiveData<Boolean> get() = _fadeInAnimationAdded
    internal val _totalDurationExceeded = MutableLiveData<Boolean>()
    val totalDurationExceeded: LiveData<Boolean> get() = _totalDurationExceeded
    private val videoFadeInUtils = VideoFadeInUtils()
    /**
     * The item being edited; set by createFadeInVideo and performTrimOperation and changed in
     * place by the duration and fade-flag updates.
     */
    internal var galleryItem: ECGalleryItem? = null
    /**
     * Chooses what the fade listener does with its output: true only after a merge completed in
     * this run, and reset to false by createFadeInVideo.
     */
    private var isMergeVideo: Boolean = false

    init {

        // The listener is set once for the whole ViewModel, so every fade run of this instance
        // reports here and relies on the shared fields above for its context.
        videoFadeInUtils.setListeners(object : VideoFadeInListener {

            override fun onCompleted(outputPath: String, volume: Float) {
                // The loop only logs, but the !! needs galleryItem and its videoInfo to be set,
                // which createFadeInVideo does before any fade starts.
                for (videoInfo in galleryItem?.videoInfo!!) {
                    Log.d(TAG, "onCompleted: $videoInfo")
                }
                Log.d(TAG, "onCompleted: $outputPath")
                // A faded merged file has to be cut back into its clips; a faded single clip is
                // swapped into place on the IO dispatcher because that step copies files.
                if (isMergeVideo) {
                    splitVideoIntoCutVideo(outputPath, cutVideoFadeAnimList)
                } else {
                    viewModelScope.launch(dispatcherProvider.io) {
                        replaceCutVideoWithFadeAddedVideo(outputPath, volume)
                    }
                }
            }

            override fun onCutFailed(error: String) {
                Log.d(TAG, "onCutFailed: $error")
                setFadeInAnimationError(error)
            }

            // In the merge path success is reported here, after the cut clips are rebuilt, not
            // from onCompleted.
            override fun onCutVideoGeneratedFromMergedFile() {
                Log.d(TAG, "onCutVideoGeneratedFromMergedFile: ")
                successfullyAddedFadeInAnimation()
            }

            override fun onError(error: String) {
                Log.d(TAG, "onError: $error")
                setFadeInAnimationError(error)
            }

            override fun onStarted() {
                Log.d(TAG, "onStarted: ")
            }

            // The merge path flags faded files through this callback, since
            // replaceCutVideoWithFadeAddedVideo does not run there.
            override fun onUpdateFadeInAppliedToTrue(fileName: String) {
                Log.d(TAG, "onUpdateFadeInAppliedToTrue: file name: $fileName")
                updateVideoInfoFadeInAppliedToTrue(fileName)
            }

        })

    }

    /**
     * Measures the input, turns that length into a whole-second fade length with
     * getFadeInAnimationDuration, and asks VideoFadeInUtils to write the faded copy into a new
     * fade file. The result arrives through the listener set in init. The default volume of 100 is
     * what merged input uses.
     */
    private fun addFadeInAnimationIntoVideo(inputFilePath: String, volume: Float = 100F) {
        val videoTotalDuration =
            VideoUtils.getVideoDurationInMillis(application, inputFilePath.toUri())
        val fadeInAnimDuration = getFadeInAnimationDuration(videoTotalDuration)
        val fadeInAnimFile = videoFadeInUtils.createFadeInFile(application)
        Log.d(TAG, "addFadeInAnimationIntoVideo: fade in anim duration: $fadeInAnimDuration")
        videoFadeInUtils.addFadeInToVideo(
            fadeInAnimDuration,
            inputFilePath,
            fadeInAnimFile.absolutePath,volume
        )
    }

    /**
     * A single clip, or a first clip of at least 3000 ms, is faded on its own and becomes
     * firstCutVideoUri; a shorter first clip with others after it leads to a merge. The list must
     * hold at least one clip, since list[0] is read on both branches.
     */
    private fun addFadeInAnimationToCutVideo(
        context: Context,
        list: List<CutVideoFadeAnim>
    ) {
        if (list.size == 1) {
            Log.d(TAG, "addFadeInAnimationToCutVideo: merge not needed")
            // Replaces any leftover clips with this run's list, so later steps read only these.
            cutVideoFadeAnimList.clear()
            cutVideoFadeAnimList.addAll(list)
            val cutVideoFadeAnim = list[0]
            firstCutVideoUri = cutVideoFadeAnim.videoUri
            addFadeInAnimationIntoVideo(firstCutVideoUri?.path!!,cutVideoFadeAnim.volume)
        } else {
            // For example, clips of 1200 ms and 5000 ms are merged, while clips of 3500 ms and
            // 1000 ms fade only the first clip.
            if (isMergeNeeded(context, list[0])) {
                Log.d(TAG, "addFadeInAnimationToCutVideo: merge needed")
                mergeCutVideoToGetFirstThreeSec(context, list)
                mergeVideoToGetThreeSec(context)
            } else {
                Log.d(TAG, "addFadeInAnimationToCutVideo: merge not needed")
                cutVideoFadeAnimList.clear()
                cutVideoFadeAnimList.addAll(list)
                val cutVideoFadeAnim = list[0]
                firstCutVideoUri = cutVideoFadeAnim.videoUri
                addFadeInAnimationIntoVideo(firstCutVideoUri?.path!!,cutVideoFadeAnim.volume)
            }
        }
    }

    /**
     * Runs after all trims succeed. Each trimmed clip is measured again into videoSize, and the
     * videoInfo at the same position gets that duration. count grows for every clip, trimmed or
     * not, so that positions in list and videoInfo stay paired.
     */
    private fun calculateCutVideoSizeAfterTrim(context: Context, list: List<CutVideoFadeAnim>, galleryItem: ECGalleryItem) {
        var count = 0
        for (cutVideoFadeAnim in list) {
            if (cutVideoFadeAnim.isTrimmed) {
                cutVideoFadeAnim.videoSize =
                    VideoUtils.getVideoDurationInMillis(context, cutVideoFadeAnim.videoUri)
                val videoInfo: ECVideoInfo? =
                    galleryItem.videoInfo?.get(count)
                videoInfo?.videoDuration = cutVideoFadeAnim.videoSize.toDouble()
            }
            count++
        }
        addFadeInAnimationToCutVideo(context, list)
    }

    /**
     * The input is in milliseconds and is divided by 1000 first, so the compare and the third are
     * taken on seconds. For example, 4500 ms is past the 3-second cap and gives 3. Anything
     * from 0 to 3000 ms gives 1, because of the 0.2 floor and the ceil.
     */
    private fun getFadeInAnimationDuration(videoTotalDuration: Long): Int {
        val videoDuration = videoTotalDuration / 1000f
        var maxVideoDuration = 3f
        return if (videoDuration > maxVideoDuration) {
            ceil(maxVideoDuration).roundToInt()
        } else {
            ceil(max(videoDuration / 3f, 0.2f)).roundToInt()
        }
    }

    /**
     * True when the first clip is shorter than 3000 ms, the longest fade length
     * getFadeInAnimationDuration can return.
     */
    private fun isMergeNeeded(context: Context, cutVideoFadeAnim: CutVideoFadeAnim): Boolean {
        val cutVideoDuration = VideoUtils.getVideoDurationInMillis(
            context, cutVideoFadeAnim.videoUri
        )
        return cutVideoDuration < 3000
    }

    /**
     * True if any clip is marked trimmed; an empty list gives false.
     */
    private fun isTrimNeeded(list: List<CutVideoFadeAnim>): Boolean {
        return list.isNotEmpty() && list.any { it.isTrimmed }
    }

    /**
     * Measures every clip, then marks clips in order while the total length of the clips before
     * each one is at most 3000 ms, giving them mergeOrder 0, 1, 2 and so on; the rest get false
     * and -1. The first clip is always marked because the total starts at 0. For clips of 1000,
     * 1500, 800 and 2000 ms, the totals before them are 0, 1000, 2500 and 3300, so the first three
     * merge into 3300 ms.
     */
    private fun mergeCutVideoToGetFirstThreeSec(
        context: Context,
        list: List<CutVideoFadeAnim>
    ) {
        list.forEach { cutVideoFadeAnim ->
            cutVideoFadeAnim.videoSize =
                VideoUtils.getVideoDurationInMillis(context, cutVideoFadeAnim.videoUri)
        }
        var totalSize = 0L
        var mergeOrder = -1
        list.forEach { cutVideoFadeAnim ->
            if (totalSize <= 3000) {
                cutVideoFadeAnim.isMergeNeeded = true
                cutVideoFadeAnim.mergeOrder = ++mergeOrder
            } else {
                cutVideoFadeAnim.isMergeNeeded = false
                cutVideoFadeAnim.mergeOrder = -1
            }
            totalSize += cutVideoFadeAnim.videoSize
        }
        cutVideoFadeAnimList.clear()
        cutVideoFadeAnimList.addAll(list)
    }

    /**
     * Puts the marked clips, in list order, into a single group and merges it with
     * DownloadVideoUtils; every marked clip needs a non-null videoUri. On completion the merged
     * file is faded at the default volume.
     */
    private fun mergeVideoToGetThreeSec(context: Context) {
        val mergeVideoList = mutableListOf<CutVideoFadeAnim>()
        for (mergeVideoFadeAnim in cutVideoFadeAnimList) {
            if (mergeVideoFadeAnim.isMergeNeeded) {
                mergeVideoList.add(mergeVideoFadeAnim)
            }
        }
        val groups = mutableListOf<MutableList<Uri>>()
        val list = mutableListOf<Uri>()
        for (cutVideoFadeAnim in mergeVideoList) {
            list.add(cutVideoFadeAnim.videoUri!!)
        }
        groups.add(list)

        val downloadVideoUtils = DownloadVideoUtils(context)
        downloadVideoUtils.setListener(object : VideoUtilListener {
            override fun onFrameAddError(error: String) {
                Log.d(TAG, "onFrameAddError: ")
            }

            override fun onFrameAddStarted() {
                Log.d(TAG, "onFrameAddStarted: ")
            }

            override fun onFrameAddedCompleted(videoUri: Uri) {
                Log.d(TAG, "onFrameAddedCompleted: ")
            }

            override fun onMergeCompleted(mergedUri: Uri, shootingDate: Date?) {
                Log.d(TAG, "onMergeCompleted: ")
                // Set before the fade starts so the fade listener's onCompleted takes the split
                // path.
                isMergeVideo = true
                val videoDuration = VideoUtils.getVideoDurationInMillis(context, mergedUri)
                Log.d(TAG, "onMergeCompleted: file size: $videoDuration")
                addFadeInAnimationIntoVideo(mergedUri.path!!)
            }

            // A merge failure is reported as a failed fade run; the frame and gallery callbacks
            // only log.
            override fun onMergeError(error: String) {
                Log.d(TAG, "onMergeError: ")
                setFadeInAnimationError(error)
            }

            override fun onMergeStarted() {
                Log.d(TAG, "onMergeStarted: ")
            }

            override fun onSaveToGalleryCompleted(videoUri: Uri?) {
                Log.d(TAG, "onSaveToGalleryCompleted: ")
            }

            override fun onSaveToGalleryError(error: String) {
                Log.d(TAG, "onSaveToGalleryError: ")
            }

            override fun onSaveToGalleryStarted() {
                Log.d(TAG, "onSaveToGalleryStarted: ")
            }

            override fun onVideoAddedToImage(videoUri: Uri?) {
                Log.d(TAG, "onVideoAddedToImage: ")
            }

        })
        downloadVideoUtils.mergeMultipleVideoGroups(
            groups, "merged_video_"
        )
    }

    /**
     * Runs on the IO dispatcher from the fade listener. It first copies the videoSize of each
     * trimmed clip into the videoInfo at the same position, then flags the first clip's original
     * file as faded.
     */
    internal fun replaceCutVideoWithFadeAddedVideo(fadeInAddedPath: String,volume: Float=100F) {
        Log.d(TAG, "replaceCutVideoWithFadeAddedVideo: first cut video: ${firstCutVideoUri?.path}")
        Log.d(TAG, "replaceCutVideoWithFadeAddedVideo: output path: $fadeInAddedPath")
        var count = 0
        galleryItem?.let { item ->
            item.videoInfo!!.forEach { videoInfo ->
                if (videoInfo.isTrimmed) {
                    val cutVideoFadeAnim = cutVideoFadeAnimList[count]
                    Log.d(TAG, "replaceCutVideoWithFadeAddedVideo: trim size: ${cutVideoFadeAnim.videoSize}")
                    videoInfo.videoDuration = cutVideoFadeAnim.videoSize.toDouble()
                }
                count++
            }
        }
        // Gives the name and path of the original video for the first cut clip; the name is what
        // gets flagged and the path is the copy target below.
        val originalVideoInfo =
            ECGalleryFileUtil.getFilePathForOriginalVideo(firstCutVideoUri?.path!!)
        updateVideoInfoFadeInAppliedToTrue(originalVideoInfo.fileName)
        // At full volume, copyVideoFile is called with the first cut path and the original-video
        // path, and then replaceVideoFile is called with the first cut path and the faded output.
        // Either call returning false posts a failed status.
        if (volume == 100f) {
            val isFileCopied =
                FileSaveUtil.copyVideoFile(
                    firstCutVideoUri?.path!!,
                    originalVideoInfo.filePath
                )
            if (isFileCopied) {
                val isOverwriteFileCopied = FileSaveUtil.replaceVideoFile(
                    firstCutVideoUri?.path!!,
                    fadeInAddedPath
                )
                if (isOverwriteFileCopied) {
                    successfullyAddedFadeInAnimation()
                } else {
                    setFadeInAnimationError("replaceVideoFile failed")
                }
            } else {
                setFadeInAnimationError("copyVideoFile failed")
            }
        }else{
            // Other volumes first run VideoVolumeMaster on the first cut clip. The volume-adjusted
            // file, not the clip itself, is copied to the original-video path before the same
            // replace step.
            val volumeMaster = VideoVolumeMaster()
            volumeMaster.setListener(object : VideoVolumeListener{
                override fun onStarted() {
                    Log.d(TAG, "onStarted: ")
                }

                override fun onVolumeAddedForSingleVideo(filePath: String) {
                    Log.d(TAG, "onVolumeAddedForSingleVideo: file path: $filePath")
                    val isFileCopied =
                        FileSaveUtil.copyVideoFile(
                            filePath,
                            originalVideoInfo.filePath
                        )
                    if (isFileCopied) {
                        val isOverwriteFileCopied = FileSaveUtil.replaceVideoFile(
                            firstCutVideoUri?.path!!,
                            fadeInAddedPath
                        )
                        if (isOverwriteFileCopied) {
                            successfullyAddedFadeInAnimation()
                        } else {
                            setFadeInAnimationError("replaceVideoFile failed")
                        }
                    } else {
                        setFadeInAnimationError("copyVideoFile failed")
                    }
                }

                override fun onVolumeProcessingComplete() {
                    Log.d(TAG, "onVolumeProcessingComplete: ")
                }

                override fun onVolumeProcessingFailed(error: String) {
                    Log.d(TAG, "onVolumeProcessingFailed: ")
                    setFadeInAnimationError(error)
                }

            })
            // Starts the volume step; the copy and replace above run only once
            // onVolumeAddedForSingleVideo is called.
            volumeMaster.addVolumeIntoVideo(application, firstCutVideoUri?.path!!, volume)
        }
    }

    /**
     * Posts the error on dispatcherProvider.main through postAddFadeFailed, so callers on any
     * thread can use it.
     */
    private fun setFadeInAnimationError(error: String) {
        viewModelScope.launch(dispatcherProvider.main) {
            postAddFadeFailed(this@ECMovieEditViewModel, error)
        }
    }

    /**
     * Refreshes videoDuration for every videoInfo entry, trimmed or not, from the file found by
     * the item's uid and the entry's fileName, and both must be non-null. Does nothing if
     * galleryItem or its videoInfo is null.
     */
    fun setVideoSizeAfterTrim(context: Context){
        galleryItem?.let { galleryItem ->
            galleryItem.videoInfo?.let { videoInfo ->
                for (info: ECVideoInfo in videoInfo) {
                    val transferredGalleryVideo =
                        ECGalleryFileUtil.getTransferredGalleryVideo(
                            context, galleryItem.uid!!, info.fileName!!,
                            ECGalleryFileUtil.FileRetrievingMode.URI_PATH
                        )
                    val trimVideoDuration =
                        VideoUtils.getVideoDurationMillisForDisplay(transferredGalleryVideo.toString())
                    Log.d(TAG, "setVideoSizeAfterTrim: trim video duration: $trimVideoDuration")
                    info.videoDuration = trimVideoDuration.toDouble()
                }
            }
        }
    }

    /**
     * Keeps only the clips that went into the merge, so VideoFadeInUtils cuts the faded merged
     * file back into exactly those clips; later clips are not passed on.
     */
    private fun splitVideoIntoCutVideo(outputPath: String, mergeVideoList: List<CutVideoFadeAnim>) {
        val cutVideoList = mutableListOf<CutVideoFadeAnim>()
        for (mergeVideoFadeAnim in mergeVideoList) {
            if (mergeVideoFadeAnim.isMergeNeeded) {
                cutVideoList.add(mergeVideoFadeAnim)
            }
        }
        videoFadeInUtils.generateCutVideos(outputPath, cutVideoList)
    }

    /**
     * Reports completion on dispatcherProvider.main through postAddFadeCompleted; the merge path
     * and both replace branches end here.
     */
    private fun successfullyAddedFadeInAnimation() {
        viewModelScope.launch(dispatcherProvider.main) {
            postAddFadeCompleted(this@ECMovieEditViewModel)
        }
    }

    /**
     * Called at the start of createFadeInVideo, before any file work, so the template value
     * changes even if the fade later fails.
     */
    private fun updateOpenEditTemplateValueToFadeOut(galleryItem: ECGalleryItem) {
        galleryItem.openEditTemplate = ECOpenEditTemplateValue.OPEN_TEMPLATE_FADE_OUT.value
    }

    /**
     * Sets isFadeOutApplied on every videoInfo whose fileName matches, so duplicate names are all
     * flagged. Nothing happens when galleryItem is null, but a set galleryItem must have non-null
     * videoInfo.
     */
    private fun updateVideoInfoFadeInAppliedToTrue(inputFile: String) {
        galleryItem?.let { item ->
            item.videoInfo!!.forEach { videoInfo ->
                if (videoInfo.fileName == inputFile) {
                    videoInfo.isFadeOutApplied = true
                }
            }
        }
    }

    /**
     * Copies print, QR, date, device and file-name metadata from the original item onto the edited
     * one; videoInfo, uid and openEditTemplate are not copied.
     */
    fun copyValueFromOriginalGalleyItem(
        galleryItemOriginal: ECGalleryItem,
        galleryItem: ECGalleryItem
    ) {
        galleryItem.printType = galleryItemOriginal.printType
        galleryItem.shootingDate = galleryItemOriginal.shootingDate
        galleryItem.zydial = galleryItemOriginal.zydial
        galleryItem.degree = galleryItemOriginal.degree
        galleryItem.fileName = galleryItemOriginal.fileName
        galleryItem.qrPosition = galleryItemOriginal.qrPosition
        galleryItem.qrXPosition = galleryItemOriginal.qrXPosition
        galleryItem.qrYPosition = galleryItemOriginal.qrYPosition
        galleryItem.qrColor = galleryItemOriginal.qrColor
        galleryItem.qrUrl = galleryItemOriginal.qrUrl
        galleryItem.updatedDate = galleryItemOriginal.updatedDate
        galleryItem.cameraId = galleryItemOriginal.cameraId
        galleryItem.firmwareVersion = galleryItemOriginal.firmwareVersion
    }

    /**
     * Entry point for adding the fade. It must be called on the main thread, because it sets the
     * status LiveData directly, and it resets the shared run state before fetching the clips. If
     * any clip is trimmed, trimming runs first and the fade starts from
     * calculateCutVideoSizeAfterTrim; otherwise the fade starts at once.
     */
    fun createFadeInVideo(context: Context, galleryItem: ECGalleryItem) {
        _addFadeAnimationStatus.value = HandleOnceEvent(AddFadeAnimationStatus.Started())
        this.galleryItem = galleryItem
        updateOpenEditTemplateValueToFadeOut(galleryItem)
        cutVideoFadeAnimList.clear()
        isMergeVideo = false
        val cutVideoFadeList =
            VideoUtils.fetchVideoFileUriPathWithCutVideoFadeAnim(context, galleryItem)
        if (isTrimNeeded(cutVideoFadeList)) {
            val videoTrimMaster = VideoTrimMaster()
            videoTrimMaster.setListener(object : VideoTrimListener {
                override fun onAllTrimSuccess() {
                    Log.d(TAG, "onAllTrimSuccess: ")
                    calculateCutVideoSizeAfterTrim(context, cutVideoFadeList, galleryItem)
                }

                // A trim error posts a Failed status.
                override fun onTrimError(error: String) {
                    Log.d(TAG, "onTrimError: $error")
                    setFadeInAnimationError(error)
                }

            })
            videoTrimMaster.trimVideoSequentially(context, cutVideoFadeList)
        } else {
            addFadeInAnimationToCutVideo(context, cutVideoFadeList)
        }
    }

    fun performOverwriteSave(
        context: Context,
        galleryItemOriginal: ECGalleryItem,
        galleryItemEdited: ECGalleryItem,
        isNewVideoAdded: Boolean = false,
        onSuccess: (ECGalleryItem) -> Unit
    ) {
        // onSuccess is invoked on the IO dispatcher, not on main.
        // The edited item's files move into the original's folder, and the original, with the
        // edited clips and templates, is what onSuccess receives.
        viewModelScope.launch(dispatcherProvider.io) {
            // Qualifying the call makes it reach the package-level function rather than this
            // member of the same name. The edited item is passed before the original, the reverse
            // of this method's parameter order.
            com.elsadex.instaxbo19.evocinema.ui.project.edit.performOverwriteSave(
                context, galleryItemEdited, galleryItemOriginal, this@ECMovieEditViewModel, isNewVideoAdded, onSuccess
            )
        }
    }

    /**
     * Trims clips without adding a fade and without posting a status. onSuccess runs after the
     * trimmed clips are stored and every duration is refreshed. When no clip is marked trimmed,
     * neither callback is called.
     */
    fun performTrimOperation(
        context: Context,
        galleryItem: ECGalleryItem,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Set before trimming because setVideoSizeAfterTrim reads galleryItem.
        this.galleryItem = galleryItem
        cutVideoFadeAnimList.clear()
        val cutVideoFadeList =
            VideoUtils.fetchVideoFileUriPathWithCutVideoFadeAnim(context, galleryItem)

        if (isTrimNeeded(cutVideoFadeList)) {
            val videoTrimMaster = VideoTrimMaster()
            videoTrimMaster.setListener(object : VideoTrimListener {
                override fun onAllTrimSuccess() {
                    Log.d(TAG, "onAllTrimSuccess: ")
                    cutVideoFadeAnimList.addAll(cutVideoFadeList)
                    setVideoSizeAfterTrim(context)
                    onSuccess()
                }

                override fun onTrimError(error: String) {
                    Log.d(TAG, "onTrimError: $error")
                    onError(error)
                }

            })
            videoTrimMaster.trimVideoSequentially(context, cutVideoFadeList)
        }
    }

    /**
     * Goes through dispatcherProvider.main because LiveData.value may only be set on the main
     * thread, so this can be called from any thread.
     */
    fun setFadeInAnimationAdded(isAnimAdded: Boolean) {
        viewModelScope.launch(dispatcherProvider.main) {
            _fadeInAnimationAdded.value = isAnimAdded
        }
    }

    /**
     * Uses the same main-dispatcher posting as setFadeInAnimationAdded, so it can also be called
     * from any thread.
     */
    fun setTotalDurationExceeded(isExceed: Boolean) {
        viewModelScope.launch(dispatcherProvider.main) {
            _totalDurationExceeded.value = isExceed
        }
    }
}

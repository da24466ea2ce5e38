/*
 * Runs the movie editing screen, where a list of clips is edited and saved back to the gallery. It
 * reads the clips, and optionally a saved gallery item, from its intent, adds opening and ending
 * credit cuts based on that item's templates, and places a preview fragment and a timeline
 * fragment. The fragments report user actions through the two listener interfaces, and the
 * activity passes each change to the other fragment while keeping videoSequence as the clip list
 * both work from. Changes go through an UndoRedoManager whose commands call back into
 * videoOperation; trims and rearranges are recorded only when the user leaves those modes. Saving
 * copies every clip into gallery storage, then chains optional fade-in or trim processing, volume
 * processing and a database insert or overwrite.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ProjectEditTemplateEnding
import com.elsadex.instaxbo19.analytics.ProjectEditTemplateOpening
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.databinding.ActivityEcMovieEditBinding
import com.elsadex.instaxbo19.databinding.LayoutTopBar2Binding
import com.elsadex.instaxbo19.evocinema.data.local.AddFadeAnimationStatus
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.data.model.Thumbnail
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.GalleryDelayedRunnable
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECOpeningAndEndCreditActivity
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditOperation
import com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment.MovieEditPreviewFragment
import com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment.MovieTimelineBottomFragment
import com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager.CreditOperationCommand
import com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager.MovieRearrangeCommand
import com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager.MovieTrimOperationCommand
import com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager.ThumbNailChangeCommand
import com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager.UndoRedoManager
import com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager.VideoAdditionCommand
import com.elsadex.instaxbo19.evocinema.ui.project.selection.ECVideoSelectionActivity
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.VideoVolumeListener
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.VideoVolumeMaster
import com.elsadex.instaxbo19.evocinema.utility.photoframe.PhotoUtils
import com.elsadex.instaxbo19.evocinema.utility.videodownld.DownloadVideoUtils
import com.elsadex.instaxbo19.util.ECCreditClipType
import com.elsadex.instaxbo19.util.ECCreditCuts
import com.elsadex.instaxbo19.util.ECEndTemplateValue
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECMovieVideoMode
import com.elsadex.instaxbo19.util.ECOpenEditTemplateValue
import com.elsadex.instaxbo19.util.ECProjectSaveOption
import com.elsadex.instaxbo19.util.ECVideoEditFrom
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * Acts as the listener for both the preview and the timeline fragment. currentVideoMode (DEFAULT,
 * EDIT or REARRANGE) decides what the top bar's start button does. editedClip and selectedVideo
 * hold per-index state only while a clip is in EDIT mode, and backToDefault empties both.
 */
@AndroidEntryPoint
class ECMovieEditActivity : Hilt_ECMovieEditActivity(), MovieEditPreviewFragment.OnMovieActionChangeListener,
    MovieTimelineBottomFragment.OnTimelineActionChangeListener {


    /**
     * Set once in instantiateFragments and set to null in onDestroy; every use goes through a safe
     * call, so calls made after destruction do nothing.
     */
    internal var moviePreviewFragment: MovieEditPreviewFragment? = null
    internal var bottomTimelineFragment: MovieTimelineBottomFragment? = null
    /**
     * The working clip list, in playback order, handed to both fragments when they are created.
     * Every change to it here is followed by explicit update calls to the fragments. It stays null
     * when the intent carries no clip list, and in that case no fragment is created.
     */
    private var videoSequence: ArrayList<ECVideoEditModel>? = null
    /**
     * Starts as the bitmap decoded from the first clip's thumbnail Uri. Thumbnail commands replace
     * it, and it is the bitmap stored when the project is inserted.
     */
    internal var selectedThumbnail: Bitmap? = null
    /**
     * Holds the credit frame last set, either from a credit result or from
     * ECHelper.setCreditImage. getResult passes it as the image of the previous cut when it builds
     * a CreditOperationCommand.
     */
    private var defaultCutThumbnail: Bitmap? = null
    /**
     * Set to true when the picker returns clips. saveProject then replaces it with the undo
     * history's answer, and the save path uses it to pick the gallery item type and passes it to
     * the overwrite save.
     */
    private var isNewVideoAdded: Boolean = false
    /**
     * At most one dialog is kept here, because showCircleProgress dismisses a showing dialog
     * before it creates a new one.
     */
    private var progressCircleDialog: ECCustomProgressDialog? = null
    /**
     * Raw int value of ECVideoEditFrom. It falls back to PROJECT_BUTTON when the extra is missing.
     * The DETAIL_SCREEN value sends a save with option NONE down the overwrite path.
     */
    internal var videoEditFrom: Int = 0

    /**
     * The gallery item this edit started from, or null for a fresh project. reloadTheVideoData
     * replaces it, overwrite saves need it, and broadcastAndFinish sends it.
     */
    internal var galleryItemOriginal: ECGalleryItem? = null
    /**
     * IO-dispatcher scope used only by insertMediaDataToDataBase. onDestroy does not cancel it, so
     * an insert that has started keeps running after the screen closes.
     */
    private val defaultScope = CoroutineScope(Dispatchers.IO)


    companion object {

        // Key for the clip list. startActivity writes it and getItemParcelFromIntent reads it
        // back.
        const val VIDEO_ITEMS_INTENT_KEY = "video_items"
        // Result extras from the credit screen, read in getResult: the new cut model and its
        // thumbnail bitmap.
        private const val CREDIT_CLIP_TYPE_INTENT_KEYS = "credit_clip_type"
        private const val CREDIT_CLIP_THUMBNAIL_KEY = "credit_clip_thumbnail"
        private const val VIDEO_EDIT_FROM_KEY = "video_edit_from"
        // Key under which the picker returns the chosen clips, read in the addVideo callback.
        private const val SELECTED_VIDEO_LIST = "selected_video_list"
        const val TAG : String = "MovieEdit"

        // Forwards straight to the preview fragment on the calling thread and posts nothing
        // itself, so it must be called on the UI thread. Being a static function, it can be
        // reached from holders of only an activity reference.
        @JvmStatic
        fun seekPlayerOnUiThread(activity: ECMovieEditActivity, currentMediaId: Int, currentTime: Long) {
            Log.d(TAG, "SeekPlayerToTime")
            activity.moviePreviewFragment?.seekPlayerToCurrentPosition(currentMediaId, currentTime)
        }
        // A credit result without this extra is ignored, even when its result code is RESULT_OK.
        private const val CHANGE_APPLIED = "change_applied"
        private const val GALLERY_ITEM_KEY = "gallery_item_key"

        // Packs the clip list, the edit source and, only when it is non-null, the gallery item
        // into the intent. It then opens the screen with a slide-in-right and slide-out-left
        // animation.
        fun startActivity(
            context: Context,
            selectedVideoData: ArrayList<ECVideoEditModel>,
            videoEditFrom: ECVideoEditFrom,
            galleryItem: ECGalleryItem? = null
        ) {
            val intent = Intent(context, ECMovieEditActivity::class.java)
            intent.putParcelableArrayListExtra(VIDEO_ITEMS_INTENT_KEY, selectedVideoData)
            intent.putExtra(VIDEO_EDIT_FROM_KEY, videoEditFrom.value)
            if(galleryItem!=null) intent.putExtra(GALLERY_ITEM_KEY, galleryItem)
            val animOptions = ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
            context.startActivity(intent, animOptions.toBundle())
        }

    }

    /**
     * Set to true in the back callback, just before the discard flow starts.
     */
    internal var isBackPressed: Boolean = false
    private val viewModel :ECMovieEditViewModel by viewModels()

    /**
     * The callbacks through which the UndoRedoManager applies and reverts each command. Every
     * method routes to a private method of the activity that changes videoSequence, the fragments
     * or the undo and redo buttons.
     */
    private val videoOperation = object : VideoEditOperation{

        override fun onVideoListUpdate(videos: ArrayList<ECVideoEditModel>, index: Int) {
            // Shows a text-less progress dialog only when none is showing, so repeated additions
            // do not stack dialogs. The dialog stays up until thumbnailExtractionComplete
            // dismisses it or another showCircleProgress replaces it.
            if (progressCircleDialog==null || progressCircleDialog?.isShowing!!.not()) {
                showCircleProgress(true)
            }
            addVideosAndUpdateList(videos, index)

        }

        override fun onVideoRemoved(videos: ArrayList<ECVideoEditModel>, index: Int) {
            removeAndUpdateVideoList(videos, index)
        }

        override fun onVideoTrimmed(video: HashMap<Int, ECVideoEditModel>) {
            updateTrimmedVideo(video)
        }

        override fun onOrderChanged(order: ArrayList<ECVideoEditModel>) {
            reOrderTheVideo(order )
        }

        override fun onThumbnailUpdate(thumbnail: Bitmap?) {
            // The thumbnail must be non-null; a null value throws NullPointerException at the !!.
            updateThumbnail(thumbnail!!)
        }

        override fun updateUndoButton(active: Boolean) {
            updateUndo(active)
        }

        override fun updateRedoButton(active: Boolean) {
            updateRedo(active)
        }

        // The pair holds the clip's index in the list first and the removed model second.
        override fun onVideoDeleted(removedVideos: Pair<Int, ECVideoEditModel>) {
            deleteVide(removedVideos.first, removedVideos.second)
        }

        override fun onDeletedVideoAdded(removedVideos: Pair<Int, ECVideoEditModel>) {
            reAddVideo(removedVideos.first, removedVideos.second)
        }

        // Applies the new credit cut and its frame the same way a fresh credit result does.
        override fun onOpeningEndingUpdated(newCut: ECVideoEditModel, newImage: Bitmap?) {
            onResultReceived(newCut, newImage)
        }


    }

    /**
     * Property initializers run in declaration order, so this line must stay below videoOperation,
     * which the manager receives.
     */
    private val undoRedoManager: UndoRedoManager = UndoRedoManager(videoOperation)

    internal var currentVideoMode : ECMovieVideoMode = ECMovieVideoMode.DEFAULT


    /**
     * Index to edited copy (trim or volume change) for clips touched in EDIT mode.
     * saveVideoTrimCommand stores it as the "after" state.
     */
    private var editedClip: HashMap<Int, ECVideoEditModel> = HashMap()
    /**
     * Index to a copy of the clip as it was when EDIT mode was entered. It is the "before" state
     * of a trim command and the source for cancelling edits in redoTheVideEdit.
     */
    private var selectedVideo: HashMap<Int, ECVideoEditModel> =
        HashMap()
    /**
     * Snapshot of the clip order taken when rearrange mode starts. It is the "before" state of a
     * MovieRearrangeCommand and is used to restore the order when the user cancels.
     */
    private var initialVideoSequence : ArrayList<ECVideoEditModel> = ArrayList()
    /**
     * Insertion index kept while the picker is open, so that the addVideo callback knows where to
     * put the chosen clips.
     */
    private var updatedMovieIndex: Int = 0
    internal var projectSaveOption: ECProjectSaveOption = ECProjectSaveOption.NONE

    /**
     * Lazy, so the first access (setContentView in onCreate) inflates the layout; later accesses
     * reuse the same binding.
     */
    private val binding by lazy { ActivityEcMovieEditBinding.inflate(layoutInflater)}




    /**
     * Picker result. On RESULT_OK with a list, the addition runs as an undoable
     * VideoAdditionCommand, and its callback inserts the clips through onVideoSelected. A
     * cancelled result does nothing.
     */
    private val addVideo = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (result!!.resultCode == RESULT_OK) {
            showCircleProgress(true)

            val data = result.data

            // From API 33 the typed overload of getParcelableArrayListExtra is used; older
            // versions fall back to the untyped one.
            val selectedVideoData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data?.getParcelableArrayListExtra(SELECTED_VIDEO_LIST, ECVideoEditModel::class.java)
                else data?.getParcelableArrayListExtra<ECVideoEditModel>(SELECTED_VIDEO_LIST)



            selectedVideoData?.let {
                isNewVideoAdded = true
                // Uses the index saved by onAddVideo before the picker was launched.
                val addVideoCommand = VideoAdditionCommand(it, updatedMovieIndex )
                undoRedoManager.executeCommand(addVideoCommand)
            }

        }

    }

    /**
     * Credit screen result. The timeline player is reset first. The block then works out the
     * "previous" cut that undo should restore, pairs it with defaultCutThumbnail, and records the
     * change as a CreditOperationCommand with the new cut and thumbnail.
     */
    private val getResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (result!!.resultCode == RESULT_OK) {

            bottomTimelineFragment?.resetPlayer()

            val data = result.data
            data?.let {
                if(!it.hasExtra(CHANGE_APPLIED)) return@let
                // Default "previous" state, a NO_OP_CUT placeholder with an empty path. It stays
                // in place when none of the lookups below finds an existing credit cut.
                var clipType = ECVideoEditModel(
                    videoPath = "",
                    totalDuration = 0.0,
                    clipType = ECCreditCuts.NO_OP_CUT.id
                )
                val clipTypeData = it.getParcelableExtra(CREDIT_CLIP_TYPE_INTENT_KEYS) as ECVideoEditModel?

                val thumbnail = it.getParcelableExtra(CREDIT_CLIP_THUMBNAIL_KEY) as Bitmap?

                clipTypeData?.let{ previousModel->

                    clipTypeData.clipType.let { it ->
                        if (it != ECCreditCuts.NO_OP_CUT.id && it != ECCreditCuts.NO_END_CUT.id && it != ECCreditCuts.OPENING_CUT_1.id) showCircleProgress(
                            true
                        )

                        // Any returned type other than the two opening cuts and NO_OP_CUT counts
                        // as an ending change, so the previous state is taken from the last clip.
                        // For example, a result of ENDING_CUT_2 with ENDING_CUT_1 already last
                        // records a copy of that ENDING_CUT_1 clip and its credit image.
                        if(it!= ECCreditCuts.OPENING_CUT_1.id && it!= ECCreditCuts.OPENING_CUT_2.id && it!= ECCreditCuts.NO_OP_CUT.id){

                            // When the last clip has a clipType, it is a credit cut and its copy
                            // becomes the previous state. When the clipType is null, the run block
                            // records a NO_END_CUT placeholder instead.
                            this@ECMovieEditActivity.videoSequence?.last()?.clipType?.let {cliptype->
                                clipType = videoSequence!!.last().copy().also {
                                    defaultCutThumbnail = ECHelper.setCreditImage(
                                        this@ECMovieEditActivity,
                                        cliptype,
                                        false
                                    )
                                }
                            }?: run {
                                clipType = ECVideoEditModel(
                                    videoPath = "",
                                    totalDuration = 0.0,
                                    clipType = ECCreditCuts.NO_END_CUT.id
                                )
                            }

                        }else if(it == ECCreditCuts.OPENING_CUT_1.id){
                            // The fade-in flag is set before the lookup below. The fade-in cut is
                            // never a clip in the list, so the lookup only finds an opening cut
                            // that is present as a clip, such as OPENING_CUT_2.
                            viewModel.setFadeInAnimationAdded(true)
                            videoSequence?.first()?.let { videoEditModel ->
                                videoEditModel.clipType?.let { it1 ->
                                    clipType = videoSequence!!.first().copy().also {
                                        defaultCutThumbnail = ECHelper.setCreditImage(
                                            this@ECMovieEditActivity,
                                            it1,
                                            false
                                        )
                                    }
                                }
                            } ?: run {
                                // Reached when the first clip carries no clipType. The previous
                                // state becomes OPENING_CUT_1 with the generic credit image only
                                // if the fade-in flag is true at this point.
                                if (viewModel.fadeInAnimationAdded.value == true) {
                                    defaultCutThumbnail = ECHelper.setCreditImage(this@ECMovieEditActivity, null, true)
                                    clipType.clipType = ECCreditCuts.OPENING_CUT_1.id
                                }
                            }

                        }else if(it == ECCreditCuts.OPENING_CUT_2.id){
                            // Clears the fade-in flag before the same first-clip lookup. With the
                            // flag false, the run block below leaves the NO_OP_CUT placeholder in
                            // place.
                            viewModel.setFadeInAnimationAdded(false)
                            videoSequence?.first()?.let { videoEditModel ->
                                videoEditModel.clipType?.let { it1 ->
                                    clipType = videoSequence!!.first().copy().also {
                                        defaultCutThumbnail = ECHelper.setCreditImage(
                                            this@ECMovieEditActivity,
                                            it1,
                                            false
                                        )
                                    }
                                }
                            } ?: run {
                                if (viewModel.fadeInAnimationAdded.value == true) {
                                    defaultCutThumbnail = ECHelper.setCreditImage(this@ECMovieEditActivity, null, true)
                                    clipType.clipType = ECCreditCuts.OPENING_CUT_1.id
                                }
                            }

                        }else if(it == ECCreditCuts.NO_OP_CUT.id){
                            // Same handling as OPENING_CUT_2: the flag is cleared, and a copy of
                            // the first clip is recorded only when it carries a clipType.
                            viewModel.setFadeInAnimationAdded(false)
                            videoSequence?.first()?.let { videoEditModel ->
                                videoEditModel.clipType?.let { it1 ->
                                    clipType = videoSequence!!.first().copy().also {
                                        defaultCutThumbnail = ECHelper.setCreditImage(
                                            this@ECMovieEditActivity,
                                            it1,
                                            false
                                        )
                                    }
                                }
                            } ?: run {
                                if (viewModel.fadeInAnimationAdded.value == true) {
                                    defaultCutThumbnail = ECHelper.setCreditImage(this@ECMovieEditActivity, null, true)
                                    clipType.clipType = ECCreditCuts.OPENING_CUT_1.id
                                }
                            }
                        }

                    }
                    // Copies are passed, so later changes to the models in videoSequence do not
                    // alter the states stored in the command.
                    val creditCommand = CreditOperationCommand(
                        clipType.copy(),
                        defaultCutThumbnail,
                        clipTypeData.copy(),
                        thumbnail
                    )
                    undoRedoManager.executeCommand(creditCommand)

                }



            }



        }
    }

    /**
     * Thumbnail selection result. The picked image arrives as a Uri under "selected_thumbnail" and
     * is turned into an undoable change.
     */
    private val getThumbnail = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (result!!.resultCode == RESULT_OK) {

            val data = result.data
            onThumbnailReceived(data?.getParcelableExtra("selected_thumbnail") as Uri?)

        }
    }


    /**
     * The order of these calls matters. getItemParcelFromIntent must run before
     * instantiateFragments, because that step reads videoSequence and galleryItemOriginal. The
     * progress dialog shown here stays up until thumbnailExtractionComplete dismisses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showCircleProgress(true)
        updateTopBarToDefault()
        setClickListeners()
        getItemParcelFromIntent()
        instantiateFragments()
        addObservers()
    }

    private fun addObservers() {
        with(viewModel){
            // Each fade-in status goes through handleIfNotHandled to handleAnimationStatus, which
            // continues the save pipeline or shows the error.
            addFadeAnimationStatus.observe(this@ECMovieEditActivity){
                it.handleIfNotHandled { operationStatus -> handleAnimationStatus(operationStatus) }
            }
            // Only dims or restores the Keep button; it does not block taps.
            totalDurationExceeded.observe(this@ECMovieEditActivity){ isOver30 ->
                updateKeepButtonOpacity(isOver30)
            }

        }
    }




    /**
     * Adds template credit cuts before the fragments are built. OPEN_TEMPLATE_1 inserts
     * OPENING_CUT_2 at index 0, END_TEMPLATE_2 and END_TEMPLATE_3 append ENDING_CUT_1 and
     * ENDING_CUT_2, and OPEN_TEMPLATE_FADE_OUT only builds fadeOut for the preview without adding
     * a clip. Each inserted cut copies the first clip's thumbnail Uri.
     */
    private fun instantiateFragments() {
        videoSequence?.get(0)?.let {
            // The first clip must have a thumbnail Uri, because the !! throws otherwise.
            selectedThumbnail = PhotoUtils.getBitmapFromUri(this, it.thumbnail!!)
        }

        var fadeOut: ECVideoEditModel? = null
        var endFlap: ECVideoEditModel? = null
        galleryItemOriginal?.let { galleryItem ->
            galleryItem.openEditTemplate?.let {  style ->
                if (style == ECOpenEditTemplateValue.OPEN_TEMPLATE_1.value) {
                    val cuts = ECCreditCuts.OPENING_CUT_2
                    val selectedCut = cuts.id
                    val uri = fetchBonusVideoCut(selectedCut)
                    fadeOut = generateModelForSelected(uri, selectedCut)
                    fadeOut?.let { video ->
                        videoSequence?.add(0, video.copy(thumbnail = videoSequence?.get(0)?.thumbnail))
                    }
                }else if(style == ECOpenEditTemplateValue.OPEN_TEMPLATE_FADE_OUT.value){
                    val cut = ECCreditCuts.OPENING_CUT_1

                    val selectedCut = cut.id
                    val selectedUri = fetchBonusVideoCut(selectedCut)
                    fadeOut = generateModelForSelected(selectedUri, selectedCut)

                }
            }

            galleryItem.endEditTemplate?.let { endStyle ->
                if (endStyle == ECEndTemplateValue.END_TEMPLATE_2.value) {

                    val cut = ECCreditCuts.ENDING_CUT_1

                    val selectedCut = cut.id
                    val selectedUri = fetchBonusVideoCut(selectedCut)
                    endFlap = generateModelForSelected(selectedUri, selectedCut)
                    endFlap?.let { video ->
                        videoSequence?.add(video.copy(thumbnail = videoSequence?.get(0)?.thumbnail))
                    }
                } else if (endStyle == ECEndTemplateValue.END_TEMPLATE_3.value) {
                    val cut = ECCreditCuts.ENDING_CUT_2
                    val selectedCut = cut.id
                    val selectedUri = fetchBonusVideoCut(selectedCut)
                    endFlap = generateModelForSelected(selectedUri, selectedCut)
                    endFlap?.let { videoEditModel ->
                        videoSequence?.add(videoEditModel.copy(thumbnail = videoSequence?.get(0)?.thumbnail))
                    }
                }
            }
        }
        // The initial length uses totalDuration, not durationAfterTrim. For example, clips of
        // 5000.0 and 8000.0 plus a 3000.0 ending cut give 16000.0, which is passed to the preview
        // as 16000L.
        videoSequence?.let { videoList ->
            val totalDuration: Double = videoList.sumOf {
                it.totalDuration
            }
            // This local Uri shadows the selectedThumbnail field, which keeps the bitmap set
            // above.
            val selectedThumbnail = videoList[0].thumbnail
            // isAnimatedOpening is true only for the fade-in cut, OPENING_CUT_1.
            bottomTimelineFragment =  MovieTimelineBottomFragment.newInstance(videoList , true, selectedThumbnail, isAnimatedOpening = fadeOut?.clipType  == ECCreditCuts.OPENING_CUT_1.id )


            // fadeOut and endFlap are passed separately. The fade-in model is not in videoList, so
            // the preview only learns of it here.
            moviePreviewFragment = MovieEditPreviewFragment.newInstance(videoList ,(totalDuration).toLong(), fadeOut, endFlap)



            // Both fragments are placed with replace transactions, which commit asynchronously.
            bottomTimelineFragment?.let { beginFragmentTransaction(it, binding.flmovieInfoContainer.id) }
            moviePreviewFragment?.let { beginFragmentTransaction(it, binding.flPlayerViewContainer.id) }
            // The fade-in flag is set only when an opening model was built: true for OPENING_CUT_1
            // and false for OPENING_CUT_2. With no opening template, the flag keeps its default.
            fadeOut?.let {clip->
                clip.clipType?.let {
                    viewModel.setFadeInAnimationAdded( it == ECCreditCuts.OPENING_CUT_1.id )
                }
            }
        }
    }

    /**
     * The start button depends on the mode. In EDIT it cancels clip edits, in REARRANGE it
     * restores the earlier order, and otherwise it undoes the last command. Back is always routed
     * through the discard flow.
     */
    private fun setClickListeners(){
        with(binding){
            galleryTopBar.tvTopBarEnd.setSafeOnClickListener(SaveButtonClickHandler(this@ECMovieEditActivity))
            galleryTopBar.ivTopBarStart.setSafeOnClickListener {
                when (currentVideoMode) {
                    ECMovieVideoMode.EDIT -> redoTheVideEdit()
                    ECMovieVideoMode.REARRANGE -> redoTheReArrangeEdit()
                    else -> onUndo()
                }
            }
            onBackPressedDispatcher.addCallback(this@ECMovieEditActivity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isBackPressed = true
                    showDiscardMessage()
                }
            })
            // Taps on the top bar background or on the overlay shown with the volume seek bar both
            // close the volume bar.
            galleryTopBar.viewBg.setSafeOnClickListener {
                volumebarClose()
            }
            topBarAndVideoPreviewHideLayer.setSafeOnClickListener {
                volumebarClose()
            }
        }
    }




    /**
     * Keeps the timeline scroll in step with the playing clip and position.
     */
    override fun onMoviePlay(currentPosition: Long, currentPlayingItemId: Int?) {
        bottomTimelineFragment?.playTimeLine(currentPosition, currentPlayingItemId)
    }

    /**
     * Playback pauses whenever the activity leaves the foreground; onStop repeats the same call.
     */
    override fun onPause() {
        super.onPause()
        pauseMovieEditor()
    }

    override fun onStop() {
        super.onStop()
        pauseMovieEditor()
    }

    override fun onMoviePause() {
        Log.d(TAG, "Pause Scroll")
        bottomTimelineFragment?.onMoviePause()
    }


    override fun onTimeElapsed(startTime: String, endTime: String) {
        Log.d(TAG, "onTimeElapsed $endTime")


        moviePreviewFragment?.updateElapsedTime(startTime, endTime)
    }

    /**
     * Keeps a copy of the trimmed clip for the pending trim command. It then sums
     * durationAfterTrim over the current list and passes the sum with the player's clip id and
     * position, so the preview can resume where it was.
     */
    override fun onVideoTrim(clip: ECVideoEditModel, videoIndex: Int, mediaId: Int, mediaPosition : Long) {
        editedClip[videoIndex] = clip.copy()
        videoSequence?.let { videoList ->
            val totalDuration: Double = videoList.sumOf {
                it.durationAfterTrim
            }
            moviePreviewFragment?.updateWithTrimmedDuration(
                clip = clip,
                videoIndex = videoIndex,
                videoDuration = totalDuration,
                currentIndex = mediaId,
                currentTime = mediaPosition
            )

        }
    }

    /**
     * When the clip already has an edited copy, only its volume changes. When it has only an
     * EDIT-mode snapshot, an edited copy is started from that snapshot. When it has neither, the
     * change is dropped. For example, index 2 with only a snapshot and level 70 gives
     * editedClip[2] equal to the snapshot with volume 70.0.
     */
    override fun onVideoSoundAdjust(videoIndex: Int, volumeLevel: Int) {
        if (editedClip.containsKey(videoIndex)){
            editedClip[videoIndex]?.run {
                editedClip[videoIndex] = this.copy(volume = volumeLevel.toFloat())
            }
        }else{
            if(selectedVideo.containsKey(videoIndex)){
                selectedVideo[videoIndex]?.run {
                    editedClip[videoIndex] = this.copy(volume = volumeLevel.toFloat())
                }
            }
        }

    }

    /**
     * The old snapshot is cleared first, so an earlier rearrange session cannot leak into this
     * one.
     */
    override fun enterToReArrangeMode(initialVideoList: ArrayList<ECVideoEditModel>) {
        initialVideoSequence.clear()
        initialVideoSequence.addAll(initialVideoList)
    }


    /**
     * saveTrim first records any pending edit and returns to DEFAULT mode. The selection screen
     * then receives each clip's path, its volume in the same order, and the list itself. Every
     * clip must have a non-null videoPath.
     */
    override fun onAddThumbnail(thumbnailList: ArrayList<Thumbnail>) {
        saveTrim()
        val selectedVideoListPath = ArrayList<String>()
        videoSequence?.forEachIndexed { _, it ->
            selectedVideoListPath.add(it.videoPath!!)
        }
        val volumeLevel = videoSequence?.map { it.volume } ?: emptyList()
        val animOptions = ActivityOptionsCompat.makeCustomAnimation(
            this,
            0,
            0
        )
        val intent =
            ECThumbnailSelectionActivity.createIntent(this, selectedVideoListPath, false, thumbnailList, volumeList = volumeLevel, videoList = videoSequence)
        getThumbnail.launch(intent, animOptions)
    }

    /**
     * Pending edits are recorded before leaving the screen. The index is stored because the picker
     * result arrives later, in the addVideo callback.
     */
    override fun onAddVideo(videoIndex: Int) {
        saveTrim()
        updatedMovieIndex =  videoIndex
        ECVideoSelectionActivity.startActivity(this, addVideo)
    }

    /**
     * Thin wrapper used by the undo callback when an addition is applied or re-applied.
     */
    private fun addVideosAndUpdateList(videoList: ArrayList<ECVideoEditModel>, index: Int) {
        onVideoSelected(videoList, index)
    }

    /**
     * Thin wrapper used by the undo callback to take back an addition.
     */
    private fun removeAndUpdateVideoList(videoList: ArrayList<ECVideoEditModel>, index: Int){
        removeAddedVideos(index, videoList)
    }

    /**
     * Writes each indexed model back into the list, refreshes that clip in the preview, then
     * recomputes the total. For example, {1: trimmed A} replaces index 1 and the preview total
     * becomes the new sum of durationAfterTrim.
     */
    private fun updateTrimmedVideo(updatedEntireList: HashMap<Int, ECVideoEditModel>) {
        updatedEntireList.forEach { (index, value) ->
            videoSequence?.set(index, value)
            moviePreviewFragment?.updateWithTrimmedDuration(
                clip = value,
                videoIndex = index
            )
        }
        videoSequence?.let { videoList ->
            val totalDuration: Double = videoList.sumOf {
                it.durationAfterTrim
            }
            moviePreviewFragment?.updateTotalDuration(totalDuration)

        }

        bottomTimelineFragment?.refreshTheFragment()
    }

    /**
     * An index past the end appends; otherwise the clips are inserted at that index and later
     * clips shift right. With 3 clips (lastIndex 2), index 3 appends, and index 1 places the new
     * clips at 1 onward, so the old clip at 1 follows them.
     */
    private fun onVideoSelected(selectedVideoList: ArrayList<ECVideoEditModel>?, currentVideoIndex: Int){
        selectedVideoList?.let {
            if ( videoSequence!=null){
                if (currentVideoIndex > videoSequence!!.lastIndex ){
                    videoSequence?.addAll(selectedVideoList)
                }else{
                    videoSequence?.addAll(currentVideoIndex, selectedVideoList)
                }
            }
        }

        videoSequence?.let { videoList ->
            val totalDuration: Double = videoList.sumOf {
                it.durationAfterTrim
            }
            moviePreviewFragment?.updateAddedVideos(totalDuration.toLong())
            bottomTimelineFragment?.updateAddedVideo(selectedVideoList!!, currentVideoIndex)
        }


    }


    override fun onVideoPlayEnded() {
        bottomTimelineFragment?.onMovieEnd()
    }

    override fun onFullScreen() {
    }

    /**
     * The preview rebuilds its media items from the reordered list; the two indices are not used
     * here.
     */
    override fun onVideoRearranged(oldIndex: Int, newIndex: Int) {
        moviePreviewFragment?.updateMediaItems(true)
    }

    /**
     * Takes back an addition by removing list.size entries starting at index. For example, index 2
     * with 3 clips removes positions 2, 3 and 4. The clips are expected to sit contiguously at
     * that index.
     */
    private fun removeAddedVideos(index: Int, list: ArrayList<ECVideoEditModel>){
        if (list.size > 1){
            videoSequence?.subList(index, index + list.size)?.clear()
        }else{
            videoSequence?.removeAt(index)
        }
        videoSequence?.let { videoList ->
            val totalDuration: Double = videoList.sumOf {
                it.durationAfterTrim
            }
            moviePreviewFragment?.updateRemovedVideos(totalDuration.toLong())
            bottomTimelineFragment?.updateRemovedVideos(list, index)
        }
    }

    /**
     * Entering REARRANGE disables undo and redo, switches the top bar to the cross icon and the
     * decision label, and restores the Keep button's full opacity.
     */
    override fun onLongPressClicked() {
        moviePreviewFragment?.disableUndoRedo()
        currentVideoMode = ECMovieVideoMode.REARRANGE
        binding.galleryTopBar.tvTopBarEnd.text = getString(R.string.message_decision_uppercase)
        updateTopBarToEditMode()
        updateKeepButtonOpacity(false)
    }

    override fun onUndo() {
            undoRedoManager.undo()
    }

    override fun onRedo() {
            undoRedoManager.redo()
    }

    /**
     * In EDIT or REARRANGE, performClick runs the end button's listener as if it were tapped, so
     * the pending edit is handled before the credit screen opens.
     */
    override fun onAddCredit( creditType: ECCreditClipType, openingCredit: Int, closingCredit: Int) {
        if(currentVideoMode == ECMovieVideoMode.EDIT || currentVideoMode == ECMovieVideoMode.REARRANGE ){
            binding.galleryTopBar.tvTopBarEnd.performClick()
            launchCreditScreen(creditType, openingCredit, closingCredit)


        }else {
            launchCreditScreen(creditType, openingCredit, closingCredit)
        }

    }

    /**
     * For OPENING_CUT the screen receives every clip except an OPENING_CUT_2 clip. For any other
     * type the list passed is empty. When videoSequence is null no intent is built and nothing is
     * launched.
     */
    private fun launchCreditScreen(creditType: ECCreditClipType, openingCredit: Int, closingCredit: Int){
        val intent = videoSequence?.run {
            val videoList = ArrayList<ECVideoEditModel>()
            if(creditType == ECCreditClipType.OPENING_CUT){
                forEachIndexed { _, videoEditModel ->
                    if(videoEditModel.clipType != ECCreditCuts.OPENING_CUT_2.id) videoList.add(videoEditModel)
                }
            }
            ECOpeningAndEndCreditActivity.createIntent(
                this@ECMovieEditActivity,
                videoList,
                creditType,
                openingCredit,
                closingCredit
            )
        }
        val animOptions = ActivityOptionsCompat.makeCustomAnimation(
            this,
            0,
            0
        )
        intent?.let { getResult.launch(it, animOptions) }
    }

    /**
     * Scrolls the timeline to the clip the player has moved to.
     */
    override fun onClipTransition(mediaId: Int) {
        Log.d(TAG, "onClipTransition")
        bottomTimelineFragment?.updateScrollPositionOnTransition(mediaId)
    }

    /**
     * Returns to DEFAULT mode and recomputes the total. A total over 30500 ms marks the limit as
     * exceeded; for example, 31000.0 dims the Keep button through the observer. The timeline goes
     * back to 150 dp (EDIT mode uses 200 dp), undo and redo follow the manager's state, and the
     * edit maps are cleared.
     */
    private fun backToDefault(){
        currentVideoMode = ECMovieVideoMode.DEFAULT
        bottomTimelineFragment?.resetVideoClipIndex()
        binding.topBarAndVideoPreviewHideLayer.gone()
        bottomTimelineFragment?.hideBottomOverLayView()
        videoSequence?.let { videoList ->
            val totalDuration: Double = videoList.sumOf {
                it.durationAfterTrim
            }
            moviePreviewFragment?.updateTotalDuration(totalDuration)
            viewModel.setTotalDurationExceeded(totalDuration > 30500)
        }

        // The params are assigned back so the height change triggers a layout.
        val params = binding.flmovieInfoContainer.layoutParams
        params?.let{ params.height = Helper.dpToPx(150f) }
        binding.flmovieInfoContainer.layoutParams = params
        moviePreviewFragment?.enableUndoRedo(undoRedoManager.canUndo(), undoRedoManager.canRedo())
        bottomTimelineFragment?.backToDefaultMode()
        updateTopBarToDefault()
        editedClip.clear()
        selectedVideo.clear()
    }

    /**
     * replace drops any fragment already in the container, so calling this again swaps the
     * fragment.
     */
    private fun beginFragmentTransaction(fragment: Fragment, frameLayoutID: Int) {
        supportFragmentManager.beginTransaction().apply {
            replace(
                frameLayoutID,
                fragment
            )
        }.commit()
    }

    /**
     * Drops the fragment references so later callbacks become no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        bottomTimelineFragment = null
        moviePreviewFragment = null
    }

    /**
     * Shows the covering layer while the volume seek bar is open; tapping that layer closes the
     * bar through volumebarClose.
     */
    override fun enableAndDisableVolumeSeekbar(volumeBarVisisbleState: Boolean) {
        with(binding.topBarAndVideoPreviewHideLayer) {
            if (volumeBarVisisbleState) show()
            else gone()
        }
    }

    /**
     * After finishing, the left-to-right exit transition helper runs on every finish path.
     */
    override fun finish() {
        super.finish()
        activityTransitionExitFromLeftToRight()
    }

    /**
     * Reads the intent extras with the typed getters from API 33 and the untyped ones before that.
     * A missing clip list or gallery item leaves the field null.
     */
    private fun getItemParcelFromIntent() {
        videoSequence =
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getParcelableArrayListExtra(VIDEO_ITEMS_INTENT_KEY, ECVideoEditModel::class.java)
            else intent?.getParcelableArrayListExtra<ECVideoEditModel>(VIDEO_ITEMS_INTENT_KEY)
        videoEditFrom = intent?.getIntExtra(VIDEO_EDIT_FROM_KEY, ECVideoEditFrom.PROJECT_BUTTON.value)!!
        galleryItemOriginal =  if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getParcelableExtra(GALLERY_ITEM_KEY, ECGalleryItem::class.java)
        else intent?.getParcelableExtra<ECGalleryItem>(GALLERY_ITEM_KEY)
    }

    internal fun pauseMovieEditor(){
        moviePreviewFragment?.playerStateUpdateToPause()
    }

    /**
     * runOnUiThread runs the block at once when already on the UI thread and posts it otherwise.
     */
    override fun pausePlayer(lastClipEndOffset: Long, isPausedToAddCredit: Boolean) {
        runOnUiThread {
            Log.d(TAG, "Pause Player")
            moviePreviewFragment?.pauseVideoPlayer(lastClipEndOffset, isPausedToAddCredit)
        }

    }

    /**
     * The seek is wrapped in a GalleryDelayedRunnable and handed to runOnUiThread.
     */
    override fun seekPlayerToTime(currentMediaId: Int, currentTime : Long) {
        runOnUiThread(GalleryDelayedRunnable(this, currentMediaId, currentTime, 1))
    }

    override fun getPlayerState(currentPosition: Int) {
        bottomTimelineFragment?.updatePlayerState(currentPosition)
    }

    /**
     * A non-null data pair means a clip was deleted. In every case the edit is recorded and the
     * screen returns to DEFAULT mode.
     */
    internal fun saveTrim(data: Pair<Int, ECVideoEditModel>? = null){
        saveVideoTrimCommand(data)
        backToDefault()


    }

    /**
     * With no edits and no deletion, nothing is recorded. Otherwise a MovieTrimOperationCommand is
     * pushed with pushWithoutExecute, since the preview already shows the trims through
     * onVideoTrim.
     */
    private fun saveVideoTrimCommand(data: Pair<Int, ECVideoEditModel>? = null){
        if (editedClip.isEmpty()){
            data?: return
        }
        if(data!=null){
            // The deleted index is removed from both maps so it is not also recorded as a trim.
            // When a snapshot existed, the untrimmed snapshot is stored as the deleted clip. For
            // example, deleting index 1 after trimming it gives newData (1, original) and empty
            // maps.
            editedClip.remove(data.first)
            val video =  selectedVideo.remove(data.first)
            // Keep the unedited copy of the deleted clip when one was stored
            val newData:Pair<Int, ECVideoEditModel>? = video?.run {
                 val first = data.first
                 Pair(first, this)
            } ?: data
            // Copies are taken because backToDefault clears both maps right after this returns.
            val currentVideo = HashMap(selectedVideo)
            val editVideo = HashMap(editedClip)
            val previousEdit = editVideo
            val trimCommand = MovieTrimOperationCommand(currentVideo, previousEdit,newData)
            undoRedoManager.pushWithoutExecute(trimCommand)
        }else {
            val currentVideo = HashMap(selectedVideo)
            val editVideo = HashMap(editedClip)
            val previousEdit = editVideo
            val trimCommand = MovieTrimOperationCommand(currentVideo, previousEdit, null)
            undoRedoManager.pushWithoutExecute(trimCommand)
        }

    }

    /**
     * Records the new order and then leaves REARRANGE mode.
     */
    internal fun saveReArrange() {
        saveReArrangeCommand()
        backToDefault()
    }

    private fun saveReArrangeCommand(){
        // Without a starting snapshot or a list, no rearrange is recorded.
        if(initialVideoSequence.isEmpty()) return
        videoSequence ?: return
        val currentSequence = ArrayList(initialVideoSequence)
        // Copies of both lists, so later changes to videoSequence or the snapshot do not alter the
        // command.
        val latestSequence = ArrayList(videoSequence !!)
        val reArrangeCommand = MovieRearrangeCommand(currentSequence, latestSequence)
        undoRedoManager.pushWithoutExecute(reArrangeCommand)
    }

    /**
     * When a trimmed clip with an EDIT-mode snapshot is deleted, its thumbnails are moved from the
     * trimmed copy's id to the snapshot's id. The snapshot is the model the command stores as the
     * deleted clip. The preview is then refreshed and the deletion recorded.
     */
    override fun onDeleteVideo(
        videoIndex: Int,
        video: ECVideoEditModel,
        deletedThumbnail: HashMap<Long, ArrayList<Thumbnail>>
    ) {
        if (video.isVideoTrimmed) {
            if(this.selectedVideo.containsKey(videoIndex)){
                // Move the thumbnails to the id of the untrimmed copy
                deletedThumbnail.remove(video.id)?.let { thumbnails ->
                    this.selectedVideo[videoIndex]?.let{
                        deletedThumbnail[it.id] = thumbnails
                    }
                }
            }
        }
        removeVideoFromPlayer()
        saveTrim( Pair(videoIndex, video))

    }

    /**
     * Undo callback for a deletion: the timeline removes the clip at the index, then the preview
     * rebuilds its media items.
     */
    private fun deleteVide(index: Int, video: ECVideoEditModel) {
        bottomTimelineFragment?.deleteSelectedVideo(index, true)
        moviePreviewFragment?.updateMediaItems()
    }

    /**
     * Undo callback that puts a deleted clip back at its index in the timeline, then rebuilds the
     * preview.
     */
    private fun reAddVideo(index: Int, video: ECVideoEditModel) {
        bottomTimelineFragment?.reAddDeletedVideo(index, video)
        moviePreviewFragment?.updateMediaItems()
    }



    private fun removeVideoFromPlayer(){
        moviePreviewFragment?.updateMediaItems()
    }

    /**
     * Cancels EDIT mode by writing each snapshot back into the list, then returns to DEFAULT mode.
     */
    internal fun redoTheVideEdit() {
        updateTrimmedVideo(selectedVideo)
        backToDefault()
    }

    /**
     * Cancels REARRANGE mode by restoring the snapshot order when one exists.
     */
    internal fun redoTheReArrangeEdit() {
        if(initialVideoSequence.size > 0) reOrderTheVideo(list = initialVideoSequence)
        backToDefault()
    }

    /**
     * The timeline frame indices are updated while videoSequence still holds the old order. The
     * list is then replaced in place, so the fragments keep the same list object.
     */
    private fun reOrderTheVideo(list: ArrayList<ECVideoEditModel>) {

        bottomTimelineFragment?.updateVideoIndexOfFrames(list)
        videoSequence?.clear()
        videoSequence?.addAll(list)
        videoSequence?.let { videoList ->
            val totalDuration: Double = videoList.sumOf {
                it.durationAfterTrim
            }
            moviePreviewFragment?.updateMediaItems()
            moviePreviewFragment?.updateTotalDuration(totalDuration)

        }


        bottomTimelineFragment?.refreshTheFragment()
    }

    /**
     * Runs volume processing on the saved item. On completion projectSaveOption picks the save
     * path. SAVE_AS_NEW inserts a new item. OVER_WRITE_SAVE overwrites the original. NONE
     * overwrites when the edit came from the detail screen and inserts otherwise. A failure ends
     * in onProjectSaveFailed.
     */
    internal fun addVolumeIntoVideo(galleryItem: ECGalleryItem){
        val videoVolumeMaster = VideoVolumeMaster()
        videoVolumeMaster.setListener(object : VideoVolumeListener{
            override fun onStarted() {
                Log.d(TAG, "onStarted: ")
            }

            override fun onVolumeAddedForSingleVideo(filePath: String) {

                Log.d(TAG, "onVolumeAddedForSingleVideo: ")
            }

            override fun onVolumeProcessingComplete() {
                Log.d(TAG, "onVolumeProcessingComplete: ")
                when (projectSaveOption) {
                    ECProjectSaveOption.SAVE_AS_NEW -> {
                        var galleryItemType = ECGalleryItemType.PROJECT
                        // The type stays PROJECT unless the original is not a project, neither
                        // template is used and no clip was added; only then is it saved as VIDEO.
                        // For example, a plain video that was only trimmed is saved as VIDEO.
                        if (galleryItemOriginal?.galleryItemType == ECGalleryItemType.PROJECT.value
                        ) {
                            galleryItemType = ECGalleryItemType.PROJECT
                        } else if (galleryItem.openEditTemplate == ECOpenEditTemplateValue.OPEN_TEMPLATE_NONE.value &&
                            galleryItem.endEditTemplate == ECEndTemplateValue.END_TEMPLATE_NONE.value && !isNewVideoAdded) {
                            galleryItemType = ECGalleryItemType.VIDEO
                        }
                        galleryItemOriginal?.let { originalGalleryItem ->
                            viewModel.copyValueFromOriginalGalleyItem(
                                originalGalleryItem,
                                galleryItem
                            )
                        }
                        insertMediaDataToDataBase(
                            thumbnail = selectedThumbnail,
                            galleryItem = galleryItem,
                            galleryItemType = galleryItemType,
                            isOverWrite = false
                        )
                    }
                    ECProjectSaveOption.OVER_WRITE_SAVE -> {
                        // An overwrite needs galleryItemOriginal; the !! throws when the screen
                        // was opened without one.
                        viewModel.performOverwriteSave(
                            baseContext,
                            galleryItemOriginal!!,
                            galleryItem,
                            isNewVideoAdded,
                            OverwriteSaveInsertHandler(this@ECMovieEditActivity)
                        )
                    }
                    ECProjectSaveOption.NONE ->{
                        // With option NONE, only an edit opened from the detail screen overwrites.
                        // Otherwise the item is inserted with the default PROJECT type.
                        if(videoEditFrom == ECVideoEditFrom.DETAIL_SCREEN.value ){
                            viewModel.performOverwriteSave(
                                baseContext,
                                galleryItemOriginal!!,
                                galleryItem,
                                isNewVideoAdded,
                                DetailScreenSaveInsertHandler(this@ECMovieEditActivity)
                            )

                        }else{
                            insertMediaDataToDataBase(
                                thumbnail = selectedThumbnail,
                                galleryItem = galleryItem,
                                isOverWrite = false
                            )
                        }
                    }
                }
            }

            override fun onVolumeProcessingFailed(error: String) {
                Log.d(TAG, "onVolumeProcessingFailed: ")
                onProjectSaveFailed(error)
            }

        })
        videoVolumeMaster.startAddVolumeProcess(this, galleryItem)
    }


    /**
     * The end button is disabled at the start. finishMovieEdit re-enables it, and
     * isVideoExceededLimit does so when the length check fails. Every clip, credit cuts included,
     * is copied under one generated file name, carrying its trim offsets and volume, before
     * performProjectSave runs.
     */
    internal fun saveProject() {
        binding.galleryTopBar.tvTopBarEnd.disable()
        if(isVideoExceededLimit()) return
        isNewVideoAdded = undoRedoManager.checkIfNewVideoAdded()
        showCircleProgress()
        val fileName = ECGalleryFileUtil.generateFileName()
        val videoInfo = ArrayList<ECVideoInfo>()
        // The clips are read as bytes from their Uris. The !! requires every read to return a
        // stream.
        videoSequence?.let { videoList ->
            videoList.forEachIndexed { _, video ->
                val info = ECGalleryFileUtil.saveTransferredGalleryCutVideoData(this, fileName,
                    DownloadVideoUtils(this).uriToByteArrayOutputStream(video.videoPath!!.toUri())!!,
                    video.zydial,
                    video.degree)
                addTrimOptionsIfNeeded(
                    videoInfo = info,
                    videoEditData = video
                )
                info.volume = video.volume
                videoInfo.add(info)
            }
            performProjectSave(
                ECGalleryItem(
                insertDate = Date(),
                noOfCuts = videoInfo.size,
                galleryItemType = ECGalleryItemType.PROJECT.value,
                uid = fileName,
                videoInfo = videoInfo
            ))
        }



    }

    /**
     * Sets the end template from the last clip's type and the open template from the first clip's
     * type. With the fade-in flag set it hands over to createFadeInVideo, and
     * handleAnimationStatus calls addVolumeIntoVideo on a Completed status. Otherwise a trim pass
     * runs first when any clip is trimmed.
     */
    private fun performProjectSave(ecGalleryItem: ECGalleryItem) {
        // Null when videoInfo is null, which counts as "not trimmed" below.
        val isTrimmed = ecGalleryItem.videoInfo?.any {
            it.isTrimmed
        }
        
        videoSequence?.let { 
            when(it.last().clipType){
                ECCreditCuts.ENDING_CUT_1.id -> {
                    ecGalleryItem.endEditTemplate = ECEndTemplateValue.END_TEMPLATE_2.value
                }
                ECCreditCuts.ENDING_CUT_2.id -> {
                    ecGalleryItem.endEditTemplate = ECEndTemplateValue.END_TEMPLATE_3.value
                }
                else ->{
                    ecGalleryItem.endEditTemplate = ECEndTemplateValue.END_TEMPLATE_NONE.value
                }
            }
            // Only an OPENING_CUT_2 first clip maps to OPEN_TEMPLATE_1; every other first clip,
            // fade-in included, writes OPEN_TEMPLATE_NONE.
            when(it[0].clipType){
                ECCreditCuts.OPENING_CUT_2.id -> {
                    ecGalleryItem.openEditTemplate = ECOpenEditTemplateValue.OPEN_TEMPLATE_1.value
                }
                else ->{
                    ecGalleryItem.openEditTemplate = ECOpenEditTemplateValue.OPEN_TEMPLATE_NONE.value
                }
            }
        }
        if(viewModel.fadeInAnimationAdded.value == true){
            viewModel.createFadeInVideo(this, ecGalleryItem)
        }else{
            if(isTrimmed == true){
                viewModel.performTrimOperation(
                    context = this,
                    galleryItem = ecGalleryItem,
                    onSuccess = { addVolumeIntoVideo(ecGalleryItem) },
                    onError = { onProjectSaveFailed("Trim operation failed") }
                )
            }else{
                addVolumeIntoVideo(ecGalleryItem)
            }
        }
    }

    /**
     * A non-zero offset at either end marks the info as trimmed, and both offsets are stored as
     * magnitudes. For example, start -1200.0 and end 0.0 give isTrimmed true with 1200.0 and 0.0.
     */
    private fun addTrimOptionsIfNeeded(videoInfo: ECVideoInfo, videoEditData: ECVideoEditModel) {
        if(videoEditData.startTrimTimeOffset!= 0.0 || videoEditData.endTrimTimeOffset!= 0.0) {
            videoInfo.apply {
                isTrimmed = true
                startTrimTimeOffsetMilliSec = abs(videoEditData.startTrimTimeOffset)
                endTrimTimeOffsetMilliSec = abs(videoEditData.endTrimTimeOffset)
            }
        }
    }


    /**
     * Keeps the field and the timeline's thumbnail in step; it is also the undo callback for
     * thumbnail changes.
     */
    private fun updateThumbnail(bitmap: Bitmap) {
        selectedThumbnail = bitmap
        bottomTimelineFragment?.setThumbNail(bitmap)
    }

    /**
     * Reached from the volume listener and from the trim error callback, so the UI work is posted
     * with runOnUiThread. The progress dialog is marked completed without closing the screen, and
     * finish runs from the error dialog's callback.
     */
    private fun onProjectSaveFailed(error: String) {
        runOnUiThread {
            updateCircleProgress(false)
            showErrorDialog(
                "Project Save Error",
                error
            ) { finish() }
        }
    }

    /**
     * The command is built before selectedThumbnail is overwritten, so it holds the previous
     * bitmap for undo. Both the Uri and the decoded bitmap must be non-null.
     */
    private fun onThumbnailReceived(data: Uri?){
        val bitmap = PhotoUtils.getBitmapFromUri(this, data!!)
        val thumbNailCommand = ThumbNailChangeCommand(selectedThumbnail!!, bitmap!!)
        undoRedoManager.executeCommand(thumbNailCommand)
        selectedThumbnail = bitmap
        updateThumbnail(bitmap)
    }


    private fun updateUndo(activate: Boolean){
        moviePreviewFragment?.updateUndo(activate)
    }

    private fun updateRedo(activate: Boolean){
        moviePreviewFragment?.updateRedo(activate)
    }

    /**
     * Only non-null arguments change a view, by showing it and setting its content. A null
     * argument leaves that view as it was and does not hide it.
     */
    private fun changeViewTopBar(layoutTopBarBinding: LayoutTopBar2Binding,
                                 iconTopBarStart: Int? = null,
                                 textTitle:String? = null,
                                 textEndTitle: String? = null,
                                 iconTopBarEnd: Int? = null){

        iconTopBarStart?.let { layoutTopBarBinding.ivTopBarStart.show() ; layoutTopBarBinding.ivTopBarStart.setImageResource(iconTopBarStart) }
        textTitle?.let { layoutTopBarBinding.tvTitle.show() ;layoutTopBarBinding.tvTitle.text = textTitle }
        textEndTitle?.let { layoutTopBarBinding.tvTopBarEnd.show() ; layoutTopBarBinding.tvTopBarEnd.text = textEndTitle }
        iconTopBarEnd?.let {
            layoutTopBarBinding.ivTopBarEnd.show()
            layoutTopBarBinding.ivTopBarEnd.setImageResource(iconTopBarEnd) }
    }

    /**
     * The cross icon and the decision label mark EDIT and REARRANGE modes. The Keep button is
     * reset to full opacity.
     */
    private fun updateTopBarToEditMode(){
        val topBar = binding.galleryTopBar
        changeViewTopBar(topBar, iconTopBarStart = R.drawable.ic_cross, textEndTitle = getString(R.string.message_decision_uppercase))
        updateKeepButtonOpacity(false)
    }

    /**
     * Puts the undo icon and the Keep label back for DEFAULT mode.
     */
    private fun updateTopBarToDefault(){
        val topBar = binding.galleryTopBar
        changeViewTopBar(topBar, iconTopBarStart = R.drawable.ic_undo, textEndTitle = getString(R.string.message_keep_uppercase))
    }

    /**
     * Hides both the timeline's volume seek bar and the covering layer shown with it.
     */
    internal fun volumebarClose(){
        bottomTimelineFragment?.hideVolumeSeekBar()
        binding.topBarAndVideoPreviewHideLayer.gone()
    }

    /**
     * Over the limit the button is drawn at 0.5 alpha, otherwise at 1. Its enabled state does not
     * change.
     */
    internal fun updateKeepButtonOpacity(isOver30sec: Boolean) {
        binding.galleryTopBar.tvTopBarEnd.apply {
            if (isOver30sec) {
                alpha = 0.5f
            } else {
                alpha = 1f
            }
        }
    }

    /**
     * Ids 1 to 4 map to the two opening and two ending cuts, each copied out of assets. Any other
     * id gives null.
     */
    private fun fetchBonusVideoCut(bonusClipId: Int): Uri? {
        val uri = when(bonusClipId){
            1 -> ECGalleryFileUtil.copyVideoFromAssets(this, ECCreditCuts.OPENING_CUT_1.value)
            2 -> ECGalleryFileUtil.copyVideoFromAssets(this, ECCreditCuts.OPENING_CUT_2.value)
            3 -> ECGalleryFileUtil.copyVideoFromAssets(this, ECCreditCuts.ENDING_CUT_1.value)
            4 -> ECGalleryFileUtil.copyVideoFromAssets(this, ECCreditCuts.ENDING_CUT_2.value)
            else -> null
        }
        return uri
    }

    /**
     * With a readable duration, both totalDuration and durationAfterTrim are set to it. A null Uri
     * gives an empty path with totalDuration 0.0 and the model's default durationAfterTrim.
     */
    private fun generateModelForSelected(
        uri: Uri?,
        selectedCut: Int
    ): ECVideoEditModel {
        val duration = getTotalDurationOfVideo(uri)
        return duration?.run {
            return ECVideoEditModel(
                videoPath = uri.toString(),
                totalDuration = this.toDouble(),
                durationAfterTrim = this.toDouble(),
                clipType = selectedCut
            )
        } ?: return ECVideoEditModel(
            videoPath = "",
            totalDuration = 0.0,
            clipType = selectedCut
        )
    }

    /**
     * METADATA_KEY_DURATION is read as a string of milliseconds, and a missing value becomes 0.
     * The retriever is released in finally, including when setDataSource throws, and that
     * exception is not caught here.
     */
    private fun getTotalDurationOfVideo(uri: Uri?): Long?{
        if (uri == null) return null
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(this, Uri.parse(uri.toString()))
            val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            return durationStr?.toInt()?.toLong() ?: 0L
        } finally {
            mmr.release()
        }
    }

    /**
     * Switches the dialog to the completed state. It closes the screen after a delay only when
     * isFinish is true, and drops the reference in both cases, so a later showCircleProgress will
     * not dismiss this dialog.
     */
    internal fun updateCircleProgress(isFinish: Boolean = true){
        progressCircleDialog?.updateMode(
            ProgressDialogType.COMPLETED,
            getString(R.string.gallery_title_completed)
        )

        if(isFinish) {
            closeActivity()
        }
        progressCircleDialog = null
    }

    internal fun closeActivity() {
        // A MovieEditRunnable with 0 is posted to the main looper with a 500 ms delay.
        Handler(Looper.getMainLooper()).postDelayed(MovieEditRunnable(this, 0), 500)
    }

    /**
     * Clears undo history and re-enables the end button that saveProject disabled.
     */
    fun finishMovieEdit() {
        resetUndoRedo()
        binding.galleryTopBar.tvTopBarEnd.enable()
    }

    /**
     * History is cleared and the buttons disabled only when undo or redo is possible.
     */
    private fun resetUndoRedo() {
        if (undoRedoManager.canUndo() || undoRedoManager.canRedo()) {
            undoRedoManager.clearHistory()
            moviePreviewFragment?.disableUndoRedo()
        }
    }

    /**
     * Updates the fade-in flag: NO_OP_CUT and OPENING_CUT_2 clear it, OPENING_CUT_1 sets it, and
     * other types leave it unchanged. A progress dialog appears only for OPENING_CUT_2,
     * ENDING_CUT_1 and ENDING_CUT_2. Both fragments then apply the cut.
     */
    private fun onResultReceived(movieModel: ECVideoEditModel, creditFrame: Bitmap?) {
        defaultCutThumbnail = creditFrame

        if (movieModel.clipType != ECCreditCuts.OPENING_CUT_2.id) {
            if(movieModel.clipType == ECCreditCuts.NO_OP_CUT.id){
                viewModel.setFadeInAnimationAdded(false)
            }else if(movieModel.clipType == ECCreditCuts.OPENING_CUT_1.id){
                viewModel.setFadeInAnimationAdded(true)
            }
        }else{
            viewModel.setFadeInAnimationAdded(false)
        }
        if(movieModel.clipType != ECCreditCuts.OPENING_CUT_2.id){
            if( movieModel.clipType == ECCreditCuts.ENDING_CUT_1.id) {
                showCircleProgress(true)
            }else if (movieModel.clipType == ECCreditCuts.ENDING_CUT_2.id){
                showCircleProgress(true)
            }
        }else{
            showCircleProgress(true)
        }

        bottomTimelineFragment?.setCreditClipToTimeLineView(movieModel, creditFrame)
        moviePreviewFragment?.setCreditClipToPlayer(movieModel, false)


    }


    /**
     * A dialog that is already showing is dismissed first. hideText gives an empty title;
     * otherwise the add title is shown.
     */
    private fun showCircleProgress( hideText : Boolean = false) {
        if (progressCircleDialog!=null && progressCircleDialog!!.isShowing)
        {
            progressCircleDialog!!.dismiss()
            progressCircleDialog = null
        }
        progressCircleDialog = ECCustomProgressDialog(
            this,
            mode = ProgressDialogType.LOADING,
            title = if(hideText) "" else getString(R.string.gallery_title_add)
        )
        progressCircleDialog!!.show()
    }

    /**
     * Without undo history the screen broadcasts and closes at once. Otherwise a dialog offers
     * three actions: the first does nothing, the second saves, and the third broadcasts and
     * closes.
     */
    internal fun showDiscardMessage() {
        if (undoRedoManager.canUndo()) {
            ECDialogUtil().createExitProjectCreationPrintDialog(
                this@ECMovieEditActivity,
                    getString(R.string.message_discard_edits),
                { },
                { saveProject() },
                { broadcastAndFinish() }

            ).show()


        } else {
            broadcastAndFinish()
        }
    }

    /**
     * Works on the activity passed in, not on this instance: it refreshes the preview's media
     * items and total, then redraws the timeline.
     */
    fun runReloadVideoUiUpdate(activity: ECMovieEditActivity) {
        val videoList = activity.videoSequence
        videoList?.let {
            val totalDuration: Double = it.sumOf { item ->
                item.durationAfterTrim
            }
            activity.moviePreviewFragment?.updateMediaItems()
            activity.moviePreviewFragment?.updateTotalDuration(totalDuration)

        }

        activity.bottomTimelineFragment?.refreshTheFragment()
    }

    /**
     * Rebuilds the list from a saved item. The stored OPEN_TEMPLATE_1 first cut and any stored
     * ending last cut are skipped, and fresh copies are added from assets below. For example, 4
     * infos with OPEN_TEMPLATE_1 and END_TEMPLATE_2 keep infos 1 and 2, then get OPENING_CUT_2 at
     * the front and ENDING_CUT_1 at the end.
     */
    internal fun reloadTheVideoData(galleryItem: ECGalleryItem) {
        val updatedVideoList = ArrayList<ECVideoEditModel>()
        galleryItem.videoInfo?.forEachIndexed { index, it ->
            if(!checkForFirstIndex(galleryItem, index) && !checkForLastIndex(galleryItem, index)){
                // Every kept clip receives the same thumbnail Uri, the one stored for the item's
                // uid.
                val tempThumbnailUri = ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(
                    this,
                    galleryItem.uid!!.toString(),
                    mode = ECGalleryFileUtil.FileRetrievingMode.URI_PATH
                ) as Uri
                // Clips with isFadeOutApplied load the file saved with the ORIGINAL suffix instead
                // of the processed one.
                val videoPath = if(it.isFadeOutApplied) {

                    ECGalleryFileUtil.getTransferredGalleryVideo(
                        this,
                        galleryItem.uid!!,
                        "${it.fileName}${ECGalleryFileUtil.ECSubFileNames.ORIGINAL.value}"
                    ) as String
                }
                else{
                    ECGalleryFileUtil.getTransferredGalleryVideo(
                        this,
                        galleryItem.uid!!,
                        it.fileName!!
                    ) as String
                }
                val videoModel = ECVideoEditModel(
                    videoPath = videoPath,
                    totalDuration = it.videoDuration ?: 0.0,
                    durationAfterTrim = it.videoDuration ?: 0.0,
                    thumbnail = tempThumbnailUri,
                    degree = it.degree,
                    zydial = it.zydial
                )
                updatedVideoList.add(videoModel)
            }
        }
        // Later saves, overwrites and the closing broadcast now use the reloaded item.
        galleryItemOriginal = galleryItem
        videoSequence?.clear()
        videoSequence?.addAll(updatedVideoList)


        // Put back the opening and ending credit cuts selected by the saved templates
        galleryItemOriginal?.let { galleryItem->
            galleryItem.openEditTemplate?.let { style ->
                if (style == ECOpenEditTemplateValue.OPEN_TEMPLATE_1.value) {
                    val cut = ECCreditCuts.OPENING_CUT_2
                    val selectedCut = cut.id
                    val uri = fetchBonusVideoCut(selectedCut)
                    val fadeOut = generateModelForSelected(uri, selectedCut)
                    // The inserted cut copies the first kept clip's thumbnail Uri.
                    videoSequence?.add(0, fadeOut.copy(thumbnail = videoSequence?.get(0)?.thumbnail))
                }else if(style == ECOpenEditTemplateValue.OPEN_TEMPLATE_FADE_OUT.value){
                    val cut = ECCreditCuts.OPENING_CUT_1

                    val selectedCut = cut.id
                    val uri = fetchBonusVideoCut(selectedCut)
                    val fadeOut = generateModelForSelected(uri, selectedCut)
                }
            }

            galleryItem.endEditTemplate?.let { endStyle ->
                if (endStyle == ECEndTemplateValue.END_TEMPLATE_2.value) {

                    val cut = ECCreditCuts.ENDING_CUT_1

                    val selectedCut = cut.id
                    val uri = fetchBonusVideoCut(selectedCut)
                    val endFlap = generateModelForSelected(uri, selectedCut)
                    videoSequence?.add(endFlap.copy(thumbnail = videoSequence?.get(0)?.thumbnail))
                } else if (endStyle == ECEndTemplateValue.END_TEMPLATE_3.value) {
                    val cut = ECCreditCuts.ENDING_CUT_2
                    val selectedCut = cut.id
                    val uri = fetchBonusVideoCut(selectedCut)
                    val endFlap = generateModelForSelected(uri, selectedCut)
                    videoSequence?.add(endFlap.copy(thumbnail = videoSequence?.get(0)?.thumbnail))
                }
            }
        }

        // The UI refresh is handed to runOnUiThread as a MovieEditRunnable with 1.
        runOnUiThread(MovieEditRunnable(this, 1))
    }

    /**
     * True for the last index whenever endEditTemplate is anything other than END_TEMPLATE_NONE,
     * null included.
     */
    private fun checkForLastIndex(galleryItem: ECGalleryItem, it: Int): Boolean {
        if (galleryItem.endEditTemplate!= ECEndTemplateValue.END_TEMPLATE_NONE.value &&  it == galleryItem.videoInfo?.lastIndex) return true
        return false
    }

    /**
     * Only OPEN_TEMPLATE_1 makes index 0 count as a stored credit cut.
     */
    private fun checkForFirstIndex(galleryItem: ECGalleryItem, it: Int): Boolean {
        if(galleryItem.openEditTemplate == ECOpenEditTemplateValue.OPEN_TEMPLATE_1.value && it == 0) return true
        return false
    }



    /**
     * Stores a copy of the tapped clip as the cancel snapshot. The selected index must exist in
     * videoSequence, because get throws otherwise. The timeline grows to 200 dp and undo and redo
     * are disabled. onComplete is posted to the player container, so it runs on a later
     * main-thread pass rather than at once.
     */
    override fun updateFragmentUIOnEditMode(selectedClipId: Int, onComplete: () -> Unit) {
        videoSequence?.get(selectedClipId)?.let {
            selectedVideo[selectedClipId] = it.copy()
        }
        Log.d("VIDEO_TRIM", "updateFragmentUIOnEditMode:${selectedVideo.size} ")

        val params = binding.flmovieInfoContainer.layoutParams
        params?.let{ params.height = Helper.dpToPx(200f) }
        binding.flmovieInfoContainer.layoutParams = params
        moviePreviewFragment?.disableUndoRedo()
        currentVideoMode = ECMovieVideoMode.EDIT
        updateTopBarToEditMode()
        binding.flPlayerViewContainer.post( onComplete )
    }

    /**
     * Dismisses the progress dialog opened in onCreate or by a video addition, if it is still
     * showing.
     */
    override fun thumbnailExtractionComplete() {
        progressCircleDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Started only logs. Failed marks the dialog completed without closing, then shows an error
     * whose callback finishes the screen. Completed continues the save with volume processing.
     */
    internal fun handleAnimationStatus(operationStatus: AddFadeAnimationStatus) {
        when (operationStatus) {
            is AddFadeAnimationStatus.Started -> {
                Log.d(TAG, "handleAnimationStatus: started")
            }

            is AddFadeAnimationStatus.Failed -> {
                Log.d(TAG, "handleAnimationStatus: failed: ${operationStatus.error}")
                updateCircleProgress(false)
                showErrorDialog(
                    "Project Save Error",
                    operationStatus.error
                ) { finish() }
            }

            is AddFadeAnimationStatus.Completed -> {
                Log.d(TAG, "handleAnimationStatus: completed")
                addVolumeIntoVideo(operationStatus.galleryItem)
            }

            else -> {}
        }
    }

    /**
     * Sends create or edit events for the saved item; a null type sends nothing. For example,
     * durations 4400.0 and 6200.0 give 10600 ms, which becomes 11 seconds, and the cut list "4,6".
     * Entries equal to -1 are left out of the zydial and degree lists.
     */
    internal fun handleGalleryProjectAndVideoEvents(
        ecGalleryItem: ECGalleryItem,
        galleryItemType: ECGalleryItemType? = null,
        isOverWriteSave: Boolean = false
    ) {
        var totalDuration = 0.0
        ecGalleryItem.videoInfo?.forEach { info ->
            info.videoDuration?.let { totalDuration += it }
        }
        val durationInSeconds = (totalDuration / 1000.0).roundToInt()
        val noOfCuts = ecGalleryItem.noOfCuts
        val cutDurations = ecGalleryItem.videoInfo
            ?.mapNotNull { info -> info.videoDuration?.let { (it / 1000).roundToInt() } }
            ?.joinToString(",")
        val zydialValues = ecGalleryItem.videoInfo
            ?.filter { it.zydial != -1 }
            ?.joinToString(",") { it.zydial.toString() }
        val degreeValues = ecGalleryItem.videoInfo
            ?.filter { it.degree != -1 }
            ?.joinToString(",") { it.degree.toString() }
        // The fade-out template is reported as EC_OPEN_TEMPLATE_1 and OPEN_TEMPLATE_1 as
        // EC_OPEN_TEMPLATE_2; any other value is reported as none.
        val openingTemplate = when (ecGalleryItem.openEditTemplate) {
            ECOpenEditTemplateValue.OPEN_TEMPLATE_FADE_OUT.value -> ProjectEditTemplateOpening.EC_OPEN_TEMPLATE_1.value
            ECOpenEditTemplateValue.OPEN_TEMPLATE_1.value -> ProjectEditTemplateOpening.EC_OPEN_TEMPLATE_2.value
            else -> ProjectEditTemplateOpening.EC_OPEN_TEMPLATE_NONE.value
        }
        val endingTemplate = when (ecGalleryItem.endEditTemplate) {
            ECEndTemplateValue.END_TEMPLATE_2.value -> ProjectEditTemplateEnding.EC_END_TEMPLATE_1.value
            ECEndTemplateValue.END_TEMPLATE_3.value -> ProjectEditTemplateEnding.EC_END_TEMPLATE_2.value
            else -> ProjectEditTemplateEnding.EC_END_TEMPLATE_NONE.value
        }
        if (isOverWriteSave) {
            when (galleryItemType) {
                ECGalleryItemType.PROJECT -> InstaxAnalytics.shared.galleryEditProject(
                    durationInSeconds, noOfCuts, cutDurations, zydialValues, degreeValues, openingTemplate, endingTemplate
                )
                ECGalleryItemType.VIDEO -> InstaxAnalytics.shared.galleryEditVideo(
                    durationInSeconds, noOfCuts, cutDurations, zydialValues, degreeValues
                )
                else -> Unit
            }
        } else {
            when (galleryItemType) {
                ECGalleryItemType.PROJECT -> InstaxAnalytics.shared.galleryCreateProject(
                    durationInSeconds, noOfCuts, cutDurations, zydialValues, degreeValues, openingTemplate, endingTemplate
                )
                ECGalleryItemType.VIDEO -> InstaxAnalytics.shared.galleryCreateVideo(
                    durationInSeconds, noOfCuts, cutDurations, zydialValues, degreeValues
                )
                else -> Unit
            }
        }
    }

    /**
     * Runs on the IO scope through GalleryItemInsertCoroutine: the thumbnail is saved under the
     * item's uid before the insert, then the events are sent and the screen finishes after a
     * delay.
     */
    internal fun insertMediaDataToDataBase(thumbnail: Bitmap?, galleryItem: ECGalleryItem, galleryItemType: ECGalleryItemType? = ECGalleryItemType.PROJECT, isOverWrite: Boolean = false) {
        defaultScope.launch {
            GalleryItemInsertCoroutine(
                thumbnail,
                galleryItem,
                galleryItemType ?: ECGalleryItemType.PROJECT,
                this@ECMovieEditActivity,
                isOverWrite
            ).invoke()
        }
    }

    /**
     * Sends the gallery item this edit started from (null for a fresh project) through
     * LocalBroadcastManager, then closes the screen.
     */
    internal fun broadcastAndFinish() {
        Intent("PROJ_SAVE_DONE_BROADCAST_RECEIVER_NAME").apply {
            putExtra("EXTRA_ECGALLERY_ITEM", galleryItemOriginal)
            LocalBroadcastManager.getInstance(this@ECMovieEditActivity).sendBroadcast(this)
        }

        finish()
    }

    /**
     * Shows a 226 dp wide popup right-aligned under the anchor with a 10 dp margin. At density 2
     * with a 600 px anchor, x is 600 - 452 - 20 = 128. Each option sets projectSaveOption before
     * calling saveProject, which reads it later in addVolumeIntoVideo.
     */
    internal fun showOptionsMenu(anchor: View) {


        val view = LayoutInflater.from(this).inflate(R.layout.popup_menu, null)
        val popupWindow = PopupWindow(
            view,
            (226 * resources.displayMetrics.density).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            val background = ContextCompat.getDrawable(this@ECMovieEditActivity, R.drawable.bg_before_print_click)
            setBackgroundDrawable(background)

        }
        val marginDp = 10
        val marginPx = (marginDp * resources.displayMetrics.density).toInt()
        popupWindow.showAsDropDown(
            anchor,
            anchor.width - popupWindow.width - marginPx,
            0,
        )


        view.findViewById<TextView>(R.id.saveAsNew).setSafeOnClickListener {

            popupWindow.dismiss()
            projectSaveOption = ECProjectSaveOption.SAVE_AS_NEW
            saveProject()
        }

        view.findViewById<TextView>(R.id.overWriteSave).setSafeOnClickListener {
            popupWindow.dismiss()
            projectSaveOption = ECProjectSaveOption.OVER_WRITE_SAVE
            saveProject()
        }
    }

    /**
     * Each clip counts durationAfterTrim when trimmed and totalDuration otherwise. For example,
     * 20000.0 untrimmed plus a clip trimmed to 11000.0 sum to 31000, which is over 30500. Over the
     * limit, the end button disabled by saveProject is enabled again and a dialog explains the
     * limit.
     */
    internal fun isVideoExceededLimit() : Boolean {

        var isOver30 = false
        var duration = 0.0

        videoSequence?.forEachIndexed { _, value ->
            duration += if (value.isVideoTrimmed) value.durationAfterTrim
            else {
                value.totalDuration
            }
        }
        isOver30 = duration.toLong() > 30500
        if(isOver30) {
            binding.galleryTopBar.tvTopBarEnd.isEnabled = true
            ECDialogUtil().showCustomDialog(
                this,
                heading = getString(R.string.catch_message_cannot_make_35sec),
                message = getString(R.string.message_editing_clip_up_to_30),
                positiveText = getString(R.string.ok),
                positiveCallback = { }
            ).show()

        }
        return isOver30
    }

}

/*
 * Shows a movie's clips as a horizontal RecyclerView strip of one-second frame thumbnails, and
 * keeps that strip, the elapsed-time label and the player position in step. On creation the clip
 * list from the arguments is turned into durations, frame counts and pixel widths, and transparent
 * placeholder thumbnails are inserted; extracted bitmaps later fill those slots one at a time
 * through thumbnailIndex. Playback drives the strip through playTimeLine and
 * updateVideoPlayingDuration, and a 10 ms polling coroutine advances the position between player
 * updates. A manual drag works the other way, turning accumulated pixels into a clip index and a
 * seek time. thumbnailList and videoClipsList are the same instances the adapter holds, and each
 * real frame's videoIndex must follow its clip's position, so deletes, inserts, credit cuts and
 * rearranges re-index frames and recalculate the geometry before notifying the adapter.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentMovieTimelineBottomBinding
import com.elsadex.instaxbo19.databinding.ItemEcMovieEditorAddThumbnailLayoutBinding
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.data.model.Thumbnail
import com.elsadex.instaxbo19.evocinema.ui.project.edit.adapter.ECMovieEditThumbnailAdapter
import com.elsadex.instaxbo19.evocinema.utility.AnimationUtil
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.ECMovieThumbnailCreator
import com.elsadex.instaxbo19.evocinema.utility.photoframe.PhotoUtils
import com.elsadex.instaxbo19.util.ECCreditClipType
import com.elsadex.instaxbo19.util.ECCreditCuts
import com.elsadex.instaxbo19.util.ECMovieTrimType
import com.elsadex.instaxbo19.util.ECMovieVideoMode
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disableWithAlpha
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setViewsGone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setViewsVisible
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * Most fields are public or internal, and the action, handler and runnable objects built below
 * take this fragment as a constructor argument, so timeline state can be changed from those
 * objects as well as from the methods here.
 */
class MovieTimelineBottomFragment : Fragment() {

    /**
     * Sizes are in dp and are converted with Helper.dpToPx before use; the string constants are
     * argument keys read back in onCreate.
     */
    companion object {
        /**
         * One frame of this width stands for one second of video: calculateTotalScrollWidth
         * multiplies clip seconds by singleViewWidth, and timeSingleFrameRatio turns the same
         * width back into milliseconds per pixel.
         */
        const val EC_MOVIE_FRAME_WIDTH = 45f
        const val EC_MOVIE_FRAME_HEIGHT = 60f
        const val EC_MOVIE_ADD_THUMBNAIL_WIDTH = 50f
        /**
         * Gap between neighbouring clips; scroll widths and clip offsets add it once for each clip
         * boundary, so it has to be subtracted again when pixels are turned back into time.
         */
        const val MOVIE_EDIT_FRAME_PADDING = 4f
        /**
         * In EDIT mode the width of one trim handle is taken off the seek position when the scroll
         * point is inside the selected clip; EC_BOTH_TRIM_HANDLE_WIDTH is taken off when the point
         * is past it.
         */
        const val EC_SINGLE_TRIM_HANDLE_WIDTH = 16f
        const val EC_BOTH_TRIM_HANDLE_WIDTH = 32f
        const val VIDEO_SEQUENCE = "VIDEO_SEQUENCE"
        const val THUMB_NAIL = "THUMB_NAIL"
        private const val IS_FROM_MAIN_SCREEN = "isFromMainScreen"
        const val IS_ANIMATED_OPENING = "IS_ANIMATED_OPENING"
        // Timeline tick in ms, the same 10 ms as the preview player's position tick.
        const val TIME_LINE_SCROLL_POLLING_INTERVAL = 10L

        /**
         * Packs everything into the arguments Bundle, which onCreate reads back, so the values are
         * still there when the fragment is recreated; thumbnail may be null, and then no
         * edit-thumbnail image is set.
         */
        @JvmStatic
        fun newInstance(movieList: ArrayList<ECVideoEditModel>, isFromMainScreen: Boolean = false, thumbnail: Uri? = null, isAnimatedOpening: Boolean = false) =
            MovieTimelineBottomFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(VIDEO_SEQUENCE, movieList)
                    putBoolean(IS_FROM_MAIN_SCREEN, isFromMainScreen)
                    putBoolean(IS_ANIMATED_OPENING, isAnimatedOpening)
                    putParcelable(THUMB_NAIL, thumbnail)
                }
            }
    }

    /**
     * Log tag used by the position and scroll debug lines below.
     */
    val TAG = "BOTTOMFRAGMENT"
    /**
     * Set in onCreateView; most methods return early or do nothing while it is null.
     */
    var binding: FragmentMovieTimelineBottomBinding? = null
    /**
     * Backing list for the adapter. Index 0 and the last index hold half-screen-wide transparent
     * spacers; the items between are frames whose videoIndex is the position of their clip in
     * videoClipsList, or -1 while they are still placeholders.
     */
    var thumbnailList = ArrayList<Thumbnail>()
    /**
     * Frames of deleted clips, keyed by the clip id, so reAddDeletedVideo can put them back; the
     * same map is handed to the listener on delete.
     */
    private val deletedThumbnail = HashMap<Long, ArrayList<Thumbnail>>()
    /**
     * Pixel size of one frame, computed in onCreate from the dp constants; it stays 0 if the
     * fragment has no arguments.
     */
    private var singleViewWidth = 0
    private var singleViewHeight = 0

    /**
     * Milliseconds per pixel of timeline, 1000 / singleViewWidth. With a 135 px frame this is
     * about 7.41, so a 27 px trim drag moves a trim offset by about 200 ms.
     */
    private var timeSingleFrameRatio = 0.0
    /**
     * Host activity, set in onAttach and cleared in onDetach; every call on it is null-safe, so
     * callbacks after detach are dropped.
     */
    var listener: OnTimelineActionChangeListener? = null
    /**
     * Sum of durationAfterTrim over all clips, in ms; refreshed after every trim, delete, add or
     * credit change.
     */
    var totalMovieDuration: Long = 0

    /**
     * One frame per started second of each clip's untrimmed duration, summed: clips of 2500 ms and
     * 4000 ms give 3 + 4 = 7.
     */
    var totalMovieFrames = 0

    // total scrollable length of the timeline
    var totalScrollLength = 0

    // scroll distance accumulated from manual scrolling
    var overAllScrollX = 0f

    // scroll position reached by playback
    var elapsedScrollX = 0f

    // seek position inside the current clip
    var currentPlayerSeekPosition: Long = 0

    // gives index of current video. It starts from 0 to n based on index in videoClipsList
    var currentMediaItemIndex = 0

    // index of the clip selected in edit mode
     var currentSelectedClipIndex: Int? = null

    // current timeline scroll position in pixels
    private var currentFrameScrollPosition = 0

    //used for showing the real time progress of movie playing in timelineView
    var playerCurrentPosition: Long = 0

    // scroll width of the clips before the current one
     var scrollCompletedDuration = 0f

    // sum of durations of the clips before the current one
    private var playingCompletedVideosDuration: Long = 0

    var isAnyVideoTrimmed = false

    // whether the player is currently playing
    var isPlayerRunning = false

    private var playerCurrentState: Int? = null

    // elapsed movie time
    private var playerElapsedTime: Long = 0

    // x offset of the center seek bar
    var initialSeekbarOffset = 0f

    var initialScrollClearance: Float? = null

    var addThumbnailLayoutWidth = 0f

    /**
     * While true, the polling loop in updatePlayerPosition skips its tick; manual scrolling sets
     * it and updateScrollParams sets it from the play state.
     */
    var isAutoScrollPaused = false

    /**
     * updatePlayerPosition reads this only once, when its coroutine starts, so changing it does
     * not stop a loop that is already running; it takes effect on the next restart, such as
     * onResume.
     */
    var isTrimInProgress = false

    var forceUpdateTime = false

     /**
      * Read from the arguments in onCreate.
      */
     var isFromMainScreen = false
     /**
      * Clip sequence from the arguments. The adapter is built with this same list, so clips
      * removed or inserted here for deletes, re-adds and credit cuts are seen by the adapter too.
      */
     var videoClipsList: ArrayList<ECVideoEditModel>? = null

    // Thumbnail
    private var thumbnail: Uri? = null
    /**
     * Maps each generated ImageView id to the Thumbnail created with it; filled by
     * addLoadedThumbnailView and addAddedThumbnailView.
     */
    private val thumbnailViewsMap = hashMapOf<Int, Thumbnail>()

    /**
     * Next thumbnailList slot that a loaded bitmap fills. It starts at 1 to skip the leading
     * spacer, and handleBitmapLoad drops bitmaps once it reaches the list size.
     */
    var thumbnailIndex = 0
     /**
      * Mirrors totalMovieFrames; loadEmptyThumbnailLayouts uses it plus 2 as the placeholder count
      * when totalMovieFrames is 0.
      */
     var totalThumbnailCount = 0

    /**
     * Created in initializeRecyclerView only when videoClipsList is not null, so calls on it are
     * null-safe.
     */
    var adapter: ECMovieEditThumbnailAdapter? = null
    /**
     * Used to jump the strip to an absolute pixel offset with scrollToPositionWithOffset(0,
     * -offset).
     */
    internal var layoutManager: LinearLayoutManager? = null

    /**
     * Half of this width is both the width of each edge spacer and, less half the seek bar, the
     * seek bar's x offset, so the first and last frames can scroll under the centre line.
     */
    internal val screenWidth = ECHelper.getDisplayDimension().width
    /**
     * When true, the opening credit type is forced to OPENING_CUT_1 and the opening credit bitmap
     * is built for the animated case.
     */
    private var isAnimatedOpening = false
    /**
     * Polling coroutine; it is cancelled before each restart and in onPause, onDestroy and
     * onDetach so only one loop runs.
     */
    private var timeLineRunningJob: Job? = null
    /**
     * One retriever reused for every clip; its data source is replaced per clip while thumbnails
     * load, and it is released in onDestroy.
     */
    private val mediaMetadataRetriever = MediaMetadataRetriever()
    /**
     * Assigned in init, before any view exists, and attached to the frame RecyclerView in
     * initializeRecyclerView.
     */
    private val itemTouchHelper: ItemTouchHelper

    //currentVideoMode --> This will store the current movieEdit mode.
    var currentVideoMode = ECMovieVideoMode.DEFAULT
    /**
     * Key is the clip position, value is the running frame count up to and including that clip,
     * e.g. {0: 3, 1: 7}; updateAddedVideo uses it to find the slot after a clip's frames.
     */
    private val numberOfFramesPerVideo = HashMap<Int, Int>()
    /**
     * -1 means no clip is selected. In EDIT mode clips after this index are shifted by both trim
     * handle widths, and the selected clip itself by one.
     */
    var selectedVideoIndex = -1

    //appliedOPType -->attribute that correspond the last selected opening Credit cut
    var appliedOPType = ECCreditCuts.NO_OP_CUT.id

    // appliedEndType -- set with last applied credit cut
    var appliedEndType = ECCreditCuts.NO_END_CUT.id

    /**
     * Runs at construction, so the touch helper exists before onCreateView attaches it.
     */
    init {
        itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback(this))
    }

    /**
     * Callbacks to the host activity for player control, edits and credit cuts; onAttach rejects
     * any host that does not implement it.
     */
    interface OnTimelineActionChangeListener {
        fun onTimeElapsed(startTime: String, endTime: String)
        /**
         * Callers here always pass the last clip's durationAfterTrim as lastClipEndOffset.
         */
        fun pausePlayer(lastClipEndOffset: Long, isPausedToAddCredit: Boolean = false)
        fun enableAndDisableVolumeSeekbar(volumeBarVisisbleState: Boolean)
        fun onVideoSoundAdjust(videoIndex: Int, volumeLevel: Int)
        fun onVideoTrim(clip: ECVideoEditModel, videoIndex: Int, mediaId: Int = 0, mediaPosition: Long = 0)
        fun onFullScreen()
        fun onLongPressClicked()
        fun onAddVideo(videoIndex: Int)
        fun onVideoRearranged(oldIndex: Int, newIndex: Int)
        fun onAddThumbnail(thumbnailList: ArrayList<Thumbnail>)
        fun onMoviePlay(currentPosition: Long, currentPlayingItemId: Int?)
        fun seekPlayerToTime(currentMediaId: Int, currentTime: Long)
        fun updateFragmentUIOnEditMode(selectedClipId: Int, onComplete: () -> Unit)
        fun onAddCredit(creditType: ECCreditClipType, openingCredit: Int, closingCredit: Int)
        fun thumbnailExtractionComplete()
        /**
         * Called by deleteSelectedVideo unless the delete comes from redo, with the removed clip
         * and the map of saved frames so the host can undo.
         */
        fun onDeleteVideo(videoIndex: Int, video: ECVideoEditModel, deletedThumbnail: HashMap<Long, ArrayList<Thumbnail>>)
        fun enterToReArrangeMode(initialVideoList: ArrayList<ECVideoEditModel>)
        fun onClipTransition(mediaId: Int)
        fun onRedo()
    }

    /**
     * Throws ClassCastException when the host context does not implement
     * OnTimelineActionChangeListener, so the fragment can only live in such an activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnTimelineActionChangeListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement OnActionChangeListener")
        }
    }

    /**
     * Everything, including the pixel sizes, is read inside the arguments block; without arguments
     * singleViewWidth, singleViewHeight and timeSingleFrameRatio stay 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            videoClipsList = it.getParcelableArrayList(VIDEO_SEQUENCE)
            isFromMainScreen = it.getBoolean(IS_FROM_MAIN_SCREEN)
            isAnimatedOpening = it.getBoolean(IS_ANIMATED_OPENING)
            thumbnail = it.getParcelable(THUMB_NAIL)
            singleViewWidth = Helper.dpToPx(EC_MOVIE_FRAME_WIDTH)
            singleViewHeight = Helper.dpToPx(EC_MOVIE_FRAME_HEIGHT)
            // Example: a 135 px frame gives 1000.0 / 135 ≈ 7.41 ms per pixel.
            timeSingleFrameRatio = 1000.0 / singleViewWidth
        }
    }

    /**
     * The order matters: duration and frame counts come before calculateTotalScrollWidth, the
     * adapter must exist before placeholders are inserted and notified, and
     * updateScrollLengthPerClip must set clip offsets before the scroll listener and the polling
     * loop call getCurrentVideoIndex.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMovieTimelineBottomBinding.inflate(inflater, container, false)
        // Stays at its previous value when there is no clip list.
        getTotalMovieDuration()?.let { totalMovieDuration = it }
        videoClipsList?.let { totalMovieFrames = calculateTotalFrames(it) }
        // Half the screen less half the seek bar width, i.e. where the centre seek bar starts.
        initialSeekbarOffset = ((screenWidth / 2) - (binding?.ivSeekBar?.width?.div(2) ?: 0)).toFloat()
        // Seek bar offset plus its width plus the add-thumbnail button width, in pixels.
        addThumbnailLayoutWidth = initialSeekbarOffset + (binding?.ivSeekBar?.width ?: 0) + Helper.dpToPx(EC_MOVIE_ADD_THUMBNAIL_WIDTH)
        totalThumbnailCount = totalMovieFrames
        totalScrollLength = calculateTotalScrollWidth()
        initializeRecyclerView()
        // isInitialLoad forces the full placeholder strip to be built whatever credit types were
        // applied from the clip list.
        loadEmptyThumbnailLayouts(isInitialLoad = true, onCompletion = LoadThumbnailsAction(this))
        updateScrollLengthPerClip()
        setTimeLineViewScrollListener()
        // Starts the 10 ms polling loop; onResume restarts it after onPause cancels it.
        updatePlayerPosition()
        setOnClickListener()
        return binding?.root
    }

    /**
     * Binds buttons to action objects that receive this fragment; the volume bar listener is the
     * only inline one.
     */
    private fun setOnClickListener() {
        binding?.run {
            ivAddVideoBtn.setSafeOnClickListener(action = AddVideoAfterSelectionAction(this@MovieTimelineBottomFragment))

            videoDeleteBtn.setSafeOnClickListener(action = DeleteSelectedVideoAction(this@MovieTimelineBottomFragment))

            videoVolumeBtn.setSafeOnClickListener(action = ShowVolumeSeekBarAction(this@MovieTimelineBottomFragment))

            ivVolumeDoneBtn.setSafeOnClickListener(action = SaveVolumeAndHideAction(this@MovieTimelineBottomFragment))

            // onProgressChanged also fires when showVolumeSeekBar sets progress from code, so
            // opening the volume bar pauses the player too. Only the label changes here; the clip
            // volume is stored in saveVolumePercentage.
            volumeSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    listener?.pausePlayer(videoClipsList?.last()?.durationAfterTrim?.toLong() ?: 0)
                    val volumePercentage = "$progress%"
                    binding?.txtVolume?.text = volumePercentage
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}

            })
            // Both the overlay and the bottom toolbar close the volume bar when tapped.
            bottomTimelineHideLayer.setSafeOnClickListener(action = HideVolumeSeekBarAction(this@MovieTimelineBottomFragment))
            clBottomToolBar.setSafeOnClickListener(action = HideVolumeSeekBarLambda(this@MovieTimelineBottomFragment))
        }
    }

    /**
     * Turns scroll events into a clip index and seek position, but only while the player is not
     * running, so scrolls driven by playback are not fed back into the seek position.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTimeLineViewScrollListener() {
        binding?.let {
            it.rvVideoFrames.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // When a drag ends left of the start of the movie (negative seek position),
                    // both scroll accumulators go back to 0 so the next offset is measured from
                    // the start.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (currentPlayerSeekPosition < 0) {
                            overAllScrollX = 0f
                            elapsedScrollX = 0f
                        }

                    } }

                // Non-EDIT modes compute the position on every scroll event; EDIT mode uses its
                // own variant and ignores events with dx of 0.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (currentVideoMode != ECMovieVideoMode.EDIT) {
                        if (!isPlayerRunning) {
                            calculateDurationPlayerPosition(dx)
                        }
                    }
                    if (!isPlayerRunning && currentVideoMode == ECMovieVideoMode.EDIT && dx != 0) {
                        calculateDurationPlayerPositionOnEdit(dx)
                    }
                }
            })
        }
    }

    /**
     * Builds the horizontal frame strip and its adapter. The same FloatRef instance goes to both
     * trim handlers, so left and right trims share one initial scroll value.
     */
    private fun initializeRecyclerView() {
        val initialScroll = Ref.FloatRef()
        binding?.run {
            // Starts from an empty list, since the adapter takes this same instance and
            // placeholders are added afterwards.
            thumbnailList.clear()
            rvVideoFrames.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // Resets the scroll accumulators and scroll positions before the adapter is attached.
            setUpTimeLineView()
            layoutManager = rvVideoFrames.layoutManager as LinearLayoutManager

            // The mutable copy is only used to read the first and last clip types; the adapter
            // itself is given videoClipsList.
            adapter = videoClipsList?.toMutableList()?.let {
                // Credit images come from the last clip's type for the ending and the first clip's
                // type for the opening.
                val endCreditBitmap = ECHelper.setCreditImage(requireContext(), it.last().clipType, false)
                val opCreditBitmap = ECHelper.setCreditImage(requireContext(), it.first().clipType, isAnimatedOpening)
                // The applied opening type comes from isAnimatedOpening when set, otherwise from
                // the first clip's type if it has one; the ending type comes from the last clip
                // the same way.
                if (isAnimatedOpening) {
                    appliedOPType = ECCreditCuts.OPENING_CUT_1.id
                } else {
                    it.first().clipType?.let { type ->
                        appliedOPType = type
                    }
                }
                it.last().clipType?.let { type ->
                    appliedEndType = type
                }

                ECMovieEditThumbnailAdapter(
                    thumbnailList,
                    videoClipsList!!,
                    LongPressRearrangeAction(this@MovieTimelineBottomFragment),
                    ReArrangeAction(this@MovieTimelineBottomFragment),
                    ClipSelectAction(this@MovieTimelineBottomFragment),
                    PausePlayerAction(this@MovieTimelineBottomFragment),
                    AddOpeningCutAction(this@MovieTimelineBottomFragment),
                    AddEndingCutAction(this@MovieTimelineBottomFragment),
                    RightTrimTouchHandler(this@MovieTimelineBottomFragment, this, 0f, initialScroll),
                    LeftTrimTouchHandler(this@MovieTimelineBottomFragment, this, 0f, initialScroll),
                    AddThumbnailAction(this@MovieTimelineBottomFragment),
                    opCreditBitmap,
                    endCreditBitmap
                )
            }

            // The edit thumbnail image is set only when a thumbnail Uri was passed to newInstance.
            thumbnail?.let { uri -> PhotoUtils.getBitmapFromUri(requireContext(), uri) }?.let {
                adapter?.updateEditThumbNailImage(it)
            }
            // With no item animator, the notifyItemChanged calls made as each thumbnail loads
            // redraw the item in place without the default change animation.
            binding?.rvVideoFrames?.itemAnimator = null
            rvVideoFrames.setClipChildren(true)
            rvVideoFrames.adapter = adapter
            // Attaches the drag-to-rearrange helper created in init.
            itemTouchHelper.attachToRecyclerView(binding?.rvVideoFrames)
        }
    }


    /**
     * Adds transparent placeholder Thumbnails for the given clip type on the UI thread and then
     * calls onCompletion. For a no-credit type, when some credit cut is applied and this is not
     * the initial load, nothing is added and onCompletion is not called.
     */
    private fun loadEmptyThumbnailLayouts(
        clipType: Int = 0,
        isInitialLoad: Boolean = false,
        onCompletion: () -> Unit
    ) {
        binding?.run {
            requireActivity().runOnUiThread {
                if (clipType == ECCreditCuts.NO_OP_CUT.id || clipType == ECCreditCuts.NO_END_CUT.id) {
                    if ((appliedOPType == ECCreditCuts.NO_OP_CUT.id && appliedEndType
                        == ECCreditCuts.NO_END_CUT.id) || isInitialLoad
                    ) {
                        // Slot 0 is the leading spacer, so the first loaded bitmap goes into slot
                        // 1.
                        thumbnailIndex = 1

                        // The clip count is subtracted and then added back with 2, so the count is
                        // totalMovieFrames + 2. Example: frames 3 + 4 = 7 give 9 items: spacers at
                        // 0 and 8, frames at 1 to 7.
                        val totalCreditsCut = videoClipsList?.size ?: 0
                        val emptyThumbnailCount = if (totalMovieFrames > 0) {
                            totalMovieFrames - (totalCreditsCut) + (if (videoClipsList != null) videoClipsList?.size?.plus(2) ?: 0 else 0)
                        } else {
                            // Fallback when no frames were counted: the previous thumbnail count
                            // plus the two spacers.
                            totalThumbnailCount + 2
                        }

                        for (i in 0 until emptyThumbnailCount) {
                            // The first and last items are dummy spacers half a screen wide, so
                            // the first and last real frames can reach the centre seek bar.
                            if ((i == 0 ||
                                        i == emptyThumbnailCount - 1)
                            ) {
                                val transparentBitmap = createTransparentBitmap(screenWidth / 2, Helper.dpToPx(EC_MOVIE_FRAME_HEIGHT))
                                val newThumbnail = Thumbnail(
                                    i, transparentBitmap, -1, screenWidth / 2, singleViewHeight, false, isDummy = true
                                )
                                thumbnailList.add(newThumbnail)
                            } else {
                                // Inner placeholders are one frame wide, and the one at index 1 is
                                // flagged as the first item.
                                val transparentBitmap = createTransparentBitmap(Helper.dpToPx(EC_MOVIE_FRAME_WIDTH), Helper.dpToPx(EC_MOVIE_FRAME_HEIGHT))
                                val newThumbnail = Thumbnail(
                                    i, transparentBitmap, -1, Helper.dpToPx(EC_MOVIE_FRAME_WIDTH), Helper.dpToPx(EC_MOVIE_FRAME_HEIGHT), i == 1,
                                    i == emptyThumbnailCount - 1, false, clipType
                                )
                                thumbnailList.add(newThumbnail)
                            }
                            // Each item is announced as it is inserted, so the adapter, built on
                            // this same list, stays consistent.
                            adapter?.notifyItemInserted(i)
                        }
                        onCompletion.invoke()
                    }

                } else if (clipType == ECCreditCuts.OPENING_CUT_1.id) {
                    thumbnailIndex = 1
                    onCompletion.invoke()


                } else if (clipType == ECCreditCuts.OPENING_CUT_2.id) {
                    thumbnailIndex = 1
                    videoClipsList?.get(0)?.let { newClip ->
                        val totalCreditsCount = calculateTotalFrames(arrayListOf(newClip))
                        for (i in 0 until totalCreditsCount) {
                            val transparentBitmap = createTransparentBitmap(Helper.dpToPx(EC_MOVIE_FRAME_WIDTH), Helper.dpToPx(EC_MOVIE_FRAME_HEIGHT))
                            val newThumbnail = Thumbnail(
                                i, transparentBitmap, -1, Helper.dpToPx(EC_MOVIE_FRAME_WIDTH), Helper.dpToPx(EC_MOVIE_FRAME_HEIGHT), i == 0,
                                i == totalCreditsCount - 1, false, ECCreditCuts.OPENING_CUT_2.id
                            )
                            // Inserting at i + 1 keeps the new frames in order directly behind the
                            // spacer at 0.
                            thumbnailList.add(i + 1, newThumbnail)
                        }
                        videoClipsList?.let { list ->
                            adapter?.notifyItemInserted(1)
                        }
                        onCompletion.invoke()
                    }

                } else if (clipType == ECCreditCuts.ENDING_CUT_1.id || clipType == ECCreditCuts.ENDING_CUT_2.id) {

                    // The first new frame takes the spacer's old slot. Example: with 9 items,
                    // thumbnailIndex becomes 8, three inserts land at 8, 9 and 10, and the spacer
                    // moves to 11.
                    thumbnailIndex = thumbnailList.size - 1
                    videoClipsList?.let {
                        videoClipsList?.last()?.let { it1 ->
                            val newFramesCount = calculateTotalFrames(arrayListOf(it1))
                            for (i in 0 until newFramesCount) {
                                val transparentBitmap = createTransparentBitmap(Helper.dpToPx(EC_MOVIE_FRAME_WIDTH), Helper.dpToPx(EC_MOVIE_FRAME_HEIGHT))
                                val newThumbnail = Thumbnail(
                                    i, transparentBitmap, -1, Helper.dpToPx(EC_MOVIE_FRAME_WIDTH), Helper.dpToPx(EC_MOVIE_FRAME_HEIGHT), i == 0,
                                    i == newFramesCount - 1, false, clipType
                                )
                                thumbnailList.add(thumbnailList.size - 1, newThumbnail)
                            }
                            // Inserts happened at shifting positions, so the whole list is
                            // refreshed at once.
                            adapter?.notifyDataSetChanged()

                            onCompletion.invoke()
                        }
                    }

                }

            }
        }
    }

    // creates a fully transparent placeholder bitmap
    private fun createTransparentBitmap(width: Int, height: Int): Bitmap {
        // A negative width is made positive before the bitmap is created.
        val bitmap = Bitmap.createBitmap(if (width < 0) width * -1 else width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(0)
        return bitmap
    }

    private fun findScrollXAfterTrim() {

        getTotalMovieDuration()?.let {
            val progressPercentage = ((playingCompletedVideosDuration + currentPlayerSeekPosition).toFloat().div(it))
            elapsedScrollX = (calculateTotalScrollWidth()) * progressPercentage
            overAllScrollX = 0f
        }
    }

    /**
     * Drag handler for modes other than EDIT. Adds dx to the drag accumulator, finds the clip
     * under the total offset (overAllScrollX + elapsedScrollX), stores the duration of earlier
     * clips, and converts the remaining pixels into a seek time within that clip.
     */
    fun calculateDurationPlayerPosition(dx: Int) {
        isAutoScrollPaused = true
        val playerSeekPosition: Float
        overAllScrollX += dx
        // elapsedScrollX is where playback last left the strip and overAllScrollX is what has been
        // dragged since, so their sum is the absolute offset.
        currentMediaItemIndex = getCurrentVideoIndex(overAllScrollX + elapsedScrollX)
        Log.d(TAG, "calculateDurationPlayerPosition:currentMediaItemIndex" + currentMediaItemIndex + "," + overAllScrollX + " + " + elapsedScrollX + " ")
        playingCompletedVideosDuration = calculateCompletedVideoDuration(currentMediaItemIndex)

        val videoItem = videoClipsList?.get(currentMediaItemIndex)
        // Pixels per second of the current clip. In REARRANGE each clip is one frame wide, so it
        // is singleViewWidth over the trimmed seconds; otherwise it is scrollLength over untrimmed
        // seconds, e.g. 675 px / 5 s = 135.
        val seekRatio =
            if (currentVideoMode == ECMovieVideoMode.REARRANGE) {
                singleViewWidth.toFloat()
                    .div((videoItem?.durationAfterTrim?.toFloat() ?: 0f).div(1000f))
            } else {
                (videoItem?.scrollLength?.toFloat() ?: 0f).div((videoItem?.totalDuration?.toFloat() ?: 0f).div(1000f))
            }
        // In REARRANGE, clip i starts after i frames plus i gaps. Example: frame 135 and gap 12
        // give 147; at index 2 an offset of 350 leaves 56 px, and 56 / 135 × 3000 ms ≈ 1244 ms.
        val scrollDistanceBetweenProgressBar = singleViewWidth + Helper.dpToPx(MOVIE_EDIT_FRAME_PADDING)
        val scrollPositionDuration = overAllScrollX + elapsedScrollX - (scrollDistanceBetweenProgressBar * currentMediaItemIndex)

        playerSeekPosition =
            if (currentVideoMode == ECMovieVideoMode.REARRANGE) {
                (scrollPositionDuration / singleViewWidth) * (videoItem?.durationAfterTrim?.toFloat() ?: 0f)
            } else {
                // Offset inside the clip is the absolute offset less the clip's startOffset.
                // Example: 810 − 675 = 135 px at 135 px/s is 1 s, so the seek is 1000 ms.
                val actualScrollPosition = overAllScrollX + elapsedScrollX - (videoItem?.startOffset ?: 0f)
                val currentSeekPosition = actualScrollPosition.div(seekRatio)
                (currentSeekPosition * 1000)
            }
        // When the computed position, less the gap pixels times the clip index, is past the clip's
        // trimmed duration, the seek is set to that duration; otherwise it is clamped to
        // 0..durationAfterTrim.
        val correctedPlayerSeekPosition = (videoItem?.durationAfterTrim?.toDouble() ?: 0.0) < playerSeekPosition.toDouble() - Helper.dpToPx(MOVIE_EDIT_FRAME_PADDING) * currentMediaItemIndex
        currentPlayerSeekPosition =
            if (correctedPlayerSeekPosition) {
                videoItem?.durationAfterTrim?.toLong() ?: 0
            } else {
                playerSeekPosition
                    .toLong().coerceIn(0, videoItem?.durationAfterTrim?.toLong() ?: 0)
            }
    }

    /**
     * EDIT-mode drag handler. It follows calculateDurationPlayerPosition but also takes the gap
     * and the trim handles into account, since endOffset and startOffset widen the selected clip
     * and those after it.
     */
    fun calculateDurationPlayerPositionOnEdit(dx: Int) {
        isAutoScrollPaused = true
        val playerSeekPosition: Float
        overAllScrollX = overAllScrollX + dx

        currentMediaItemIndex = getCurrentVideoIndex(overAllScrollX + elapsedScrollX.toInt())

        Log.d(TAG, "calculateDurationPlayerPositionOnEdit:currentMediaItemIndex" + currentMediaItemIndex + "," + overAllScrollX + " + " + elapsedScrollX + " ")
        playingCompletedVideosDuration = calculateCompletedVideoDuration(currentMediaItemIndex)

        val videoItem = videoClipsList?.get(currentMediaItemIndex)
        val seekRatio =
            if (currentVideoMode == ECMovieVideoMode.REARRANGE) {
                singleViewWidth.toFloat()
                    .div((videoItem?.durationAfterTrim?.toFloat() ?: 0f).div(1000))
            } else {
                (videoItem?.scrollLength?.toFloat() ?: 0f)
                    .div((videoItem?.totalDuration?.toFloat() ?: 0f).div(1000))
            }

        // REARRANGE measures only the dragged distance less one frame per earlier clip; other
        // modes measure from the clip's startOffset as in the default handler.
        val scrollPositionDuration =
            if (currentVideoMode == ECMovieVideoMode.REARRANGE) {
                overAllScrollX - (singleViewWidth * currentMediaItemIndex)
            } else {
                overAllScrollX + elapsedScrollX - (videoItem?.startOffset ?: 0f)
            }
        val currentSeekPosition = scrollPositionDuration / seekRatio
        playerSeekPosition = currentSeekPosition * 1000
        val correctedPlayerSeekPosition = (videoItem?.durationAfterTrim?.toDouble() ?: 0.0) < playerSeekPosition.toDouble() - Helper.dpToPx(MOVIE_EDIT_FRAME_PADDING) * currentMediaItemIndex
        // Past the clip's trimmed end the seek goes to that end, and the gap and trim handle
        // corrections below are skipped.
        if (correctedPlayerSeekPosition) {
            currentPlayerSeekPosition = (videoItem?.durationAfterTrim?.toLong() ?: 0)
            return
        }
        // The gap pixels of the earlier clips are taken off the computed position.
        val newPosition = (playerSeekPosition - Helper.dpToPx(MOVIE_EDIT_FRAME_PADDING) * currentMediaItemIndex).toLong()
        currentPlayerSeekPosition = newPosition
        // Only positive positions are corrected: one handle width inside the selected clip and
        // both handle widths after it, matching the extra width that startOffset and endOffset add
        // in EDIT mode.
        if (currentPlayerSeekPosition > 0) {
            if (currentMediaItemIndex == selectedVideoIndex) {
                currentPlayerSeekPosition = newPosition - Helper.dpToPx(EC_SINGLE_TRIM_HANDLE_WIDTH)
            }
            if (currentMediaItemIndex > selectedVideoIndex) {
                currentPlayerSeekPosition = newPosition - (Helper.dpToPx(EC_BOTH_TRIM_HANDLE_WIDTH))
            }
        }
    }

    /**
     * Resets the frame strip and the separate frames scroll view to their left edges and clears
     * the scroll accumulators.
     */
    private fun setUpTimeLineView() {
        smoothScrollToPosition()
        binding?.svTimelineFramesScroll?.scrollX = 0
    }

    /**
     * Starts frame extraction for the clip at index through ECMovieThumbnailCreator, with a
     * LinearLayout section whose id is the clip index. When index is past the end of the list,
     * onThumbnailCreationComplete runs directly; when the fragment is not added, it returns
     * without calling it.
     */
    internal fun loadThumbnails(
        index: Int = 0,
        isCreditClip: Boolean = false,
        creditClipType: Int = 0,
        isAddition: Boolean = false,
        onThumbnailCreationComplete: () -> Unit
    ) {
        // On the first call every frame that already belongs to a clip moves up by one in both
        // videoIndex and id, while placeholders (-1) stay as they are.
        if (index == 0) {
            thumbnailList.filter { (it.videoIndex > -1) }.apply {
                forEach {
                    it.videoIndex = it.videoIndex + 1
                    it.id = it.id + 1
                }
            }
        }
        if (index < (videoClipsList?.size ?: 0)) {
            val videoItem = videoClipsList?.get(index)
            if (!isAdded || videoItem == null) return
            mediaMetadataRetriever.setDataSource(context, Uri.parse(videoItem.videoPath))
            val totalDuration = videoItem.totalDuration.toLong()
            val sectionView = LinearLayout(context)
            sectionView.orientation = LinearLayout.HORIZONTAL
            sectionView.id = index
            ECMovieThumbnailCreator(
                requireContext(), Uri.parse(videoItem.videoPath), totalDuration,
                ThumbnailLoader(isAddition, this, index, sectionView, videoItem, creditClipType),
                AddTimelineFrameAndLoadAction(
                    this,
                    sectionView,
                    videoItem,
                    isCreditClip,
                    index,
                    onThumbnailCreationComplete
                )
            ).start()
        } else {
            onThumbnailCreationComplete()
        }
    }

    /**
     * Same flow as loadThumbnails for clips inserted at videoIndex. On the first call frames at or
     * after videoIndex move up by the number added: inserting 2 clips at 1 turns clip 1's frames
     * into 3 and clip 2's into 4.
     */
    internal fun loadNewAddedThumbnails(
        index: Int = 0,
        videoIndex: Int = 0,
        isCreditClip: Boolean = false,
        creditClipType: Int = 0,
        isAddition: Boolean = false,
        addedVideoClipsList: ArrayList<ECVideoEditModel>,
        onThumbnailCreationComplete: () -> Unit
    ) {
        if (index == 0) {
            thumbnailList.filter { (it.videoIndex > videoIndex - 1) }.apply {
                forEach {
                    it.videoIndex = it.videoIndex + addedVideoClipsList.size
                    it.id = it.id + addedVideoClipsList.size
                }
            }
        }
        if (index < addedVideoClipsList.size) {
            val videoItem = addedVideoClipsList[index]
            if (!isAdded) return
            mediaMetadataRetriever.setDataSource(context, Uri.parse(videoItem.videoPath))
            val totalDuration = videoItem.totalDuration.toLong()
            val sectionView = LinearLayout(context)
            sectionView.orientation = LinearLayout.HORIZONTAL
            sectionView.id = index
            ECMovieThumbnailCreator(
                requireContext(), Uri.parse(videoItem.videoPath), totalDuration,
                ThumbnailAdditionLoader(isAddition, this, videoIndex, index, sectionView, creditClipType),
                FrameAddRunnable(
                    this@MovieTimelineBottomFragment, sectionView, videoItem, isCreditClip, index, videoIndex, isAddition, addedVideoClipsList,
                    onThumbnailCreationComplete
                )
            ).start()
        } else {
            onThumbnailCreationComplete.invoke()
        }
    }

    /**
     * Maps an absolute pixel offset to a clip index; 0 is returned when nothing matches.
     */
    private fun getCurrentVideoIndex(scrollOffset: Float): Int {
        val framesList = thumbnailList.filter { it.isFirstItem }
        val frameCountWidth = singleViewWidth
        val totalFramesSize = if (currentVideoMode == ECMovieVideoMode.REARRANGE) {
            videoClipsList?.size?.times(frameCountWidth) ?: 0
        } else {
            calculateTotalScrollWidth()
        }
        var currentMediaItemIndex = 0
        // In REARRANGE each clip is one frame wide. Example: with 135 px frames, an offset of 300
        // passes 135 and 270 and stops at 405, giving index 2; an offset beyond the total width
        // gives the last index.
        if (currentVideoMode == ECMovieVideoMode.REARRANGE) {
            var lastFramePosition = 0
            framesList.forEachIndexed { index, _ ->
                lastFramePosition += frameCountWidth
                if (lastFramePosition >= scrollOffset) {
                    currentMediaItemIndex = index
                    return currentMediaItemIndex
                }
                if (totalFramesSize <= scrollOffset) {
                    return framesList.size - 1
                }
            }
        } else {
            // Otherwise the first clip whose widened range, startOffset(it)..endOffset(it),
            // contains the offset wins, so a point on a shared boundary belongs to the earlier
            // clip.
            videoClipsList?.forEach {
                val startOffset = startOffset(it)
                val endOffset = endOffset(it)
                if (scrollOffset in startOffset..endOffset) {
                    currentMediaItemIndex = videoClipsList?.indexOf(it) ?: 0
                    return currentMediaItemIndex
                }
            }
        }
        return currentMediaItemIndex
    }

    /**
     * Polling loop on the IO dispatcher that posts each tick to the UI thread. Outside EDIT mode
     * it advances playerCurrentPosition by 10 ms per tick, so the position keeps moving between
     * player reports. No item id is passed, so a tick refreshes only the position fields, not the
     * scroll or the time label.
     */
    private fun updatePlayerPosition() {
        timeLineRunningJob?.cancel()
        timeLineRunningJob = CoroutineScope(Dispatchers.IO).launch {
            // Read once at launch; a trim that starts later does not end this loop.
            val isNotTrimInProgress = !isTrimInProgress
            while (isActive && isNotTrimInProgress) {
                if (!isAutoScrollPaused) {

                    activity?.runOnUiThread {
                        updateVideoPlayingDuration(currentPositionFromPlayer = playerCurrentPosition)
                        playerCurrentPosition = if (currentVideoMode == ECMovieVideoMode.EDIT) {
                            playerCurrentPosition
                        } else {
                            playerCurrentPosition.plus(TIME_LINE_SCROLL_POLLING_INTERVAL)
                        }
                        // Cancels the polling coroutine once the strip has reached its full
                        // length; the next delay then ends the loop.
                        if (currentFrameScrollPosition >= totalScrollLength) {
                            cancel()
                        }
                    }
                }
                delay(TIME_LINE_SCROLL_POLLING_INTERVAL)
            }
        }
    }

    /**
     * Central sync from a player position to time labels and scroll. A currentPlayingItemId is
     * needed for anything beyond updating the position fields, and updateScrollPosition is needed
     * for the strip to actually move.
     */
    fun updateVideoPlayingDuration(isManualScroll: Boolean = false, updateScrollPosition: Boolean = false, currentPositionFromPlayer: Long, currentPlayingItemId: Int? = null, onEditTap: Boolean = false) {
        binding ?: return
        // A reported item becomes the current clip, and the earlier-clip duration and total width
        // are recomputed for it.
        currentPlayingItemId?.let {
            currentMediaItemIndex = it
            playingCompletedVideosDuration = calculateCompletedVideoDuration(it)
            totalScrollLength = calculateTotalScrollWidth()
        }
        Log.d(TAG, "updateVideoPlayingDuration:currentPositionFromPlayer" + currentPositionFromPlayer + ",playerCurrentPosition" + playerCurrentPosition + " ,currentPlayingItemId" + currentPlayingItemId)
        // A negative report leaves the previous playerCurrentPosition in place.
        playerCurrentPosition = if (currentPositionFromPlayer >= 0) currentPositionFromPlayer else playerCurrentPosition
        // Movie-wide position is the duration of earlier clips plus the position in this clip.
        // Example: clips of 4000 and 3000 ms with clip 1 at 1500 give 5500, then 5500 / 7000 × 100
        // ≈ 78.6%.
        val currentVideoProgressPosition = playingCompletedVideosDuration + currentPositionFromPlayer
        var currentPosition = currentVideoProgressPosition
        Log.d(TAG, "updateVideoPlayingDuration: currentPosition$currentPosition")
        playerElapsedTime = if (currentPosition >= 0) currentVideoProgressPosition else playerElapsedTime
        currentPosition = if (currentPosition > totalMovieDuration) totalMovieDuration else currentPosition
        val percentage = currentPosition.toFloat() / (totalMovieDuration.toFloat()) * 100
        Log.d(TAG, "updateVideoPlayingDuration: totalMovieDuration$totalMovieDuration,percentage$percentage")
        currentPlayingItemId?.let {
            // REARRANGE: earlier one-frame clips, plus this clip's fraction of a frame, plus one
            // gap per earlier clip. Example: 135 + 1500 / 3000 × 135 + 12 = 214.5 px.
            var scrollPosition = if (currentVideoMode == ECMovieVideoMode.REARRANGE) scrollCompletedDuration + currentPositionFromPlayer.toFloat()
                .div(if (videoClipsList?.get(it)?.isVideoTrimmed == true) videoClipsList?.get(
                    it
                )?.durationAfterTrim?.toFloat() ?: 0f else videoClipsList?.get(it)?.totalDuration?.toFloat() ?: 0f) * singleViewWidth + ((Helper.dpToPx(MOVIE_EDIT_FRAME_PADDING)) * it)
            else if (currentVideoMode == ECMovieVideoMode.EDIT && updateScrollPosition) {
                (totalScrollLength - Helper.dpToPx(EC_BOTH_TRIM_HANDLE_WIDTH)) * percentage / 100
            } else {
                (totalScrollLength) * percentage / 100
            }

            // The polling loop compares this with totalScrollLength to decide when to stop.
            currentFrameScrollPosition = scrollPosition.toInt()
            // Inside the movie the label shows position/total; past the end it shows total/total
            // and before the start 0/total.
            if (currentPosition <= totalMovieDuration && currentPosition.toInt() >= 0) {
                listener?.onTimeElapsed(ECCustomDateUtils.formatTimeDisplay(currentPosition), ECCustomDateUtils.formatTimeDisplay(totalMovieDuration))

                if (updateScrollPosition) {
                    // scrollPosition moves right by the handle width while elapsedScrollX moves
                    // left by the same amount, so the pixels hidden by handles are not counted as
                    // time on the next drag; onEditTap overrides this with the moved
                    // scrollPosition.
                    if (currentVideoMode == ECMovieVideoMode.EDIT) {
                        Log.d(TAG, "updateVideoPlayingDuration: scrollPosition$scrollPosition,currentPlayingItemId$currentPlayingItemId,selectedVideoIndex$selectedVideoIndex")
                        elapsedScrollX = scrollPosition
                        playerElapsedTime = currentPosition
                        if (selectedVideoIndex == it) {
                            scrollPosition += Helper.dpToPx(EC_SINGLE_TRIM_HANDLE_WIDTH)
                            elapsedScrollX -= Helper.dpToPx(EC_SINGLE_TRIM_HANDLE_WIDTH)
                        }

                        if (it > selectedVideoIndex) {
                            scrollPosition += Helper.dpToPx(EC_BOTH_TRIM_HANDLE_WIDTH)
                            elapsedScrollX -= Helper.dpToPx(EC_BOTH_TRIM_HANDLE_WIDTH)
                        }
                        if (onEditTap) elapsedScrollX = scrollPosition
                        layoutManager?.scrollToPositionWithOffset(0, -(scrollPosition.toInt()))
                    } else {
                        elapsedScrollX = scrollPosition
                        playerElapsedTime = currentPosition
                        layoutManager?.scrollToPositionWithOffset(0, -(scrollPosition.toInt()))
                    }
                }
            } else {

                if (currentPosition >= 0)
                    listener?.onTimeElapsed(ECCustomDateUtils.formatTimeDisplay(totalMovieDuration), ECCustomDateUtils.formatTimeDisplay(totalMovieDuration))
                else
                    listener?.onTimeElapsed(ECCustomDateUtils.formatTimeDisplay(0), ECCustomDateUtils.formatTimeDisplay(totalMovieDuration))

            }
            // A position from the player replaces any drag in progress, so the accumulator is
            // cleared and the current clip is taken again from the scroll position.
            if (!isManualScroll) {
                overAllScrollX = 0f
                currentMediaItemIndex = getCurrentVideoIndex(scrollPosition)
            }
        }

        Log.d(TAG, "updateVideoPlayingDuration: overAllScrollX" + overAllScrollX + " + elapsedScrollX" + elapsedScrollX.toInt() + ".currentMediaItemIndex" + currentMediaItemIndex)
    }

    /**
     * Total strip width in pixels. Example: with a 135 px frame and 12 px gap, clips of 4000 ms
     * and 2500 ms trimmed give (4 + 2.5) × 135 + 12 = 889.5, returned as 889; EDIT adds both
     * handle widths.
     */
    fun calculateTotalScrollWidth(): Int {
        var totalScrollWidth = 0f
        videoClipsList?.forEach {
            val scrollLength = if (it.isVideoTrimmed) it.durationAfterTrim.toDouble() else it.totalDuration.toDouble()
            totalScrollWidth += if (currentVideoMode == ECMovieVideoMode.REARRANGE) {
                singleViewWidth.toFloat()
            } else {
                (scrollLength.toFloat().div(1000f)) * (singleViewWidth.toFloat()) // milliseconds to seconds, times the frame width
            }
        }
        totalScrollWidth = totalScrollWidth + (Helper.dpToPx(MOVIE_EDIT_FRAME_PADDING) * (videoClipsList?.lastIndex ?: 0))
        if (currentVideoMode == ECMovieVideoMode.EDIT) {
            totalScrollWidth += Helper.dpToPx(EC_BOTH_TRIM_HANDLE_WIDTH)
        }
        // In REARRANGE a drag past the end is clamped and the player is seeked there. The nested
        // updateVideoPlayingDuration calls this method again, but overAllScrollX now equals the
        // width, so it does not repeat.
        if (currentVideoMode == ECMovieVideoMode.REARRANGE) {
            if (overAllScrollX > totalScrollWidth) {
                overAllScrollX = totalScrollWidth
                listener?.seekPlayerToTime(currentMediaItemIndex, currentPlayerSeekPosition)
                updateVideoPlayingDuration(true, false, currentPositionFromPlayer = currentPlayerSeekPosition, currentPlayingItemId = currentMediaItemIndex, onEditTap = false)
            }
        }
        return totalScrollWidth.toInt()
    }

    /**
     * Recomputes per-clip pixel geometry in list order. Example with 135 px frames: trimmed
     * lengths 4000 and 2500 ms give clip 0 end 540 and start 0, and clip 1 end 877.5 and start
     * 540. It must run after any change to the list or to trimmed durations.
     */
    fun updateScrollLengthPerClip() {
        var endOffset = 0f
        videoClipsList?.forEachIndexed { currentindex, it ->
            it.scrollLength = if (it.isVideoTrimmed) {
                it.scrollLength
            } else {
                (it.totalDuration.toFloat() / 1000).times(singleViewWidth)
            }
            it.scrollLengthAfterTrim = ((it.durationAfterTrim.toFloat().div(1000)).times(singleViewWidth))
            // A positive startOffset is reset before being rebuilt from the earlier clips, so
            // calling this again does not keep adding to it.
            if (it.startOffset > 0) {
                it.startOffset = 0f
            }
            endOffset += (it.scrollLengthAfterTrim + it.startOffset)
            it.endOffset = endOffset
            for (index in 0 until currentindex) {
                it.startOffset += videoClipsList?.get(index)?.scrollLengthAfterTrim ?: 0f

            }
            // Untrimmed split clips record their full width in initialWidth.
            if (it.isSplitVideo && !it.isVideoTrimmed) {
                it.initialWidth = it.scrollLength
            }
        }
    }

    /**
     * End of a clip's range as hit-tested: its endOffset, plus one gap per clip up to and
     * including its own (the last clip adds none of its own), plus both handle widths in EDIT when
     * the clip is the selected one or after it.
     */
    private fun endOffset(videoItem: ECVideoEditModel): Float {
        val videoIndex = videoClipsList?.indexOf(videoItem) ?: 0
        val doubleTrimPadding = if ((currentVideoMode == ECMovieVideoMode.EDIT) && selectedVideoIndex <= videoIndex) Helper.dpToPx(EC_BOTH_TRIM_HANDLE_WIDTH) else 0
        return videoItem.endOffset + (Helper.dpToPx(MOVIE_EDIT_FRAME_PADDING) * (if (videoIndex == videoClipsList?.lastIndex) videoIndex else (videoIndex + 1))) + doubleTrimPadding
    }

    /**
     * Start of a clip's range: its startOffset plus one gap per earlier clip, plus handle widths
     * in EDIT only for clips after the selected one.
     */
    private fun startOffset(videoItem: ECVideoEditModel): Float {
        val videoIndex = videoClipsList?.indexOf(videoItem) ?: 0
        val doubleTrimPadding = if ((currentVideoMode == ECMovieVideoMode.EDIT) && selectedVideoIndex < videoIndex) ECHelper.dpToPxFloat(EC_BOTH_TRIM_HANDLE_WIDTH) else 0f
        return videoItem.startOffset + (Helper.dpToPx(MOVIE_EDIT_FRAME_PADDING) * (videoIndex)) + doubleTrimPadding
    }

    fun backToDefaultMode() {
        currentVideoMode = ECMovieVideoMode.DEFAULT
        updateLayoutBasedOnVideoMode()
    }

    /**
     * Applies currentVideoMode to the views. DEFAULT clears the playback scroll state, recomputes
     * widths and offsets for the new mode, then pauses and rewinds the player; EDIT hands over to
     * the host; REARRANGE pauses and, unless long-pressed, rewinds.
     */
    fun updateLayoutBasedOnVideoMode(isLongPressed: Boolean = false) {
        binding?.run {
            when (currentVideoMode) {
                ECMovieVideoMode.DEFAULT -> {
                    arrayOf<View>(clSelectionRecyclerViewLayout, ivAddVideoBtn).setViewsVisible()
                    arrayOf<View>(clBottomToolBar, touchBar, svTimelineFramesScroll).setViewsGone()
                    adapter?.updateVideoMode(ECMovieVideoMode.DEFAULT)
                    adapter?.notifyDataSetChanged()
                    scrollCompletedDuration = 0f
                    playingCompletedVideosDuration = 0L
                    elapsedScrollX = 0f
                    totalScrollLength = calculateTotalScrollWidth()
                    updateScrollLengthPerClip()
                    resetPlayer(false)
                }
                ECMovieVideoMode.EDIT -> {
                    llVolumeControl.gone()
                    clBottomToolBar.show()
                    ivAddVideoBtn.hide()
                    llVideoDelete.show()
                    listener?.updateFragmentUIOnEditMode(currentSelectedClipIndex ?: 0, UpdateTimelineLambda(this@MovieTimelineBottomFragment))
                }
                ECMovieVideoMode.REARRANGE -> {
                    arrayOf<View>(thumbnailLayout, ivAddVideoBtn).setViewsGone()
                    resetPlayer(isLongPressed = isLongPressed)
                }
            }
        }
    }

    /**
     * While playing, the volume and delete buttons are dimmed. Otherwise delete is enabled only
     * when more clips remain than a single clip plus credit clips: with two clips it is disabled
     * if either end has a clipType, and with three if both ends do.
     */
    fun enableSplitBtn() {
        val binding = binding ?: return
        if (isPlayerRunning) {
            binding.videoVolumeBtn.disableWithAlpha(0.5f)
            binding.videoDeleteBtn.disableWithAlpha(0.5f)
            return
        }
        if (videoClipsList?.size!! > 1) {
            val conditionCheckFod2ClipsOnly = (videoClipsList?.size == 2)
            val conditionCheckForCreditClipOnly = conditionCheckFod2ClipsOnly &&
                    (videoClipsList?.get(0)?.clipType != null || videoClipsList?.get(videoClipsList?.lastIndex ?: 0)?.clipType != null)
            val conditionCheckFod3ClipsOnly = (videoClipsList?.size == 3)
            val conditionCheckForCreditClipOnly3Clips = conditionCheckFod3ClipsOnly &&
                    (videoClipsList?.get(0)?.clipType != null && videoClipsList?.get(videoClipsList?.lastIndex ?: 0)?.clipType != null)

            if (conditionCheckForCreditClipOnly || conditionCheckForCreditClipOnly3Clips) {
                binding.videoDeleteBtn.disableWithAlpha(0.5f)
            } else {
                binding.videoDeleteBtn.enable()
            }
        } else {
            binding.videoDeleteBtn.disableWithAlpha(0.5f)
        }
    }

    /**
     * Jumps the strip to item 0 with scrollToPosition and zeroes the four playback and scroll
     * accumulators.
     */
    private fun smoothScrollToPosition() {
        binding?.let {
            it.rvVideoFrames.scrollToPosition(0)
            overAllScrollX = 0f
            playingCompletedVideosDuration = 0L
            elapsedScrollX = 0f
            scrollCompletedDuration = 0f
        }
    }

    /**
     * A running player stops auto-scroll from being paused and makes the scroll listener ignore
     * scroll events.
     */
    fun updateScrollParams(isPlaying: Boolean = false) {
        isAutoScrollPaused = !isPlaying
        isPlayerRunning = isPlaying
    }

    /**
     * Always passes updateScrollPosition = true so the strip follows playback.
     */
    private fun runTimelineView(currentPosition: Long, currentPlayingItemId: Int?) {
        updateVideoPlayingDuration(false, true, currentPosition, currentPlayingItemId)
    }

    override fun onResume() {
        super.onResume()
        updatePlayerPosition()
    }

    /**
     * The last polled position becomes the seek position, so a drag after pausing continues from
     * there.
     */
    fun onMoviePause() {
        currentPlayerSeekPosition = playerCurrentPosition
        updateScrollParams(false)
    }

    /**
     * Marks the player as running before scrolling, so the scroll events this causes are not taken
     * as a manual drag.
     */
    fun playTimeLine(currentPosition: Long, currentPlayingItemId: Int?) {
        updateScrollParams(true)
        runTimelineView(currentPosition, currentPlayingItemId)
    }

    /**
     * Null when there is no clip list and 0 for an empty one.
     */
    fun getTotalMovieDuration(): Long? {
        return videoClipsList?.sumOf { it.durationAfterTrim.toLong() }
    }

    override fun onPause() {
        super.onPause()
        timeLineRunningJob?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        timeLineRunningJob?.cancel()
        // The retriever cannot be used again after this.
        mediaMetadataRetriever.release()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        timeLineRunningJob?.cancel()
    }

    /**
     * Always pauses the player; a long press keeps the current position, anything else rewinds the
     * strip and seeks the player to clip 0 at 0 ms.
     */
    fun resetPlayer(isLongPressed: Boolean = false) {
        listener?.pausePlayer(videoClipsList?.last()?.durationAfterTrim?.toLong() ?: 0, false)
        if (!isLongPressed) {
            smoothScrollToPosition()
            listener?.seekPlayerToTime(0, 0)
        }
    }

    /**
     * Clears the selection both in the adapter and here.
     */
    fun resetVideoClipIndex() {
        adapter?.selectedClipIndex = null
        currentSelectedClipIndex = null
    }

    fun resetVideoPlaybackScrollParameters() {
        overAllScrollX = 0f
        playingCompletedVideosDuration = 0L
        elapsedScrollX = 0f
        scrollCompletedDuration = 0f
    }

    fun onMovieEnd() {
        smoothScrollToPosition()
    }

    /**
     * While paused, a transition to a clip other than the current one is ignored unless it is clip
     * 0. Otherwise the earlier-clip duration and width are rebuilt, e.g. mediaId 2 after clips of
     * 4000 and 2500 ms gives 6500 ms and two frame widths.
     */
    fun updateScrollPositionOnTransition(mediaId: Int) {
        if (mediaId != currentMediaItemIndex && !isPlayerRunning && mediaId != 0) {
            return
        }
        playingCompletedVideosDuration = 0L
        scrollCompletedDuration = 0f
        repeat(mediaId) {
            playingCompletedVideosDuration += videoClipsList?.get(it)?.durationAfterTrim?.toLong() ?: 0
            scrollCompletedDuration += singleViewWidth
        }
    }

    /**
     * Hands the left trim to TrimFramesRunnable on the UI thread; rightTrimVideoFrames does the
     * same with 1 as the last argument.
     */
    fun leftTrimVideoFrames(selectedClipId: Int, trimValue: Float) {
        requireActivity().runOnUiThread(TrimFramesRunnable(this, selectedClipId, trimValue, 0))
    }

    /**
     * Applies a left-handle drag to a clip. A non-negative distance trims from the left unless the
     * clip would shrink to one frame width or less, or would not become narrower than its full
     * scrollLength; a negative distance restores frames only while startTrimTimeOffset is above 0.
     */
    fun applyLeftTrimFrames(currentTappedVideoPosition: Int, remainingDistance: Float) {
        val videoModel = videoClipsList?.get(currentTappedVideoPosition) ?: return
        if (remainingDistance >= 0) {
            val totalLength = Helper.dpToPx(EC_MOVIE_FRAME_WIDTH).toFloat()
            val currentVideoItemEndOffset = videoModel.scrollLength + videoModel.trimOffsetStart + videoModel.trimOffsetEnd + -remainingDistance.toInt()
            if (totalLength >= currentVideoItemEndOffset) {
                return
            }
            if (videoModel.scrollLength <= videoModel.scrollLength + videoModel.trimOffsetStart + videoModel.trimOffsetEnd + -remainingDistance.toInt()) {
                return
            }
            adapter?.updateClipWidth(currentTappedVideoPosition, -remainingDistance, 1, true)
            // Converts the dragged pixels into trim time: with about 7.41 ms/px, 27 px adds about
            // 200 ms.
            videoModel.startTrimTimeOffset += timeSingleFrameRatio * remainingDistance
            adapter?.updateAddCreditLayoutWidth(0, remainingDistance.toInt(), 1, true)
            // Relayout is posted to the RecyclerView so it runs after the width change.
            binding?.rvVideoFrames?.post(MovieTimelineRunnable(this, 0))
        } else {

            if (videoModel.scrollLength > videoModel.scrollLength + videoModel.trimOffsetEnd + videoModel.trimOffsetStart + -remainingDistance.toInt() && videoModel.startTrimTimeOffset > 0) {
                adapter?.updateClipWidth(currentTappedVideoPosition, -remainingDistance, 1, true)
                videoClipsList?.get(currentTappedVideoPosition)?.startTrimTimeOffset =
                    remainingDistance * timeSingleFrameRatio + (videoClipsList?.get(currentTappedVideoPosition)?.startTrimTimeOffset?.toFloat() ?: 0f).toDouble()
                adapter?.updateAddCreditLayoutWidth(0, remainingDistance.toInt(), 1, true)
            } else {
                // When the drag cannot extend the clip any further, the start trim offset is
                // cleared.
                videoModel.trimOffsetStart = 0f
                videoModel.isVideoTrimmed = videoModel.isVideoTrimmed
            }
        }
    }

    fun requestLeftTrimLayout() {
        binding?.rvVideoFrames?.requestLayout()
        binding?.rvVideoFrames?.invalidate()
    }

    fun rightTrimVideoFrames(selectedClipId: Int, trimValue: Float) {
        requireActivity().runOnUiThread(TrimFramesRunnable(this, selectedClipId, trimValue, 1))
    }

    /**
     * Applies a right-handle drag. A negative distance trims while the clip stays wider than one
     * frame, adding the negative time to endTrimTimeOffset; a positive distance gives time back
     * only while endTrimTimeOffset is below 0, i.e. something was trimmed.
     */
    fun applyRightTrimFrames(videoPosition: Int, distanceX: Float) {
        val videoModel = videoClipsList?.get(videoPosition) ?: return
        if (distanceX < 0) {
            if (videoModel.scrollLength > videoModel.trimOffsetStart + videoModel.trimOffsetEnd + videoModel.scrollLength + distanceX && videoModel.trimOffsetStart + videoModel.trimOffsetEnd + videoModel.scrollLength + distanceX > singleViewWidth) {
                adapter?.updateClipWidth(videoPosition, distanceX, 1, true)
                videoModel.endTrimTimeOffset += timeSingleFrameRatio.times(distanceX)
                binding?.rvVideoFrames?.post(MovieTimelineRunnable(this, 1))
            }
        } else {
            if (videoModel.scrollLength > videoModel.trimOffsetStart + videoModel.trimOffsetEnd + videoModel.scrollLength + distanceX && videoModel.endTrimTimeOffset < 0) {
                if (videoClipsList != null) {
                    adapter?.updateClipWidth(videoPosition, distanceX, 1, true)
                    videoModel.endTrimTimeOffset += timeSingleFrameRatio.times(distanceX)
                }
            }
        }
    }

    fun requestRightTrimLayout() {
        binding?.rvVideoFrames?.requestLayout()
        binding?.rvVideoFrames?.invalidate()
    }

    /**
     * Removes the frames of the removed clips starting at index, moves later frames down by the
     * number removed, and recomputes totals, per-clip frame counts and offsets. Example: removing
     * 2 clips at 1 turns clip 3's frames into clip 1's.
     */
    fun updateRemovedVideos(videos: ArrayList<ECVideoEditModel>, index: Int) {
        resetPlayer(false)
        binding?.rvVideoFrames?.scrollToPosition(0)

        for (removedIndex in index until index + videos.size) {
            thumbnailList.removeIf(ThumbnailVideoIndexFilter(removedIndex))
        }

        // The removed range is already gone, so videoIndex > index matches only frames of clips
        // after it.
        thumbnailList.filter { it.videoIndex > index }.forEach() {
            it.videoIndex -= videos.size
            it.id -= videos.size
        }

        getTotalMovieDuration()?.let { totalMovieDuration = it }
        videoClipsList?.let { list ->
            totalMovieFrames = calculateTotalFrames(list)
            calculateFramesCountPerVideo(list)
        }
        totalThumbnailCount = totalMovieFrames
        totalScrollLength = calculateTotalScrollWidth()
        updateScrollLengthPerClip()

        adapter?.notifyDataSetChanged()
    }

    /**
     * Rebuilds numberOfFramesPerVideo with running totals per clip. Example: 2500 ms and 4000 ms
     * give {0: 3, 1: 7} and return 7.
     */
    fun calculateFramesCountPerVideo(videoClipsList: ArrayList<ECVideoEditModel>): Int {
        numberOfFramesPerVideo.clear()
        var framesCount = 0
        videoClipsList.forEach {
            val videoItemDuration = it.totalDuration.toLong()
            val framesPerVideo = videoItemDuration / 1000
            framesCount += framesPerVideo.toInt()
            if (videoItemDuration % 1000 > 0) {
                framesCount++
            }
            // The map size at this point equals the clip's position, so keys run 0, 1, 2…
            numberOfFramesPerVideo[numberOfFramesPerVideo.size] = framesCount
        }
        return framesCount
    }

    /**
     * Same per-second rounding up as calculateFramesCountPerVideo, without updating the map: a
     * 1001 ms clip counts 2 frames and a 1000 ms clip 1.
     */
    fun calculateTotalFrames(videoClipList: ArrayList<ECVideoEditModel>): Int {
        var totalFrames = 0
        videoClipList.forEach {
            val videoItemDuration = it.totalDuration.toLong()
            val framesPerVideo = videoItemDuration / 1000
            totalFrames += framesPerVideo.toInt()
            if (videoItemDuration % 1000 > 0) {
                totalFrames++
            }
        }
        return totalFrames
    }

    /**
     * Turns a trimmed pixel width back into time with the clip's own ms-per-pixel ratio. Example:
     * 5000 ms over 675 px is about 7.41 ms/px; offsets of −67.5 and 0 leave 607.5 px, which is
     * 4500 ms. The total is refreshed and the player paused afterwards.
     */
    fun calculateVideoDurationAfterTrim(videoIndex: Int) {
        videoClipsList?.get(videoIndex)?.let { videoItem ->
            val scrollSpeedRatio =
                (videoItem.totalDuration.toFloat()) / videoItem.scrollLength
            videoItem.durationAfterTrim = ((videoItem.scrollLength + videoItem.trimOffsetStart + videoItem.trimOffsetEnd) * scrollSpeedRatio).toDouble()
        }
        getTotalMovieDuration()?.let { totalMovieDuration = it }
        listener?.pausePlayer(videoClipsList?.last()?.durationAfterTrim?.toLong() ?: 0)
    }

    /**
     * Negative ids are ignored. The clip's frames are kept in deletedThumbnail under the clip id
     * for undo, later frames move down by one, and the host is told unless the delete comes from
     * redo.
     */
    fun deleteSelectedVideo(selectedClipId: Int, isFromRedo: Boolean = false) {
        if (selectedClipId >= 0) {
            videoClipsList?.removeAt(selectedClipId)?.let { removedClip ->
                val lastFrame =
                    ArrayList(thumbnailList.filter { (it.videoIndex == selectedClipId) })
                thumbnailList.removeAll(lastFrame.toSet())
                deletedThumbnail[removedClip.id.toLong()] = lastFrame
                thumbnailList.filter { (it.videoIndex > selectedClipId) }.apply {
                    forEach {
                        it.videoIndex -= 1
                        it.id -= 1
                    }
                }
                if (!isFromRedo) {
                    listener?.onDeleteVideo(selectedClipId, removedClip, deletedThumbnail)
                }
            }
            refreshTheFragment()
        }
    }

    /**
     * Undo of a delete: the clip goes back at videoIndex, frames at or after it move up by one,
     * and the saved frames are appended to the end of thumbnailList with their stored videoIndex.
     */
    fun reAddDeletedVideo(videoIndex: Int, video: ECVideoEditModel) {
        videoClipsList?.add(videoIndex, video)
        thumbnailList.filter { (it.videoIndex >= videoIndex) }.apply {
            forEach {
                it.videoIndex += 1
                it.id += 1
            }
        }
        val oldList = deletedThumbnail.remove(video.id.toLong())?.toCollection(ArrayList())
        oldList?.let { list ->
            thumbnailList.addAll(list)
        }
        videoClipsList?.let {
            adapter?.notifyItemRangeChanged(videoIndex + 1, it.size + 1)
        }
        refreshTheFragment()
    }

    /**
     * Recomputes duration, frame counts, widths and offsets after the list changed, selects the
     * last clip, and resets the trailing spacer to half the screen width. It then refreshes the
     * first size + 2 items and posts a relayout.
     */
    fun refreshTheFragment() {
        resetPlayer(false)
        getTotalMovieDuration()?.let { totalMovieDuration = it }
        videoClipsList?.let { totalMovieFrames = calculateTotalFrames(it) }
        totalThumbnailCount = totalMovieFrames
        totalScrollLength = calculateTotalScrollWidth()
        updateScrollLengthPerClip()
        videoClipsList?.let { selectedVideoIndex = it.size - 1 }
        thumbnailList.last().width = screenWidth / 2
        adapter?.notifyItemRangeChanged(0, if (videoClipsList != null) videoClipsList?.size?.plus(2) ?: 0 else 0)
        binding?.rvVideoFrames?.post(MovieTimelineRunnable(this, 2))
    }

    fun requestRecyclerLayoutOnRefresh() {
        binding?.rvVideoFrames?.requestLayout()
        binding?.rvVideoFrames?.invalidate()
    }

    /**
     * Pauses and rewinds before the adapter gets the new edit-thumbnail image.
     */
    fun setThumbNail(selectedThumbnail: Bitmap?) {
        resetPlayer(false)
        adapter?.updateEditThumbNailImage(selectedThumbnail)
    }

    /**
     * Applies a credit cut only when its type differs from both applied types. The credit it
     * replaces is removed first; OPENING_CUT_2 is inserted as clip 0, ENDING_CUT_1 and
     * ENDING_CUT_2 are appended, and the other types only change the button image. Every path ends
     * in refreshTheFragment.
     */
    fun setCreditClipToTimeLineView(clip: ECVideoEditModel, creditFrame: Bitmap?) {
        if (clip.clipType != appliedOPType && clip.clipType != appliedEndType && videoClipsList != null) {
            clip.clipType?.let {
                removeExistingCreditClip(it)
            }
            when (clip.clipType) {
                ECCreditCuts.NO_OP_CUT.id -> {
                    adapter?.updateCreditClipButtonBackground(null, ECCreditClipType.OPENING_CUT)
                    // isToRemove = true only refreshes the layout, since no clip was added here.
                    updateScrollAndFramesParams(true, isToRemove = true)
                    clip.clipType?.let {
                        appliedOPType = it
                    }
                }

                ECCreditCuts.NO_END_CUT.id -> {
                    adapter?.updateCreditClipButtonBackground(null, ECCreditClipType.ENDING_CUT)
                    updateScrollAndFramesParams(false, isToRemove = true)
                    clip.clipType?.let {
                        appliedEndType = it
                    }
                }
                ECCreditCuts.OPENING_CUT_1.id -> {
                    adapter?.updateCreditClipButtonBackground(creditFrame, ECCreditClipType.OPENING_CUT)
                    updateScrollAndFramesParams(true, isToRemove = true)
                    clip.clipType?.let {
                        appliedOPType = it
                    }
                }
                ECCreditCuts.OPENING_CUT_2.id -> {
                    adapter?.updateCreditClipButtonBackground(creditFrame, ECCreditClipType.OPENING_CUT)
                    videoClipsList?.add(0, clip)
                    updateScrollAndFramesParams(true, isToRemove = false)
                    clip.clipType?.let {
                        appliedOPType = it
                    }
                }
                ECCreditCuts.ENDING_CUT_2.id -> {
                    adapter?.updateCreditClipButtonBackground(creditFrame, ECCreditClipType.ENDING_CUT)
                    videoClipsList?.add(clip)
                    updateScrollAndFramesParams(false, isToRemove = false)
                    clip.clipType?.let {
                        appliedEndType = it
                    }
                }
                ECCreditCuts.ENDING_CUT_1.id -> {
                    adapter?.updateCreditClipButtonBackground(creditFrame, ECCreditClipType.ENDING_CUT)
                    videoClipsList?.add(clip)
                    updateScrollAndFramesParams(false, isToRemove = false)
                    clip.clipType?.let {
                        appliedEndType = it
                    }
                }
                else -> {
                    refreshTheFragment()
                    return
                }
            }
        }
        refreshTheFragment()
    }

    /**
     * Removes the credit clip that the incoming type replaces, together with the thumbnails
     * matched by the filter for that branch. list.remove(null) removes nothing, so a missing
     * credit clip is harmless.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeExistingCreditClip(clipType: Int) {
        var deletedCreditClip: ECVideoEditModel? = null

        if (clipType == ECCreditCuts.NO_OP_CUT.id) {
            videoClipsList?.let { list ->
                deletedCreditClip = list.firstOrNull {
                    it.clipType != null && it.clipType == ECCreditCuts.OPENING_CUT_2.id
                }
                list.remove(deletedCreditClip)
            }
            // The opening clip was clip 0, so when its frames are removed every later frame moves
            // down by one; the ending branches need no shift because that clip was last.
            if (thumbnailList.removeIf(OpeningCut2Filter)) {
                thumbnailList.filter { (it.videoIndex > 0) }.apply {
                    forEach {
                        it.videoIndex -= 1
                        it.id -= 1
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        } else if (clipType == ECCreditCuts.NO_END_CUT.id) {
            videoClipsList?.let { list ->
                deletedCreditClip = list.firstOrNull {
                    (it.clipType != null && it.clipType == ECCreditCuts.ENDING_CUT_2.id)
                            || (it.clipType != null && it.clipType == ECCreditCuts.ENDING_CUT_1.id)
                }
                list.remove(deletedCreditClip)
            }
            thumbnailList.removeIf(EndingCutFilter)
            adapter?.notifyDataSetChanged()

        } else if (clipType == ECCreditCuts.OPENING_CUT_1.id) {
            videoClipsList?.let { list ->
                deletedCreditClip = list.firstOrNull {
                    it.clipType != null && it.clipType == ECCreditCuts.OPENING_CUT_2.id
                }
                list.remove(deletedCreditClip)
            }
            if (thumbnailList.removeIf(OpeningCut2MatchFilter)) {
                thumbnailList.filter { (it.videoIndex > 0) }.apply {
                    forEach {
                        it.videoIndex -= 1
                        it.id -= 1
                    }
                }
            }
            adapter?.notifyDataSetChanged()

        } else if (clipType == ECCreditCuts.ENDING_CUT_1.id) {
            videoClipsList?.let { list ->
                deletedCreditClip = list.firstOrNull {
                    it.clipType != null && it.clipType == ECCreditCuts.ENDING_CUT_2.id
                }
                list.remove(deletedCreditClip)
            }
            thumbnailList.removeIf(EndingCut2Filter)
            adapter?.notifyDataSetChanged()

        } else if (clipType == ECCreditCuts.ENDING_CUT_2.id) {
            videoClipsList?.let { list ->
                deletedCreditClip = list.firstOrNull {
                    it.clipType != null && it.clipType == ECCreditCuts.ENDING_CUT_1.id
                }
                list.remove(deletedCreditClip)
            }
            thumbnailList.removeIf(EndingCut1Filter)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sum of trimmed durations of clips before the index; e.g. index 2 after clips of 4000 and
     * 2500 ms gives 6500.
     */
    private fun calculateCompletedVideoDuration(currentMediaItemIndex: Int): Long {
        var completedDuration = 0L
        videoClipsList?.forEach { item ->
            if (currentMediaItemIndex > (videoClipsList?.indexOf(item) ?: 0)) {
                completedDuration += item.durationAfterTrim.toLong()
            }
        }
        return completedDuration
    }

    /**
     * Shows the clip's stored volume, which also pauses the player through the seek bar listener,
     * then fades the delete controls out and the volume controls in and shows the overlay.
     */
    fun showVolumeSeekBar(selectedVideoIndex: Int) {
        videoClipsList?.get(selectedVideoIndex)?.let {
            binding?.volumeSeek?.progress = it.volume.toInt()
            binding?.txtVolume?.text = (it.volume.toInt().toString() + "%")
        }

        binding?.let { binding ->
            binding.llVideoDelete.let { llVideoDelete ->
                binding.llVolumeControl.let { llVolumeControl ->
                    context?.let { context ->
                        AnimationUtil.startFadeOutAnimation(context, llVideoDelete, llVolumeControl)
                    }
                }
            }
        }
        binding?.bottomTimelineHideLayer?.let { it.show() }
        binding?.clBottomToolBar?.let { it.enable() }
        listener?.enableAndDisableVolumeSeekbar(true)
    }

    fun hideBottomOverLayView() {
        binding?.bottomTimelineHideLayer?.let { it.gone() }
        binding?.clBottomToolBar?.let { it.disable() }
    }

    /**
     * Stores the bar's value on the clip at selectedVideoIndex and reports it to the host as an
     * Int.
     */
    fun saveVolumePercentage() {
        videoClipsList?.get(selectedVideoIndex)?.let {
            it.volume = (binding?.volumeSeek?.progress ?: 0).toFloat()
        }
        val videoVolume = videoClipsList?.get(selectedVideoIndex)?.volume
        videoVolume?.let {
            listener?.onVideoSoundAdjust(selectedVideoIndex, it.toInt())
        }

    }

    /**
     * Reverse of showVolumeSeekBar: fades the volume controls out and the delete controls back in.
     */
    fun hideVolumeSeekBar() {
        binding?.clBottomToolBar?.let { it.disable() }
        binding?.let { binding ->
            binding.llVideoDelete.let { llVideoDelete ->
                binding.llVolumeControl.let { llVolumeControl ->
                    context?.let { context ->
                        AnimationUtil.startFadeOutAnimation(context, llVolumeControl, llVideoDelete)
                    }
                }
            }
        }
        binding?.bottomTimelineHideLayer?.let { it.gone() }
        listener?.enableAndDisableVolumeSeekbar(false)
    }

    /**
     * When an ending credit cut is applied and the current clip is the last one, the index steps
     * back by one, so the result is not the ending credit's own position.
     */
    fun calculateIndexForNewVideo(): Int {
        var currentIndex = currentMediaItemIndex
        if ((appliedOPType != ECCreditCuts.NO_OP_CUT.id) || (appliedEndType != ECCreditCuts.NO_END_CUT.id)) {
            if ((appliedEndType == ECCreditCuts.ENDING_CUT_1.id) || appliedEndType == ECCreditCuts.ENDING_CUT_2.id) {
                if (videoClipsList?.lastIndex == currentIndex && currentIndex > 0) {
                    currentIndex -= 1
                }
            }
        }
        return currentIndex
    }

    /**
     * Pauses and rewinds, then points thumbnailIndex just past the selected clip's frames: with
     * {0: 3, 1: 7} and clip 1 selected it becomes 8, since slot 0 is the spacer. It then loads the
     * new clips at index, or after the selected clip.
     */
    fun updateAddedVideo(videoSequence: ArrayList<ECVideoEditModel>, index: Int? = null) {
        resetPlayer()
        // Keeps the lookup inside the map; with an empty map this gives -1, finds no entry and
        // falls back to ResetThumbnailIndexLambda.
        if (selectedVideoIndex >= numberOfFramesPerVideo.size) {
            selectedVideoIndex = numberOfFramesPerVideo.size - 1
        }
        numberOfFramesPerVideo[selectedVideoIndex]?.let {
            thumbnailIndex = it + 1
        } ?: ResetThumbnailIndexLambda(this).invoke()
        loadNewAddedThumbnails(
            videoIndex = index ?: (selectedVideoIndex + 1),
            isAddition = true,
            addedVideoClipsList = videoSequence,
            onThumbnailCreationComplete = TimelineRefreshAction(this)
        )
    }

    fun updatePlayerState(currentSate: Int) {
        playerCurrentState = currentSate
    }

    /**
     * Resets scroll and time state and recomputes totals after a credit change. A removal only
     * refreshes the layout; an addition builds placeholders for the first or last clip, which the
     * caller has just inserted.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateScrollAndFramesParams(isOpening: Boolean = true, isToRemove: Boolean) {
        smoothScrollToPosition()
        thumbnailIndex = 0
        getTotalMovieDuration()?.let { totalMovieDuration = it }
        playingCompletedVideosDuration = 0L
        videoClipsList?.let { clips ->
            totalMovieFrames = calculateTotalFrames(clips)
            totalThumbnailCount = totalMovieFrames
            elapsedScrollX = 0f
            playerElapsedTime = 0L
            totalScrollLength = calculateTotalScrollWidth()
            if (isOpening) {
                if (isToRemove) {
                    updateLayoutBasedOnVideoMode()
                    adapter?.notifyDataSetChanged()
                } else {
                    clips[0].clipType?.let { type ->
                        loadEmptyThumbnailLayouts(type, onCompletion = ThumbnailReloadAction(this, type))
                    }
                }
            } else if (isToRemove) {
                updateLayoutBasedOnVideoMode()
                adapter?.notifyDataSetChanged()
            } else {
                clips.last().clipType?.let { type ->
                    loadEmptyThumbnailLayouts(type, onCompletion = ThumbnailReloadAtLastAction(this, clips, type))
                }
            }
            updateScrollLengthPerClip()
        }
    }

    /**
     * Re-indexes frames for a rearranged order. It must run before videoClipsList is replaced,
     * because the old positions come from it. Frames of moved clips are taken out and re-added at
     * the end as copies with the new videoIndex and the same id.
     */
    fun updateVideoIndexOfFrames(newList: ArrayList<ECVideoEditModel>) {
        val reindexedFrames = ArrayList<Thumbnail>()
        newList.forEachIndexed { newIndex, video ->
            val oldIndex = videoClipsList?.indexOf(video)
            if (oldIndex == null || oldIndex != newIndex) {
                val frames = thumbnailList.filter { oldIndex != null && it.videoIndex == oldIndex }.toSet()
                thumbnailList.removeAll(frames)
                if (oldIndex != null) {
                    frames.forEach {
                        reindexedFrames.add(it.copy(videoIndex = newIndex))
                    }
                }
            }
        }
        thumbnailList.addAll(reindexedFrames)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Can be called from the thumbnail creator's callbacks; bitmaps are dropped once every slot is
     * filled or the view is gone, and the rest are posted to the UI thread.
     */
    fun handleBitmapLoad(
        index: Int,
        bitmap: Bitmap,
        timeInMillis: Long,
        isLastFrame: Boolean,
        sectionView: LinearLayout,
        widthTrimScale: Float,
        clipType: Int
    ) {
        if (thumbnailIndex >= thumbnailList.size) return
        if (binding != null && isAdded) {
            val context = requireContext()
            requireActivity().runOnUiThread(
                MovieTimelineBitmapRunnable(context, this, bitmap, index, isLastFrame, widthTrimScale, timeInMillis, clipType, sectionView)
            )
        }
    }

    /**
     * Addition counterpart of handleBitmapLoad, with the same guards.
     */
    fun handleBitmapLoadForAddition(
        index: Int,
        bitmap: Bitmap,
        timeInMillis: Long,
        isLastFrame: Boolean,
        sectionView: LinearLayout,
        widthTrimScale: Float,
        clipType: Int
    ) {
        if (thumbnailIndex >= thumbnailList.size) return
        if (binding != null && isAdded) {
            val context = requireContext()
            requireActivity().runOnUiThread(
                MovieTimelineBitmapRunnable(context, isLastFrame, widthTrimScale, this, bitmap, index, timeInMillis, clipType, sectionView)
            )
        }
    }

    /**
     * Puts a loaded frame into the next slot: the placeholder at thumbnailIndex is replaced, not
     * inserted, and the view is added to the clip's section. A clip's last frame is scaled by
     * widthScale, so a half-second remainder gives a 22.5 dp frame.
     */
    fun addLoadedThumbnailView(
        context: Context,
        thumbnailLoadingFragment: MovieTimelineBottomFragment,
        bitmap: Bitmap,
        currentThumbnailIndex: Int,
        isFrameLastInAList: Boolean,
        widthScale: Float,
        currentTime: Long,
        creditClipType: Int,
        sectionView: LinearLayout
    ) {
        val thumbnailView = ImageView(context)
        val frameWidth = Helper.dpToPx(if (isFrameLastInAList) widthScale * EC_MOVIE_FRAME_WIDTH else EC_MOVIE_FRAME_WIDTH)
        val frameHeight = Helper.dpToPx(EC_MOVIE_FRAME_HEIGHT)
        val params = LinearLayout.LayoutParams(frameWidth, frameHeight)
        // A frame at time 0 or 1 ms is flagged as its clip's first frame.
        val newThumbnail = Thumbnail(
            thumbnailLoadingFragment.thumbnailIndex,
            bitmap,
            currentThumbnailIndex,
            (Helper.dpToPx(EC_MOVIE_FRAME_WIDTH)).times(if (isFrameLastInAList) widthScale else 1.0f).toInt(),
            Helper.dpToPx(EC_MOVIE_FRAME_HEIGHT),
            (currentTime == 0L || currentTime == 1L),
            isFrameLastInAList,
            false,
            creditClipType,
            ECMovieTrimType.NO_TRIM.ordinal
        )

        if (thumbnailLoadingFragment.isAdded) {
            thumbnailView.background = ContextCompat.getDrawable(thumbnailLoadingFragment.requireContext(), R.drawable.rounded_corner_frame)
        }

        thumbnailView.layoutParams = params
        thumbnailView.id = View.generateViewId()
        thumbnailLoadingFragment.loadBitmapUsingGlide(thumbnailView, bitmap)
        addCustomScrollViews(
            thumbnailLoadingFragment.thumbnailIndex,
            thumbnailView,
            sectionView,
            isFrameLastInAList
        )
        // set replaces the placeholder, so the list size stays the same and thumbnailIndex simply
        // moves on.
        thumbnailLoadingFragment.thumbnailList.set(thumbnailLoadingFragment.thumbnailIndex, newThumbnail)
        thumbnailLoadingFragment.adapter?.notifyItemChanged(thumbnailLoadingFragment.thumbnailIndex)
        thumbnailLoadingFragment.thumbnailIndex += 1
        thumbnailLoadingFragment.thumbnailViewsMap[thumbnailView.id] = newThumbnail
        // If no width has been computed yet, one is estimated as frame width × movie seconds plus
        // the gaps: 135 × 7.0 + 12 = 957 for two clips.
        if (thumbnailLoadingFragment.totalScrollLength == 0) {
            val moviePlaybackTimeScrollCount =
                (thumbnailLoadingFragment.singleViewWidth.toFloat()
                    .times(thumbnailLoadingFragment.totalMovieDuration / 1000.0F)).toInt()
            val singleFrameWidthSum =
                Helper.dpToPx(MOVIE_EDIT_FRAME_PADDING) * ((thumbnailLoadingFragment.videoClipsList?.size
                    ?: 0) - 1)
            thumbnailLoadingFragment.totalScrollLength = moviePlaybackTimeScrollCount + singleFrameWidthSum
        }
    }

    /**
     * Like addLoadedThumbnailView but inserts with add, so later items shift right. The view
     * always gets a full frame size, while the Thumbnail width is still scaled for a last frame,
     * and no add-credit layouts are attached.
     */
    fun addAddedThumbnailView(
        context: Context,
        thumbnailLoadingFragment: MovieTimelineBottomFragment,
        bitmap: Bitmap,
        currentThumbnailIndex: Int,
        isFrameLastInAList: Boolean,
        widthScale: Float,
        currentTime: Long,
        creditClipType: Int,
        sectionView: LinearLayout
    ) {
        val thumbnailView = ImageView(context)
        val frameWidth = thumbnailLoadingFragment.singleViewWidth
        val frameHeight = thumbnailLoadingFragment.singleViewHeight
        val params = LinearLayout.LayoutParams(frameWidth, frameHeight)
        val newThumbnail = Thumbnail(
            thumbnailLoadingFragment.thumbnailIndex,
            bitmap,
            currentThumbnailIndex,
            (Helper.dpToPx(EC_MOVIE_FRAME_WIDTH)).times(if (isFrameLastInAList) widthScale else 1.0f).toInt(),
            Helper.dpToPx(EC_MOVIE_FRAME_HEIGHT),
            (currentTime == 0L || currentTime == 1L),
            isFrameLastInAList,
            false,
            creditClipType
        )
        if (thumbnailLoadingFragment.isAdded) {
            thumbnailView.background = ContextCompat.getDrawable(thumbnailLoadingFragment.requireContext(), R.drawable.rounded_corner_frame)
        }
        thumbnailView.layoutParams = params
        thumbnailView.id = View.generateViewId()
        thumbnailLoadingFragment.loadBitmapUsingGlide(thumbnailView, bitmap)
        sectionView.addView(thumbnailView)
        thumbnailLoadingFragment.thumbnailList.add(thumbnailLoadingFragment.thumbnailIndex, newThumbnail)
        thumbnailLoadingFragment.adapter?.notifyItemChanged(thumbnailLoadingFragment.thumbnailIndex)
        thumbnailLoadingFragment.thumbnailIndex += 1
        thumbnailLoadingFragment.thumbnailViewsMap[thumbnailView.id] = newThumbnail
        if (thumbnailLoadingFragment.totalScrollLength == 0) {
            val moviePlaybackTimeScrollCount =
                (thumbnailLoadingFragment.singleViewWidth.toFloat()
                    .times(thumbnailLoadingFragment.totalMovieDuration / 1000.0F)).toInt()
            val singleFrameWidthSum =
                Helper.dpToPx(MOVIE_EDIT_FRAME_PADDING) * ((thumbnailLoadingFragment.videoClipsList?.size
                    ?: 0) - 1)
            thumbnailLoadingFragment.totalScrollLength = moviePlaybackTimeScrollCount + singleFrameWidthSum
        }
    }

    /**
     * Slot 1, the first frame, gets the add-opening layout in front of it; the slot before the
     * trailing spacer gets the add-ending layout after it. Any other last frame of a clip gets
     * right padding equal to the clip gap. When both checks match index 1, the first branch wins.
     */
    private fun addCustomScrollViews(
        index: Int,
        thumbnailView: ImageView,
        sectionView: LinearLayout,
        isFrameLastInAList: Boolean
    ) {
        when (index) {
            1 -> {
                val addOPEffectLayout =
                    ItemEcMovieEditorAddThumbnailLayoutBinding.inflate(LayoutInflater.from(requireContext()), sectionView, false)
                sectionView.addView(addOPEffectLayout.root)
                addOPEffectLayout.ivAddEndEffectButton.gone()
                sectionView.addView(thumbnailView)
            }

            thumbnailList.size - 1 - 1 -> {
                val addEndEffectLayout =
                    ItemEcMovieEditorAddThumbnailLayoutBinding.inflate(LayoutInflater.from(requireContext()), sectionView, false)
                sectionView.addView(thumbnailView)
                sectionView.addView(addEndEffectLayout.root)
                addEndEffectLayout.ivAddOPEffectButton.gone()
                addEndEffectLayout.ivEditThumbnailButton.gone()
            }
            else -> {
                if (isFrameLastInAList) {
                    thumbnailView.setPadding(0, 0, Helper.dpToPx(MOVIE_EDIT_FRAME_PADDING), 0)
                }
                sectionView.addView(thumbnailView)
            }
        }
    }
    /**
     * Does nothing once the fragment is detached; memory and disk caching are turned off for each
     * frame bitmap.
     */
    private fun loadBitmapUsingGlide(imageView: ImageView, image: Any?) {
        if (isDetached || !isAdded) return
        Glide.with(requireContext())
            .load(image)
            .apply(
            RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
        ).into(imageView)
    }

}

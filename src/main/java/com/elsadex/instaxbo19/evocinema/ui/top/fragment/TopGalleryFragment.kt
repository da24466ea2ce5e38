/*
 * Drives the top screen's horizontal gallery strip and the bottom status area, which swaps between
 * media counts and auto-transfer progress. Observers on the activity-scoped view model feed the
 * shared mediaItemList that the adapter is built with, so each change to that list is followed by
 * a notify call. A main-thread handler runnable steps the selection through the list, while the
 * scroll listener stops it on a user drag and restarts it from the first visible item one second
 * after scrolling stops. Auto-transfer status adds or removes a ProgressItem at index 0, and while
 * that loader is first the auto scroll loop is not started.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentTopGalleryBinding
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.data.local.AutoTransferStatus
import com.elsadex.instaxbo19.evocinema.data.local.MediaCount
import com.elsadex.instaxbo19.evocinema.data.local.MediaItem
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenViewModel
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.CustomLinearLayoutManager
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.GalleryClickListener
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.TopGalleryAdapter
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder.PlayerMaster
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.doOnGlobalLayout
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.fadeOut
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.showWithAlpha

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * Setup runs in onViewCreated, so the adapter, layout manager and observers only exist once the
 * view has been created.
 */
class TopGalleryFragment : Fragment() {

    private val TAG = "TopGalleryFragment"

    lateinit var binding: FragmentTopGalleryBinding
    internal val viewModel: ECTopScreenViewModel by activityViewModels()
    private lateinit var topGalleryAdapter: TopGalleryAdapter
    /**
     * Set when a transfer completes; the next list to arrive drops the leftover loader and starts
     * auto scroll, and onGalleryListPosted clears the flag again.
     */
    var shouldStartAutoScroll = false
    private var playerMaster: PlayerMaster? = null
    /**
     * True from Started until Completed, Cancelled or Idle; while set, the end of a user scroll
     * does not schedule the auto scroll restart.
     */
    private var isAutoTransferInProgress = false

    /**
     * Runs the delayed swap from the transfer view back to the media counts; its pending callbacks
     * are dropped in onDestroy and onResume.
     */
    private var bottomTransferViewFadeOutHandler = Handler(Looper.getMainLooper())
    /**
     * Records that a swap was scheduled but has not run yet, so onResume can schedule it again
     * after clearing the handler.
     */
    private var isMediaCountSwapPending = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTopGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAutoScroll()
        // The handlers use the main looper, not the view, so pending runnables are removed here to
        // keep them from reaching the binding later.
        bottomTransferViewFadeOutHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        stopAutoScroll()
        // Both loops stop while paused; onResume restarts auto scroll but not the one-second
        // manual restart.
        stopManualScrollHandler()
    }

    override fun onResume() {
        super.onResume()
        // Restarts auto scroll from the saved selection. Posts any pending swap back to the media
        // count again.
        startBottomGalleryScroll()
        // Cleared before the swap is scheduled again, so it is not queued twice.
        bottomTransferViewFadeOutHandler.removeCallbacksAndMessages(null)
        if (isMediaCountSwapPending) showMediaCountVew()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: playerMaster must exist before the adapter is built with it, and the
        // adapter must exist before observers can notify it.
        initVariable()
        initGalleryList()
        addObserver()
        addListeners()
    }

    private fun addListeners() {
        // Each click is posted to the view model as a gallery event; the top screen handles it.
        binding.llViewAll.setSafeOnClickListener {
            ViewAllClickListener(this@TopGalleryFragment).invoke(it)
        }
        binding.btnWifi.setSafeOnClickListener {
            WifiClickListener(this@TopGalleryFragment).invoke(it)
        }
        binding.btnMore.setSafeOnClickListener {
            MoreClickListener(this@TopGalleryFragment).invoke(it)
        }
        binding.walkthroughContainer.setSafeOnClickListener {
            // Tapping the overlay hides the walkthrough and then opens the empty gallery dialog.
            showTopScreenWalkthrough(false)
            handleEmptyCardClick()
        }
        binding.viewAutoTransfer.setSafeOnClickListener {
            AutoTransferClickListener(this@TopGalleryFragment).invoke(it)
        }
    }

    private fun addObserver() {
        // A coroutine in the fragment's lifecycle scope, separate from the LiveData observers
        // below, which are bound to the view lifecycle.
        lifecycleScope.launch(block = ObserveCoroutine(this@TopGalleryFragment))
        viewModel.mediaItemList.observe(viewLifecycleOwner) { list -> onMediaItemListChanged(list) }
        viewModel.mediaItem.observe(viewLifecycleOwner) { item -> onMediaItemUpdate(item) }
        // Null statuses are ignored.
        viewModel.autoTransferStatus.observe(viewLifecycleOwner) { status ->
            status?.let { onAutoTransferStatusChanged(it) }
        }
        viewModel.mediaCount.observe(viewLifecycleOwner) { mediaCount ->
            onMediaCountChanged(
                mediaCount
            )
        }
        viewModel.wifiState.observe(viewLifecycleOwner) { state -> onWifiStateChanged(state) }

        val showTopWalkthrough = viewModel.showTopWalkthrough
        showTopWalkthrough.observe(
            viewLifecycleOwner
        ) { showOverlay -> showTopScreenWalkthrough(showOverlay) }
    }

    private fun addMediaItem(mediaItem: MediaItem) {
        mediaItemList.add(mediaItem)
        if (mediaItemList.size > 0) {
            topGalleryAdapter.notifyItemChanged(mediaItemList.size - 1)
        } else {
            topGalleryAdapter.notifyItemChanged(0)
        }
    }

    private fun onMediaItemUpdate(item: MediaItem) {
        // Single item updates are not applied to the gallery here
    }

    private fun onMediaItemListChanged(list: List<MediaItem>) {
        // The list is applied 400 ms later on the main thread; each emission posts its own delayed
        // apply, and they run in the order they were posted.
        Handler(Looper.getMainLooper()).postDelayed(
            { applyMediaItemList(list) },
            400L
        )
    }

    private fun applyMediaItemList(list: List<MediaItem>) {
        // After Completed the loader is still at index 0, so it is removed here; isLoaderAdded
        // below is then false and no loader is added back.
        if (shouldStartAutoScroll && mediaItemList.isNotEmpty() && mediaItemList[0] is MediaItem.ProgressItem) {
            mediaItemList.removeAt(0)
        }
        // Otherwise a loader that is in progress survives the replacement. Example: loader first
        // and a new list of 5 items gives the loader plus 5 items, size 6.
        val isLoaderAdded = mediaItemList.isNotEmpty() && mediaItemList[0] is MediaItem.ProgressItem
        // 1. Replace the list
        mediaItemList.clear()
        mediaItemList.addAll(list)
        // 2. Add loader at start if needed
        if (isLoaderAdded) {
            mediaItemList.add(
                0,
                MediaItem.ProgressItem(0)
            )
        }
        // 3. Refresh the list or start auto scroll
        binding.rvGalleryMediaList.post { onGalleryListPosted() }
        // 4. Update count
        viewModel.getPicVideoCount(list)
    }

    /**
     * A full notify is used because the whole list was replaced; auto scroll starts only once
     * after a completed transfer, then the flag is reset so later lists only refresh.
     */
    fun onGalleryListPosted() {
        if (shouldStartAutoScroll) {
            topGalleryAdapter.notifyDataSetChanged()
            startAutoScroll()
            shouldStartAutoScroll = false
        } else {
            topGalleryAdapter.notifyDataSetChanged()
        }
    }

    private fun onAutoTransferStatusChanged(status: AutoTransferStatus) {
        handleAutoTransferStatus(status)
    }

    private fun onMediaCountChanged(count: MediaCount) {
        updateImageCountText(count)
    }

    private fun onWifiStateChanged(state: Boolean) {
        handleWifiState(state)
    }

    private fun handleWifiState(state: Boolean) {
        // Connected and disconnected Wi-Fi icons
        val wifiIcon = if (state) 2131231706 else 2131231705
        // Both Wi-Fi buttons always show the same icon.
        binding.btnWifi.setImageDrawable(AppCompatResources.getDrawable(requireContext(), wifiIcon))
        binding.btnWifi1.setImageDrawable(AppCompatResources.getDrawable(requireContext(), wifiIcon))
    }

    /**
     * Removes only the first EmptyItem and stops at once, so the iterator is not used again after
     * the notify.
     */
    private fun removeEmptyCardFromList() {
        val iterator = mediaItemList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is MediaItem.EmptyItem) {
                iterator.remove()
                topGalleryAdapter.notifyDataSetChanged()
                break
            }
        }
    }

    private fun drawBorderToEmptyItem(position: Int) {
        // Waits for a layout pass so the card at the position is laid out; if it is off screen,
        // findViewByPosition returns null and no border is drawn.
        binding.rvGalleryMediaList.doOnGlobalLayout {
            binding.rvGalleryMediaList.layoutManager?.findViewByPosition(position)?.background =
                (ContextCompat.getDrawable(
                    binding.rvGalleryMediaList.context,
                    R.drawable.rounded_border_primary
                ))
        }
    }

    /**
     * Run by the delayed swap; clearing the pending flag keeps onResume from scheduling it again.
     */
    fun showMediaCountAndFadeOut() {
        isMediaCountSwapPending = false
        binding.mediaCountSection.show()
        binding.viewAutoTransfer.fadeOut()
    }

    /**
     * Index of the next item the auto scroll runnable selects.
     */
    private var scrollPosition = 0
    private val scrollHandler = Handler(Looper.getMainLooper())

    /**
     * Each run selects scrollPosition, scrolls to it and posts itself again with a delay set by
     * the item type; past the end it wraps to 0 with no delay. Example: image, video, image are
     * selected at 0 s, 4 s and 8 s, then at 12 s the position is 3, which equals itemCount, so the
     * loop restarts at 0.
     */
    private val scrollRunnable: Runnable =
        object : Runnable {
            override
            fun run() {
                if (scrollPosition < topGalleryAdapter.itemCount) {
                    topGalleryAdapter.updateSelectedPosition(scrollPosition)
                    val layoutManager = binding.rvGalleryMediaList.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // When the target is at or past the last visible item, the row is shifted with
                    // the slower snap-to-start scroller instead; -1 means nothing is laid out yet.
                    if (scrollPosition >= lastVisibleItemPosition && lastVisibleItemPosition != -1) {
                        moveToFirst(scrollPosition)
                    } else {
                        binding.rvGalleryMediaList.smoothScrollToPosition(scrollPosition)
                    }
                    // Decide the delay based on the current item
                    val delay = when (mediaItemList[scrollPosition]) {
                        is MediaItem.ImageItem, is MediaItem.VideoItem -> 4000L // 4 seconds
                        is MediaItem.ProgressItem, is MediaItem.EmptyItem -> 1L     // 1 millisecond
                    }
                    // Incremented before posting again, so the next run selects the following
                    // item.
                    scrollPosition++
                    Log.v("TAG", "run: scrollRunnable invoked: $scrollPosition")
                    scrollHandler.postDelayed(this, delay)
                } else {
                    scrollPosition = 0
                    binding.rvGalleryMediaList.scrollToPosition(scrollPosition)
                    topGalleryAdapter.updateSelectedPosition(scrollPosition)
                    // run again from 0
                    scrollHandler.postDelayed(this, 0)
                }
            }
        }

    /**
     * While a loader is first, the loop is not started and the first item is only marked as
     * selected.
     */
    private fun startAutoScroll(position: Int = 0) {
        Log.v(TAG, "startAutoScroll: position: $position")
        if (!isLoaderAddedInGalleryList()) {
            scrollPosition = position
            scrollHandler.post(scrollRunnable)
        } else {
            // Let's mark first item
            topGalleryAdapter.resetSelectedPosition(true)
        }
    }

    private fun startBottomGalleryScroll() {
        // Resumes from the adapter's selected index; -1 means nothing is selected, so the loop
        // starts at 0.
        if (topGalleryAdapter.getSelectedItemIndex() != -1) {
            startAutoScroll(topGalleryAdapter.getSelectedItemIndex())
        } else {
            startAutoScroll(0)
        }
    }

    private fun stopAutoScroll() {
        scrollHandler.removeCallbacks(scrollRunnable)
    }

    /**
     * The parameter hides the field of the same name, and a null layout manager does nothing.
     * Example: last visible is 3 and the position is 3, so item 3 scrolls to the left edge and the
     * items after it come into view.
     */
    private fun moveToFirst(scrollPosition: Int) {
        val layoutManager = customLayoutManager
        layoutManager?.apply {
            val lastVisibleItemPosition = findLastVisibleItemPosition()
            if (scrollPosition >= lastVisibleItemPosition && lastVisibleItemPosition != -1) {
                val smoothScroller = TopGallerySmoothScroller(
                    binding.rvGalleryMediaList.context,
                )
                smoothScroller.targetPosition = lastVisibleItemPosition
                layoutManager.startSmoothScroll(smoothScroller)
            }
        }
    }

    // region Manual gallery interaction
    private var visibleScrolledPosition = -1
    /**
     * These two flags together tell a user drag apart from a settle or programmatic scroll in the
     * listener below.
     */
    private var isProgrammaticallyScrolling = false
    private var isUserScrolling = false
    /**
     * Null if the activity was gone when the list was set up; the scroll lookups through it then
     * do nothing.
     */
    private var customLayoutManager: CustomLinearLayoutManager? = null

    private val manualScrollHandler = Handler(Looper.getMainLooper())
    /**
     * Restarts auto scroll from the first item the user left visible.
     */
    private val manualScrollRunnable: Runnable = object : Runnable {
        override


        fun run() {
            // This run() method will execute when the delay is over
            manualScrollHandler.postDelayed(this, 1L)
            startAutoScroll(visibleScrolledPosition)
            manualScrollHandler.removeCallbacks(this)
        }
    }

    private fun startManualScrollHandler() {
        // Post the runnable with a 1-second (1000ms) delay
        manualScrollHandler.postDelayed(manualScrollRunnable, 1000L)

    }

    private fun stopManualScrollHandler() {
        // Remove any pending manual scroll callbacks
        manualScrollHandler.removeCallbacks(manualScrollRunnable)
    }

    /**
     * Only updates the flags and the position; stopping and restarting are done through the
     * handlers above.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // RecyclerView stopped scrolling
                    if (isUserScrolling) {
                        isUserScrolling = false
                        Log.d("RecyclerView", "User stopped scrolling manually.")
                        // During a transfer, auto scroll stays stopped after a drag.
                        if (!isAutoTransferInProgress) {
                            startManualScrollHandler()
                        }
                    }

                    if (isProgrammaticallyScrolling) {
                        isProgrammaticallyScrolling = false
                        Log.d("RecyclerView", "Programmatic scroll finished.")
                    }
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // User is dragging the RecyclerView
                    if (!isProgrammaticallyScrolling && !isUserScrolling) {
                        isUserScrolling = true
                        Log.d("RecyclerView", "User started scrolling manually.")

// common for scrolling for both auto and by touch/manual
                        stopManualScrollHandler()
                        stopAutoScroll()
                        topGalleryAdapter.resetSelectedPosition()
                    }
                }

                RecyclerView.SCROLL_STATE_SETTLING -> {
                    // RecyclerView is automatically scrolling (e.g. smoothScrollToPosition or fling)
                    if (!isProgrammaticallyScrolling) {
                        isProgrammaticallyScrolling = true
                        Log.d("RecyclerView", "RecyclerView is programmatically settling (smooth scroll).")
                    }
                }
            }
        }

        // Tracks the first visible item so auto scroll resumes from there
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (dx != 0 || dy != 0) {
                // There was an actual scroll offset — user is manually scrolling
                if (!isUserScrolling && !isProgrammaticallyScrolling) {
                    isUserScrolling = true
                    Log.d("RecyclerView", "User started scrolling manually.")
                }
            }
            // Example: the user leaves item 4 as the first visible item, so the restart one second
            // later begins at 4.
            val firstVisible = customLayoutManager?.findFirstVisibleItemPosition()
            if (firstVisible != null && firstVisible != RecyclerView.NO_POSITION) {
                visibleScrolledPosition = firstVisible
            }
        }
    }
    // endregion

    // region Empty Item
    private fun handleEmptyCardClick() {
        // The dialog's callback is empty, so closing it has no effect here.
        ECDialogUtil().showEmptyGalleryDialog(requireContext()) {
        }.show()
    }

    // endregion

    // region auto Transfer
    private fun handleAutoTransferStatus(status: AutoTransferStatus) {
        // Started stops the scroll, drops the empty card and clears the selection, then shows the
        // loader only when the camera's transfer info reports a positive total and a transfer in
        // progress.
        when (status) {
            is AutoTransferStatus.Started -> {
                isAutoTransferInProgress = true
                stopAutoScroll()

                removeEmptyCardFromList()
                unSelectCard() // unselect the gallery item

                val transferInfo = ECBluetoothServiceClass.Camera.autoTransferInfo
                // A null info counts as a total of 0, so no loader is shown.
                if ((transferInfo?.totalTransferCount ?: 0) > 0 &&
                    ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress == true
                ) {
                    // Only continue if properly initialized
                    startAutoTransferLoader(status)
                    // Update UI for transfer start
                    showTransferringLoader()
                    setTransferringText(
                        status.imageCount.toString(),
                        ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount.toString(),
                    )
                }
            }

            is AutoTransferStatus.Progress -> {
                // Update progress UI
                setProgress(status.progress)
            }

            is AutoTransferStatus.Completed -> {
                isAutoTransferInProgress = false
                // The loader stays at index 0 so the gallery does not jump; the next list update
                // removes it and starts auto scroll.
                shouldStartAutoScroll = true

                // Update UI for completion
                removeAutoTransferLoader(shouldUpdateAdapter = false)
                setTransferComplete(status.isSuccess, status.completedCount.toString())
            }

            is AutoTransferStatus.Cancelled -> {
                isAutoTransferInProgress = false

                // Removes the loader at once and restarts auto scroll from 0 directly, without
                // waiting for a list update.
                removeAutoTransferLoader()
                startAutoScroll()
                setProgress(0)
                setTransferComplete(false, "")
            }

            is AutoTransferStatus.Idle -> {
                // Reset UI to idle state
                resetBottomStatus(status)
            }

            else -> {}
        }
    }

    /**
     * Reuses a loader that is already first instead of adding a second one, then scrolls to 0 so
     * the loader is visible.
     */
    private fun startAutoTransferLoader(status: AutoTransferStatus.Started) {
        if (mediaItemList.isEmpty() || mediaItemList[0] !is MediaItem.ProgressItem) {
            mediaItemList.add(0, MediaItem.ProgressItem(0))
            topGalleryAdapter.notifyItemInserted(0)
        } else {
            topGalleryAdapter.notifyItemChanged(0)
        }
        binding.rvGalleryMediaList.scrollToPosition(0)
    }

    /**
     * With shouldUpdateAdapter false nothing is removed or notified, and the loader is left for
     * applyMediaItemList. When removing it empties the list, an EmptyItem is added so the empty
     * card shows. Example: a list holding only the loader becomes an empty list, then a list
     * holding one EmptyItem.
     */
    private fun removeAutoTransferLoader(shouldUpdateAdapter: Boolean = true) {
        if (mediaItemList.isEmpty()) return
        if (mediaItemList[0] is MediaItem.ProgressItem) {
            if (shouldUpdateAdapter) {
                mediaItemList.removeAt(0)
            }
            // Now check list status
            if (mediaItemList.isEmpty()) {
                // No items and no loader -> Add empty item
                mediaItemList.add(MediaItem.EmptyItem(0))
            }
            if (shouldUpdateAdapter) {
                topGalleryAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun resetBottomStatus(status: AutoTransferStatus.Idle) {
        isAutoTransferInProgress = false
        removeAutoTransferLoader()
        // Idle resets the bottom area at once: counts are shown and the transfer view is hidden.
        binding.errorIcon.setImageResource(R.drawable.ic_no_card)
        binding.progressCircular.hide()
        binding.mediaCountSection.show()
        binding.viewAutoTransfer.gone()
        setProgress(0)
        // The transfer view is already gone at this point, so this call schedules nothing.
        showMediaCountVew()
    }

    private fun setProgress(progress: Int) {
        binding.progressCircular.setProgress(progress)
    }

    /**
     * Success shows the completed count, failure shows the balance count from the last transfer
     * info; both then schedule the swap back to the counts after 3 s.
     */
    private fun setTransferComplete(isFinished: Boolean, transferText: String) {
        if (isFinished) {
            binding.errorIcon.setImageResource(R.drawable.ic_no_card)

            binding.progressCircular.hide()
            setProgress(0)
            binding.errorIcon.show()
            binding.transferringText.text = getString(R.string.hooray_transfer_completed, transferText)
        } else {
            binding.errorIcon.setImageResource(R.drawable.ic_card_error)

            binding.progressCircular.hide()
            binding.errorIcon.show()
            binding.transferringText.text = getString(
                R.string.transfer_error,
                ECBluetoothServiceClass.shared.lastTransferInfo?.balanceTransferCount
            )
        }
        showMediaCountVew()
    }

    private fun setTransferringText(transferredCount: String, totalCount: String) {
        binding.transferringText.text = getString(R.string.media_transferring, transferredCount, totalCount)
    }

    private fun showTransferringLoader() {
        // Hides the counts and shows the progress ring in place of the error icon.
        isMediaCountSwapPending = false
        binding.mediaCountSection.gone()
        binding.viewAutoTransfer.showWithAlpha()
        binding.errorIcon.gone()
        binding.progressCircular.show()
    }

    private fun showMediaCountVew() {
        // Only when the transfer view is showing: after 3 s the count section comes back and the
        // transfer view fades out. The pending swap is posted again in onResume and dropped in
        // onDestroy.
        if (binding.viewAutoTransfer.isVisible) {
            isMediaCountSwapPending = true
            bottomTransferViewFadeOutHandler.postDelayed(
                { showMediaCountAndFadeOut() }, 3000L
            )
        }
    }
    // endregion

    fun showTopScreenWalkthrough(showOverlay: Boolean){
        if (showOverlay) {
            binding.walkthroughContainer.show()
        } else {
            binding.walkthroughContainer.gone()
        }
    }
    private fun updateImageCountText(mediaCount: MediaCount) {
        binding.pictureCount.text = mediaCount.picCount.toString()
        binding.movieCount.text = mediaCount.videoCount.toString()
    }

    /**
     * Passed to the adapter at setup; each change made here is followed by a notify call so the
     * adapter shows it.
     */
    val mediaItemList = mutableListOf<MediaItem>()
    private fun initGalleryList() {
        topGalleryAdapter = TopGalleryAdapter(mediaItemList, playerMaster)
        topGalleryAdapter.setClickListener(object : GalleryClickListener {
            override fun highlightItemPosition(position: Int) {
                // Borders are drawn only while the view model flags the walkthrough.
                if (viewModel.showTopScreenWalkthrough) {
                    drawBorderToEmptyItem(position)
                }
            }

            override fun onCardItemClick(mediaItem: MediaItem) {
                handleGalleryDetailNavigation(mediaItem)
            }

            override fun onEmptyCardClick() {
                handleEmptyCardClick()
            }
        })
        // Built from the activity's base context; if the fragment has no activity, the layout
        // manager stays null.
        customLayoutManager = activity?.baseContext?.let {
            CustomLinearLayoutManager(
                it,
                RecyclerView.HORIZONTAL,
                false,
                50.0F
            )
        }
        binding.rvGalleryMediaList.layoutManager = customLayoutManager
        binding.rvGalleryMediaList.addOnScrollListener(scrollListener)
        // With no item animator, the frequent full notifies do not animate each card.
        binding.rvGalleryMediaList.itemAnimator = null
        binding.rvGalleryMediaList.adapter = topGalleryAdapter
    }

    private fun initVariable() {
        // Null when the fragment has no activity; the adapter is then built with no player.
        playerMaster = activity?.baseContext?.let { PlayerMaster(it) }
    }

    private fun isLoaderAddedInGalleryList(): Boolean {
        // The same test as isLoaderAdded in applyMediaItemList.
        return mediaItemList.isNotEmpty() && mediaItemList[0] is MediaItem.ProgressItem
    }

    fun handleGalleryDetailNavigation(mediaItem: MediaItem) {
        // Only images and videos open the detail screen; progress and empty items give a null uid,
        // so nothing happens.
        val uid = when (mediaItem) {
            is MediaItem.ImageItem -> mediaItem.uid
            is MediaItem.VideoItem -> mediaItem.uid
            else -> null
        }

        uid?.let {
            // The item is looked up on the IO dispatcher, in a scope not tied to this fragment,
            // and the detail screen is started on the main thread.
            CoroutineScope(Dispatchers.IO).launch(block = GalleryDetailCoroutine(it, this@TopGalleryFragment))
        }
    }

    private fun unSelectCard() {
        // A full notify redraws every card without its selection.
        topGalleryAdapter.resetSelectedPosition()
        topGalleryAdapter.notifyDataSetChanged()
    }
}

/*
 * Shows the notification list. On creation it marks every stored notification read, then collects
 * the list and the pending QR upload count from its view model into one adapter. A stored refresh
 * lambda ties the two streams together, so a new count re-renders the latest list. Scrolling logs
 * an analytics view event for each newly seen visible position, and back presses and the details
 * button leave through finish, which adds a left-to-right exit transition.
 */
package com.elsadex.instaxbo19.evocinema.ui.notifications

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.databinding.ActivityEcNotificationBinding
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryNewActivity
import com.elsadex.instaxbo19.evocinema.ui.notifications.adapters.ECNotificationsAdapter
import com.elsadex.instaxbo19.evocinema.ui.notifications.adapters.OnButtonClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECNotificationActivity : ECBaseActivity() {

    internal lateinit var viewModel: ECNotificationActivityViewModel
    private lateinit var binding: ActivityEcNotificationBinding

    /**
     * Starts at 0 and is read when notification data emits; a count change also refreshes the
     * list with the latest data.
     */
    internal var qrUploadPendingCount = 0

    /**
     * Null until the first notification list arrives; afterwards it re-renders that list with
     * whatever count is current.
     */
    private var refreshNotificationItems: (() -> Unit)? = null

    private var adapter: ECNotificationsAdapter? = null

    /**
     * Holds adapter positions, not notification ids, so each position logs at most once per
     * activity instance.
     */
    private var loggedNewsIds: MutableList<Int> = mutableListOf()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ECNotificationActivity::class.java)
            val options = ActivityOptions.makeCustomAnimation(
                context,
                R.anim.slide_in_right,
                R.anim.slide_out_left
            ).toBundle()
            context.startActivity(intent, options)
        }
    }

    private fun getAndObserveNotificationData() {
        lifecycleScope.launch {
            // Each new list replaces the refresh lambda, and collectLatest cancels handling of an
            // older list once a newer one arrives.
            viewModel.notificationData.collectLatest { data ->
                refreshNotificationItems = {
                    adapter?.updateNotificationItems(
                        data,
                        qrUploadPendingCount
                    )
                }
                refreshNotificationItems?.invoke()
            }
        }
    }

    private fun getQRCodeUploadPendingCount() {
        lifecycleScope.launch {
            viewModel.qrUploadPendingCount.collectLatest { count ->
                qrUploadPendingCount = count
                // Before the first list emits, the lambda is null, so the count is only stored and
                // applied when the list arrives.
                refreshNotificationItems?.invoke()
            }
        }
    }

    private fun initialiseAdapter() {
        // The adapter starts empty with the count known now, 0 unless the count collector has
        // already stored a value.
        adapter = ECNotificationsAdapter(
            this,
            ArrayList(),
            qrUploadPendingCount,
            object : OnButtonClickListener {
                override fun onDetailsBtnClick() {
                    // Notifies a local receiver registered for this action, opens the gallery,
                    // then finishes so this screen leaves the back stack.
                    val intent = Intent("SETTINGS_SCREEN_BROADCAST_RECEIVER_NAME")
                    LocalBroadcastManager.getInstance(this@ECNotificationActivity)
                        .sendBroadcast(intent)
                    ECGalleryNewActivity.startActivity(this@ECNotificationActivity, true)
                    finish()
                }
            }
        )
        binding.recyclerNotification.apply {
            layoutManager =
                LinearLayoutManager(this@ECNotificationActivity)
            adapter = this@ECNotificationActivity.adapter

            // RecyclerView also calls onScrolled with dx and dy of 0 when the visible range
            // changes after layout, so rows shown at first can be logged without scrolling.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateReadStatus()
                }
            })
        }
    }

    private fun markNotificationsAsRead() {
        InstaxDatabaseClient.shared.markReadAllNotifications()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEcNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel =
            ViewModelProvider(this).get(
                ECNotificationActivityViewModel::class.java
            )

        binding.layoutTopBar.apply {
            customiseTopBar(this, R.drawable.ic_notification, R.string.notifications_upper_case)
        }
        // The list collector starts only after the adapter is built, so its refresh lambda finds
        // an adapter to update.
        getQRCodeUploadPendingCount()
        initialiseAdapter()
        markNotificationsAsRead()
        getAndObserveNotificationData()
        setClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        loggedNewsIds = mutableListOf()
    }

    private fun setClickListeners() {
        binding.layoutTopBar.ivTopBarStart.setSafeOnClickListener(
            FinishOnClickListener(
                this
            )
        )
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    // Logs a view event once per visible notification position
    private fun updateReadStatus() {
        val layoutManager = binding.recyclerNotification.layoutManager as LinearLayoutManager

        // With items present only fully visible rows count; with none, the plain last visible
        // position is used, which is NO_POSITION (-1) for an empty list.
        val lastVisibleItemPosition = if (!adapter?.galleryItems.isNullOrEmpty()) {
            layoutManager.findLastCompletelyVisibleItemPosition()
        } else {
            layoutManager.findLastVisibleItemPosition()
        }
        // A single item may never be fully visible, so with one item its partly visible position
        // is taken instead.
        val firstVisibleItemPosition = if ((adapter?.galleryItems.orEmpty().size) > 1) {
            layoutManager.findFirstCompletelyVisibleItemPosition()
        } else {
            layoutManager.findFirstVisibleItemPosition()
        }

        // Skips when nothing is visible or no row is fully shown; e.g. first 2 and last 4 checks
        // positions 2, 3 and 4.
        if (firstVisibleItemPosition != RecyclerView.NO_POSITION && firstVisibleItemPosition <= lastVisibleItemPosition) {
            for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                val notificationEntity = adapter?.getNotificationAt(position)

                notificationEntity?.let {
                    if (!loggedNewsIds.contains(position)) {
                        loggedNewsIds.add(position)
                        InstaxAnalytics.shared.logNewsViewItem(it)
                    }
                }
            }
        }
    }

    /**
     * The exit animation is applied after super.finish, so every finish call here uses it instead
     * of the default.
     */
    override fun finish() {
        super.finish()
        activityTransitionExitFromLeftToRight()
    }
}

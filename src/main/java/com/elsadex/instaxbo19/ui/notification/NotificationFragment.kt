/*
 * Shows the paged notification list and marks rows as read once they are fully on screen.
 * onCreateView inflates the binding, builds the adapter and RecyclerView, then launches four
 * collectors on the view lifecycle scope, each given the fragment itself. onResume launches them
 * again when MainActivity.isUserInNotificationFragment is false, and onDestroyView clears that
 * flag. Scroll and first-layout callbacks both call checkFullyVisibleItems. It logs a view event
 * once per notification id and sends each newly seen unread item to the shared view model.
 */
package com.elsadex.instaxbo19.ui.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.URLUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.databinding.FragmentNotificationBinding
import com.elsadex.instaxbo19.ui.BaseFragment
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.ui.viewmodel.NotificationViewModel
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import kotlinx.coroutines.launch

class NotificationFragment : BaseFragment() {

    /**
     * When this is 1 or less, checkFullyVisibleItems uses partly visible positions, so a single
     * row taller than the list is still found.
     */
    internal var totalNotificationCount = 0
    internal var readNotificationCount = 0
    internal var unreadNotificationCount = 0
    private var notificationListener: ((value: NotificationEntity) -> Unit)? = null

    internal lateinit var recyclerView: RecyclerView
    internal lateinit var adapter: NotificationAdapter
    lateinit var binding: FragmentNotificationBinding
    /**
     * Holds the ids already logged as viewed. Each addition replaces the list with a new one, and
     * it is never cleared, so each id is logged at most once per fragment instance.
     */
    private var notificationIdList = listOf<Int>()

    internal val sharedViewModel: NotificationViewModel by activityViewModels()

    /**
     * Keeps the unread count the activity observed, the same value UnreadCountCollector stores.
     */
    fun updateUnreadCount(count: Int) {
        unreadNotificationCount = count
    }

    internal fun checkFullyVisibleItems() {
        // The cast relies on the LinearLayoutManager set in setupNotificationRecyclerView, so this
        // must run after that setup.
        val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

        // For example, with a count of 5 and rows 3 to 6 fully shown, first is 3 and last is 6.
        val first =
            if (totalNotificationCount > 1) layoutManager.findFirstCompletelyVisibleItemPosition()
            else layoutManager.findFirstVisibleItemPosition()
        val last =
            if (totalNotificationCount > 1) layoutManager.findLastCompletelyVisibleItemPosition()
            else layoutManager.findLastVisibleItemPosition()

        // NO_POSITION (-1) comes back when no row qualifies, for example when none is fully
        // visible; the loop is then skipped.
        if ((first != RecyclerView.NO_POSITION) && (first <= last)) {
            for (i in first..last) {
                // peek reads the loaded item without triggering a page load; an unloaded
                // placeholder gives null, which fails the type check.
                val notificationItem = adapter.peek(i)
                if (notificationItem is NotificationListItem.Item) {
                    if (!notificationIdList.contains(notificationItem.notification.id)) {
                        notificationIdList = notificationIdList + notificationItem.notification.id
                        notificationItem.notification.let { InstaxAnalytics.shared.logNewsViewItem(it) }
                    }

                    if (!notificationItem.notification.isRead) {
                        // The flag is set on the held entity first, so later checks of the same
                        // object skip the update.
                        notificationItem.notification.isRead = true
                        sharedViewModel.updateNotificationReadStatus(
                            notificationItem.notification.id,
                            true
                        )
                    }
                }
            }
        }
    }

    internal fun observeDataForUIUpdate() {
        // The view's lifecycleScope ends with the view, so collectors stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = NotificationListCollector(this@NotificationFragment))
        viewLifecycleOwner.lifecycleScope.launch(block = TotalCountCollector(this@NotificationFragment))
        viewLifecycleOwner.lifecycleScope.launch(block = ReadCountCollector(this@NotificationFragment))
        viewLifecycleOwner.lifecycleScope.launch(block = UnreadCountCollector(this@NotificationFragment))
    }

    private fun setupNotificationRecyclerView() {
        adapter = NotificationAdapter(
            requireContext(),
            NotificationDetailsClickHandler(this)
        )

        recyclerView = binding.notificationRecyclerView
        // With no item animator, rows that change read state redraw without animation.
        recyclerView.itemAnimator = null

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setItemViewCacheSize(20)
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // post moves the visibility check out of the scroll callback to a later pass of
                // the main message loop.
                recyclerView.post {
                    super.onScrolled(view, dx, dy)
                    checkFullyVisibleItems()
                }
            }
        })

        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so this checks the rows once after the first
                // layout; after that, only scrolling triggers the check.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                checkFullyVisibleItems()
            }
        })
    }

    internal fun showDetails(notification: NotificationEntity) {
        // A browser view opens only for a non-empty string that URLUtil accepts; otherwise the
        // click does nothing and nothing is logged.
        if (!notification.eventUrl.isNullOrEmpty() && URLUtil.isValidUrl(notification.eventUrl)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(notification.eventUrl))
            InstaxAnalytics.shared.logNewsOpenLink(notification)
            startActivity(intent)
        }
    }

    internal fun showNoDataMessage(showMessage: Boolean) {
        with(ViewExtensions) {
            if (showMessage)
                binding.noNewsText.show()
            else
                binding.noNewsText.gone()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The title is set as soon as the fragment attaches; the safe call skips this when
        // listener is null.
        listener?.updateTitle(getString(R.string.menu_news))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationBinding.inflate(LayoutInflater.from(requireContext()), container, false)

        setupNotificationRecyclerView()

        observeDataForUIUpdate()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MainActivity.isUserInNotificationFragment = false
    }

    override fun onResume() {
        super.onResume()

        // The flag lives on MainActivity rather than on this instance. It is false on first
        // display and after onDestroyView, and only then are the collectors launched here.
        if (!MainActivity.isUserInNotificationFragment) {
            observeDataForUIUpdate()
        }
        MainActivity.isUserInNotificationFragment = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler is created once per fragment instance and kept when the view is recreated.
        if (notificationListener == null) {
            notificationListener = NewNotificationHandler(this)
        }
    }

    companion object {
        fun start(context: Context) {
            val intent =
                Intent(
                    context,
                    NotificationFragment::class.java
                )
            context.startActivity(intent)
        }

        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }
}

/*
 * Shows the camera's activity data as a bar or pie chart in a fragment container, with a
 * video/photo toggle, a chart-type button and an options menu that can fetch the data again.
 * onCreate shows a loading dialog, subscribes to camera connection events, asks the Bluetooth
 * service for activity data and then wires the listeners, so the fetch is already running before
 * any input is handled. Helper objects get this instance and share its state through the internal
 * members: viewModel, dialog and currentChartType. A lost connection shows one prebuilt error
 * dialog, and the event subscription lasts until onDestroy.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.databinding.EraActivityBinding
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.era.fragment.BarChartFragment
import com.elsadex.instaxbo19.evocinema.ui.era.fragment.PieChartFragment
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.ViewUtils
import com.elsadex.instaxbo19.util.ChartType
import com.elsadex.instaxbo19.util.GraphToggleOption
import com.elsadex.instaxbo19.util.ProgressDialogType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ERAActivity : ECBaseActivity() {
    private lateinit var binding: EraActivityBinding
    /**
     * The loading dialog created in onCreate is kept in this internal field, so other code in the
     * module can reach it.
     */
    internal var dialog: ECCustomProgressDialog? = null
    /**
     * Built once in initCameraDisconnectListener and reused on every disconnect event instead of
     * being created again.
     */
    private var showCameraConnectionLostDialog: Dialog? = null
    internal val viewModel: ERAViewModel by viewModels()
    /**
     * Holds the last side picked in updateToggleButton; the view model is told about the same
     * choice separately.
     */
    private var graphToggleOption: GraphToggleOption = GraphToggleOption.VIDEO
    private var cameraConnectionStatusDisposable: Disposable? = null
    /**
     * Starts as BAR_CHART to match the pie-chart icon set on the top bar in onCreate, which offers
     * the other chart type.
     */
    internal var currentChartType = ChartType.BAR_CHART

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EraActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The loading dialog is shown before the data request below is made, so it covers the
        // whole fetch.
        showProgressDialog()
        initCameraDisconnectListener()
        // false means the data is only fetched, not cleared.
        fetchOrClearActivityData(false)
        addListeners()

        customiseTopBar(
            binding.topBar,
            iconTopBarStart = R.drawable.ic_back_arrow,
            textTitle = R.string.evo_activity_title,
            iconTopBarEnd2 = R.drawable.icon_pie_chart,
            iconTopBarEnd3 = R.drawable.icon_dots,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event bus callbacks from reaching this activity once it is destroyed.
        cameraConnectionStatusDisposable?.dispose()
    }

    private fun showProgressDialog() {
        dialog = ECCustomProgressDialog(this, ProgressDialogType.LOADING, "")
        dialog?.show()
    }

    private fun initCameraDisconnectListener() {
        // The dialog is built here but not shown; showCameraDisconnectDialog only shows it when a
        // disconnect event arrives.
        showCameraConnectionLostDialog =
            ECDialogUtil().showErrorMessageWithErrorCode(
                null,
                InstaxServiceStatus.CONNECTION_LOSE,
                null,
                this,
                okCallBack = CloseActivityAction(this)
            )

        // Keeps only camera connection events from the shared bus and delivers them on the main
        // thread, so onCameraEvent can touch views.
        cameraConnectionStatusDisposable = EventBus.publisher
            .filter { it is Events.ECCameraConnectionEvent }
            .map { it as Events.ECCameraConnectionEvent }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer(::onCameraEvent))
    }

    private fun addListeners() {
        binding.topBar.ivTopBarEnd2.setSafeOnClickListener(action = ChartTypeToggleListener(this))
        binding.topBar.ivTopBarStart.setSafeOnClickListener(action = FinishOnClickListener(this))

        // Posting with a zero delay still defers the click until after onCreate returns, so the
        // video click listener set below is attached by then and handles it; this selects the
        // video side at start.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.includeToggle.rlContainerVideo.performClick()
        }, 0)
        binding.includeToggle.rlContainerVideo.setSafeOnClickListener(
            action = VideoToggleClickListener(this, binding)
        )
        binding.includeToggle.rlContainerPhoto.setSafeOnClickListener(
            action = PhotoToggleClickListener(this, binding)
        )
        // Checking either toggle sends its own view id to updateToggleButton, which matches it
        // alongside the container ids.
        binding.includeToggle.toggleVideo.setOnCheckedChangeListener { _, _ ->
            updateToggleButton(binding.includeToggle.toggleVideo.id)
        }
        binding.includeToggle.togglePhoto.setOnCheckedChangeListener { _, _ ->
            updateToggleButton(binding.includeToggle.togglePhoto.id)
        }
        binding.topBar.ivTopBarEnd3.setSafeOnClickListener(action = { showOptionsMenu(it) })

        // Back calls finish(), so the overridden finish below adds its exit animation on this path
        // too.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * Each call replaces the container with a new fragment instance, and the top-bar icon always
     * shows the chart type not on screen: bar chart shows the pie icon and the reverse. Any other
     * ChartType value leaves the screen unchanged.
     */
    internal fun changeGraph() {
        when (currentChartType) {
            ChartType.BAR_CHART -> {
                binding.topBar.ivTopBarEnd2.setImageResource(R.drawable.icon_pie_chart)
                loadFragment(BarChartFragment())
            }

            ChartType.PIE_CHART -> {
                binding.topBar.ivTopBarEnd2.setImageResource(R.drawable.icon_bar_chart)
                loadFragment(PieChartFragment())
            }

            else -> {}
        }
    }

    /**
     * Inflates the menu layout each time it is called; the last PopupWindow argument makes the
     * popup focusable.
     */
    internal fun showOptionsMenu(anchor: View) {
        val inflater = LayoutInflater.from(this)
        val popupView = inflater.inflate(R.layout.layout_dots_menu, null)

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // Show as dropdown below anchor
        popupWindow.showAsDropDown(anchor)
        popupView.findViewById<android.widget.TextView>(R.id.tv_get_data_from_camera)
            .setOnClickListener {
                popupWindow.dismiss()
                val util = ECDialogUtil()
                // The dialog's title, message and button texts are loaded from string resource ids
                // given as literal numbers.
                val title = getString(2132017344)
                val message = getString(2132017345)
                val positiveText = getString(2132017492)
                val negativeText = getString(2132017352)
                // Only the positive button gets an action; the negative one passes an empty
                // lambda, so it just closes the dialog.
                util.showCustomDialog(
                    this,
                    title,
                    message,
                    positiveText,
                    negativeText,
                    FetchActivityDataAction(this),
                    {}
                ).show()
            }
    }

    private fun loadFragment(fragment: Fragment) {
        // replace drops whatever fragment was in main_container, so only one chart is shown at a
        // time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment)
            .commit()
    }

    /**
     * The completion callback is given isToClear as well, so it knows whether the data was fetched
     * or cleared.
     */
    internal fun fetchOrClearActivityData(isToClear: Boolean) {
        ECBluetoothServiceClass.shared.getOrClearActivityData(
            shouldClearData = isToClear,
            onCompletion = GraphRefreshTask(this, isToClear),
            onError = ActivityDataErrorHandler(this)
        )
    }

    // Sends the date range, sheet count and recording totals of the activity data to analytics
    internal fun handleActivityViewLog() {
        // The VIDEO option is passed here whatever the toggle shows, yet both still and video
        // ranges of each item are read below.
        val items = viewModel.generateChartData(GraphToggleOption.VIDEO)
        val formatter = DateTimeFormatter.ofPattern("yyyy/M/d")
        // Blank dates are dropped before parsing, since LocalDate.parse would throw on them; the
        // "yyyy/M/d" pattern also accepts a one-digit month and day.
        val minDates = items
            .flatMap { listOf(it.stillDateRange.minDate, it.videoDateRange.minDate) }
            .filter { !it.isBlank() }
            .map { LocalDate.parse(it, formatter) }
        val maxDates = items
            .flatMap { listOf(it.stillDateRange.maxDate, it.videoDateRange.maxDate) }
            .filter { !it.isBlank() }
            .map { LocalDate.parse(it, formatter) }
        // The earliest start and latest end are written as zero-padded yyyyMMdd text, or as an
        // empty string when no item has a date.
        val startDate = minDates.minOrNull()?.format(DateTimeFormatter.ofPattern("yyyyMMdd")) ?: ""
        val endDate = maxDates.maxOrNull()?.format(DateTimeFormatter.ofPattern("yyyyMMdd")) ?: ""
        val totalSheets = viewModel.getTotalSheets()
        // Total minutes keep fractions, while the per-item list truncates: items with 150 and 90
        // seconds give 4.0 in total but "2,1" in the list.
        val totalVideoMinutes = items.sumOf { it.videoRecordSeconds } / 60.0
        val stillCounts = items.map { it.stillRecordCount }.joinToString(",")
        val videoMinutes = items.map { (it.videoRecordSeconds / 60.0).toInt() }.joinToString(",")
        InstaxAnalytics.shared.activityViewLog(
            startDate,
            endDate,
            totalSheets,
            totalVideoMinutes,
            stillCounts,
            videoMinutes
        )
    }

    /**
     * Takes a view id, not an enum. The side that is picked gets false from changeClickState and
     * the other side gets true; its icons and backgrounds are swapped to match. An id matching
     * neither side changes nothing.
     */
    internal fun updateToggleButton(container: Int) {
        when (container) {
            binding.includeToggle.rlContainerVideo.id,
            binding.includeToggle.toggleVideo.id -> {
                viewModel.setToggleOption(GraphToggleOption.VIDEO)
                with(ViewUtils) {
                    binding.includeToggle.rlContainerVideo.changeClickState(false)
                    binding.includeToggle.toggleVideo.changeClickState(false)
                    binding.includeToggle.rlContainerPhoto.changeClickState(true)
                    binding.includeToggle.togglePhoto.changeClickState(true)
                }
                graphToggleOption = GraphToggleOption.VIDEO
                binding.includeToggle.toggleVideo.setBackgroundResource(R.drawable.ic_camera_toggle)
                binding.includeToggle.togglePhoto.setBackgroundResource(R.drawable.ic_film_strip)
                binding.includeToggle.rlContainerVideo.setBackgroundResource(R.drawable.bg_roundedtoggle_color)
                binding.includeToggle.rlContainerPhoto.setBackgroundResource(R.drawable.bg_roundedtoggle_white)
            }

            binding.includeToggle.rlContainerPhoto.id,
            binding.includeToggle.togglePhoto.id -> {
                // The photo side maps to GraphToggleOption.CAMERA in both the view model and the
                // local field.
                viewModel.setToggleOption(GraphToggleOption.CAMERA)
                with(ViewUtils) {
                    binding.includeToggle.rlContainerVideo.changeClickState(true)
                    binding.includeToggle.toggleVideo.changeClickState(true)
                    binding.includeToggle.rlContainerPhoto.changeClickState(false)
                    binding.includeToggle.togglePhoto.changeClickState(false)
                }
                graphToggleOption = GraphToggleOption.CAMERA
                binding.includeToggle.toggleVideo.setBackgroundResource(R.drawable.ic_camera_toggle_off)
                binding.includeToggle.togglePhoto.setBackgroundResource(R.drawable.ic_film_strip_off)
                binding.includeToggle.rlContainerVideo.setBackgroundResource(R.drawable.bg_roundedtoggle_white)
                binding.includeToggle.rlContainerPhoto.setBackgroundResource(R.drawable.bg_roundedtoggle_color)
            }
        }
    }

    private fun onCameraEvent(event: Events.ECCameraConnectionEvent) {
        onCameraConnectionStatusChange(event.isConnected)
    }

    /**
     * Only a false status acts; a reconnect event is logged and otherwise ignored, and a dialog
     * already on screen stays open.
     */
    internal fun onCameraConnectionStatusChange(status: Boolean) {
        Log.d("TAG", "onCameraConnectionStatusChange: status: $status")
        runOnUiThread {
            if (!status) {
                showCameraDisconnectDialog()
            }
        }
    }

    private fun showCameraDisconnectDialog() {
        // The isShowing check keeps repeated disconnect events from calling show on a dialog that
        // is already visible.
        if (showCameraConnectionLostDialog != null && showCameraConnectionLostDialog?.isShowing == false) {
            showCameraConnectionLostDialog?.show()
        }
    }

    /**
     * The exit animation is applied after super.finish, so every way of closing the screen uses
     * the left-to-right transition.
     */
    override fun finish() {
        super.finish()
        activityTransitionExitFromLeftToRight()
    }
    companion object {
        /**
         * REORDER_TO_FRONT brings an existing instance of this screen forward instead of starting
         * a new one, and it enters from the right while the caller leaves to the left.
         */
        fun start(context: Context) {
            val intent = Intent(context, ERAActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }

            val options = ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )

            context.startActivity(intent, options.toBundle())
        }
    }
}

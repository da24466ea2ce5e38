/*
 * Shows a horizontal, scrollable bar chart of per-year activity data. The data comes from the
 * ERAViewModel shared with the host activity, and the fragment switches between video and camera
 * data whenever the view model publishes a new toggle option. onViewCreated builds the list,
 * subscribes to the view model, wires the click and scroll listeners, and then fills in the total
 * counters. Tapping a bar hides the totals and shows a selection box centred over that bar,
 * holding the item's recorded time or shot count and its date range. Scrolling moves that box with
 * the bar or hides it. The click, scroll and reset paths all share barChartSelectedPosition, where
 * -1 means nothing is selected.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentBarChartBinding
import com.elsadex.instaxbo19.evocinema.data.local.ActivityDataItem
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAViewModel
import com.elsadex.instaxbo19.evocinema.ui.era.adapter.BottomMarginDecoration
import com.elsadex.instaxbo19.evocinema.ui.era.adapter.YearBarChartAdapter
import com.elsadex.instaxbo19.evocinema.ui.era.listener.BarChartAdapterListener
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils
import com.elsadex.instaxbo19.evocinema.utility.ViewUtils
import com.elsadex.instaxbo19.util.GraphToggleOption
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class BarChartFragment : Fragment() {

    /**
     * activityViewModels scopes the view model to the host activity, so the toggle and reset
     * events observed below come from outside this fragment.
     */
    internal val viewModel: ERAViewModel by activityViewModels()
    internal lateinit var binding: FragmentBarChartBinding
    /**
     * placeSelectedTextView indexes this list by adapter position, so it must be replaced together
     * with the adapter's data, as handleToggleSelection does.
     */
    internal var activityDataList: List<ActivityDataItem>? = null
    internal var barChartYearAdapter: YearBarChartAdapter? = null
    /**
     * Adapter position of the selected bar, or -1 when none. The scroll handler hides the box when
     * this position is outside the visible range.
     */
    internal var barChartSelectedPosition = -1
    /**
     * Starts as VIDEO and changes only in handleToggleSelection.
     */
    internal var graphToggleOption: GraphToggleOption = GraphToggleOption.VIDEO

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBarChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list must be built first, because addListeners attaches its click listener to
        // barChartYearAdapter, which is created here.
        addBarChartCustomList()
        addObservers()
        addListeners()
        updateUI()
    }


    /**
     * Builds the adapter from the chart data for the current toggle option, falling back to an
     * empty list when the view model returns null.
     */
    private fun addBarChartCustomList() {
        activityDataList = viewModel.generateChartData(graphToggleOption)
        barChartYearAdapter = YearBarChartAdapter(activityDataList ?: emptyList())
        binding.rvYearBarChart.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvYearBarChart.hasFixedSize()
        binding.rvYearBarChart.adapter = barChartYearAdapter
        binding.rvYearBarChart.addItemDecoration(BottomMarginDecoration(20))
    }


    private fun addListeners() {
        // Handle RecyclerView scroll
        handleRecyclerViewScroll()

        // Show the selection box for the clicked bar
        barChartYearAdapter?.setListener(object : BarChartAdapterListener {
            // greenBarX comes from the adapter and is used as the left edge when centring the
            // selection box.
            override fun onImageAndBarClick(position: Int, year: Int, greenBarX: Float) {
                binding.includeVideoRecordTimerContainer.root.hide()
                binding.includeCameraRecordTimerContainer.root.hide()
                placeSelectedTextView(position, greenBarX)
            }
        })

        // Reset video selection on click
        binding.includeSelectedVideoTitle.ltContainer.setSafeOnClickListener {
            binding.includeSelectedVideoTitle.root.hide()
            binding.includeVideoRecordTimerContainer.root.show()
            barChartSelectedPosition = -1
            barChartYearAdapter?.resetSelectedPosition()
        }

        // Reset camera selection on click
        binding.includeSelectedCameraTitle.ltContainer.setSafeOnClickListener {
            binding.includeSelectedCameraTitle.root.hide()
            binding.includeCameraRecordTimerContainer.root.show()
            barChartSelectedPosition = -1
            barChartYearAdapter?.resetSelectedPosition()
        }
    }

    private fun handleRecyclerViewScroll() {
        binding.rvYearBarChart.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll step, so the selection box follows its bar while the list
            // moves.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateSelectionBoxPosition()
            }
        })
    }

    private fun addObservers() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.getSelectedToggleOption().observe(viewLifecycleOwner) { selected ->
            handleToggleSelection(selected)
        }

        // The emitted value is ignored; any reset event simply recomputes both totals.
        viewModel.isActivityDataReset().observe(viewLifecycleOwner) {
            updateUI()
        }
    }

    /**
     * Reloads the data for the new option and swaps it into the adapter with an empty completion
     * callback. It then shows only the matching totals container and clears any selection, so a
     * selection never carries over between options.
     */
    internal fun handleToggleSelection(selected: GraphToggleOption) {
        graphToggleOption = selected
        activityDataList = viewModel.generateChartData(graphToggleOption)
        barChartYearAdapter?.updateActivityData(activityDataList ?: emptyList()) { }
        when (selected) {
            GraphToggleOption.VIDEO -> {
                binding.includeVideoRecordTimerContainer.root.show()
                binding.includeCameraRecordTimerContainer.root.hide()
                binding.includeSelectedVideoTitle.root.hide()
                binding.includeSelectedCameraTitle.root.hide()
                barChartSelectedPosition = -1
                barChartYearAdapter?.resetSelectedPosition()
            }

            GraphToggleOption.CAMERA -> {
                binding.includeVideoRecordTimerContainer.root.hide()
                binding.includeCameraRecordTimerContainer.root.show()
                binding.includeSelectedVideoTitle.root.hide()
                binding.includeSelectedCameraTitle.root.hide()
                barChartSelectedPosition = -1
                barChartYearAdapter?.resetSelectedPosition()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun placeSelectedTextView(position: Int, greenBarX: Float) {
        // Stored before any posted work, so a scroll right after the tap already tracks this bar.
        this.barChartSelectedPosition = position

        val container: LinearLayout =
            if (graphToggleOption == GraphToggleOption.VIDEO) binding.includeSelectedVideoTitle.ltContainer
            else binding.includeSelectedCameraTitle.ltContainer

        // post defers the work until after layout, when container.width is measured. For example,
        // with greenBarX 100, dpToPx(25f) giving 80 and a container width of 200: 100 + 40 - 100
        // puts x at 40.
        container.post {
            container.x = greenBarX + Helper.dpToPx(25f) / 2 - container.width / 2
        }

        // data is null only when activityDataList itself is null.
        val data = activityDataList?.get(position)
        when (graphToggleOption) {
            GraphToggleOption.VIDEO -> {
                data?.let {
                    val (minutes, seconds) = ECCustomDateUtils
                        .convertSecondsToMS(it.videoRecordSeconds)

                    with(binding.includeSelectedVideoTitle) {
                        // Zero and negative values are both shown as "0".
                        if (minutes > 0) tvMinutes.text = minutes.toString()
                        else tvMinutes.text = "0"

                        if (seconds > 0) tvSeconds.text = seconds.toString()
                        else tvSeconds.text = "0"

                        val dateRange =
                            "${it.videoDateRange.minDate}~${it.videoDateRange.maxDate}"

                        this.dateRange.apply {
                            // The joined string has length 1 only when both dates are empty,
                            // leaving just "~". In that case a placeholder is shown with colour 0,
                            // which is fully transparent, so the box keeps its size but shows no
                            // date.
                            text =
                                if (dateRange.length == 1) "0000/0/0~0000/0/00"
                                else dateRange
                            setTextColor(if (dateRange.length == 1) 0 else this.context.getColor(R.color.black_day))
                        }
                    }
                }

                // This runs after the earlier post that sets x, so the box is shown at its new
                // place before its visibility is checked.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.includeSelectedVideoTitle.root.show()
                    binding.includeSelectedCameraTitle.root.gone()
                    scrollListIfNeeded(binding.includeSelectedVideoTitle.root, position)
                }, 100)
            }

            GraphToggleOption.CAMERA -> {
                data?.let {
                    // The camera box shows a still-shot count instead of a time.
                    binding.includeSelectedCameraTitle.tvShots.text = it.stillRecordCount.toString()

                    val dateRange =
                        "${it.stillDateRange.minDate}~${it.stillDateRange.maxDate}"

                    binding.includeSelectedCameraTitle.dateRange.apply {
                        text = if (dateRange.length == 1) "0000/0/0~0000/0/00"
                        else dateRange
                        setTextColor(if (dateRange.length == 1) 0 else this.context.getColor(R.color.black_day))
                    }
                }

                Handler(Looper.getMainLooper()).postDelayed({
                    binding.includeSelectedCameraTitle.root.show()
                    binding.includeSelectedVideoTitle.root.hide()
                    scrollListIfNeeded(binding.includeSelectedCameraTitle.root, position)
                }, 100)
            }
        }
    }

    /**
     * When the shown box is not fully visible, scrolls one item toward the side it overflows. The
     * start side is clamped at 0, so position 0 stays at 0 and position 5 scrolls to 4.
     */
    private fun scrollListIfNeeded(view: View, position: Int) {
        val (isVisible, side) = ViewUtils.getViewVisibilityAndSide(view)
        if (!isVisible) {
            when (side) {
                ViewUtils.ViewScreenPosition.START -> {
                    binding.rvYearBarChart.smoothScrollToPosition((if ((position - 1) == -1) 0 else position - 1))
                }

                ViewUtils.ViewScreenPosition.END -> {
                    binding.rvYearBarChart.smoothScrollToPosition(position + 1)
                }

                else -> {}
            }
        }
    }

    /**
     * Recentres the box from the bar's on-screen coordinates rather than the adapter-supplied x.
     * For example, a bar at screen x 300 with width 40 and a box width of 120 gives 300 + 20 - 60
     * = 260 (integer division).
     */
    private fun updateSelectionBoxPosition() {
        val layoutManager = binding.rvYearBarChart.layoutManager as? LinearLayoutManager ?: return
        val selectionBox = if (graphToggleOption == GraphToggleOption.VIDEO)
            binding.includeSelectedVideoTitle.root
        else binding.includeSelectedCameraTitle.root

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        if (barChartSelectedPosition in firstVisible..lastVisible) {
            val viewHolder = binding.rvYearBarChart
                .findViewHolderForAdapterPosition(barChartSelectedPosition)
                    as? YearBarChartAdapter.ViewHolder
            // If the holder for the selected position is not bound yet, the box is left as it was.
            viewHolder?.binding?.let { itemBinding ->
                val greenBarLocation = IntArray(2)
                itemBinding.greenBar.getLocationOnScreen(greenBarLocation)
                val greenBarX = greenBarLocation[0]
                val greenBarWidth = itemBinding.greenBar.width

                selectionBox.post {
                    selectionBox.x = (greenBarX + greenBarWidth / 2 - selectionBox.width / 2)
                        .toFloat()
                    selectionBox.show()
                }
            }
        } else {
            selectionBox.hide()
        }
    }


    /**
     * first holds minutes and second holds seconds. Both totals containers are filled regardless
     * of the toggle, and their visibility is handled elsewhere.
     */
    private fun updateUI() {
        viewModel.getTotalDuration().let { duration ->
            binding.includeVideoRecordTimerContainer.tvMinutes.text = duration.first.toString() // Minutes
            binding.includeVideoRecordTimerContainer.tvSeconds.text = duration.second.toString() // Seconds
        }
        binding.includeCameraRecordTimerContainer.totalSheet.text =
            viewModel.getTotalSheets().toString()
    }
}

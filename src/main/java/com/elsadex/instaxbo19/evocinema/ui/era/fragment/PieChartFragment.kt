/*
 * Shows a pie chart and a data table for the current media mode (video or camera), together with
 * total duration, total sheets and date ranges. The data comes from an ERAViewModel shared at
 * activity scope. At view creation the chart is drawn, the table is built and the observers are
 * attached. After that, a toggle change swaps the titles and redraws the chart and table, and a
 * reset signal of true redraws the chart and refreshes the totals and dates.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentPieChartBinding
import com.elsadex.instaxbo19.evocinema.data.local.ActivityDataItem
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAViewModel
import com.elsadex.instaxbo19.evocinema.ui.era.adapter.CustomItemDecoration
import com.elsadex.instaxbo19.evocinema.ui.era.adapter.PieChartDataTableAdapter
import com.elsadex.instaxbo19.evocinema.ui.era.customUI.PieChartMaster
import com.elsadex.instaxbo19.util.GraphToggleOption
import com.elsadex.instaxbo19.util.extensions.ViewExtensions

class PieChartFragment : Fragment() {

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPieChartBinding
    /**
     * Holds the list last generated for graphToggleOption, and stays null until addPieChart or
     * addTable runs.
     */
    private var activityDataList: List<ActivityDataItem>? = null
    /**
     * Mirrors the last value emitted by the view model's reset signal.
     */
    var isChartReset = false
    private var pieChartDataTableAdapter: PieChartDataTableAdapter? = null
    private val viewModel: ERAViewModel by activityViewModels()
    /**
     * Starts as VIDEO. Chart and table data are generated for whatever mode this holds when
     * addPieChart runs.
     */
    var graphToggleOption = GraphToggleOption.VIDEO

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPieChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // addPieChart runs before addTable, so the adapter is still null and its update is
        // skipped. addTable then builds the adapter from freshly generated data.
        addPieChart()
        addTable()
        addObservers()
        updateUI()
    }

    private fun addObservers() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.getSelectedToggleOption().observe(viewLifecycleOwner) {
            handleToggleSelection(it)
        }

        viewModel.isActivityDataReset().observe(viewLifecycleOwner){
            isChartReset = it
            // Only a true value triggers a redraw. A false value just updates isChartReset.
            if (it) {
                addPieChart()
                updateUI()
            }
        }
    }

    fun addPieChart(){
        val pieChart = binding.pieChart
        // Data is regenerated from the view model on every call rather than reused.
        activityDataList = viewModel.generateChartData(graphToggleOption)
        PieChartMaster().drawPieChart(
            requireContext(),
            pieChart,
            activityDataList
                ?.sortedByDescending { it.progressValuePieChart }
                .orEmpty()
        )

        // The safe call skips this update on the first call from onViewCreated, because addTable
        // has not created the adapter yet.
        pieChartDataTableAdapter?.updateActivityData(
            this.activityDataList.orEmpty(),
            graphToggleOption
        )
    }

    private fun addTable(){
        activityDataList = viewModel.generateChartData(graphToggleOption)
        pieChartDataTableAdapter = PieChartDataTableAdapter(requireContext(), activityDataList.orEmpty())
        binding.rvPieChartTable.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvPieChartTable.adapter = pieChartDataTableAdapter

        // The fragment must be attached here: with no activity or no drawable, the !! throws a
        // NullPointerException.
        val dashDivider = activity?.baseContext?.let { ContextCompat.getDrawable(it, R.drawable.dash_line) }!!

        // Keeps the list out of nested scrolling with its parent.
        binding.rvPieChartTable.isNestedScrollingEnabled = false

        binding.rvPieChartTable.addItemDecoration(CustomItemDecoration(dashDivider))
    }

    internal fun handleToggleSelection(graphToggleOption: GraphToggleOption) {
        with(binding) {
            with(ViewExtensions) {
                // VIDEO and CAMERA swap which title container is visible and set the media label.
                // Any other option leaves the views as they are but is still stored and drawn
                // below.
                when (graphToggleOption) {
                    GraphToggleOption.VIDEO -> {
                        ltContainerVideoTitle.show()
                        ltContainerCameraTitle.gone()
                        binding.pieChartTopLayout.tvMediaType.text = getString(R.string.videos)
                    }

                    GraphToggleOption.CAMERA -> {
                        ltContainerCameraTitle.show()
                        ltContainerVideoTitle.gone()
                        binding.pieChartTopLayout.tvMediaType.text = getString(R.string.camera)
                    }

                    else -> {
                        // Handle any other cases if needed
                    }
                }
            }
        }
        // The field is stored before addPieChart because addPieChart reads it to generate the
        // data.
        this.graphToggleOption = graphToggleOption
        addPieChart()
    }

    private fun updateUI(){
        var cameraTimerMinute: Int
        var cameraTimerSecond: Int

        // The pair is read as minutes first, seconds second.
        viewModel.getTotalDuration().let {
            cameraTimerMinute = it.first
            cameraTimerSecond = it.second
        }
        binding.timerLayout.tvMinutes.text = cameraTimerMinute.toString()
        binding.timerLayout.tvSeconds.text = cameraTimerSecond.toString()

        binding.sheetLayout.totalShots.text = viewModel.getTotalSheets().toString()

        // Both ranges are computed from the same current list, filtered by camera and by video
        // respectively, whatever mode is selected.
        if (activityDataList != null){
            var firstDate: String? = null
            var lastDate: String? = null

            var firstVideoDate: String? = null
            var lastVideoDate: String? = null

            val cameraPieChartDateRangePair = viewModel.getPieChartDateRange(
                activityDataList.orEmpty(),
                GraphToggleOption.CAMERA
            )

            val videoPieChartDateRangePair = viewModel.getPieChartDateRange(
                activityDataList.orEmpty(),
                GraphToggleOption.VIDEO
            )

            cameraPieChartDateRangePair?.let {
                firstDate = it.minDate
                lastDate = it.maxDate
            }
            videoPieChartDateRangePair?.let {
                firstVideoDate = it.minDate
                lastVideoDate = it.maxDate
            }

            // Shows "min~max" (for example "A~B") only when both ends are non-empty; otherwise the
            // text is cleared.
            binding.sheetLayout.dateRange.text = if (!firstDate.isNullOrEmpty() && !lastDate.isNullOrEmpty()) "$firstDate~$lastDate" else ""
            binding.timerLayout.dateRange.text = if (!firstVideoDate.isNullOrEmpty() && !lastVideoDate.isNullOrEmpty()) "$firstVideoDate~$lastVideoDate" else ""
        }
    }
}

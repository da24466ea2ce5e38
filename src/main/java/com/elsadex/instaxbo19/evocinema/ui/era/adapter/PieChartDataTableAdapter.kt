/*
 * Binds each row of a pie-chart data table, showing a colored dot, the era label, a value and a
 * percentage. The value is the video duration in minutes and seconds or the photo count, depending
 * on the toggle option. The adapter keeps a total of that same measure over all items and
 * recomputes it on construction and in updateActivityData. When the total is zero, every row shows
 * "0%" instead of the item's own percentage. The minute and second labels are loaded in
 * onCreateViewHolder, so they are filled before any row is bound.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ItemPieChartDataBinding
import com.elsadex.instaxbo19.evocinema.data.local.ActivityDataItem
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils
import com.elsadex.instaxbo19.util.GraphToggleOption
import java.util.Locale

class PieChartDataTableAdapter(
    private val context: Context,
    private var itemList: List<ActivityDataItem>
) :
    RecyclerView.Adapter<PieChartDataTableAdapter.ViewHolder>() {
    private var defaultTotalCountOrDuration = 0
    /**
     * Properties initialize in declaration order, so this must stay above the init block, which
     * reads it when summing.
     */
    private var toggleOption = GraphToggleOption.VIDEO
    private var totalCountOrDuration = defaultTotalCountOrDuration

    init {
        calculateTotalCountOrDuration()
    }

    /**
     * These stay empty until setStringValues runs in onCreateViewHolder, which happens before the
     * first bind.
     */
    private var secString = ""
    private var minuteString = ""

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        val colorCode = ContextCompat.getColor(context, item.colorCode)
        val roundDrawable = GradientDrawable()
        roundDrawable.shape = GradientDrawable.OVAL
        roundDrawable.setColor(colorCode)
        holder.binding.imgvEffectRound.background = roundDrawable
        holder.binding.tvYear.text = item.year.era
        if (toggleOption == GraphToggleOption.VIDEO) {
            // The returned pair's first value is used as minutes and its second as seconds.
            val durationData = ECCustomDateUtils.convertSecondsToMS(item.videoRecordSeconds)
            holder.binding.tvPhoto.text = ECCustomDateUtils.formatTimeLabelMS(
                minutes = durationData.first.toInt(),
                seconds = durationData.second.toInt(),
                minutesString = minuteString,
                secondsString = secString
            )
        } else {
            holder.binding.tvPhoto.text =
                item.stillRecordCount.toString() + context.getString(R.string.evo_txt_photos_count)
        }
        // This default is 0, so the check holds only when every item's value for the current
        // toggle is zero.
        if (totalCountOrDuration == defaultTotalCountOrDuration) {
            holder.binding.tvTotal.text = "0%"
        } else {
            // Locale.US keeps a dot as the decimal separator, and "%%" prints a literal percent
            // sign; for example, 12.34 becomes "12.3%".
            holder.binding.tvTotal.text =
                String.format(Locale.US, "%.1f%%", item.progressValuePieChart)
        }
        //To remove the extra bottom line
        if (position == itemList.size - 1) {
            // Both branches set a background, so a recycled view does not keep the last-row
            // drawable.
            holder.binding.ltContainer.setBackgroundResource(R.drawable.bottom_border_remove_color_shape)
        } else {
            holder.binding.ltContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.evo_color_white
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        setStringValues()
        return ViewHolder(
            binding = ItemPieChartDataBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class ViewHolder(val binding: ItemPieChartDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This reads the current itemList and toggleOption, so both must be assigned before it is
     * called.
     */
    private fun calculateTotalCountOrDuration() {
        totalCountOrDuration = if (toggleOption == GraphToggleOption.VIDEO) {
            itemList.sumOf { it.videoRecordSeconds }
        } else {
            itemList.sumOf { it.stillRecordCount }
        }
    }

    private fun setStringValues() {
        secString = context.getString(R.string.evo_txt_sec)
        minuteString = context.getString(R.string.evo_txt_min)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    //Function for data update
    fun updateActivityData(
        activityDataItem: List<ActivityDataItem>,
        option: GraphToggleOption
    ) {
        this.itemList = activityDataItem
        this.toggleOption = option
        calculateTotalCountOrDuration()
        // A toggle change alters every row's text and percentage, so the whole list is refreshed.
        notifyDataSetChanged()
    }
}

/*
 * The wrapped adapter's data notices are forwarded with positions shifted past the headers, and a
 * grid span lookup is installed once, at construction. Every position map reads the sections
 * array, so there are no headers until setSections is called. Each call to setSections replaces
 * all sections and redraws everything.
 */
package jp.co.elsadex.imagepickerlibrary.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a grid adapter and puts a full-width header row (sectionResourceId, title in
 * textResourceId) before each section. Adapter positions then count the headers;
 * sectionedPositionToPosition maps one back to the wrapped adapter's position, or to
 * RecyclerView.NO_POSITION for a header, and positionToSectionedPosition the other way, for the
 * wrapped adapter's change notices.
 */
class SectionedGridRecyclerViewAdapter(
    context: Context,
    private val sectionResourceId: Int,
    private val textResourceId: Int,
    recyclerView: RecyclerView,
    baseAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    private val textColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders for non-header rows come from the wrapped adapter itself, so the cast lets them be
     * handed back to its onBindViewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    private val baseAdapter = baseAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    private val inflater = LayoutInflater.from(context)
    /**
     * Keyed by each header's sectionedPosition, so a header is found directly by adapter position.
     * SparseArray keeps keys sorted, so valueAt walks the sections in order.
     */
    private val sections = SparseArray<Section>()

    /**
     * firstPosition counts in the wrapped adapter's numbering, and sectionedPosition is filled in
     * by setSections.
     */
    class Section(val firstPosition: Int, val title: CharSequence) {
        var sectionedPosition = 0
    }

    class SectionViewHolder(view: View, textResourceId: Int) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(textResourceId)
    }

    init {
        this.baseAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // First and last items are both mapped, so the count includes header rows between
                // them. Example with sections at 0 and 3: base items 2 to 3 map to 3 and 5, giving
                // a count of 3.
                val start = positionToSectionedPosition(positionStart)
                notifyItemRangeChanged(start, positionToSectionedPosition(positionStart + itemCount - 1) - start + 1)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(positionToSectionedPosition(positionStart), itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(positionToSectionedPosition(positionStart), itemCount)
            }
        })
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Headers take the full row and other cells one span. This is set only if the layout
            // manager is already a GridLayoutManager when the adapter is built.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (isSectionHeaderPosition(position)) layoutManager.spanCount else 1
            }
        }
    }

    /**
     * Sorting first lets each header push the later ones down by one. Example: firstPositions 0
     * and 3 become sectionedPositions 0 and 4.
     */
    fun setSections(sections: Array<Section>) {
        this.sections.clear()
        var offset = 0
        for (section in sections.sortedBy { it.firstPosition }) {
            section.sectionedPosition = section.firstPosition + offset
            this.sections.append(section.sectionedPosition, section)
            ++offset
        }
        notifyDataSetChanged()
    }

    /**
     * Each section starting at or before the position adds one row. Example with sections at 0 and
     * 3: base item 3 becomes 5.
     */
    private fun positionToSectionedPosition(position: Int): Int {
        var offset = 0
        for (i in 0 until sections.size()) {
            if (sections.valueAt(i).firstPosition > position) break
            ++offset
        }
        return position + offset
    }

    /**
     * Each header at or before the position takes one off. Example with headers at 0 and 4:
     * sectioned 5 becomes base 3.
     */
    fun sectionedPositionToPosition(sectionedPosition: Int): Int {
        if (isSectionHeaderPosition(sectionedPosition)) return RecyclerView.NO_POSITION
        var offset = 0
        for (i in 0 until sections.size()) {
            if (sections.valueAt(i).sectionedPosition > sectionedPosition) break
            --offset
        }
        return sectionedPosition + offset
    }

    fun isSectionHeaderPosition(position: Int): Boolean = sections.get(position) != null

    /**
     * Base view types are shifted up by one so that 0 stays free for headers, and
     * onCreateViewHolder undoes the shift.
     */
    override fun getItemViewType(position: Int): Int =
        if (isSectionHeaderPosition(position)) SECTION_TYPE
        else baseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == SECTION_TYPE)
            SectionViewHolder(inflater.inflate(sectionResourceId, parent, false), textResourceId)
        else baseAdapter.onCreateViewHolder(parent, viewType - 1)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isSectionHeaderPosition(position)) {
            (holder as SectionViewHolder).title.text = sections.get(position).title
            holder.title.setTextColor(textColor)
        } else {
            baseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position))
        }
    }

    /**
     * Header ids count down from Int.MAX_VALUE by header index, so no two headers share one.
     */
    override fun getItemId(position: Int): Long =
        if (isSectionHeaderPosition(position)) (Int.MAX_VALUE - sections.indexOfKey(position)).toLong()
        else baseAdapter.getItemId(sectionedPositionToPosition(position))

    override fun getItemCount(): Int = baseAdapter.itemCount + sections.size()

    companion object {
        private const val SECTION_TYPE = 0
    }
}

/*
 * Shows a list of items from one layout, passing each row's view, model, position and selected
 * flag to a callback that draws it. The adapter only remembers which single position is selected.
 * Clicks go to the callback, and the adapter changes nothing by itself. The callback sets the
 * selection through setSelectedItem, which rebinds every row.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TEBaseSelectableAdapter<T>(val array:ArrayList<T>, private val layoutId:Int, val callback: BaseAdapterCallback<T>)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A value of -1 means no row is selected, because no bound position matches it.
     */
    private var selectedItemPosition:Int = -1

    interface BaseAdapterCallback<T> {
        fun onBindModel(itemView: View, model:T, position:Int, isSelected:Boolean)
        fun onClickedAt(position: Int, adapter:TEBaseSelectableAdapter<T>)
    }

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun getItemCount(): Int = array.size

    fun isSelected(position:Int):Boolean {
        return position==selectedItemPosition
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        callback.onBindModel(holder.itemView, array[position], position, position==selectedItemPosition)
        // The listener captures the position from bind time. It stays correct only because
        // setSelectedItem rebinds everything.
        holder.itemView.setOnClickListener {
            onItemClick(this, position, it)
        }
    }

    private fun onItemClick(adapter: TEBaseSelectableAdapter<T>, position: Int, view: View) {
        callback.onClickedAt(position, adapter)
    }

    fun setSelectedItem(position:Int) {
        selectedItemPosition=position
        // A full refresh redraws both the old and the new selected row in one call.
        notifyDataSetChanged()
    }
}

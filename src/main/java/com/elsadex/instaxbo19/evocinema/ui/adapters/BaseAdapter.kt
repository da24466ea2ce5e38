/*
 * Generic RecyclerView adapter that inflates the same layout for every row. It hands each row's
 * view, item and position to a callback for binding. Taps on a row are routed back to that
 * callback by index.
 */
package com.elsadex.instaxbo19.evocinema.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class BaseAdapter<T>(
    val array: ArrayList<T>,
    private val layoutId: Int,
    val callback: BaseAdapterCallback<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface BaseAdapterCallback<T>{
        fun onBindModel(itemView:View, model: T, position:Int)
        fun onClickedAt(position:Int)
    }

    class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false);
        return BaseViewHolder(inflatedView);
    }

    override fun getItemCount(): Int = array.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        callback.onBindModel(holder.itemView, array[position], position)

        // The lambda captures the index at bind time, so the callback receives the position this
        // row held when it was last bound.
        holder.itemView.setSafeOnClickListener {
            callback.onClickedAt(position)
        }
    }
}

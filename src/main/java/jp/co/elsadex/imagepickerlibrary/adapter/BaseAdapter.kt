/*
 * Generic RecyclerView adapter that inflates one layout for every item and hands both binding and
 * clicks to a callback. Each bind passes the item view, the element at that position and the index
 * to onBindModel. It then attaches a listener that reports that same index to onClickedAt. The
 * list is read live, so changes to it need the usual adapter notifications.
 */
package jp.co.elsadex.imagepickerlibrary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class BaseAdapter<T>(val array: ArrayList<T>, val layoutId: Int, val callback: BaseAdapterCallback<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BaseViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        callback.onBindModel(holder.itemView, array[position], position)
        holder.itemView.setOnClickListener(ItemClickListener(position))
    }

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * This is an inner class so that it can reach the enclosing adapter's callback.
     */
    inner class ItemClickListener(val position: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            callback.onClickedAt(position)
        }
    }

    interface BaseAdapterCallback<T> {
        fun onBindModel(itemView: View, model: T, position: Int)
        fun onClickedAt(position: Int)
    }
}

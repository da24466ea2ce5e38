/*
 * Shows the host's photos in a four-column grid and reports the tapped photo back to the host. The
 * host supplies both the photo list and the click handling through ImageListFragmentCallback. The
 * adapter is created once in onCreate over arr. onCreateView then refills that same list from
 * listener.images and refreshes the adapter, so the grid shows the host's current photos every
 * time the view is recreated.
 */
package com.elsadex.instaxbo19.ui.imagepicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.elsadex.instaxbo19.R
import jp.co.elsadex.imagepickerlibrary.adapter.RecyclerViewDecorator
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.databinding.FragmentImageListBinding
import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter
import jp.co.elsadex.imagepickerlibrary.model.Photo
import jp.co.elsadex.imagepickerlibrary.v2.ColorTheme

class ImageListFragment : Fragment(), BaseAdapter.BaseAdapterCallback<Photo> {
    private lateinit var binding: FragmentImageListBinding

    private var arr = ArrayList<Photo>()

    private var adapter: BaseAdapter<Photo>? = null

    private var listener: ImageListFragmentCallback? = null


    companion object {
        /**
         * Spacing and column count passed to RecyclerViewDecorator. columns is also the span count
         * of the GridLayoutManager.
         */
        const val spacing = 2
        const val columns = 4

        fun newInstance(): ImageListFragment {
            val fragment = ImageListFragment()
            // Arguments are set to an empty Bundle, so no data is passed this way; the photos come
            // from the host instead.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built over arr, which is later cleared and refilled in place rather than replaced.
        adapter = BaseAdapter(arr, R.layout.list_item_image, this)
    }

    /**
     * onAttach runs before onCreateView, so the listener is normally set by the time the grid is
     * filled. A host without the callback fails here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ImageListFragmentCallback) {
            listener = context
        } else {
            throw RuntimeException("$context" + "must implement ImageListFragmentCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logs a screen event on every view creation, including when the fragment returns from the
        // back stack.
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.IMAGE_LIST_FRAGMENT)
        binding = FragmentImageListBinding.inflate(layoutInflater, container, false)

        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this@ImageListFragment.context, columns)
            addItemDecoration(RecyclerViewDecorator(spacing, columns, spacing, false))
            adapter = this@ImageListFragment.adapter
        }

        // Clearing before addAll prevents duplicate photos when the view is recreated.
        // notifyDataSetChanged makes the adapter redraw from the refilled list.
        arr.clear()
        listener?.let {
            arr.addAll(it.images)
        }
        adapter?.notifyDataSetChanged()

        return binding.root
    }

    override fun onBindModel(itemView: View, model: Photo, position: Int) {
        val imageView = itemView.findViewById<ImageView>(R.id.thumbnail)
        // Loading is skipped when the fragment has no context, for example after it is detached.
        context?.let {
            ImagePickerUtil.sharedInstance.loadImage(it, model, imageView, ColorTheme.DARK)
        }
    }

    override fun onClickedAt(position: Int) {
        // The position indexes arr, the same list the adapter binds from, so the photo passed on
        // matches the tapped cell.
        listener?.onImageSelected(arr[position])
    }

    /**
     * The host provides the images shown in the grid and receives the tapped photo.
     */
    interface ImageListFragmentCallback {
        fun onImageSelected(photo: Photo)
        val images: ArrayList<Photo>
    }
}

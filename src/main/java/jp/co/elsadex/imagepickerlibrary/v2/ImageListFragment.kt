/*
 * Shows the photos of one album as a grid and passes the tapped photo back to the hosting
 * activity. onAttach insists that the host implements ImageListFragmentCallback. onCreate then
 * reads the configuration from the arguments and builds an adapter over arr. onCreateView sets up
 * the grid from the configured columns and spacing, then refills arr from the host's images. Taps
 * arrive through onClickedAt, which looks the photo up in arr by position and hands it to the
 * listener.
 */
package jp.co.elsadex.imagepickerlibrary.v2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import jp.co.elsadex.imagepickerlibrary.R
import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter
import jp.co.elsadex.imagepickerlibrary.adapter.RecyclerViewDecorator
import jp.co.elsadex.imagepickerlibrary.model.Photo

class ImageListFragment : Fragment(), BaseAdapter.BaseAdapterCallback<Photo> {

    private var adapter: BaseAdapter<Photo>? = null
    private lateinit var configuration: ImagePickerActivityConfiguration
    private var listener: ImageListFragmentCallback? = null
    private val arr: ArrayList<Photo> = ArrayList()

		/**
		 * Loads the thumbnail with the configured color theme. The duration label is set to GONE
		 * explicitly for non-video items, because a recycled row may still show it from an earlier
		 * video.
		 */
		override fun onBindModel(itemView: View, model: Photo, position: Int) {
        val imgThumbnail = itemView.findViewById<ImageView>(R.id.imgThumbnail)
        val txtVideoDuration = itemView.findViewById<TextView>(R.id.txtVideoDuration)
        ImagePickerUtil.sharedInstance.loadImage(context!!, model, imgThumbnail, configuration.colorTheme)
        if (model.isVideo) {
            txtVideoDuration.visibility = View.VISIBLE
            txtVideoDuration.text = model.duration
        } else {
            txtVideoDuration.visibility = View.GONE
        }
    }

		/**
		 * Throws if the host does not implement the callback, so this fragment can only live in
		 * such an activity, for example ImagePickerActivity.
		 */
		override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ImageListFragmentCallback) {
            listener = context
        } else {
            throw RuntimeException("Activity must implement ImageListFragmentCallback")
        }
    }

		/**
		 * The position indexes arr directly. After onDetach the listener is null and the tap is
		 * dropped.
		 */
		override fun onClickedAt(position: Int) {
        listener?.onImageSelected(arr[position])
    }

		override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments a default configuration is used.
        configuration = if (arguments != null) {
            arguments!!.getSerializable(ARG_PARAM1) as ImagePickerActivityConfiguration
        } else {
            ImagePickerActivityConfiguration()
        }

			// The adapter is built once per fragment instance, before any view exists.
			adapter = BaseAdapter(arr, R.layout.item_image_list, this)
    }

			override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
				val view = inflater.inflate(R.layout.fragment_image_list, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The column count comes from the configuration and is also passed to the decorator
        // together with the spacing.
        recyclerView?.layoutManager = GridLayoutManager(context, configuration.columns)
        recyclerView?.addItemDecoration(RecyclerViewDecorator(
                configuration.spacing,
                configuration.columns,
                configuration.spacing
                ,false
         ))
        recyclerView?.adapter = adapter
        // arr is cleared and refilled from the host each time a view is created. The !! relies on
        // onAttach having set the listener first.
        arr.clear()
        arr.addAll(listener!!.images)
        adapter!!.notifyDataSetChanged()
        return view
    }

		override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host activity.
        listener = null
    }

    /**
     * The host supplies the photos to show and receives the one the user picks.
     */
    interface ImageListFragmentCallback {
        fun onImageSelected(photo: Photo)
        val images: ArrayList<Photo>
    }

    companion object {
        /**
         * This key is used both when writing the arguments in newInstance and when reading them in
         * onCreate.
         */
        val ARG_PARAM1 = "config"
        @JvmStatic
        fun newInstance(configuration: ImagePickerActivityConfiguration): ImageListFragment {
            val fragment = ImageListFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_PARAM1, configuration)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}

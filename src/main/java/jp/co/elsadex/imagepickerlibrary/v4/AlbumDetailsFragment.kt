/*
 * Shows the photos of one album in a grid and passes user actions to a callback supplied by the
 * host. The host creates it with newInstance, registers the callback with setCallback and pushes
 * content with loadImages. The adapter built in onCreate wraps this fragment's own images list, so
 * loadImages refills that same list in place and notifies the adapter instead of replacing it.
 * onViewCreated applies the configuration's column count, spacing and cancel title, and wires the
 * album header and the cancel button to the callback.
 */
package jp.co.elsadex.imagepickerlibrary.v4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import jp.co.elsadex.imagepickerlibrary.R
import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter
import jp.co.elsadex.imagepickerlibrary.adapter.RecyclerViewDecorator
import jp.co.elsadex.imagepickerlibrary.model.Photo
import jp.co.elsadex.imagepickerlibrary.v2.ImagePickerActivityConfiguration

class AlbumDetailsFragment : Fragment() {

    private lateinit var configuration: ImagePickerActivityConfiguration
    /**
     * Implemented by the host; each method is invoked from a click handler here: a grid cell, the
     * album header or the cancel button.
     */
    interface AlbumDetailsFragmentCallback {
        fun onImageSelectAction(imageModel: Photo)
        fun showAlbumsList(currentAlbum: String)
        fun onCloseButtonAction()
    }

    companion object {
        @JvmStatic
        fun newInstance(configuration: ImagePickerActivityConfiguration): AlbumDetailsFragment {
            val fragment = AlbumDetailsFragment()
            val args = Bundle()
            args.putSerializable(ARG_CONFIGURATION, configuration)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_CONFIGURATION = "configuration"
    }

    /**
     * Built in onCreate, so it is null before then and is only reached through safe calls.
     */
    private var imagesAdapter: BaseAdapter<Photo>? = null
    /**
     * Stays null until setCallback runs; clicks before that reach no one because of the safe
     * calls.
     */
    private var listner: AlbumDetailsFragmentCallback?=null
    private var albumName: String? = null
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned.
     */
    private var images:  ArrayList<Photo> = ArrayList()

    /**
     * Must run after onViewCreated, because requireView throws while the fragment has no view.
     */
    fun loadImages(albumName: String, images: ArrayList<Photo>){
        this.images.clear()
        this.images.addAll(images)
        imagesAdapter?.notifyDataSetChanged()
        // Kept so onViewCreated can restore the title and the album header can report which album
        // is open.
        this.albumName=albumName
        requireView().findViewById<TextView>(R.id.txtTitle)?.text = albumName
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // configuration is lateinit and is read during binding and in onViewCreated, so the
        // arguments must come from newInstance.
        arguments?.let {
            configuration = it.getSerializable(ARG_CONFIGURATION) as ImagePickerActivityConfiguration

        }
        imagesAdapter = BaseAdapter<Photo>(images,
                layoutId = R.layout.item_image_list,
                callback = object : BaseAdapter.BaseAdapterCallback<Photo> {
                    override fun onClickedAt(position: Int) {
                        // The position indexes the same list the adapter displays, so it maps
                        // directly to the tapped Photo.
                        listner?.onImageSelectAction(images[position])
                    }

                    override fun onBindModel(itemView: View, model: Photo, position: Int) {
                        val imgThumbnail = itemView.findViewById<ImageView>(R.id.imgThumbnail)
                        val lblTime = itemView.findViewById<TextView>(R.id.txtVideoDuration)
                        ImagePickerUtil.sharedInstance.loadImage(context!!, model, imgThumbnail,configuration.colorTheme)
                        // Rows are recycled, so the duration label is hidden again with GONE for
                        // non-videos or a reused row could still show an old duration.
                        if (model.isVideo) {
                            lblTime.visibility=View.VISIBLE
                            lblTime.text= model.duration
                        } else {
                            lblTime.visibility=View.GONE
                        }
                    }
                })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_album_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With columns = 3, for example, three thumbnails are placed in each row.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewImages).layoutManager = GridLayoutManager(context, configuration.columns)

        requireView().findViewById<RecyclerView>(R.id.recyclerViewImages).
        addItemDecoration(RecyclerViewDecorator(configuration.spacing, configuration.columns, configuration.spacing, false))

        requireView().findViewById<RecyclerView>(R.id.recyclerViewImages).adapter = imagesAdapter

        // The name field outlives the view, so a recreated view gets the last album title back.
        requireView().findViewById<TextView>(R.id.txtTitle)?.text = albumName
        var btnCancel = requireView().findViewById<Button>(R.id.btnCancel)
        btnCancel.text = configuration.cancelButtonTitle
        // The header asks the host to show the album list and passes the current name.
        requireView().findViewById<LinearLayout>(R.id.btnAlbum).setOnClickListener {
            listner?.showAlbumsList(albumName!!)
        }

        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener {
            listner?.onCloseButtonAction()
        }


    }

    fun setCallback(listner: AlbumDetailsFragmentCallback) {
        this.listner = listner
    }
}

/*
 * Lists the device photo albums as one flat list of strings built in onCreate. Position 0 is the
 * recents header, position 1 is the moments row, position 2 is the albums header, and the album
 * names follow, ordered by photo count from highest to lowest. onBindModel and onClickedAt both
 * depend on these fixed positions to decide whether a row is a header, the moments row or an
 * album. The host must implement AlbumListFragmentCallback, which receives the selected album's
 * photos or the whole moments map.
 */
package com.elsadex.instaxbo19.ui.imagepicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentAlbumListBinding
import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter
import jp.co.elsadex.imagepickerlibrary.model.Photo
import jp.co.elsadex.imagepickerlibrary.v2.ColorTheme

class AlbumListFragment : Fragment(), BaseAdapter.BaseAdapterCallback<String> {
    private lateinit var binding: FragmentAlbumListBinding

    /**
     * Album name to its photos, loaded in onCreate. These are also the lookup table for rows from
     * position 3 onward.
     */
    private lateinit var albums: HashMap<String, ArrayList<Photo>>
    /**
     * Date-grouped photos from getResourcesByDates. Only the first key's list is used for the
     * moments thumbnail, but the whole map is handed on when the row is clicked.
     */
    private lateinit var moments: HashMap<String, ArrayList<Photo>>
    /**
     * Row labels in display order. Each index here must line up with the positions that
     * onBindModel and onClickedAt check.
     */
    private var arr = ArrayList<String>()

    private var adapter: BaseAdapter<String>? = null

    private var listener: AlbumListFragmentCallback? = null


    companion object {
        fun newInstance(): AlbumListFragment {
            return AlbumListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lateinit maps and the adapter are set only inside this block. If context were null
        // here, both maps would stay uninitialised and the RecyclerView would get a null adapter.
        context?.let {
            albums = ImagePickerUtil.sharedInstance.getResourcesByAlbums(it, false)
            moments = ImagePickerUtil.sharedInstance.getResourcesByDates(it, false)

            arr.clear()
            // When there are no moments, no rows are added at all, so albums are not listed
            // either.
            if (moments.isNotEmpty()) {
                arr.add(resources.getString(R.string.album_list_header_recents))
                arr.add(resources.getString(R.string.album_list_header_moments))
                arr.add(resources.getString(R.string.album_list_header_albums))
                val keyList: List<String> = ArrayList(albums.keys)
                // Ascending by size and then reversed gives largest first. For example, sizes A=3,
                // B=10, C=5 become B, C, A.
                val sortedList = keyList.sortedBy { albums[it]?.size }.reversed()
                arr.addAll(sortedList)
            }
            adapter = BaseAdapter(arr, R.layout.list_item_album, this)
        }
    }

    /**
     * Fails fast when the host does not implement the callback. The listener is cleared in
     * onDetach, so clicks after detaching do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AlbumListFragmentCallback) {
            listener = context
        } else {
            throw RuntimeException("$context" + "must implement AlbumListFragmentCallback")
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
        binding = FragmentAlbumListBinding.inflate(layoutInflater, container, false)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@AlbumListFragment.context)
            // Reuses the adapter built in onCreate, which runs before onCreateView.
            adapter = this@AlbumListFragment.adapter
        }

        return binding.root
    }

    /**
     * Positions 0 and 2 show only the header part of the shared item layout. All other positions
     * show the content part with a thumbnail, title and count.
     */
    override fun onBindModel(itemView: View, model: String, position: Int) {
        val headerLayout = itemView.findViewById<ConstraintLayout>(R.id.header_layout)
        val contentLayout = itemView.findViewById<ConstraintLayout>(R.id.content_layout)

        if (position == 0 || position == 2) {
            headerLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
            val title = itemView.findViewById<TextView>(R.id.header_title)
            title.text = model
        } else {
            headerLayout.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
            val thumbnail = itemView.findViewById<ImageView>(R.id.thumbnail)
            val title = itemView.findViewById<TextView>(R.id.title)
            val count = itemView.findViewById<TextView>(R.id.count)

            title.text = model

            // The moments row hides its count. Its thumbnail is the first photo of whichever key
            // the HashMap iterates first, and this row exists only when moments is non-empty.
            if (position == 1) {
                count.visibility = View.GONE
                val photosMap = moments.keys.toList()[0]
                if (moments[photosMap]?.isNotEmpty() == true) {
                    moments[photosMap]?.let {
                        if (it[0] != null) {
                            // Set Thumbnail
                            ImagePickerUtil.sharedInstance.loadImage(context!!, it[0], thumbnail, ColorTheme.DARK)
                        }
                    }
                }
            } else {
                // Album rows look their photos up by the row label, show the list size and use the
                // first photo as the thumbnail.
                count.visibility = View.VISIBLE
                val photos = albums[model]
                count.text = photos?.size.toString()

                if (photos != null && photos[0] != null) {
                    // Set Thumbnail
                    ImagePickerUtil.sharedInstance.loadImage(context!!, photos[0], thumbnail, ColorTheme.DARK)
                }
            }
        }
    }

    override fun onClickedAt(position: Int) {
        // Header rows ignore clicks. The moments row passes the whole moments map. An album row
        // passes its list only when the name is still found in albums.
        when (position) {
            0, 2 -> {
            }
            1 -> {
                listener?.onMomentsSelected(arr[position], moments)
            }
            else -> {
                val photos = albums[arr[position]]
                if (photos != null) {
                    listener?.onAlbumSelected(arr[position], photos)
                }
            }

        }
    }

    /**
     * Implemented by the host activity, which decides what happens after an album or the moments
     * row is chosen.
     */
    interface AlbumListFragmentCallback {
        fun onAlbumSelected(name: String, images: ArrayList<Photo>)
        fun onMomentsSelected(name: String, images: HashMap<String, ArrayList<Photo>>)
    }
}

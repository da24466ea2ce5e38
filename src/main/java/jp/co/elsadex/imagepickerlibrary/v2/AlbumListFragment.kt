/*
 * Shows the device's media grouped by album and by date in one list, and reports a tapped entry to
 * the hosting activity. The configuration arrives as a serialized argument from newInstance.
 * onCreate loads both groupings and builds the row strings, which onBindModel and onClickedAt
 * interpret purely by position: rows 0 and 2 are headings, row 1 stands for the date groups, and
 * later rows are album names. The host must implement AlbumListFragmentCallback or attaching
 * throws.
 */
package jp.co.elsadex.imagepickerlibrary.v2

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
import androidx.recyclerview.widget.RecyclerView
import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import jp.co.elsadex.imagepickerlibrary.R
import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter
import jp.co.elsadex.imagepickerlibrary.model.Photo

class AlbumListFragment : Fragment(), BaseAdapter.BaseAdapterCallback<String> {

    //region Callback
    interface AlbumListFragmentCallback {
        fun onAlubumSelected(name: String, images: ArrayList<Photo>)
        fun onMomentsSelected(name: String, images: HashMap<String, ArrayList<Photo>>)
    }
    //endregion

    //region Fields
    private lateinit var albums: HashMap<String, ArrayList<Photo>>
    /**
     * Groups from the by-date query; only the first key's first item is ever shown, as the
     * thumbnail of the moments row.
     */
    private lateinit var moments: HashMap<String, ArrayList<Photo>>
    private var configuration: ImagePickerActivityConfiguration? = null
    private var listener: AlbumListFragmentCallback? = null
    private var adapter: BaseAdapter<String>? = null
    /**
     * Row models: three configured titles followed by album names, and left empty when there are
     * no date groups.
     */
    private val arr = ArrayList<String>()
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.arguments?.let {
            // The cast assumes the bundle was built by newInstance.
            this.configuration = it.getSerializable("configuration") as ImagePickerActivityConfiguration
        }

        context?.let {
            configuration?.loadStrings(it)

            // Reached only when a context exists; a missing configuration aborts creation here.
            val config = configuration ?: run {
                throw Exception("pass ImagePickerActivityConfiguration as bundle")
            }

            // Must run before the queries below so that Photo's image checks use the configured
            // type list.
            Photo.IMAGE_EXTENSION = config.supportedImageType.value
            // VIDEO_ONLY queries videos only; IMAGE_ONLY passes false and every other picker type
            // passes true to the resource queries.
            if (config.pickerType == PickerType.VIDEO_ONLY) {
                albums = ImagePickerUtil.sharedInstance.getVideosByAlbums(it)
                moments = ImagePickerUtil.sharedInstance.getVideosByDates(it)
            } else if (config.pickerType == PickerType.IMAGE_ONLY) {
                albums = ImagePickerUtil.sharedInstance.getResourcesByAlbums(it, false)
                moments = ImagePickerUtil.sharedInstance.getResourcesByDates(it, false)
            } else {
                albums = ImagePickerUtil.sharedInstance.getResourcesByAlbums(it, true)
                moments = ImagePickerUtil.sharedInstance.getResourcesByDates(it, true)
            }

            arr.clear()
            // With no date group nothing is added, so the adapter receives an empty list and shows
            // no rows.
            if (moments.size > 0) {
                configuration?.run {
                    arr.add(photosTitle)
                    arr.add(momentsTitle)
                    arr.add(myAlbumsTitle)
                    // Keys are copied so sorting leaves the map alone; sorting ascending by album
                    // size and then reversing puts the largest album first, e.g. sizes A=3, B=10,
                    // C=5 give B, C, A.
                    val keys = ArrayList(albums.keys.toList())
                    keys.sortBy { k ->
                        albums[k]?.size
                    }
                    keys.reverse()
                    arr.addAll(keys)

                }
            }
            // Built here so that onCreateView, which runs later, can attach it to the list.
            adapter = BaseAdapter<String>(arr, R.layout.item_album_list, this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host means clicks arriving after detach are ignored.
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AlbumListFragmentCallback) {
            this.listener = context
        } else {
            throw RuntimeException("Activity must implement AlbumListFragmentCallback")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_image_list, container, false)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        return view
    }

    override fun onBindModel(itemView: View, model: String, position: Int) {
        val headingContainer = itemView.findViewById<ConstraintLayout>(R.id.headingContainer)
        val itemContainer = itemView.findViewById<ConstraintLayout>(R.id.itemContainer)

        // Positions 0 and 2 hold the photos and my-albums titles and are drawn as headings only.
        if (position == 0 || position == 2) {
            headingContainer.visibility = View.VISIBLE
            itemContainer.visibility = View.GONE
            val headingTextView = itemView.findViewById<TextView>(R.id.txtHeading)
            headingTextView.text = model
        } else {
            headingContainer.visibility = View.GONE
            itemContainer.visibility = View.VISIBLE
            val img = itemView.findViewById<ImageView>(R.id.imgThumbnail)
            val title = itemView.findViewById<TextView>(R.id.txtTitle)
            val subTitle = itemView.findViewById<TextView>(R.id.txtSubTitle)
            val arrowIndicator = itemView.findViewById<ImageView>(R.id.imgArrowIndicator)

            // Arrow visibility is set on every bind because rows are recycled between positions.
            arrowIndicator.visibility = if (configuration!!.showArrowIndicatorOnList) View.VISIBLE else View.GONE
            title.text = model

            if (position == 1) {
                // moments
                subTitle.visibility = View.VISIBLE
                // Cleared because a recycled album row may still show a count, and the moments row
                // shows none.
                subTitle.text = ""

                // The thumbnail comes from the first key in the map's iteration order, which for a
                // HashMap follows no date or size ordering.
                moments.keys.toList()[0].let {
                    val l = moments[it]
                    if (l != null && l.size > 0) {
                        context?.let {
                            val photo = l[0]
                            ImagePickerUtil.sharedInstance.loadImage(it, photo, img, configuration!!.colorTheme)

                        }
                    }
                }
            } else {
                // folders
                subTitle.visibility = View.VISIBLE
                // The row text is the album key, so the album is looked up directly; the subtitle
                // shows its item count and its first item becomes the thumbnail.
                albums[model]?.let {
                    subTitle.text = it.size.toString()
                    context?.let { ctx ->
                        val photo = it[0]
                        ImagePickerUtil.sharedInstance.loadImage(ctx, photo, img, configuration!!.colorTheme)
                    }
                }
            }
        }
    }

    override fun onClickedAt(position: Int) {
        // Heading rows 0 and 2 ignore taps; row 1 hands over the whole date map, and other rows
        // hand over the album list under their key.
        if (position != 0 && position != 2) {
            if (position == 1) {
                listener?.let { it.onMomentsSelected(arr[position], moments) }
            } else {
                listener?.let { it.onAlubumSelected(arr[position], albums[arr[position]]!!) }
            }
        }
    }
    //endregion

    companion object {
        @JvmStatic
        fun newInstance(configuration: ImagePickerActivityConfiguration): AlbumListFragment {
            val myFragment = AlbumListFragment()
            val bundle = Bundle()
            bundle.putSerializable("configuration", configuration)
            myFragment.arguments = bundle
            return myFragment
        }
    }
}

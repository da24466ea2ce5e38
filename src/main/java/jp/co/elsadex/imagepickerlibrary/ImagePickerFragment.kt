/*
 * A Fragment that shows media either as a sectioned grid (calendar groups or one album's detail)
 * or as a list of albums. It switches between them by changing the visibility of two RecyclerViews
 * and a flip button. Data comes in through setDataSource into photos (calendar groups) and albums.
 * Each grid view flattens its chosen groups into array, which backs the grid adapter, and passes
 * each group's starting offset to the sectioned adapter. Selection lives in
 * ImagePickerUtil.sharedInstance.selectedAssets as paths; taps, long presses and drag touches
 * change it, and each change is reported to the host activity, which must implement
 * ImagePickerFragmentListener. Build the fragment with newInstance so onCreate finds its
 * configuration.
 */
package jp.co.elsadex.imagepickerlibrary

import android.app.Fragment
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil.Companion.sharedInstance
import jp.co.elsadex.imagepickerlibrary.adapter.SectionedGridRecyclerViewAdapter
import jp.co.elsadex.imagepickerlibrary.model.Photo

private const val ARG_PARAM1 = "configuration"

class ImagePickerFragment : Fragment(), View.OnTouchListener {

    // UI
    private var collectionView: RecyclerView? = null
    private var listView: RecyclerView? = null
    /**
     * Holder of the flip control; it is visible only in album detail, and only when the
     * configuration enables it.
     */
    private var floatingButton: CardView? = null

    // Adapter
    private var listAdapter: AlbumListAdapter? = null
    private var collectionAdapter: GridCollectionAdapter? = null
    private var sectionedAdapter: SectionedGridRecyclerViewAdapter? = null

    /**
     * Starts in calendar mode and changes only through the show methods.
     */
    var layoutType =
        LAYOUT_TYPE_CALENDAR
        private set

    /**
     * The same map instance is given to AlbumListAdapter and read by AlbumSelectionLambda.
     * Clearing it and refilling it in place keeps both of them in sync.
     */
    internal var albums = HashMap<String, ArrayList<Photo>>()
    /**
     * Insertion order is kept, so calendar sections appear in the order the caller supplied.
     */
    private var photos = LinkedHashMap<String, ArrayList<Photo>>()


    private var configuration: ImagePickerConfiguration? = null
    private var listener: ImagePickerFragmentListener? = null
    /**
     * Set on any ACTION_MOVE during drag mode; at ACTION_UP it tells a drag apart from a lift
     * without movement.
     */
    private var moving = false

    /**
     * The same list instance backs GridCollectionAdapter, so it is cleared and refilled rather
     * than replaced. Positions from sectionedPositionToPosition index into it.
     */
    private var array = ArrayList<Photo>()

    /**
     * Show selected Album Detail
     */
    fun showSelectedAlbum(data: HashMap<String, ArrayList<Photo>>) {

        layoutType =
            LAYOUT_TYPE_ALBUM_DETAIL

        // Prepare sections
        val sections =
            ArrayList<SectionedGridRecyclerViewAdapter.Section>()
        array.clear()

        // Each section starts at the array size before its photos are added. Example: album A with
        // 3 photos and album B with 2 give sections at 0 and 3, and an array of 5.
        for (key in data.keys) {

            sections.add(
                SectionedGridRecyclerViewAdapter.Section(
                    array.size,
                    key
                )
            )
            array.addAll(data[key]!!)
        }

        // Apply sections
        sectionedAdapter?.setSections(sections.toTypedArray<SectionedGridRecyclerViewAdapter.Section>())

        updateView()

        // Send event
        listener?.onDisplayingAlbum(data.keys.toList()[0])
    }

    private fun updateView() {
        if (layoutType ==
            LAYOUT_TYPE_ALBUM_LIST
        ) {

            collectionView?.visibility = View.GONE
            listView?.visibility = View.VISIBLE
            floatingButton?.visibility = View.GONE
        } else if (layoutType ==
            LAYOUT_TYPE_ALBUM_DETAIL
        ) {

            collectionView?.visibility = View.VISIBLE
            listView?.visibility = View.GONE
            // When the flip control is disabled, the button's visibility is left as it was.
            if (configuration!!.showAlbumDetailsFlipControl) floatingButton?.visibility =
                View.VISIBLE
        } else {

            collectionView?.visibility = View.VISIBLE
            listView?.visibility = View.GONE
            floatingButton?.visibility = View.GONE
        }

        // Called after every visibility switch, including the one made by setDataSource.
        listener?.onViewDisplayTypeChanged(layoutType)
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)
        // A host that does not implement the listener makes attach fail with a RuntimeException.
        if (context is ImagePickerFragmentListener) {

            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Without arguments the configuration stays null, and the configuration!! uses in
        // onCreateView then throw.
        if (arguments != null) {

            configuration =
                arguments!!.getSerializable(ARG_COUNT) as ImagePickerConfiguration
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val view =
            inflater.inflate(R.layout.fragment_image_picker, container, false)

        collectionView = view.findViewById(R.id.collectionView) as RecyclerView?
        listView = view.findViewById(R.id.listView) as RecyclerView?
        floatingButton = view.findViewById(R.id.fabHolder) as CardView?

        val imageView = view.findViewById(R.id.fab) as ImageView
        // The fab ImageView is not null-checked, so the layout must contain it.
        imageView.setImageResource(configuration!!.flipControlIndicator)

        if (floatingButton != null) floatingButton!!.setCardBackgroundColor(
            configuration!!.flipControlColor
        )

        if (floatingButton != null) floatingButton!!.setOnClickListener(
            FlipButtonClickListener(
                this
            )
        )

        // AlbumListAdapter
        if (listView != null) listView!!.setLayoutManager(LinearLayoutManager(activity))

        // activity!! requires the fragment to be attached when the view is created.
        listAdapter =
            AlbumListAdapter(
                albums,
                activity!!.applicationContext, AlbumSelectionLambda(this),
                configuration!!
            )

        if (listView != null) listView!!.setAdapter(listAdapter)

        // GridCollectionAdapter
        if (collectionView != null) collectionView!!.setLayoutManager(
            GridLayoutManager(
                activity,
                configuration!!.column
            )
        )

        if (collectionView != null) collectionView!!.addItemDecoration(
            ItemOffsetDecoration(
                configuration!!.spacing
            )
        )

        collectionAdapter =
            GridCollectionAdapter(
                array,
                activity!!.applicationContext, listener!!, configuration!!
            )

        // Wraps the grid adapter and adds section header rows built from section_text.
        // collectionView!! makes the grid view required.
        sectionedAdapter =
            SectionedGridRecyclerViewAdapter(
                activity!!,
                R.layout.section_text,
                R.id.section_text, collectionView!!, collectionAdapter!!,
                configuration!!.textColor
            )

        if (collectionView != null) collectionView!!.setAdapter(sectionedAdapter)

        view.setBackgroundColor(configuration!!.backgroundColor)
        // Drag selection is handled by onTouch on the grid itself.
        if (collectionView != null) collectionView!!.setOnTouchListener(this)
        return view
    }

    override fun onDetach() {

        super.onDetach()
        // After detach the listener is null, so code that uses listener!! must not run until the
        // fragment is attached again.
        listener = null
    }

    override fun onTouch(
        v: View?,
        event: MotionEvent?
    ): Boolean {

        // Active only after a long press set canStoke; otherwise returning false lets the
        // RecyclerView handle the event normally.
        if (canStoke) {

            if (event!!.action == MotionEvent.ACTION_MOVE) {

                moving = true
                val item =
                    if (collectionView != null) collectionView!!.findChildViewUnder(
                        event.x,
                        event.y
                    ) else null

                if (item != null) {

                    // The adapter position counts header rows; sectionedPositionToPosition maps it
                    // to an index in array, and a negative result is skipped.
                    val virtualPosition =
                        if (collectionView != null) collectionView!!.getChildAdapterPosition(item) else null
                    val position =
                        if (sectionedAdapter != null) sectionedAdapter!!.sectionedPositionToPosition(
                            virtualPosition!!
                        ) else null

                    // Example: a long press on photo 5 sets previusPosition=5. Moving within cell
                    // 5 does nothing, and entering cell 6 toggles photo 6 once.
                    if (position!! >= 0 && position != previusPosition) {

                        previusPosition = position

                        val photo = array[position]

                        if (!sharedInstance.selectedAssets.contains(photo.path)) {

                            if (listener!!.canResourceSelect(photo)) {

                                sharedInstance.selectedAssets.add(photo.path)
                                listener!!.onResourceSelected(photo)
                            }
                        } else {

                            sharedInstance.selectedAssets.remove(photo.path)
                            listener!!.onResourceDeselected(photo)
                        }

                        // The refresh uses the sectioned position, because that is the position
                        // the RecyclerView knows.
                        if (sectionedAdapter != null) sectionedAdapter!!.notifyItemChanged(
                            virtualPosition!!
                        )
                    }
                }
            } else if (event.action == MotionEvent.ACTION_UP) {

                // Lifting the finger ends drag mode. If there was no movement, the item under the
                // finger is toggled once more.
                canStoke = false
                if (!moving) {

                    val item =
                        if (collectionView != null) collectionView!!.findChildViewUnder(
                            event.x,
                            event.y
                        ) else null

                    // Lifting the finger outside of any item selects nothing
                    if (item != null) {
                        val virtualPosition =
                            if (collectionView != null) collectionView!!.getChildAdapterPosition(
                                item
                            ) else null
                        val position =
                            if (sectionedAdapter != null) sectionedAdapter!!.sectionedPositionToPosition(
                                virtualPosition!!
                            ) else null

                        if (position!! >= 0) {

                            val photo = array[position]

                            if (!sharedInstance.selectedAssets.contains(photo.path)) {

                                if (listener!!.canResourceSelect(photo)) {

                                    sharedInstance.selectedAssets.add(photo.path)
                                    listener!!.onResourceSelected(photo)
                                }
                            } else {

                                sharedInstance.selectedAssets.remove(photo.path)
                                listener!!.onResourceDeselected(photo)
                            }

                            if (sectionedAdapter != null) sectionedAdapter!!.notifyItemChanged(
                                virtualPosition!!
                            )
                        }
                    }
                }

                // Reset so the next gesture starts without movement.
                moving = false
            }

            // Consuming every event in drag mode keeps the grid from scrolling under the finger.
            return true
        }

        return false
    }

    /**
     * From real Data
     */
    fun setDataSource(
        resourcesByCalender: LinkedHashMap<String, ArrayList<Photo>>?, resourcesByAlbum: HashMap<String, ArrayList<Photo>>?
    ) {

        // The entries are copied into the fragment's own maps, but the photo lists themselves are
        // shared. A null argument leaves that map empty.
        photos.clear()

        if (resourcesByCalender != null) photos.putAll(resourcesByCalender)

        albums.clear()

        if (resourcesByAlbum != null) albums.putAll(resourcesByAlbum)

        // Rebuilds the grid from calendar groups whatever layoutType is, then reapplies visibility
        // for the current mode.
        notifyDataSetChanged()
        updateView()
    }

    fun selectAll() {

        // In list or calendar mode the old selection is dropped first; in album detail the new
        // items are added to it.
        if (layoutType ==
            LAYOUT_TYPE_ALBUM_LIST || layoutType ==
            LAYOUT_TYPE_CALENDAR
        ) sharedInstance.selectedAssets.clear()

        // Walks the current grid contents, skips photos already selected and stops at the first
        // refusal. Example: with a limit of 10 and 8 already selected, two more are added and the
        // loop ends.
        for (photo in array) {

            if (sharedInstance.selectedAssets.contains(photo.path)) {

                continue
            }

            val canSelect = listener!!.canResourceSelect(photo)

            if (canSelect) {

                sharedInstance.selectedAssets.add(photo.path)
            } else {

                break
            }
        }

        // Photos added here are not reported through onResourceSelected.
        if (collectionAdapter != null) collectionAdapter!!.notifyDataSetChanged()
    }

    fun deSelectAll() {

        // Clears every selection, including items not shown, without any onResourceDeselected
        // calls.
        sharedInstance.selectedAssets.clear()
        if (collectionAdapter != null) collectionAdapter!!.notifyDataSetChanged()
    }

    /**
     * Rebuilds the grid sections from calendar data the same way showCalenderView does, but keeps
     * layoutType and visibility; it also refreshes the album list.
     */
    fun notifyDataSetChanged() {
        // Prepare sections
        val sections =
            ArrayList<SectionedGridRecyclerViewAdapter.Section>()

        array.clear()

        for (key in photos.keys) {

            sections.add(SectionedGridRecyclerViewAdapter.Section(
                array.size,
                key
            ))
            array.addAll(photos[key]!!)
        }
        // Apply sections
        sectionedAdapter?.setSections(sections.toTypedArray<SectionedGridRecyclerViewAdapter.Section>())

        if (listAdapter != null) listAdapter!!.notifyDataSetChanged()
    }

    fun showAlbumView() {
        layoutType =
            LAYOUT_TYPE_ALBUM_LIST

        if (listAdapter != null) listAdapter!!.notifyDataSetChanged()
        updateView()
    }

    fun showAlbumDetailView(albumName: String) {

        // An unknown album name falls back to the album list.
        if (albums[albumName] != null) {
            val selectedAlbum = HashMap<String, ArrayList<Photo>>()
            selectedAlbum.put(albumName, albums[albumName]!!)
            showSelectedAlbum(selectedAlbum)
        } else {
            showAlbumView()
        }

    }

    fun showCalenderView() {

        layoutType =
            LAYOUT_TYPE_CALENDAR

        // Prepare sections
        val sections =
            ArrayList<SectionedGridRecyclerViewAdapter.Section>()
        array.clear()

        // Same flattening as showSelectedAlbum, applied to every calendar group.
        for (key in photos.keys) {

            sections.add(
                SectionedGridRecyclerViewAdapter.Section(
                    array.size,
                    key
                )
            )
            array.addAll(photos[key]!!)
        }

        // Apply sections
        sectionedAdapter?.setSections(sections.toTypedArray<SectionedGridRecyclerViewAdapter.Section>())

        updateView()
    }

    /**
     * Decoration
     */
    class ItemOffsetDecoration(val mItemOffset: Int) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            super.getItemOffsets(outRect, view, parent, state)
            // The same offset is applied on all four sides, so neighbouring cells are two offsets
            // apart: a spacing of 8 gives 16 between cells and 8 at the edges.
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset)
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface ImagePickerFragmentListener {

        /**
         * Receives the first key of the map passed to showSelectedAlbum.
         */
        fun onDisplayingAlbum(albumName: String)

        /**
         * viewType is one of the LAYOUT_TYPE values.
         */
        fun onViewDisplayTypeChanged(viewType: Int)

        /**
         * Fired by GridItemClickListener for two taps on the same cell within 500 ms.
         */
        fun onResourceDoubleTap(asset: Photo)

        fun onResourceSelected(asset: Photo)

        fun onResourceDeselected(asset: Photo)

        /**
         * Asked before every addition to the selection, by tap, long press, drag and selectAll.
         */
        fun canResourceSelect(asset: Photo): Boolean
    }

    companion object {

        // argument key of the configuration
        private const val ARG_COUNT = "configuration"

        /**
         * Values 0, 1 and 2, compared with layoutType.
         */
        val LAYOUT_TYPE_CALENDAR = 0
        var LAYOUT_TYPE_ALBUM_LIST = 1
            private set
        var LAYOUT_TYPE_ALBUM_DETAIL = 2
            private set
        /**
         * These belong to the companion object, so every fragment instance shares them;
         * GridItemLongClickListener writes both of them.
         */
        var previusPosition = -1
        var canStoke = false

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param configuration: ImagePickerConfiguration object
         * @return A new instance of fragment ImagePickerFragment.
         */
        @JvmStatic
        fun newInstance(configuration: ImagePickerConfiguration): ImagePickerFragment {
            // Stores the configuration under the key that onCreate reads.
            val imagePicker = ImagePickerFragment()
            val args = Bundle()
            args.putSerializable(ARG_COUNT, configuration)
            imagePicker.arguments = args
            return imagePicker
        }
    }
}

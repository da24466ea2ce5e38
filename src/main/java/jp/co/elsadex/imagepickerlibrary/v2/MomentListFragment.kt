/*
 * Shows photos in a sectioned grid. The host activity supplies named groups through
 * MomentListCallback, and the fragment flattens them into one list with a header at each group's
 * start index. newInstance passes the configuration as a serialized argument, and that
 * configuration sets columns, spacing and color theme. Tapping an item reports its Photo back
 * through the same callback.
 */
package jp.co.elsadex.imagepickerlibrary.v2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.elsadex.imagepickerlibrary.R
import jp.co.elsadex.imagepickerlibrary.adapter.RecyclerViewDecorator
import jp.co.elsadex.imagepickerlibrary.adapter.SectionedGridRecyclerViewAdapter
import jp.co.elsadex.imagepickerlibrary.model.Photo

/**
 * A simple [Fragment] subclass.
 * Use the [MomentListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MomentListFragment : Fragment() {

    private lateinit var configuration: ImagePickerActivityConfiguration
    private var listener: MomentListCallback? = null
    private var sectionAdapter : SectionedGridRecyclerViewAdapter? = null
    private var array = ArrayList<Photo>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement MomentListCallback throws. The listener then stays
        // non-null until onDetach.
        listener = if (context is MomentListCallback) {
            context
        } else {
            throw RuntimeException("Activity must implement MomentListCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built without arguments falls back to a default configuration.
        this.configuration = arguments?.let { it.getSerializable(ARG_PARAM1) as ImagePickerActivityConfiguration } ?: ImagePickerActivityConfiguration()
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_image_list, container, false)

        val recyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView?
        recyclerView?.layoutManager = GridLayoutManager(context, configuration.columns)
        recyclerView?.addItemDecoration(RecyclerViewDecorator(configuration.spacing,configuration.columns,configuration.spacing,false))

        // Set the adapter
        val adapter = GridCollectionAdapter(array, context!!, listener!!, configuration.colorTheme)
        sectionAdapter = SectionedGridRecyclerViewAdapter(context!!, R.layout.section_text, R.id.section_text,
            recyclerView!!, adapter, R.color.button_indication_selected_color)
        recyclerView.adapter = sectionAdapter

        val sections = ArrayList<SectionedGridRecyclerViewAdapter.Section>()
        // The list is cleared so that a rebuilt view does not append the groups a second time.
        array.clear()
        listener!!.moments.forEach() {
            // Each section starts at the current list size. For example, groups of 3 and 5 photos
            // give sections at 0 and 3.
            sections.add(SectionedGridRecyclerViewAdapter.Section(array.size, it.key))
            array.addAll(it.value)
        }
        sectionAdapter?.setSections(sections.toTypedArray())
        return view
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the host reference once the fragment leaves its activity.
        listener = null
    }

    interface MomentListCallback {
        fun onImageSelected(photo: Photo)
        val moments: HashMap<String, ArrayList<Photo>>
    }

    companion object {
        val ARG_PARAM1 = "config"
        @JvmStatic
        fun newInstance(configuration: ImagePickerActivityConfiguration) =
            MomentListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, configuration)
                }
            }
    }
}

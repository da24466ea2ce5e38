package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.elsadex.instaxbo19.databinding.EcFragmentSelectiveVideoListBinding
import com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.viewmodel.SelectiveTransferViewModel
import com.elsadex.instaxbo19.util.VideoListType

/**
 * This is one page of the selective transfer pager. It shows the list picked by listType, using
 * the activity's shared SelectiveTransferViewModel.
 */
class SelectiveMediaListFragment : Fragment() {

    companion object {
        private const val LIST_TYPE_KEY = "listTypeKey"

        /**
         * The list type is passed through arguments, so a fragment recreated by the framework
         * still gets it.
         */
        fun newInstance(listType: Int): SelectiveMediaListFragment {
            val fragment = SelectiveMediaListFragment()
            val args = Bundle()
            args.putInt(LIST_TYPE_KEY, listType)
            fragment.arguments = args
            return fragment
        }
    }

    /** ViewModel instance to observe video lists and handle interactions */
    internal lateinit var viewModel: SelectiveTransferViewModel

    /** View binding for accessing layout elements safely */
    internal lateinit var binding: EcFragmentSelectiveVideoListBinding

    /** Adapter to bind video data with RecyclerView */
    internal var adapter: MediaListAdapter? = null

    /** Determines which video list this fragment shows */
    internal var listType: Int = VideoListType.UNTRANSFERRED_LIST.value


    /**
     * Called when the fragment view is being created.
     * Initializes view binding, ViewModel, and UI components.
     *
     * @param inflater LayoutInflater used to inflate the layout XML.
     * @param container Optional parent view that this fragment's UI should be attached to.
     * @param savedInstanceState Bundle containing the fragment's previously saved state, if any.
     * @return The root view of the fragment's layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EcFragmentSelectiveVideoListBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to the activity, so all pages and the host share one instance.
        viewModel = ViewModelProvider(requireActivity())[SelectiveTransferViewModel::class.java]

        // With no arguments bundle, the untransferred list is used. A bundle that lacks the key
        // gives 0 instead.
        listType = arguments?.getInt(LIST_TYPE_KEY) ?: VideoListType.UNTRANSFERRED_LIST.value

        // This runs before observeVideoList, so the adapter is in place by the time list updates
        // arrive.
        setupRecyclerView()
        observeVideoList()
        return binding.root
    }

    /**
     * Sets up the RecyclerView with GridLayoutManager and MediaListAdapter for displaying video items.
     */
    private fun setupRecyclerView() {
        adapter = MediaListAdapter(requireContext(), VideoToggleHandler(this))

        // Three columns per row.
        binding.thumbnailGridView.layoutManager =
            GridLayoutManager(requireContext(), 3)
        binding.thumbnailGridView.adapter = adapter
    }


    /**
     * Observes the ViewModel's video list data and updates the UI accordingly.
     */
    private fun observeVideoList() {
        // This drops any earlier observer on this view lifecycle, so list updates are never
        // handled twice.
        viewModel.allTemplateList.removeObservers(viewLifecycleOwner)
        viewModel.allTemplateList.observe(
            viewLifecycleOwner,
            FunctionObserver(
                MediaListUpdateHandler(this)
            )
        )
    }


    /**
     * Cleans up observers and adapter when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.allTemplateList.removeObservers(viewLifecycleOwner)
        // After the view is gone the adapter is null, so any code that reads it must handle null.
        adapter = null
    }

}

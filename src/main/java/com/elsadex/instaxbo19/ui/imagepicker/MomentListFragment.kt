/*
 * Shows the host's moments as one sectioned grid, where each moment is a header followed by its
 * photos. Every photo is flattened into one list that PhotoGridAdapter draws. The section adapter
 * wraps that adapter and places headers at the recorded start positions. onAttach requires the
 * host to implement MomentListCallback, and onDetach drops the reference.
 */
package com.elsadex.instaxbo19.ui.imagepicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.elsadex.instaxbo19.R
import jp.co.elsadex.imagepickerlibrary.adapter.RecyclerViewDecorator
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.databinding.FragmentMomentListBinding
import jp.co.elsadex.imagepickerlibrary.adapter.SectionedGridRecyclerViewAdapter
import jp.co.elsadex.imagepickerlibrary.model.Photo

class MomentListFragment : Fragment() {

  private lateinit var binding: FragmentMomentListBinding
  /**
   * PhotoGridAdapter is given this same list, so filling it after the adapter is built is what the
   * grid shows.
   */
  private var array = ArrayList<Photo>()
  private var sectionAdapter: SectionedGridRecyclerViewAdapter? = null
  private var listener : MomentListCallback? = null

  interface MomentListCallback {
    fun onImageSelected(photo: Photo)
    val moments: HashMap<String, ArrayList<Photo>>
  }

  companion object {
    const val columns = 4
    const val spacing = 2

    @JvmStatic
    fun newInstance() = MomentListFragment().apply {
      arguments = Bundle()
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is MomentListCallback) {
      listener = context
    } else {
      // Fails at once if the host does not provide the callback.
      throw RuntimeException(context.toString() + "must implement MomentListCallback")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.MOMENT_LIST_FRAGMENT)

    binding = FragmentMomentListBinding.inflate(layoutInflater, container, false)
    val recyclerView = binding.recyclerView
    val layoutManager = GridLayoutManager(context, columns)
    recyclerView.layoutManager = layoutManager

    recyclerView.addItemDecoration(RecyclerViewDecorator(spacing, columns, spacing, false))

    val adapter = PhotoGridAdapter(array, context!!, listener!!)

    val header = ContextCompat.getColor(context!!, R.color.marrs_8)
    sectionAdapter =
      SectionedGridRecyclerViewAdapter(context!!,
        R.layout.section,
        R.id.section_text,
        recyclerView,
        adapter, header)

    recyclerView.adapter = sectionAdapter
    val dummy = ArrayList<SectionedGridRecyclerViewAdapter.Section>()
    // The fragment instance survives a return from the back stack, so without this clear a rebuilt
    // view would append the same photos again.
    array.clear()

    val moments = listener?.moments

    if (moments != null) {
      for ((key, value) in moments.entries) {
        // Each header starts at the number of photos added so far; for example, moments of 3 and 5
        // photos give headers at 0 and 3.
        dummy.add(SectionedGridRecyclerViewAdapter.Section(array.size, key))
        array.addAll(value)
      }
    }

    // Sections are set after the list is filled, so their positions match it.
    sectionAdapter?.setSections(dummy.toTypedArray())

    return binding.root
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }
}

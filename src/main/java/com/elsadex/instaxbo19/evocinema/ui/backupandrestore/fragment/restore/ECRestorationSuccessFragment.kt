/*
 * Inflates the restore-success layout through view binding and hands its close button to
 * RestorationSuccessCloseAction via setSafeOnClickListener. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentRestoreSuccessBinding
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseFragment
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * Shown once a restore completes (back stack name "ECRestoreSuccessFrag"); its close button
 * finishes the host activity.
 */
class ECRestorationSuccessFragment : ECBaseFragment(R.layout.fragment_restore_success) {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment keeps no reference to
     * a destroyed view hierarchy.
     */
    private var _binding: FragmentRestoreSuccessBinding? = null
    /**
     * Throws if read outside that window, for example from a callback that fires after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRestoreSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setSafeOnClickListener(action = RestorationSuccessCloseAction(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

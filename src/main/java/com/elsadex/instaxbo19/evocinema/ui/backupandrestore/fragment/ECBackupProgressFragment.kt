/*
 * Shows a progress screen for a backup or restore run, sharing the activity-scoped
 * ECBackupViewModel with the other backup screens. On view creation it resets progress, launches
 * collectOverallProgress in the fragment's lifecycleScope, and sets the title from the view
 * model's mode. It then consumes all touches and back presses, so the user cannot leave or
 * interact until something else removes the fragment.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentBackupProgressBinding
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupViewModel
import com.elsadex.instaxbo19.util.BackupRestoreProgress
import kotlinx.coroutines.launch

class ECBackupProgressFragment : Fragment(R.layout.fragment_backup_progress) {

    companion object {
        const val STACK_NAME = "ECBackupProgressFrag"
    }

    internal val viewModel: ECBackupViewModel by activityViewModels()

    private var _binding: FragmentBackupProgressBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears the backing field.
     */
    val binding get() = _binding!!

    private fun addObservers() {
        lifecycleScope.launch { collectOverallProgress() }
    }

    private fun resetProgress() {
        viewModel.resetProgress()
    }

    private fun setListeners(view: View) {
        // Swallow all touches so nothing behind the progress screen reacts
        view.setOnTouchListener { _, _ -> true }

        // Tied to viewLifecycleOwner so it is removed with the view; while enabled it consumes
        // every back press and only logs it.
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.d("TAG", "Back press blocked")
                }
            })
    }

    private fun setTitle() {
        // Observed with viewLifecycleOwner so updates stop with the view; any value other than
        // BACKUP or RESTORE leaves the title unchanged.
        viewModel.backupRestoreProgress.observe(viewLifecycleOwner) { backupRestoreProgress ->
            when (backupRestoreProgress) {
                BackupRestoreProgress.BACKUP -> binding.tvTitle.text = getString(R.string.title_backup_collections)
                BackupRestoreProgress.RESTORE -> binding.tvTitle.text = getString(R.string.title_restore_collections)
                else -> Unit
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBackupProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset runs before the observers are attached, so they start from the reset state.
        resetProgress()
        addObservers()
        setTitle()
        setListeners(view)
    }
}

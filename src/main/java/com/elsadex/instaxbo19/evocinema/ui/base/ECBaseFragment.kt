/*
 * Gives fragments a close action that depends on the back stack: on a final page it finishes the
 * activity, otherwise it pops up to and including the backup progress entry if that entry is
 * present, and otherwise it pops one entry. closeFragment acts only while the fragment is added,
 * because parentFragmentManager throws when the fragment is not attached to a manager.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

open class ECBaseFragment (contentLayoutId: Int): Fragment(contentLayoutId) {
    private val TAG = "ECBaseFragment"

    fun closeFragment() {
        if (isAdded) {
            parentFragmentManager.beginTransaction()
            closeFragmentAndProgressIfNeeded()
        }
    }

    // Finishes the activity on a final page; otherwise pops back to before the backup progress page if it is on the stack.
    private fun closeFragmentAndProgressIfNeeded() {
        val backStackCount = parentFragmentManager.backStackEntryCount
        if (backStackCount > 0) {
            // Only the top entry is checked, so the stack [A, ECRestoreSuccessFrag] finishes the
            // activity, but the stack [ECRestoreSuccessFrag, B] does not.
            val entry = parentFragmentManager.getBackStackEntryAt(backStackCount - 1)
            if (entry.name == "ECRestoreSuccessFrag" || entry.name == "ECBackupQRGeneratedFrag") {
                activity?.finish()
                return
            }
        }
        for (i in 0 until parentFragmentManager.backStackEntryCount) {
            Log.d(
                "TAG",
                "closeFragmentAndProgressIfNeeded: ${parentFragmentManager.getBackStackEntryAt(i).name}"
            )
            if (parentFragmentManager.getBackStackEntryAt(i).name == "ECBackupProgressFrag") {
                // The pop runs asynchronously; for example, the stack [Home, ECBackupProgressFrag,
                // Result] becomes [Home].
                parentFragmentManager.popBackStack(
                    "ECBackupProgressFrag",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                return
            }
        }
        // This line is also reached on an empty stack, where there is nothing to pop.
        parentFragmentManager.popBackStack()
    }
}

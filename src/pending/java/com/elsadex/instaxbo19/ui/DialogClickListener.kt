/*
 * Routes a dialog click to one of two permission-settings handlers, passing the shared flag,
 * owner, index, dialog and pressed button.
 */
package com.elsadex.instaxbo19.ui

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * Click listener that forwards to the BaseActivity or BaseFragment handler selected by [kind].
 */
class DialogClickListener(
    private val flagRef: Ref.BooleanRef,
    private val owner: Any,
    private val index: Int,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        when (kind) {
            // Only kind 0 casts to BaseActivity; others cast to BaseFragment, so a mismatched
            // owner throws ClassCastException.
            0 -> BaseActivity.showPermissionSettingsDialogClick(flagRef, owner as BaseActivity, index, di, which)
            else -> BaseFragment.onPermissionSettingsClicked(flagRef, owner as BaseFragment, index, di, which)
        }
    }
}

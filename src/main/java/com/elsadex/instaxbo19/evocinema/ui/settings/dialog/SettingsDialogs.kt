/*
 * Builds two non-cancelable settings dialogs, one choosing whether downloads are allowed and one
 * editing a password, each seeded from InstaxPreferences.shared. Each builder inflates a view
 * binding into the Dialog and wires its buttons to listener objects built with the binding or
 * dialog and an integer code. The static confirm methods write the chosen value back to the shared
 * preferences and dismiss. The cancel and close methods only dismiss.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings.dialog

import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disableWithAlpha
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.RadioButton
import app.ui.callbacks.DialogButtonListener
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.adapter.ActionClickListener
import com.elsadex.instaxbo19.databinding.EcDialogChangeDownloadSettingsBinding
import com.elsadex.instaxbo19.databinding.EcDialogChangePasswordBinding
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions

object SettingsDialogs {
    @JvmStatic
    fun onDownloadSettingsConfirm(binding: EcDialogChangeDownloadSettingsBinding, dialog: Dialog, view: View) {
        // RadioGroup reports -1 when no button is checked; in that case only a log line is written
        // and the dialog stays open.
        val radioSelectedID = binding.dialogRadioGroup.checkedRadioButtonId
        if (radioSelectedID != -1) {
            // The checked view is compared with the two bound buttons. A match saves the matching
            // flag and closes the dialog, and anything else leaves it open.
            when (dialog.findViewById<RadioButton>(radioSelectedID)) {
                binding.printDownloadSettingsAllow -> {
                    InstaxPreferences.shared.isDownloadEnabled = true
                    dialog.dismiss()
                }
                binding.printDownloadSettingsNotAllowed -> {
                    InstaxPreferences.shared.isDownloadEnabled = false
                    dialog.dismiss()
                }
                else -> Log.d("TAG", "changeDownloadSettingsDialog: not selected")
            }
        } else Log.d("TAG", "No option selected")
    }

    @JvmStatic
    fun onChangePasswordConfirm(binding: EcDialogChangePasswordBinding, dialog: Dialog, view: View) {
        // Saves the field text exactly as typed, with no length check here. Length is gated only
        // by the watcher in changePasswordDialog.
        InstaxPreferences.shared.password = binding.edtPassword.text.toString()
        dialog.dismiss()
    }

    @JvmStatic
    fun onClosePasswordDialog(dialog: Dialog, view : View) {
        dialog.dismiss()
    }

    @JvmStatic
    fun onCancelDownloadSettings(dialog: Dialog, view : View) {
        dialog.dismiss()
    }


    fun changeDownloadSettingsDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.Theme_InstaxPlaygroundTheme_Dialog).apply {
            setCancelable(false)
        }
        val binding = EcDialogChangeDownloadSettingsBinding.inflate(dialog.layoutInflater)
        dialog.apply {
            setContentView(binding.root)
            // Flag 0 is the legacy HTML mode. The link movement method makes links in the warning
            // text clickable.
            binding.tvDescription.text = Html.fromHtml(context.getString(R.string.pdf_download_warning), 0)
            binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
            // Exactly one option is prechecked from the saved flag, so confirming without touching
            // the group keeps the current setting.
            when(InstaxPreferences.shared.isDownloadEnabled) {
                true -> binding.printDownloadSettingsAllow.isChecked = true
                false -> binding.printDownloadSettingsNotAllowed.isChecked = true
            }
            binding.btnOk.setOnClickListener(ActionClickListener(binding, dialog, 13))
            binding.btnCancel.setOnClickListener(DialogButtonListener(dialog, 9))
        }
        return dialog
    }

    fun changePasswordDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.Theme_InstaxPlaygroundTheme_Dialog).apply {
            setCancelable(false)
        }
        val binding = EcDialogChangePasswordBinding.inflate(dialog.layoutInflater)
        dialog.apply {
            setContentView(binding.root)
            // The saved password is set before the watcher is attached, so the watcher does not
            // run for this preset text. The Change button keeps its layout state until the user
            // edits.
            binding.edtPassword.setText(InstaxPreferences.shared.password)
            binding.edtPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Example: typing the fourth character enables the button. Three or five
                    // characters, or a null Editable, call disableWithAlpha with 0.5.
                    if (s?.length == 4) binding.btnChange.enable()
                    else binding.btnChange.disableWithAlpha(0.5f)
                }
            })
            binding.btnChange.setOnClickListener(ActionClickListener(binding, dialog, 12))
            binding.btnClose.setOnClickListener(DialogButtonListener(dialog, 8))
        }
        return dialog
    }
}

/*
 * Builds two versions of a text-entry dialog from the dialog_set_note layout and reports the
 * outcome through a single string callback. Both versions wire the close and done buttons to
 * handlers that run in the same order: invoke the callback, hide the keyboard using the tapped
 * view's window token, then dismiss. A cancel is reported as the CANCELLED string rather than
 * through a separate callback. The template version also builds a stack of InputFilters from its
 * flags and returns the Dialog to the caller.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.touchutils.GraphemeLengthFilter

object InputDialog {

	const val ERROR_MAX_CHAR_LIMIT_EXCEED = "_max_char_exceed_err_"
	const val CANCELLED = "_cancelled_"

	/**
	 * The defaultText is set before any filter is installed, so it is not length- or emoji-checked
	 * here.
	 */
	fun showInputDialog(context: Context, defaultText: String = "", inputCallback: (String) -> Unit) {

		val alertDialog = Dialog(context)
		alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		alertDialog.setContentView(R.layout.dialog_set_note)
		val btnClose: View = alertDialog.findViewById(R.id.btn_close)
		btnClose.setOnClickListener { onCancelClick(inputCallback, context, alertDialog, it) }
		alertDialog.setCanceledOnTouchOutside(false)
		val editText = alertDialog.findViewById<EditText>(R.id.etv_Touch)
		editText.maxLines = 6
		editText.setText(defaultText)
		val tvDone: View = alertDialog.findViewById(R.id.btn_done)
		tvDone.setOnClickListener {
			onConfirmClick(editText, inputCallback, context, alertDialog, it)
		}
		editText.requestFocus()
		alertDialog.window?.setSoftInputMode(4)
		alertDialog.show()
	}

	/**
	 * When isThatInverseText is set, the rules for inverse text replace the textLength limit, and
	 * textLength is ignored. The returned Dialog is already showing.
	 */
	fun showInputDialogForTemplateText(
		context: Context,
		defaultText: String = "",
		allowEmojis: Boolean = true,
		textLength : Int =40,
		maxLines: Int = 1,
		isThatInverseText: Boolean = false,
		inputCallback: (String) -> Unit,
		onDialogDismissed: () -> Unit): Dialog {

		val alertDialog = Dialog(context)
		alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		alertDialog.setContentView(R.layout.dialog_set_note)
		// cancel button
		alertDialog.findViewById<View>(R.id.btn_close).setOnClickListener {
			onTemplateCancelClick(
				inputCallback,
				context = context,
				alertDialog,
				it
			)
		}
		alertDialog.setCanceledOnTouchOutside(false)
		val editText = alertDialog.findViewById<EditText>(R.id.etv_Touch)
		// Android applies the filters in list order, and any of them can block an insertion by
		// returning an empty string.
		val filters: MutableList<InputFilter> = mutableListOf()
		if(isThatInverseText) {
			// Allows up to 2 lines of 20 chars each, and forces capital letters through both the
			// input type and AllCaps.
			filters.add(MaxCharactersPerLineFilter(2,20))
			editText.inputType = InputType.TYPE_CLASS_TEXT or
					InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
					InputType.TYPE_TEXT_FLAG_MULTI_LINE
			editText.maxLines = 2
			filters.add( InputFilter.AllCaps())
		}
		else
			filters.add(GraphemeLengthFilter(textLength))
		// MaxLinesInputFilter is added in both branches, so inverse text is also bound by the
		// maxLines argument as well as by the 2-line rule.
		filters.add(MaxLinesInputFilter( maxLines))
		if (!allowEmojis)
			filters.add(EmojiExcludeFilter())

		editText.filters = filters.toTypedArray()
		// The filters are installed before setText, so the default text passes through them as
		// well.
		editText.setText(defaultText)

		// done/confirm button
		alertDialog.findViewById<View>(R.id.btn_done).setOnClickListener {
			onTemplateConfirmClick(
				editText,
				inputCallback,
				context = context,
				alertDialog,
				it
			)
		}

		editText.requestFocus()
		alertDialog.window?.setSoftInputMode(4)
		alertDialog.show()
		// Every dismissal triggers this listener, including the ones from the confirm and cancel
		// handlers, so onDialogDismissed runs after inputCallback in those cases.
		alertDialog.setOnDismissListener { onDialogDismissed.invoke() }
		return alertDialog

	}

	private fun onCancelClick(inputCallback : (String) -> Unit, context: Context, alertDialog: Dialog, it : View) {
		inputCallback.invoke(CANCELLED)
		hideKeyboard(context, it)
		alertDialog.dismiss()
	}

	/**
	 * Text is trimmed first, so input made only of spaces, such as "   ", is reported as CANCELLED
	 * rather than as an empty note.
	 */
	private fun onConfirmClick(editText: EditText, inputCallback : (String) -> Unit, context: Context, alertDialog: Dialog,it: View) {

		val note = editText.text.toString().trim()
		if (note.isNotEmpty())
			inputCallback.invoke(note)
		else
			inputCallback.invoke(CANCELLED)
		hideKeyboard(context, it)
		alertDialog.dismiss()
	}

	private fun onTemplateCancelClick(inputCallback : (String) -> Unit, context: Context, alertDialog: Dialog, it: View) {
		inputCallback.invoke(CANCELLED)
		hideKeyboard(context, it)
		alertDialog.dismiss()
	}

	/**
	 * Unlike onConfirmClick, this passes the trimmed text even when it is empty, so callers can
	 * receive an empty string.
	 */
	private fun onTemplateConfirmClick(editText: EditText, inputCallback : (String) -> Unit, context: Context, alertDialog: Dialog, it: View) {
		inputCallback.invoke(editText.text.toString().trim())
		hideKeyboard(context, it)
		alertDialog.dismiss()
	}

	/**
	 * If the service cannot be cast to InputMethodManager, the safe cast leaves imm null and the
	 * keyboard is left as it is.
	 */
	private fun hideKeyboard(context: Context, view: View) {
		val imm =
			context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
		imm?.hideSoftInputFromWindow(view.windowToken, 0)
	}

}

/*
 * Hosts the text-editing bottom menu built around the TextEditor held in the activity-scoped
 * ECDirectPrintViewModel. The host activity must implement OnTextEditConfirmListener, or onAttach
 * throws. The menu is created in onCreateView only when a TextEditor exists. Its color option
 * opens a picker that starts from the current text color and passes any chosen color to
 * TextColorChangeCallback. The public methods let the host confirm and leave text mode, close open
 * options, remove all added texts, or make one text active.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.elsadex.instaxbo19.databinding.FragmentTextEditBinding
import com.elsadex.instaxbo19.evocinema.ui.components.colorPicker.ColorPickerDialogFragment
import com.elsadex.instaxbo19.evocinema.ui.components.colorPicker.ColorPickerInterface
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditor
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditorBottomMenu
import com.elsadex.instaxbo19.evocinema.ui.directprint.ECDirectPrintViewModel

class TextEditFragment : Fragment() {
    private var binding: FragmentTextEditBinding? = null
    private var listener: OnTextEditConfirmListener? = null
    private var textEditorBottomMenu: TextEditorBottomMenu? = null
    /**
     * Scoped to the activity, so this fragment and the activity's other users share one
     * TextEditor.
     */
    internal val sharedViewModel: ECDirectPrintViewModel by activityViewModels()

    interface OnTextEditConfirmListener {
        fun onTextEditConfirmed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTextEditBinding.inflate(
            inflater,
            container,
            false,
        )
        // With no TextEditor no menu is built, so dismissOpenOptions does nothing and
        // setTextActive skips its menu update.
        sharedViewModel.textEditor?.let { textEditor ->
            setupTextEditorBottomMenu(textEditor)
        }
        return binding!!.root
    }

    private fun setupTextEditorBottomMenu(textEditor: TextEditor) {
        binding?.run {
            val ctx = requireContext()

            textEditorBottomMenu = TextEditorBottomMenu(
                ctx,
                textEditor,
                buttonSection,
                textEditorBottomOptionsLayoutContainer,
                textEditColorSwitchLayout,
                object : ColorPickerInterface {
                    override fun onSelected() {
                        gotoColorPicker()
                    }
                },
                ActivateEditModeCallback(this@TextEditFragment),
            )
        }
    }

    /**
     * Open the color picker dialog.
     */
    private fun gotoColorPicker() {
        // Falls back to white when there is no TextEditor.
        val currentColor = sharedViewModel.textEditor?.getTextColor(false) ?: Color.WHITE
        // fm is null when the fragment has no activity, and the show call below then throws, so
        // this must run while the fragment is attached.
        val fm = activity?.supportFragmentManager
        val callback = TextColorChangeCallback(currentColor, this)
        // A null result from the picker is ignored, and only a non-null color reaches the
        // callback.
        ColorPickerDialogFragment(
            false,
            { newColor -> newColor?.let(callback) },
            currentColor,
        ).show(
            fm!!,
            ColorPickerDialogFragment.TAG,
        )
    }

    /**
     * Deselects the currently selected text and switches to the image edit mode.
     */
    fun activateImageEditMode() {
        // Hides the active view's outline while it is still active, then clears the selection.
        sharedViewModel.textEditor?.run {
            hideTextOutline(activeView)
            clearActiveTextView()
        }
        // The listener is notified only after onCreateView has set the binding.
        binding?.run {
            listener?.onTextEditConfirmed()
        }
    }

    /**
     * Dismisses the open text edit options.
     */
    fun dismissOpenOptions(showAnimation: Boolean) {
        textEditorBottomMenu?.dismissTextEditOptionsLayout(showAnimation)
    }

    /**
     * Throws ClassCastException when the host does not implement OnTextEditConfirmListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnTextEditConfirmListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement OnActionChangeListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Once detached, the listener?. calls in this fragment do nothing.
        listener = null
    }

    /**
     * Removes all text views added by the text editor.
     */
    fun resetTextEdit() {
        val allViews = sharedViewModel.textEditor?.addedViews ?: arrayListOf()
        // Loops over a snapshot made by toList, so changes removeTextView makes to addedViews
        // cannot disturb the loop.
        allViews.toList().forEach { view ->
            sharedViewModel.textEditor?.removeTextView(view)
        }
    }

    /**
     * Sets the text view as active in order to add edits to it.
     */
    fun setTextActive(rootView: View) {
        // A view that is already active returns early, and the menu is not refreshed.
        if (sharedViewModel.textEditor?.isActiveView(rootView) == true) return
        sharedViewModel.textEditor?.setActiveView(rootView)
        textEditorBottomMenu?.also {
            it.updateBasedOnActiveText()
        }
    }
}

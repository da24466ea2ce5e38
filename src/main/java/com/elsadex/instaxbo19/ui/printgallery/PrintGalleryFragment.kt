/*
 * Shows the print history stored in the database as a two-column grid, or a placeholder when there
 * is none. Tapping an image records selectedPosition and opens a dialog for that image. The
 * dialog's delete and reprint callbacks later read that index back out of imageModels. After a
 * delete, reloadImages fetches the list again and rebuilds the adapter. Printing goes through
 * PrintingHelper only while the application reports a connection. While the guidance preference is
 * set, each tap also opens a walkthrough dialog with a looping video.
 */
package com.elsadex.instaxbo19.ui.printgallery

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.adapter.AdapterCallback
import com.elsadex.instaxbo19.adapter.ImageListAdapter
import jp.co.elsadex.imagepickerlibrary.adapter.RecyclerViewDecorator
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import com.elsadex.instaxbo19.databinding.DialogLayoutWalkThroughBinding
import com.elsadex.instaxbo19.databinding.FragmentPrintGalleryBinding
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.dialog.PrintGalleryDialogCallback
import com.elsadex.instaxbo19.ui.BaseFragment
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.applyEdgeToEdgePadding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.print.PrintingHelper

import java.io.File
import java.util.UUID

import kotlin.jvm.JvmStatic

class PrintGalleryFragment : BaseFragment(), PrintGalleryDialogCallback, AdapterCallback {

    private var adapter: ImageListAdapter? = null
    /**
     * Assigned only when the guidance dialog is built, so any use before that must check
     * isInitialized, as onResume does.
     */
    private lateinit var dialog: Dialog
    private lateinit var binding: FragmentPrintGalleryBinding

    private var recyclerView: RecyclerView? = null
    private var placeHolderView: FrameLayout? = null
    private var printGalleryDialog: Dialog? = null

    /**
     * Index into imageModels of the last tapped item, read by deleteAction and onReprintAction;
     * stays INVALID until the first tap.
     */
    private var selectedPosition = INVALID
    /**
     * Replaced as a whole by each reloadImages call, so indexes taken before a reload refer to the
     * old list.
     */
    private var imageModels: List<PrintGalleryEntity> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.PRINT_GALLERY_FRAGMENT)

        binding = FragmentPrintGalleryBinding.inflate(layoutInflater, container, false)
        recyclerView = binding.imageLists
        placeHolderView = binding.placeHolder

        // Two columns; the context comes from the container, which may be null here.
        recyclerView?.layoutManager = GridLayoutManager(container?.context, 2)
        recyclerView?.addItemDecoration(RecyclerViewDecorator(0, 2, 0, false))

        // Runs on every view creation, so returning to this screen always shows what the database
        // currently holds.
        reloadImages()

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener?.updateTitle(getString(R.string.print_gallery_heading_title))
    }

    override fun onDetach() {
        super.onDetach()
        // Dismisses the per-image dialog when the fragment leaves its activity, so the dialog does
        // not stay on screen after that.
        printGalleryDialog?.let { DialogHelper.safeDismissDialog(it) }
    }

    /** Open the print gallery dialog for the clicked image **/
    override fun onItemClickedAt(position: Int) {
        if (context != null) {
            // Stored before the dialog opens, because the dialog's callbacks carry no index and
            // rely on this field.
            selectedPosition = position

            printGalleryDialog = DialogHelper.createPrintGalleryDialog(
                    context!!, imageModels[position], this)

            printGalleryDialog?.show()

            // Show the UP guidance video while it is still required
            if (InstaxPreferences.shared.isUpGuidanceRequired) {
                showPrintHistoryUPGuidance()
            }
        }
    }

    /** Delete action from Alert dialog **/
    override fun onDeleteAction(dialog: Dialog) {
        // Asks for confirmation first. Confirming closes the gallery dialog, the confirmation and
        // the dialog passed in, then deletes. Cancelling closes only the confirmation.
        val confirmationDialog = DialogHelper.createConfirmationDialogAlert(activity!!)

        val message: TextView = confirmationDialog.findViewById(R.id.tvDialogMessage)
        message.text = getString(R.string.print_gallery_delete_alert_message)

        val additionalInfo: TextView = confirmationDialog.findViewById(R.id.tvFooterMessage)
        // The shared confirmation layout has a footer line that this prompt leaves empty.
        additionalInfo.text = ""

        val button: Button = confirmationDialog.findViewById(R.id.btnTryAgain)
        button.setOnClickListener {
            printGalleryDialog?.let { galleryDialog ->
                DialogHelper.safeDismissDialog(galleryDialog)
            }
            DialogHelper.safeDismissDialog(confirmationDialog)
            DialogHelper.safeDismissDialog(dialog)
            deleteAction()
        }

        val cancelButton: Button = confirmationDialog.findViewById(R.id.btn_cancel)
        cancelButton.setOnClickListener { confirmationDialog.dismiss() }
        confirmationDialog.show()
    }

    /** Delete action implementation**/
    private fun deleteAction() {
        // Deletes only when an item has been selected and its entity has an image path; otherwise
        // nothing happens.
        if (context != null && selectedPosition != INVALID
                && imageModels[selectedPosition].imagePath != null) {
            val imagePath = imageModels[selectedPosition].imagePath
            val imageFile = File(imagePath!!)
            deleteImage(context!!, imageModels[selectedPosition].uid, imageFile)
        }
    }

    /** Print action implementation **/
    override fun onReprintAction() {
        if (selectedPosition != INVALID) {
            val imagePath = imageModels[selectedPosition].imagePath
            if (imagePath != null) {
                // With no activity attached the reprint is skipped and only a log line is written.
                activity?.also { printImage(imagePath, it) } ?: BTLog.i("PrintGallery", "Re-print failed. activity not available")
            } else {
                BTLog.i("PrintGallery", "Re-print failed. ImagePath not available")
            }
        }
    }

    /** Direct Print action implementation **/
    override fun onSaveAction(imagePath: String) {
        // Copies the image into the printed-images folder under a random UUID name. It then offers
        // two choices for the copy: direct print through the host listener, or a normal print.
        // Direct print does nothing if the host does not implement PrintGalleryFragmentListener.
        val destinationUri = FileSaveUtil.copyImageToPrintedImagesFolder(requireContext(),
                UUID.randomUUID().toString() + ".jpg",
                Uri.parse(imagePath))

        val filePath = destinationUri.path.toString()
        DialogHelper.showPrintHistoryOptionDialog(requireActivity(),
                { (listener as? PrintGalleryFragmentListener)?.gotToDirectPrint(Uri.fromFile(File(filePath))) },
                { activity?.let { printImage(filePath, it) } }
        ).show()
    }

    override fun onDialogCancelAction() {
    }

    override fun onResume() {
        super.onResume()
        // Restarts the walkthrough video after the fragment resumes, once the guidance dialog has
        // been created.
        if (::dialog.isInitialized) {
            dialog.findViewById<VideoView>(R.id.walkThroughVideo).start()
        }
    }

    /** Delete image and reload datas **/
    private fun deleteImage(context: Context, id: String, imageFile: File) {
        // The database row is removed first. The file is deleted only if it still exists, so a
        // missing file does not stop the row removal.
        InstaxDatabaseClient.shared.deletePrintGalleryData(id)
        if (imageFile.exists()) {
            imageFile.delete()
        }

        val alertDialog = DialogHelper.createDialogAlert(context,
                getString(R.string.print_gallery_delete_success_info), null)
        alertDialog.show()

        // Passing true makes reloadImages log the delete together with the number of images left.
        reloadImages(true)
    }

    /** Print History UP Guidance Video **/
    private fun loadUPGuidanceVideo(): VideoView {
        // Prepare video
        val videoUri = Uri.parse("android.resource://com.elsadex.instaxBo19/raw/" +
                getString(R.string.my_media_planet_video))

        // Looked up in dialog, so the guidance dialog must already have its content view set
        // before this runs.
        val videoPlayer: VideoView = dialog.findViewById(R.id.walkThroughVideo)
        // The first frame is set as the view background, giving a still image before playback
        // begins; the retriever is released right after.
        with (MediaMetadataRetriever()) {
            setDataSource(requireContext(), videoUri)
            videoPlayer.background = BitmapDrawable(resources, getFrameAtTime(0))
            release()
        }
        videoPlayer.setVideoURI(videoUri)
        with (videoPlayer) {
            setZOrderOnTop(true)
            start()
            // Restarting on completion makes the video loop until the close button stops it.
            setOnCompletionListener { start() }
        }

        return videoPlayer
    }

    private fun printImage(printImagePath: String, activity: Activity) {
        // Without a printer connection no printing is attempted and an error is shown instead.
        if (InstaxApplication.isConnected) {
            val printingHelper = PrintingHelper(activity, printImagePath,
                    printGalleryDialog, {})
            printingHelper.startPrinting(true)
        } else {
            showNotConnectedError(null)
        }
    }

    /** Fetch and load the images data from database **/
    fun reloadImages(isFromDelete: Boolean = false) {
        // The adapter is recreated on each reload rather than updated in place.
        imageModels = InstaxDatabaseClient.shared.fetchPrintGalleryData()

        // With an empty list the old adapter stays attached but hidden, and the placeholder is
        // shown instead.
        if (!imageModels.isEmpty()) {
            placeHolderView?.gone()
            recyclerView?.show()

            adapter = ImageListAdapter(imageModels, context, this)
            recyclerView?.adapter = adapter
        } else {
            placeHolderView?.show()
            recyclerView?.gone()
        }

        if (isFromDelete) {
            InstaxAnalytics.shared.logImageTransferDelete(imageModels.size)
        }
    }

    /** Show the UP guidance video dialog **/
    private fun showPrintHistoryUPGuidance() {
        // Local flag shared by the checkbox and close-button listeners below; it starts false, so
        // closing without ticking keeps the guidance enabled.
        var isCheckBoxChecked = false
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.DIALOG_LAYOUT_WALKTHROUGH)

        dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the close button is the only way out of the dialog.
        dialog.setCancelable(false)

        val bindingWalkThrough = DialogLayoutWalkThroughBinding.inflate(layoutInflater)
        // Must come before loadUPGuidanceVideo, which finds the video view inside this content.
        dialog.setContentView(bindingWalkThrough.root)
        bindingWalkThrough.root.applyEdgeToEdgePadding()

        // Copies the current window attributes and changes only the width, so the dialog spans the
        // full screen width.
        with(WindowManager.LayoutParams()) {
            copyFrom(dialog.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = this
        }

        // Track the agree checkbox in the dialog
        val videoView: VideoView = loadUPGuidanceVideo()
        bindingWalkThrough.checkboxAgree.setOnCheckedChangeListener { _, checked ->
            isCheckBoxChecked = checked
        }

        // Set the message Content of dialog
        var contentMessage =
                getString(R.string.walkthrough_dialog_content_p1).replace("\n", "<br>")
        // Newlines in the first part become br tags because HTML collapses plain newlines; the
        // second part is appended unchanged.
        contentMessage += getString(R.string.walkthrough_dialog_content_p2)
        bindingWalkThrough.tvContent.text = Html.fromHtml(contentMessage, Html.FROM_HTML_MODE_LEGACY)
        // Makes links inside the HTML text respond to taps.
        bindingWalkThrough.tvContent.movementMethod = LinkMovementMethod.getInstance()

        // Close button in the dialog
        bindingWalkThrough.btnClose.setOnClickListener {
            // If the agree checkbox is NOT checked, continue to show the guidance video
            InstaxPreferences.shared.isUpGuidanceRequired = !isCheckBoxChecked
            // Stopping playback before dismissing ends the restart loop set in
            // loadUPGuidanceVideo.
            videoView.stopPlayback()
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The host implements this so that the save dialog can hand a copied image to direct printing.
     */
    interface PrintGalleryFragmentListener : BaseFragmentListener {
        fun gotToDirectPrint(imageUri: Uri)
    }

    companion object {
        // No item selected
        const val INVALID = -1

        /**
         * Creates the fragment with no arguments; all of its data comes from the database on view
         * creation.
         */
        @JvmStatic fun newInstance() = PrintGalleryFragment()
    }
}

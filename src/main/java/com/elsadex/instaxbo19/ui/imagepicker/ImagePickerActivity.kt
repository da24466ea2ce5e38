/*
 * Hosts the photo picking flow. An album list comes first, then a photo list or a moment list is
 * swapped in on the back stack when an album or moment is chosen. The chosen album's photos or
 * moments are kept in fields, and the child fragments read them back through the images and
 * moments properties. Picking a photo hands it to the picker library's copyFileToAppDirectory and
 * to FileSaveUtil under a fixed file name, and asks Helper for its EXIF data. All of these are
 * returned as extras with RESULT_OK before the activity finishes. startIntent stores the request
 * type in the companion, so it must run before a pick is handled.
 */
package com.elsadex.instaxbo19.ui.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.databinding.ActivityImagePickerBinding
import com.elsadex.instaxbo19.ui.BaseActivity
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.applyEdgeToEdgePadding
import com.elsadex.instaxbo19.util.print.ExifData
import java.io.File
import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import jp.co.elsadex.imagepickerlibrary.model.Photo

class ImagePickerActivity : BaseActivity(), AlbumListFragment.AlbumListFragmentCallback,
  ImageListFragment.ImageListFragmentCallback,
  MomentListFragment.MomentListCallback {

  private lateinit var binding: ActivityImagePickerBinding

  /**
   * After a selection only one of selectedImages and selectedMoments is non-null, because each
   * selection callback clears the other.
   */
  private var selectedImages: ArrayList<Photo>? = null
  private var selectedMoments: HashMap<String, ArrayList<Photo>>? = null
  /**
   * True while a photo or moment list is shown over the album list; it decides whether cancel pops
   * back or finishes.
   */
  private var isAlbumDetails = false

  companion object {
    const val IMAGE_PATH_KEY = "image_path"
    const val IMAGE_MIME_KEY = "mime_type"
    const val SAVE_TO_GALLERY_REQUEST_CODE = 1002
    const val DIRECT_PRINT_REQUEST = 1001
    /**
     * Lives in the companion, so it is shared by every instance. startIntent sets it and
     * onImageSelected reads it, where DIRECT_PRINT_REQUEST also empties the temp folder.
     */
    var REQUEST_TYPE = 0
    var INTENT_EXIF_PARCELABLE = "exif_parcelable"
    var RESIZED_IMAGE = "resized image uri"

    fun startIntent(context: Context, requestType: Int): Intent {
      REQUEST_TYPE = requestType
      return Intent(context, ImagePickerActivity::class.java)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.IMAGE_PICKER_ACTIVITY)
    binding = ActivityImagePickerBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.root.applyEdgeToEdgePadding()

    // Load Album list first
    val albumListFragment = AlbumListFragment.newInstance()
    // The album list is not added to the back stack, so popping from an album or moment list
    // always lands here. A recreated picker keeps no album's photos, so the album or moment list
    // it restores is popped first and the picker starts again here.
    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    supportFragmentManager.beginTransaction().replace(R.id.frameLayout, albumListFragment)
      .commit()
    binding.txtTitle.setText(R.string.smart_print_heading)
    binding.btnCancel.setOnClickListener {
      // Inside an album or moment list, cancel goes back to the album list
      if (isAlbumDetails) {
        BTLog.i("Cancel button click,back to smart print")
        supportFragmentManager.popBackStack()
        binding.txtTitle.setText(R.string.smart_print_heading)
        isAlbumDetails = false
      } else {
        finish()
      }
    }
  }

  private fun clearTempDirectory(context: Context) {
    val tempDir = context.getExternalFilesDir(".Temp")
    // Only the direct children of the .Temp folder are deleted, and each delete result is ignored.
    if (tempDir!!.isDirectory) {
      try {
        for (child in tempDir.list()!!) File(tempDir, child).delete()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  // Below is the album list fragment callbacks
  override fun onAlbumSelected(name: String, images: ArrayList<Photo>) {
    binding.txtTitle.text = name
    selectedImages = images
    // Clearing moments keeps the moments property empty while the photo list is shown.
    selectedMoments = null
    isAlbumDetails = true
    val imageListFragment = ImageListFragment.newInstance()
    // Added to the back stack so that back or cancel returns to the album list.
    supportFragmentManager.beginTransaction().replace(R.id.frameLayout, imageListFragment)
      .addToBackStack(null).commit()
  }

  override val images: ArrayList<Photo>
    get() = selectedImages ?: ArrayList()
  override val moments: HashMap<String, ArrayList<Photo>>
    get() = selectedMoments ?: HashMap()

  override fun onBackPressed() {
    // Reset before super, so the title and flag match the album list once the back stack pops.
    // With nothing left to pop, super finishes the activity.
    binding.txtTitle.setText(R.string.smart_print_heading)
    isAlbumDetails = false
    super.onBackPressed()
  }

  // Below is the image fragment callback
  override fun onImageSelected(photo: Photo) {
    if (REQUEST_TYPE == DIRECT_PRINT_REQUEST) {
      // Only a direct print request empties the temp folder, and it does so before the new copy is
      // made.
      clearTempDirectory(this)
    }
    val initPath =
            ImagePickerUtil.sharedInstance.copyFileToAppDirectory(this, photo, REQUEST_TYPE.toString())
    val imagePath = initPath.toString()
    val uri = Uri.parse(imagePath)
    val resizedUri =
      FileSaveUtil.copyUserSelectedImageToNewPath(this, uri, "userSelectedOriginal.png")
    // EXIF is read from the photo's own uri, not from either copy.
    val exifData: ExifData? = Helper.getExifData(photo.uri, contentResolver)

    val intent = Intent()
    intent.putExtra(IMAGE_MIME_KEY, photo.mime)
    intent.putExtra(IMAGE_PATH_KEY, imagePath)
    // The EXIF extra may be null; every other extra is a string.
    intent.putExtra(INTENT_EXIF_PARCELABLE, exifData)
    intent.putExtra(RESIZED_IMAGE, resizedUri.toString())
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  // Below is the moment fragment callback
  override fun onMomentsSelected(
    name: String,
    images: HashMap<String, ArrayList<Photo>>
  ) {
    binding.txtTitle.text = name
    selectedImages = null
    // Mirrors onAlbumSelected: the photo list is cleared so only moments are served.
    selectedMoments = images
    isAlbumDetails = true
    val momentListFragment = MomentListFragment.newInstance()
    supportFragmentManager.beginTransaction().replace(R.id.frameLayout, momentListFragment)
      .addToBackStack(null).commit()
  }
}

/*
 * Hosts the picker screen and returns the chosen photo's MIME type and path as its result.
 * onCreate reads the configuration from the launching intent and shows the album list. Choosing an
 * album or moment stores its photos in imageList or momentList and pushes ImageListFragment or
 * MomentListFragment, which pull them through the images and moments getters. isAlbumDetails
 * records whether a detail list is showing, so the cancel button and back press know whether to
 * return to the album list or close. Callers build the launch intent with startIntent and read the
 * result under IMAGE_MIME_KEY and IMAGE_PATH_KEY.
 */
package jp.co.elsadex.imagepickerlibrary.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import jp.co.elsadex.imagepickerlibrary.R
import jp.co.elsadex.imagepickerlibrary.model.Photo

const val ARG_PARAM1 = "configuration"

open class ImagePickerActivity :
    AppCompatActivity(),
    AlbumListFragment.AlbumListFragmentCallback,
    ImageListFragment.ImageListFragmentCallback,
    MomentListFragment.MomentListCallback {

    /**
     * True while an album or moment detail list sits on top of the album list.
     */
    internal var isAlbumDetails = false
    internal lateinit var configuration: ImagePickerActivityConfiguration

    /**
     * At most one of imageList and momentList is set, because each selection handler clears the
     * other.
     */
    private var imageList: ArrayList<Photo>? = null
    private var momentList: HashMap<String, ArrayList<Photo>>? = null

    /**
     * Returns a new empty list when no album is open, so the grid shows nothing instead of
     * failing.
     */
    override val images: ArrayList<Photo>
        get() {
            return imageList ?: ArrayList()
        }

    override val moments: HashMap<String, ArrayList<Photo>>
        get() {
            return momentList ?: HashMap()
        }

    /**
     * The images are stored before the fragment is created, because ImageListFragment reads them
     * in onCreateView. addToBackStack lets back return to the album list.
     */
    override fun onAlubumSelected(name: String, images: ArrayList<Photo>) {
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = name
        imageList = images
        momentList = null
        isAlbumDetails = true
        val fragment = ImageListFragment.newInstance(configuration)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * After super pops the detail fragment, the configured title is restored and the flag is
     * cleared.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = configuration.title
        isAlbumDetails = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_image_picker)
        // Only when extras are present is the configuration read and the album list shown.
        intent?.extras?.let {
            configuration = it.getSerializable("configuration") as ImagePickerActivityConfiguration
            // Sets a value on Photo itself, so it affects every Photo, not just this screen.
            Photo.IMAGE_EXTENSION = configuration.supportedImageType.value

            // A recreated picker keeps no album's photos, so the album or moment list it restores
            // is popped first and the picker starts again from the album list.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, AlbumListFragment.newInstance(configuration))
                .commit()

            // The strings are loaded before the title and cancel text are read from the
            // configuration.
            configuration.loadStrings(this)

            findViewById<TextView>(R.id.txtTitle).text = configuration.title
            findViewById<Button>(R.id.btnCancel).text = configuration.cancelButtonTitle
        }

        // Cancel backs out of a detail list, or closes the picker from the album list.
        findViewById<Button>(R.id.btnCancel)
            .setOnClickListener { if (isAlbumDetails) onBackPressed() else finish() }
    }

    override fun onImageSelected(photo: Photo) {
        // Touches are blocked while the result is prepared, which may include copying the file,
        // and are allowed again before finishing.
        this.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        val intent = Intent()
        intent.putExtra(IMAGE_MIME_KEY, photo.mime)
        if(configuration.forceJPEGOutput && photo.mime.equals("png")) { }
        // copy image
        if(configuration.copyFile || configuration.forceJPEGOutput ) {
            val copiedUri = ImagePickerUtil.sharedInstance
                .copyFileToAppDirectory(this, photo, configuration.outputFileName)
            intent.putExtra(IMAGE_PATH_KEY, copiedUri.toString())
        } else {
            val pathString = photo.pathUri?.toString() ?: photo.path
            intent.putExtra(IMAGE_PATH_KEY, pathString)
        }
        setResult(Activity.RESULT_OK, intent)
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        finish()
    }

    /**
     * Same flow as album selection, but it stores the grouped moments and clears imageList.
     */
    override fun onMomentsSelected(name: String, images: HashMap<String, ArrayList<Photo>>) {
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = name
        momentList = images
        imageList = null
        isAlbumDetails = true
        val fragment = MomentListFragment.newInstance(configuration)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {

        val REQUEST_CODE = 1058

        val IMAGE_MIME_KEY = "mimetype"
        val IMAGE_PATH_KEY = "imagepath"

        /**
         * Puts the configuration under the "configuration" key that onCreate reads.
         */
        fun startIntent(context: Context, configuration: ImagePickerActivityConfiguration): Intent {
            val intent = Intent(context, ImagePickerActivity::class.java)
            val data = Bundle()
            data.putSerializable("configuration", configuration)
            intent.putExtras(data)
            return intent
        }

        /**
         * Launches the picker with a default configuration.
         */
        fun startIntent(context: Context): Intent {
            return ImagePickerActivity.startIntent(context, ImagePickerActivityConfiguration())
        }
    }
}

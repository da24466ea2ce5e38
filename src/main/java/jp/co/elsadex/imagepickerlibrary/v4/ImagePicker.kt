/*
 * Embeds an album browser fragment in the host activity's container view. Construction resolves
 * the container, loads strings, sets the photo extension and groups all media by album up front.
 * show() adds an AlbumDetailsFragment and fills it with one album. The fragment's callback opens
 * AlbumListActivity for result, and the host must forward onActivityResult here so the chosen
 * album gets loaded. Because fragment is lateinit, show() must run before hide() or a picked album
 * is loaded.
 */
package jp.co.elsadex.imagepickerlibrary.v4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import jp.co.elsadex.imagepickerlibrary.R
import jp.co.elsadex.imagepickerlibrary.model.Photo
import jp.co.elsadex.imagepickerlibrary.v2.ImagePickerActivityConfiguration
import jp.co.elsadex.imagepickerlibrary.v2.PickerType

class ImagePicker(val builder: ImagePickerBuilder) {
    private var albumNames: ArrayList<AlbumModel> = arrayListOf()
    private lateinit var albums: HashMap<String, ArrayList<Photo>>;
    private lateinit var fragment: AlbumDetailsFragment;
    internal val containerView: View;
    init {
        // The context must be an Activity, or the cast throws. The lookup runs during build(), so
        // the container must already exist in the activity's layout by then.
        containerView = (builder.context as Activity).findViewById(builder.frameLayoutId)
        builder.configuration.loadStrings(builder.context);
        // The extension is set on Photo itself rather than on this picker, so the most recently
        // built picker decides it for every Photo.
        Photo.IMAGE_EXTENSION = builder.configuration.supportedImageType.value
        loadData(builder.context, builder.configuration)
    }

    private val albumDetailsFragmentCallback = object : AlbumDetailsFragment.AlbumDetailsFragmentCallback {
        override fun showAlbumsList(currentAlbum: String) {
            // The current album name and the full sorted album list go to the list screen. If the
            // builder set no status bar color, the host window's color is used.
            val intent = AlbumListActivity.startIntent(
                builder.context,
                builder.configuration,
                currentAlbum,
                albumNames,
                builder.statusBarColor ?: (builder.context as Activity).window.statusBarColor
            )
            (builder.context as Activity).startActivityForResult(intent, 1059)
            (builder.context as Activity).overridePendingTransition(
                R.anim.slide_in_bottom,
                R.anim.no_slide
            );

        }

        // The album name passed is the builder's, which onActivityResult updates whenever the user
        // picks another album.
        override fun onImageSelectAction(photo: Photo) {
            builder.callback?.onImageSelected(photo,builder.albumName)
        }

        override fun onCloseButtonAction() {
            hide()
            builder.callback?.onCloseButtonAction()
        }

    }

    private fun loadData(context: Context, configuration: ImagePickerActivityConfiguration) {

        // VIDEO_ONLY uses the video query. IMAGE_ONLY passes false to the resource query, and any
        // other type passes true.
        albums = if (configuration.pickerType == PickerType.VIDEO_ONLY) {
            ImagePickerUtil.sharedInstance.getVideosByAlbums(context);
        } else if (configuration.pickerType == PickerType.IMAGE_ONLY) {
            ImagePickerUtil.sharedInstance.getResourcesByAlbums(context, false);
        } else {
            ImagePickerUtil.sharedInstance.getResourcesByAlbums(context, true);
        }

        // On an empty result, albumNames is left as it was.
        if (albums.size > 0) {
            albumNames.clear()
            albums.keys.forEach {
                val album = AlbumModel()
                album.name = it
                album.count = albums[it]?.size ?: 0
                // The thumbnail is the URI string of the album's first item.
                album.thumbNail = (albums[it]?.first())?.uri.toString()
                albumNames.add(album)
            }
            // An ascending sort followed by a reverse orders the albums by descending count. For
            // example, counts 3, 10, 5 become 10, 5, 3, so the first entry is the largest album.
            albumNames.sortBy { it.count }
            albumNames.reverse();
        }

    }


    private fun loadImagesForAlbum(albumName: String?) {
        val albumData = arrayListOf<Photo>()

        if (albumNames.size > 0) {

            // A null name selects the largest album.
            val name = if (albumName == null)
                albumNames.first().name
            else {
                // A non-null name must match a loaded album, or first throws
                // NoSuchElementException.
                val model = albumNames.first { it.name == albumName }
                model.name
            }

            val photos = albums[name]
            if ((photos?.size ?: 0) > 0) {
                albumData.addAll(photos!!)
            }

            fragment.loadImages(name, albumData)
        }
    }


    fun hide() {
        (builder.context as AppCompatActivity).supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .remove(fragment)
            .commit()
        // Posted on the main thread 400 ms after the removal transaction is committed.
        Handler(Looper.getMainLooper()).postDelayed(HideContainerRunnable(this),400)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1059 is the request code used when the album list is opened.
        if (requestCode == 1059 && resultCode == Activity.RESULT_OK) {
            val albumName = data!!.getStringExtra("Album");

            loadImagesForAlbum(albumName)
            // The name is stored so that a later show() reopens the same album.
            builder.albumName = albumName;
        }
    }


    fun show() {
        //register callbacks from the fragment
        fragment = AlbumDetailsFragment.newInstance(builder.configuration)
        fragment.setCallback(albumDetailsFragmentCallback)
        containerView.visibility = View.VISIBLE
        (builder.context as AppCompatActivity).supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .add(builder.frameLayoutId, fragment)
            .commitNow();
        // commitNow has already attached the fragment synchronously, so images can be loaded into
        // it here.
        loadImagesForAlbum(builder.albumName)
    }


    /**
     * frameLayoutId defaults to 0, so setContainerViewId should be called before build().
     */
    class ImagePickerBuilder(val context: Context) {
        internal var albumName: String? = null
        internal var frameLayoutId : Int = 0;
        internal var configuration : ImagePickerActivityConfiguration = ImagePickerActivityConfiguration()
        internal var callback : ImagePickerCallback? = null
        internal var statusBarColor : Int? = null;

        fun setCallback(callback: ImagePickerCallback) = apply { this.callback = callback }
        fun setAlbumName(albumName: String?) = apply { this.albumName = albumName }
        fun setContainerViewId(frameLayoutId: Int) = apply { this.frameLayoutId = frameLayoutId }
        fun setConfiguration(configuration: ImagePickerActivityConfiguration) = apply { this.configuration = configuration }
        fun setStatusbarColor(color: Int) = apply { this.statusBarColor = color }
        fun build() = ImagePicker(this)


    }

    interface ImagePickerCallback {
        fun onImageSelected(photo : Photo, albumName: String? = null);
        /**
         * The empty default lets implementers override only onImageSelected.
         */
        fun onCloseButtonAction() {}

    }
}

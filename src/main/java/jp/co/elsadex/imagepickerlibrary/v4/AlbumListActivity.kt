/*
 * Album chooser that reuses the album-details layout to show a vertical list of albums and returns
 * the chosen album's name to the caller. Callers build the launch Intent with startIntent, which
 * bundles the configuration, the current album name, the album list and a status bar colour.
 * onCreate reads these values back and throws when the intent or its extras are missing. Tapping
 * an album sets RESULT_OK with its name through moveBack, while tapping the header closes without
 * a result. finish is overridden so every exit plays the slide-out animation.
 */
package jp.co.elsadex.imagepickerlibrary.v4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import jp.co.elsadex.imagepickerlibrary.R
import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter
import jp.co.elsadex.imagepickerlibrary.v2.ImagePickerActivityConfiguration

class AlbumListActivity : AppCompatActivity() {

    /**
     * Taken from the launch intent; the adapter's click positions index into it.
     */
    private lateinit var albums: ArrayList<AlbumModel>
    private lateinit var albumName: String
    private lateinit var configuration: ImagePickerActivityConfiguration

    companion object {
        private const val ARG_STAUSBAR_COLOR = "statusbar_color"
        /**
         * The configuration is stored under the literal "configuration", which onCreate reads with
         * the same literal, so the two must change together.
         */
        fun startIntent(context: Context, configuration: ImagePickerActivityConfiguration,
                        albumName: String, albums: ArrayList<AlbumModel>, statusBarColor: Int = Color.BLACK): Intent {
            val intent = Intent(context, AlbumListActivity::class.java)
            val bundle = Bundle().apply {
                putSerializable("configuration", configuration)
                putString(ARG_ALBUM, albumName)
                putSerializable(ARG_ALBUM_LIST, albums)
                putInt(ARG_STAUSBAR_COLOR, statusBarColor)
            }
            return intent.apply { putExtras(bundle) }
        }

        /**
         * Offered to callers for launching this screen for a result; it is not read in this class.
         */
        const val REQUEST_CODE = 1059
        const val ARG_ALBUM_LIST = "Albums"
        const val ARG_ALBUM = "Album"
    }

    /**
     * The animation is set after super.finish, so every close path, including moveBack, slides out
     * toward the bottom.
     */
    override fun finish() {
        super.finish()
        this.overridePendingTransition(R.anim.no_slide, R.anim.slide_out_bottom)
    }

    /**
     * A null album closes the screen without calling setResult, so the caller gets the default
     * RESULT_CANCELED.
     */
    fun moveBack(album: AlbumModel?) {
        album?.let {
            val resultIntent = Intent()
            resultIntent.putExtra(ARG_ALBUM, album.name)
            setResult(Activity.RESULT_OK, resultIntent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cancel button is made INVISIBLE rather than GONE, so it keeps its space, and the
        // arrow points up while the list is open.
        setContentView(R.layout.fragment_album_details)
        findViewById<Button>(R.id.btnCancel).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.imgArrowDown).setImageResource(R.drawable.arrow_up)
        intent?.let {
            it.extras?.let { bundle ->
                configuration = bundle.getSerializable("configuration") as ImagePickerActivityConfiguration
                // Falls back to transparent if the colour is absent, although startIntent always
                // puts one.
                window.statusBarColor = bundle.getInt(ARG_STAUSBAR_COLOR, Color.TRANSPARENT)
                // Only the light-status-bar bit changes: "or" sets it and "and" with its inverse
                // clears it, and all other flags are kept.
                val flagSetting = if (configuration.isLightStatusBar) {
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                window.decorView.systemUiVisibility = flagSetting
                // Defaults to an empty string when the key is missing.
                albumName = bundle.getString(ARG_ALBUM, "")
                albums = bundle.getSerializable(ARG_ALBUM_LIST) as ArrayList<AlbumModel>
                findViewById<TextView>(R.id.txtTitle).text = albumName
                // A header tap acts as back and returns no album.
                findViewById<LinearLayout>(R.id.btnAlbum).setOnClickListener {
                    try {
                        moveBack(null)
                    } catch (e: Exception) {

                    }
                }
                val imagesAdapter = BaseAdapter<AlbumModel>(albums,
                        layoutId = R.layout.item_album_list,
                        callback = object : BaseAdapter.BaseAdapterCallback<AlbumModel> {
                            override fun onClickedAt(position: Int) {
                                moveBack(albums[position])
                            }

                            override fun onBindModel(itemView: View, model: AlbumModel, position: Int) {
                                // The row layout has a heading part and an item part, and only the
                                // item part is used here.
                                itemView.findViewById<ConstraintLayout>(R.id.headingContainer).visibility = View.GONE
                                itemView.findViewById<ConstraintLayout>(R.id.itemContainer).visibility = View.VISIBLE
                                val imgThumbnail = itemView.findViewById<ImageView>(R.id.imgThumbnail)
                                val txtTitle = itemView.findViewById<TextView>(R.id.txtTitle)
                                val txtSubTitle = itemView.findViewById<TextView>(R.id.txtSubTitle)

                                itemView.findViewById<ImageView>(R.id.imgArrowIndicator).visibility =
                                        if (configuration.showArrowIndicatorOnList) View.VISIBLE else View.GONE

                                txtTitle.text = model.name
                                with(txtSubTitle) {
                                    visibility = View.VISIBLE
                                    // The count is shown as a bare number, for example "12".
                                    text = "${model.count}"
                                }
                                // Rows whose thumbnail path is null skip the image load.
                                model.thumbNail?.let {
                                    ImagePickerUtil.sharedInstance.loadImage(this@AlbumListActivity, it, imgThumbnail,
                                            null, configuration.colorTheme)
                                }
                            }
                        })

                // Albums are shown as a single vertical column.
                findViewById<RecyclerView>(R.id.recyclerViewImages).layoutManager = LinearLayoutManager(this)
                findViewById<RecyclerView>(R.id.recyclerViewImages).adapter = imagesAdapter

            }
        } ?: throw Exception("Misssing parameters")
    }
}

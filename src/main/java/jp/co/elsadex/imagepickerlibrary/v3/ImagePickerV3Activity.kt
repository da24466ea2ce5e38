/*
 * Shows the device's media grouped into albums and returns the user's pick to the calling activity
 * through setResult. onCreate reads a serialized ImagePickerActivityConfiguration from the intent,
 * loads an album-name-to-media map through ImagePickerUtil according to the picker type, and wires
 * two BaseAdapters: a drop-down album list and an image grid. The album names in arr, the albums
 * map and the images list are shared by both adapters and by onAlbumsSelected, which rebuilds the
 * grid whenever an album is chosen. The arrow and the title toggle the album drop-down with a
 * one-second slide animation. Picking a grid item finishes the activity either with a file path
 * and MIME type, or with a camera flag when the first cell is tapped.
 */
package jp.co.elsadex.imagepickerlibrary.v3

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File

import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import jp.co.elsadex.imagepickerlibrary.R
import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter
import jp.co.elsadex.imagepickerlibrary.adapter.RecyclerViewDecorator
import jp.co.elsadex.imagepickerlibrary.model.Photo
import jp.co.elsadex.imagepickerlibrary.v2.ImagePickerActivityConfiguration
import jp.co.elsadex.imagepickerlibrary.v2.PickerType

class ImagePickerV3Activity : AppCompatActivity() {

  private var imagesAdapter: BaseAdapter<Photo>? = null
  private var albumsAdapter: BaseAdapter<String>? = null
  var isMenuOpened = false
  /**
   * Maps each album name to its media items. It is assigned only inside the intent-extras block of
   * onCreate and read by both adapters and by onAlbumsSelected.
   */
  private lateinit var albums: HashMap<String, ArrayList<Photo>>
  /**
   * Backing list of the grid. onAlbumsSelected clears and refills it. Index 0 is always the camera
   * placeholder, so grid positions index straight into this list.
   */
  private var images = ArrayList<Photo>()
  /**
   * Album names ordered by item count, largest first. A position in the album list is an index
   * into this list.
   */
  private val arr = ArrayList<String>()
  private lateinit var configuration: ImagePickerActivityConfiguration
  /**
   * elapsedRealtime of the last accepted drop-down toggle, used by showModal to ignore taps within
   * 1000 ms.
   */
  var mLastClickTime:Long = 0
  /**
   * Applied to each album row title when it is bound; typefaceActionbar below is applied to the
   * header title in onCreate only when non-null.
   */
  var typeface: Typeface? = null
  var typefaceActionbar: Typeface? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_image_picker_v3)

    // インテントから今回の設定を取得する
    intent?.extras?.let {
      // The key "configuration" matches the one written by startIntent in the companion object.
      configuration = it.getSerializable("configuration") as ImagePickerActivityConfiguration
      configuration.loadStrings(this)  // コンフィグから文字列の読み込み

      // Sets the shared Photo.IMAGE_EXTENSION before the albums are fetched below.
      Photo.IMAGE_EXTENSION = configuration.supportedImageType.value

      // pickerTypeに応じてアルバムを取得する
      albums = if (configuration.pickerType == PickerType.VIDEO_ONLY) {
        ImagePickerUtil.sharedInstance.getVideosByAlbums(this)
      } else if (configuration.pickerType == PickerType.IMAGE_ONLY) {
        ImagePickerUtil.sharedInstance.getResourcesByAlbums(this, false)
      } else {
        ImagePickerUtil.sharedInstance.getResourcesByAlbums(this, true)
      }
    }


    // 取得したalbumsからアルバム名のリストを作成する。画像リストを引くのに必要。
    if (albums.size > 0 ) {
      // Arrayに入れる
      arr.addAll(albums.keys.toList())

      // 件数の多い順に並べる
      arr.sortBy { albums[it]?.size }
      // sortBy orders by ascending size, then reverse gives descending. Example: A=3, B=10, C=5
      // sorts to A, C, B and reverses to B, C, A. Albums with equal counts end up in reversed
      // relative order.
      arr.reverse()
    }

    //Set up albums adapters
    albumsAdapter = BaseAdapter(arr,
            R.layout.item_album_list,
            object : BaseAdapter.BaseAdapterCallback<String> {
              @SuppressLint("SetTextI18n")
              override fun onBindModel(itemView: View, model: String, position: Int) {

                val headingContainer = itemView.findViewById<ConstraintLayout>(R.id.headingContainer)
                val itemContainer = itemView.findViewById<ConstraintLayout>(R.id.itemContainer)
                val imgArrowDown = itemView.findViewById<ImageView>(R.id.imgArrowIndicator)
                // The shared row layout is reused for albums, so the heading part is hidden and
                // only the item part is shown.
                headingContainer.visibility = View.GONE
                itemContainer.visibility = View.VISIBLE
                // Comparing with true means only an explicit true shows the arrow.
                imgArrowDown.visibility = if (configuration.showArrowIndicatorOnList == true) {
                  View.VISIBLE
                } else {
                  View.GONE
                }

                val img = itemView.findViewById<ImageView>(R.id.imgThumbnail)
                val txtTitle = itemView.findViewById<TextView>(R.id.txtTitle)
                val txtSubTitle = itemView.findViewById<TextView>(R.id.txtSubTitle)

                txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                txtTitle.typeface = typeface

                // サムネイルの余白をなくす
                val layoutParams = img.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                img.layoutParams = layoutParams

                txtSubTitle.visibility = View.VISIBLE

                val files = albums[model]
                txtTitle.text = model

                // アルバム内の件数を表示
                txtSubTitle.text = files?.size.toString()

                // The album thumbnail is the first item of that album's list.
                ImagePickerUtil.sharedInstance.loadImage(this@ImagePickerV3Activity, files!![0], img, configuration.colorTheme)
              }

              //Call when selecting an album
              override fun onClickedAt(position: Int) {
                onAlbumsSelected(position)
              }
            })

    // 画像リストAdapterの定義
    imagesAdapter = BaseAdapter(images,
            R.layout.item_image_list,
            object : BaseAdapter.BaseAdapterCallback<Photo> {
              @SuppressLint("SetTextI18n")
              override fun onBindModel(itemView: View, model: Photo, position: Int) {
                val img = itemView.findViewById<ImageView>(R.id.imgThumbnail)
                val txtVideoDuration = itemView.findViewById<TextView>(R.id.txtVideoDuration)

                // Position 0 holds the camera placeholder, so it shows the camera drawable instead
                // of loading the placeholder Photo through ImagePickerUtil.
                if (position == 0) {
                  img.setImageResource(R.drawable.camera)
                } else {
                  ImagePickerUtil.sharedInstance.loadImage(this@ImagePickerV3Activity, model, img, configuration.colorTheme)
                }

                if (model.isVideo) {
                  txtVideoDuration.visibility = View.VISIBLE
                  txtVideoDuration.text = model.duration
                } else {
                  txtVideoDuration.visibility = View.GONE
                }
              }

              override fun onClickedAt(position: Int) {
                // Position 0 hands control back to the caller for the camera. Any other position
                // is a real item, and because the placeholder sits at index 0 the adapter position
                // matches the index in images.
                if (position == 0) {
                  showCamera()  // 先頭はカメラボタン
                } else {
                  onImageSelected(images[position])
                }
              }
            })

    // Setup albums recycler view
    findViewById<RecyclerView>(R.id.recyclerViewAlbums).apply {
      layoutManager = LinearLayoutManager(this@ImagePickerV3Activity)
      adapter = albumsAdapter
    }


    // Setup image recycler view
    findViewById<RecyclerView>(R.id.recyclerView).apply {
      // Column count and spacing come from the configuration, and the decorator gets the same
      // column count so spacing lines up with the grid.
      layoutManager = GridLayoutManager(this@ImagePickerV3Activity, configuration.columns)
      addItemDecoration(RecyclerViewDecorator(configuration.spacing, configuration.columns, configuration.spacing, false))
      adapter = imagesAdapter
    }

    // アルバムリストから最初のアルバムを選択
    onAlbumsSelected(0)


    // モーダルを開閉するイベント。1秒以内の連続クリックは無視する
    val showModal = {
      if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
        mLastClickTime = SystemClock.elapsedRealtime();
        if (isMenuOpened) {
          findViewById<ImageView>(R.id.imgArrowDown).setImageResource(R.drawable.arrow_down)
          isMenuOpened = false
          // Closing: start from 0 and slide up by the container's own height. The container
          // becomes INVISIBLE on end or cancel, so it no longer shows once moved off.
          val height:Float = findViewById<LinearLayout>(R.id.albumsContainer).height.toFloat()
          findViewById<LinearLayout>(R.id.albumsContainer).translationY = 0f
          ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.albumsContainer), "translationY", -height).apply {
            duration = 1000
            //リスナーの設定
            addListener(
              object : Animator.AnimatorListener {

                //キャンセル時に実行するメソッド
                override fun onAnimationCancel(p0: Animator?) {
                  findViewById<LinearLayout>(R.id.albumsContainer).visibility = View.INVISIBLE
                }

                //終了時に実行するメソッド
                override fun onAnimationEnd(p0: Animator?) {
                  // After closing, the animating background color is replaced by the default one.
                  findViewById<LinearLayout>(R.id.albumsContainer).visibility = View.INVISIBLE
                  findViewById<LinearLayout>(R.id.albumsContainer).setBackgroundColor(
                    ContextCompat.getColor(this@ImagePickerV3Activity, R.color.v3_album_container_default_color)
                  )
                }

                //繰り返し用のメソッド(今回はなし)
                override fun onAnimationRepeat(p0: Animator?) {
                }

                //開始時に実行するメソッド
                override fun onAnimationStart(p0: Animator?) {
                  findViewById<LinearLayout>(R.id.albumsContainer).setBackgroundColor(
                          ContextCompat.getColor(this@ImagePickerV3Activity, R.color.v3_album_container_animating_color)
                  )
                }

              })
            start()
          }
        }else{
          findViewById<ImageView>(R.id.imgArrowDown).setImageResource(R.drawable.arrow_up)
          isMenuOpened = true
          // Opening: make the container visible, place it one full height above its rest position,
          // then slide it down to 0. INVISIBLE, not GONE, is used when hiding, so the container
          // keeps its laid-out height and this offset is meaningful.
          findViewById<LinearLayout>(R.id.albumsContainer).visibility = View.VISIBLE
          val height = findViewById<LinearLayout>(R.id.albumsContainer).height
          findViewById<LinearLayout>(R.id.albumsContainer).translationY = -height.toFloat()
          ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.albumsContainer), "translationY", 0f).apply {
            duration = 1000
            //リスナーの設定
            addListener(
              object : Animator.AnimatorListener {

                //キャンセル時に実行するメソッド(今回はなし)
                override fun onAnimationCancel(p0: Animator?) {
                }

                //終了時に実行するメソッド
                override fun onAnimationEnd(p0: Animator?) {
                  // While sliding the container uses the animating color; once open it returns to
                  // the default color.
                  findViewById<LinearLayout>(R.id.albumsContainer).setBackgroundColor(
                    ContextCompat.getColor(this@ImagePickerV3Activity, R.color.v3_album_container_default_color)
                  )
                }

                //繰り返し用のメソッド(今回はなし)
                override fun onAnimationRepeat(p0: Animator?) {
                }

                //開始時に実行するメソッド
                override fun onAnimationStart(p0: Animator?) {
                  findViewById<LinearLayout>(R.id.albumsContainer).setBackgroundColor(
                    ContextCompat.getColor(this@ImagePickerV3Activity, R.color.v3_album_container_animating_color)
                  )
                }

              })
            start()
          }
        }
      }
    }

    // 矢印部分のイベント。モーダルを開閉する。（タイトルのクリックイベントも矢印と同じ扱い。）
    findViewById<ImageView>(R.id.imgArrowDown).setOnClickListener(ArrowClickListener(showModal))
    findViewById<TextView>(R.id.txtTitle).setOnClickListener(TitleClickListener(showModal))

    // close処理
    findViewById<ImageButton>(R.id.btnCancel).setOnClickListener(CancelClickListener(this))

    // フォント系
    typefaceActionbar?.let {
      findViewById<TextView>(R.id.txtTitle).typeface = it
    }
  }

  /**
   * Closes the drop-down at once, with no animation, and rebuilds the grid for the album at the
   * given position. A position past the end of arr uses the R.string.photos text as the key; if
   * the map has no such album, the grid shows only the camera cell.
   */
  private fun onAlbumsSelected(position: Int) {
    findViewById<ImageView>(R.id.imgArrowDown).setImageResource(R.drawable.arrow_down)

    findViewById<LinearLayout>(R.id.albumsContainer).visibility = View.INVISIBLE
    isMenuOpened = false

    val key = if (position < arr.size) {
      arr[position]
    } else {
      getString(R.string.photos)
    }

    findViewById<TextView>(R.id.txtTitle).text = key

    images.clear()

    // 先頭にカメラボタンを置く
    images.add(Photo("drawable://${R.drawable.camera}", "png"))
    albums[key]?.let {
      images.addAll(it)
    }

    imagesAdapter?.notifyDataSetChanged()
  }



  /**
   * Builds the result for a chosen item. Touches are blocked while any copy runs and are cleared
   * again just before finish.
   */
  fun onImageSelected(photo: Photo) {
    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    val data = Intent()
    data.putExtra(SHOW_CAMERA_KEY, false)
    data.putExtra(IMAGE_MIME_KEY, photo.mime)

    val pathUri = photo.pathUri
    // When the photo carries a content URI, it is copied into the app's temp directory and that
    // copy's URI is returned. The copyFile branch below is then not reached.
    if (pathUri != null) {
      val uri = ImagePickerUtil.sharedInstance.copyImageToAppTempDirectory(this, pathUri)
      if (data.putExtra(IMAGE_PATH_KEY, uri.toString()) != null) {
        setResult(Activity.RESULT_OK, data)

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        finish()
        return
      }
    }

    // Without a URI, copyFile decides whether to copy the file at photo.path under outputFileName
    // and return the copy's URI string, or to return photo.path itself.
    if (configuration.copyFile) {
      val uri = Uri.fromFile(File(photo.path))
      val output = ImagePickerUtil.sharedInstance.copyImageToAppTempDirectory(this, uri, configuration.outputFileName)
      data.putExtra(IMAGE_PATH_KEY, output.toString())
    } else {
      data.putExtra(IMAGE_PATH_KEY, photo.path)
    }
    setResult(Activity.RESULT_OK, data)

    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    finish()
  }

  // Call when selecting camera to launch camera
  fun showCamera() {
    val data = Intent()
    data.putExtra(SHOW_CAMERA_KEY, true)
    setResult(Activity.RESULT_OK, data)
    finish()
  }


  /**
   * Extra keys shared with callers: SHOW_CAMERA_KEY, IMAGE_PATH_KEY and IMAGE_MIME_KEY are what
   * onImageSelected and showCamera write into the result intent.
   */
  companion object {
    var REQUEST_CODE = 1058
      private set
    val SHOW_CAMERA_KEY = "showCamera"
    val IMAGE_PATH_KEY = "imagepath"
    val IMAGE_MIME_KEY = "mimetype"

    /**
     * Create intent to start this activity
     *
     * @param context             Activity or fragment context
     * @param configuration       Configuration for view as ImagePickerActivityConfiguration
     *
     * @return intent for start this activity
     */
    fun startIntent(context: Context, configuration: ImagePickerActivityConfiguration): Intent {
      val intent = Intent(context, ImagePickerV3Activity::class.java)
      val bundle = Bundle()
      // This key must stay the same as the one read with getSerializable in onCreate.
      bundle.putSerializable("configuration", configuration)
      intent.putExtras(bundle)
      return intent
    }

    /**
     * Create intent to launch view with default properties
     *
     * @param context             Activity or fragment context
     *
     * @return intent for start this activity with default configuration
     */
    fun startIntent(context: Context): Intent {
      // Uses a configuration built with its no-argument constructor.
      return startIntent(context, ImagePickerActivityConfiguration())
    }
  }
}

/*
 * Shows a single image file in a zoomable view, with the action-bar title taken from the intent.
 * startIntent builds an intent carrying the "title" and "imagePath" extras that onCreate reads
 * back. The whole file is decoded with BitmapFactory, and if no file exists at the path the view
 * is left empty. The action bar's up button finishes the activity.
 */
package jp.co.elsadex.imagepickerlibrary

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import java.io.File

import jp.co.elsadex.imagepickerlibrary.compopnent.ZoomableImageView

class ImageZoomActivity: AppCompatActivity() {

    private var imagePath: String = ""
    private var title: String = "Image Viewer"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_zoom)

        intent?.let {
            imagePath = it.getStringExtra("imagePath")
            title = it.getStringExtra("title")
        }

        supportActionBar?.apply {
            setTitle(this@ImageZoomActivity.title)
            setDisplayHomeAsUpEnabled(true)
        }

        val file = File(imagePath)

        if (file.exists()) {
            // decodeFile returns null when the file cannot be decoded.
            val image = BitmapFactory.decodeFile(file.absolutePath)
            findViewById<ZoomableImageView>(R.id.zoomableImageView).setImageBitmap(image)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // android.R.id.home is the action bar's up button.
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        // The superclass still sees every menu item, including home.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun startIntent(context: Context, title: String, imagePath: String): Intent {
            return Intent(
                context,
                ImageZoomActivity::class.java
            ).apply {
                putExtra("title", title)
                putExtra("imagePath", imagePath)
            }
        }
    }
}

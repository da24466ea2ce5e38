/*
 * Shows a single film-shaped picture over a skin background. The constructor reads the background
 * resource from attributes and inflates film_layout. onFinishInflate then binds the inner
 * ImageView and applies the stored background and image. After that, changes to backgroundImage,
 * bitmap or image reach that view directly, and the view's height is always kept at 1.59 times its
 * width.
 */
package com.elsadex.instaxbo19.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.elsadex.instaxbo19.R
import java.io.File

@SuppressLint("CustomViewStyleable")
class FilmView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var imageView: ImageView? = null

    /**
     * Before onFinishInflate binds imageView, including the call from init, the setter only stores
     * the value, which is applied there.
     */
    var backgroundImage: Int = R.drawable.film_bo19_skin
        set(value) {
            field = value
            imageView?.let { imageView ->
                imageView.setBackgroundResource(value)
            }
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MenuItemLayout, defStyleAttr, 0)
        backgroundImage = array.getResourceId(R.styleable.MenuItemLayout_background_image, R.drawable.film_bo19_skin)

        array?.recycle()

        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        inflater.inflate(R.layout.film_layout, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        imageView = findViewById(R.id.frmBackgrpundImage)
        imageView?.let { view ->
            view.setBackgroundResource(backgroundImage)
            // Here the string goes to Uri.parse, while the setter treats it as a file path and
            // loads only existing files.
            image?.let {
                Glide.with(context).load(Uri.parse(it)).into(view)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is derived from the width spec, not the height spec. For example, a 400 px wide
        // spec gives (400 * 1.59).toInt() = 636 px.
        var height = MeasureSpec.getSize(widthMeasureSpec)
        height = (height * 1.59).toInt()
        setMeasuredDimension(width, height)
    }

    var bitmap: Bitmap? = null
        set(value) {
            field = value
            imageView?.let {
                it.setImageBitmap(value)
            }
        }

    var image : String? = null
        set(value) {
            field = value
            // A null value is stored but leaves the current picture. A path to a missing file is
            // stored but loads nothing.
            if (value == null) return
            val f = File(value)
            if (f.exists()) {
                imageView?.let {
                    // Memory and disk caching are off, so each set reads the file again and new
                    // contents at the same path are shown.
                    Glide.with(context)
                        .load(Uri.fromFile(f))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(
                        RequestOptions.diskCacheStrategyOf(
                            DiskCacheStrategy.NONE))
                        .into(it)
                }
            }
        }

}

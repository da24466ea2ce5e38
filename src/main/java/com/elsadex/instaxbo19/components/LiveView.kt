/*
 * Shows the camera's live preview and runs the capture sequence. setInputBytes decodes each JPEG
 * frame, rotates it for some model numbers and shows it in imageView, hiding the MJPEG view.
 * captureClicked either takes the picture at once or first plays a countdown GIF in
 * captureLoadingView, then issues the take-picture command and flickers imageView. The paths share
 * isError and isLiveViewStopped: liveViewError blocks a pending countdown capture and flicker, and
 * liveViewStopped makes the next frame be skipped.
 */
package com.elsadex.instaxbo19.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.util.TimerOption
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.components.viewfinder.MjpegView
import java.io.ByteArrayInputStream

@SuppressLint("CustomViewStyleable")
class LiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(
    context, attrs, defStyleAttr
) {

    private var mjpegLiveView: MjpegView? = null
    /**
     * Set by liveViewError and cleared by each new frame or a timer-off capture. While true, the
     * flicker is skipped and a finished countdown does not take the picture.
     */
    var isError: Boolean = false
    /**
     * When true, the next frame is dropped and the flag reset, so the image set by liveViewStopped
     * stays until the frame after.
     */
    private var isLiveViewStopped: Boolean = false

    val captureLoadingView : ImageView
    private val imageView : ImageView

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MenuItemLayout, defStyleAttr, 0)
        array?.recycle()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.live_view, this)

        captureLoadingView = findViewById(R.id.captureLoadingImage)
        imageView = findViewById(R.id.imageView)
    }

    /**
     * With the timer off, the command is issued at once. Otherwise it is issued when the countdown
     * GIF ends or fails to load. flickerCompleted runs only if the flicker plays, so an error set
     * first means it is never called.
     */
    fun captureClicked(timeInMilliSecond: Long, issueTakePictureCommand: () -> Unit, flickerCompleted: () -> Unit) {

        fun playFlickerAnimation() {
            // isError is read before the delay, so an error raised during the one-second wait does
            // not stop the flicker.
            if (!isError) {
                // wait a second on the main looper before clearing the countdown image and starting the flicker
                postDelayed({

                captureLoadingView.setImageDrawable(null)
                val mAnimation: Animation = AlphaAnimation(1f, .1f)
                mAnimation.duration = 100
                mAnimation.interpolator = LinearInterpolator()
                // Alpha goes from 1 to 0.1 over 100 ms. With two reverse repeats it plays three
                // times (down, up, down), about 300 ms, before flickerCompleted.
                mAnimation.repeatCount = 2
                mAnimation.repeatMode = Animation.REVERSE
                mAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        flickerCompleted()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                    override fun onAnimationStart(animation: Animation?) {

                    }
                })
                imageView.startAnimation(mAnimation)
                }, 1000)
            }
        }

        if (timeInMilliSecond == TimerOption.OFF.timeInMilliSecond) {
            isError = false

            issueTakePictureCommand()

            playFlickerAnimation()

        } else {

            var handler = Handler(Looper.getMainLooper())

            // Any timer value other than OFF and TWO_SECONDS gets the five-second countdown.
            val drawable = if (timeInMilliSecond == TimerOption.TWO_SECONDS.timeInMilliSecond) R.drawable.bo19_liveview_2sec else R.drawable.bo19_liveview_5sec

            Glide.with(this).asGif().load(drawable)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {

                        // On load failure the picture is taken without a countdown and without
                        // checking isError.
                        issueTakePictureCommand()

                        playFlickerAnimation()

                        return false
                    }

                    override fun onResourceReady(
                            resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {

                        resource?.let { gifDrawable ->
                            gifDrawable.setLoopCount(1)

                            // wait on a background thread until the countdown GIF stops, then take the picture on the main thread
                            Thread {
                                // Polling every 200 ms until the single-loop GIF stops, so the
                                // capture can lag the animation's end by up to 200 ms.
                                do {
                                    Thread.sleep(200)
                                } while (gifDrawable.isRunning)
                                handler.post {
                                    // A null drawable means the countdown image was cleared, as
                                    // liveViewError does, so the capture is skipped.
                                    if (captureLoadingView.drawable != null && !isError) {
                                        issueTakePictureCommand()
                                        playFlickerAnimation()
                                    }
                                }
                            }.start()
                        } ?: run {
                            issueTakePictureCommand()

                            playFlickerAnimation()
                        }
                        return false
                    }
                }).into(captureLoadingView)
        }
    }

    fun captureTerminated() {}

    fun liveViewError() {
        isError = true
        captureLoadingView.setImageDrawable(null) // so a pending countdown callback does not take the picture

    }

    fun liveViewStopped(capture: Int) {
        isLiveViewStopped = true
        // A capture of 0 replaces the preview with the film skin; any other value keeps the last
        // frame.
        if (capture == 0)
            imageView.setImageResource(R.drawable.film_bo19_skin)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        mjpegLiveView = findViewById(R.id.svMjpegView)

        mjpegLiveView?.let {
            it.setDisplayMode(4)
            it.showFps(false)
        }
    }

    fun setInputBytes(bytesArray: ByteArray) {
        // Each arriving frame clears an earlier error, so a later countdown can take the picture
        // again.
        isError = false
        if (isLiveViewStopped) {
            isLiveViewStopped = false
        } else {

            imageView.visibility = View.VISIBLE

            val stream = ByteArrayInputStream(bytesArray)

            val matrix = Matrix()
            BTLog.i("Checking Modelnumber DM1 or BO19 camere and rotate 90 degree")

            // Frames rotate 90 degrees only for model numbers HM1 and FI019. Any other model, or
            // missing camera info, leaves them unrotated.
            if (InstaxBo19Service.instance.instaxInfo?.modelNumber != "HM1") {
                if (InstaxBo19Service.instance.instaxInfo?.modelNumber == "FI019") {
                    matrix.postRotate(90f);
                }
            } else {
                matrix.postRotate(90f)
            }

            // decodeStream gives null for bytes it cannot decode, and then the previous image
            // stays shown.
            var src: Bitmap? = BitmapFactory.decodeStream(stream)
            var rotatedBitmap: Bitmap? = null

            if (src != null) {
                // The rotation swaps the dimensions, so a 640x480 frame becomes 480x640. The true
                // flag filters while transforming.
                rotatedBitmap = Bitmap.createBitmap(
                    src, 0, 0, src!!.width,
                    src!!.height, matrix, true
                )
            }


            if (rotatedBitmap != null) {
                imageView.setImageBitmap(rotatedBitmap!!)
            }

            mjpegLiveView?.let { it.visibility = GONE }
        }
    }
}

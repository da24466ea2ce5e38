/*
 * Places one photo slot of a print template on screen and tracks the image shown in it. The
 * constructor sizes a transparent CardView from the slot's corner points scaled by the template
 * ratios, fills it with a CustomImageViewCinema and chooses the source: nothing for a blank slot,
 * the user's photo URI, or a drawable URI built from the slot's name. Image loads run inside
 * posted blocks, so they use the view's measured width and height. Rotation and scale changes from
 * the image view go to the owner's callbacks and into `imageDetails`. That object is shared by the
 * click handler, `isImageLoaded` and later `setImageUri` calls.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.data.model.Content
import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinema
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.adapter.ImageDetails
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disable
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class PhotoComponent(
    context: Context,
    contentHolder: ConstraintLayout,
    photoModel: Content,
    isBlankImage: Boolean,
    userLoadedPhotoUri: Uri?,
    templateXRatio: Float,
    templateYRatio: Float,
    isReload: Boolean = false,
    private val clickCallback: (PhotoComponent, Boolean, MotionEvent) -> Unit,
    private val rotationCallback: (Int) -> Unit,
    private val scaleCallback: (Int) -> Unit,
    templateImage: (View) -> Unit,
    private val onImageLoadComplete : ()-> Unit
) : BaseComponent() {

    /**
     * Cleared whenever a user photo is set, either at construction or through `setImageUri`.
     */
    private var isPlaceholderImageLoaded: Boolean = true
    var customImageView: CustomImageViewCinema
    /**
     * Assigned in every init branch, and assigned again by `loadInitImage` inside its posted
     * block.
     */
    lateinit var imageDetails: ImageDetails
    private var borderImage: ImageView? = null
    /**
     * The three seek bar values start at 50 and are only stored and returned by the properties
     * below. This class applies none of them to the image.
     */
    private var seekBarBrightnessProgress = 50
    private var seekBarContrastProgress = 50
    private var seekBarSaturationProgress = 50

    var brightnessValue: Int
        get() = seekBarBrightnessProgress
        set(value) {
            seekBarBrightnessProgress = value
        }

    var contrastValue: Int
        get() = seekBarContrastProgress
        set(value) {
            seekBarContrastProgress = value
        }

    var saturationValue: Int
        get() = seekBarSaturationProgress
        set(value) {
            seekBarSaturationProgress = value
        }

    init {
        val cardView = CardView(context)
        cardView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            // The width is the larger of the bottom edge (d.x − c.x) and top edge (b.x − a.x). For
            // example, with a.x=0, b.x=200, c.x=10, d.x=190 and an X ratio of 1.5, the widths are
            // 300 and 270, so 300 is used.
            val widthSmaller =
                (photoModel.position.d.x - photoModel.position.c.x
                ) * templateXRatio
            val widthLarger =
                (photoModel.position.b.x - photoModel.position.a.x
                ) * templateXRatio
            val width = if (widthLarger > widthSmaller) widthLarger else widthSmaller
            val height =
                (photoModel.position.c.y - photoModel.position.a.y) * templateYRatio
            // `abs` guards against corners given in reverse order, and `ceil` rounds a fractional
            // size up so the slot is never cut short by truncation.
            layoutParams = ViewGroup.LayoutParams(
                ceil(abs(width)).toInt(),
                ceil(abs(height)).toInt()
            )
            // The card is placed at corner c, with x floored to a whole pixel and y left
            // fractional. With c.x=10 and a ratio of 1.5, x becomes 15.
            x = floor(photoModel.position.c.x * templateXRatio)
            y = (photoModel.position.c.y * templateYRatio)

            elevation = 0f
            radius = 0f
        }
        customImageView = CustomImageViewCinema(context, null)
        customImageView.disable()
        // The card is added to `contentHolder`, and `templateImage` receives it, only when
        // `isReload` is true. Otherwise the caller receives no reference to the card.
        if (isReload) {
            cardView.addView(customImageView)
            templateImage(cardView)
            contentHolder.addView(cardView)
        }

        hideBorder()

        if (isBlankImage) {
            // `Uri.EMPTY` marks a blank slot. `isImageLoaded` and the click handler both test for
            // it.
            imageDetails = ImageDetails(Uri.EMPTY)
        } else {
            val imagePath: Uri
            if (userLoadedPhotoUri != null) {
                isPlaceholderImageLoaded = false
                imagePath = userLoadedPhotoUri
                imageDetails = ImageDetails(imagePath)
                // The orientation change and the load run inside a post, and `loadInitImage` posts
                // again, so the view has its size before it is used.
                customImageView.post {
                    ImageUtil.changeImageOrientationForCardView(imagePath, true)
                    loadInitImage(imagePath)
                }
            } else {
                ECHelper.getResId(photoModel.name, R.drawable::class.java)
                imagePath = ECImageUtil.getUriFromDrawable(context, photoModel.name)
                imageDetails = ImageDetails(imagePath)
                loadInitImage(imagePath)
            }
            // This is queued for every non-blank slot, in addition to the runnable posted when the
            // load completes.
            customImageView.post(PhotoComponentRunnable(this, 0))
        }
        // The second argument is true for a blank slot. The `!!` throws if the view reports a
        // click without having recorded a touch position.
        customImageView.setImageClickListener {
            clickCallback.invoke(
                this,
                imageDetails.uri == Uri.EMPTY,
                customImageView.touchEventPosition!!
            )
        }
    }

    private fun loadImageFromDrawable(imageView: ImageView, context: Context, drawableId: Int) {
        val drawable: Drawable? = ContextCompat.getDrawable(context, drawableId)
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
        } else {
            imageView.setImageResource(android.R.drawable.ic_menu_gallery)
        }
    }

    private fun loadImageFromDrawableByName(
        imageView: ImageView,
        context: Context,
        imageName: String
    ) {
        val resId = ECHelper.getResId(imageName, R.drawable::class.java)
        if (resId != 0) {
            loadImageFromDrawable(imageView, context, resId)
        } else {
            imageView.setImageResource(android.R.drawable.ic_menu_gallery)
        }
    }

    /**
     * Deferred with `post` so that `width` and `height` are the laid-out size rather than 0. It
     * creates a new ImageDetails, so rotation and scaling recorded on the earlier instance are not
     * kept.
     */
    private fun loadInitImage(fileUri: Uri) {
        customImageView.post {
            imageDetails = ImageDetails(fileUri)
            customImageView.setImagePathWithAspectRatio(
                fileUri,
                customImageView.width.toFloat(),
                customImageView.height.toFloat(),
                object : CustomImageViewCinema.CustomImageViewEditingCallback {
                    override fun onRotate(currentAngleProgress: Int) {
                        // In this callback the owner is notified before `imageDetails` is updated,
                        // which is the reverse of the order used in `setImageUri`.
                        rotationCallback(currentAngleProgress)
                        imageDetails.rotation = currentAngleProgress
                    }

                    override fun onScale(scaleProgress: Int) {
                        scaleCallback(scaleProgress)
                        imageDetails.scaling = scaleProgress
                    }
                },
                object : CustomImageViewCinema.CustomImageViewLoadCallback {
                    override fun onComplete(isLoaded: Boolean) {
                        // Fit the loaded image once the view has been laid out again
                        customImageView.post(PhotoComponentRunnable(this@PhotoComponent, 1))
                    }

                    override fun onCompleteScale() {
                    }

                }
            )
        }
    }

    /**
     * A drawable placeholder URI also counts as loaded, so this is false only for a blank slot
     * that has not received a photo yet.
     */
    fun isImageLoaded(): Boolean = imageDetails.uri != Uri.EMPTY

    /**
     * `imageDetails.uri` is set straight away, so `isImageLoaded` becomes true before the image
     * has actually loaded. The rotation and scale fields on the existing instance are left
     * unchanged.
     */
    fun setImageUri(imageUri: Uri, onLoadComplete: () -> Unit) {
        isPlaceholderImageLoaded = false
        imageDetails.uri = imageUri
        customImageView.post {
            ImageUtil.changeImageOrientationForCardView(
                imageUri, false
            )
            customImageView.setImagePathWithAspectRatio(
                imageUri,
                customImageView.width.toFloat(),
                customImageView.height.toFloat(),
                object : CustomImageViewCinema.CustomImageViewEditingCallback {
                    override fun onRotate(currentAngleProgress: Int) {
                        imageDetails.rotation = currentAngleProgress
                        rotationCallback(currentAngleProgress)
                    }

                    override fun onScale(scaleProgress: Int) {
                        scaleCallback(scaleProgress)
                        imageDetails.scaling = scaleProgress
                    }
                },
                object : CustomImageViewCinema.CustomImageViewLoadCallback {
                    override fun onComplete(isLoaded: Boolean) {
                        // The caller's callback runs first. The follow-up runnable only runs on a
                        // later pass of the view's message queue.
                        onLoadComplete()
                        customImageView.post(PhotoComponentRunnable(this@PhotoComponent, 2))
                    }

                    override fun onCompleteScale() {

                    }

                }
            )
            // This runs directly after the load call, without waiting for `onComplete`.
            customImageView.wrapImageToBounds(false)
        }
    }

    companion object {
        @JvmStatic
        fun wrapToBounds(component: PhotoComponent) {
            component.customImageView.wrapImageToBounds(false)
        }

        @JvmStatic
        fun completeInitialLoad(component: PhotoComponent) {
            // The image is fitted first, and only then is the owner told that the initial load has
            // finished.
            component.customImageView.wrapImageToBounds(false)
            component.onImageLoadComplete()
        }
    }

    override fun showBorder() {

    }

    override fun hideBorder() {

    }

}

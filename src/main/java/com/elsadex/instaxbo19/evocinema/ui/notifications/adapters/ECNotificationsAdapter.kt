/*
 * Shows notification entities in a RecyclerView and can put a pending-QR-upload banner in the
 * first position when the pending count is positive. updateNotificationItems stores that count and
 * prepends a generated banner entity to the list. getItemViewType and onBindViewHolder then check
 * the same condition, so position 0 gets the banner holder and every other position gets a regular
 * row. Regular rows show title, date, an image (a local file through FileProvider, or a remote
 * URL) and an optional link button. Long descriptions are cut to three lines with a tappable "read
 * more" suffix, and each entity's isExpanded flag remembers the expansion across rebinds. The
 * banner's button forwards taps to OnButtonClickListener.
 */
package com.elsadex.instaxbo19.evocinema.ui.notifications.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.databinding.EcNotificationItemBinding
import com.elsadex.instaxbo19.databinding.QrUploadPendingNotificationItemBinding
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils.toNotificationDisplayFormat
import com.elsadex.instaxbo19.util.MessageType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

import java.io.File

/**
 * galleryItems is exactly what is displayed, banner entry included. context supplies strings,
 * files, colors and activity launches.
 */
class ECNotificationsAdapter(
    private var context: Context,
    internal var galleryItems: List<NotificationEntity>,
    private var qrCodeUploadPendingCount: Int = 0,
    private val listener: OnButtonClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return galleryItems.size
    }

    /**
     * The count must agree with the list: when it is positive, position 0 is expected to hold the
     * banner entity that updateNotificationItems prepends.
     */
    override fun getItemViewType(position: Int): Int {
        return if (qrCodeUploadPendingCount > 0 && position == 0) {
            TYPE_QR_UPLOAD_PENDING
        } else {
            TYPE_ITEM
        }
    }

    /**
     * Returns null instead of throwing for out-of-range positions. Positions count the banner
     * entry when it is present.
     */
    fun getNotificationAt(position: Int): NotificationEntity? {
        return galleryItems.getOrNull(position)
    }

    fun getNotificationList(): List<NotificationEntity> = galleryItems

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val data = galleryItems[position]
        // Uses the same test as getItemViewType, so each cast matches the holder type created for
        // that position.
        if (qrCodeUploadPendingCount > 0 && position == 0) {
            (holder as QRUploadPendingViewHolder).bind(data)
        } else {
            (holder as ViewHolder).bind(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                val binding = EcNotificationItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ViewHolder(binding)
            }

            TYPE_QR_UPLOAD_PENDING -> {
                val binding = QrUploadPendingNotificationItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                QRUploadPendingViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class ViewHolder(val binding: EcNotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is explicitly shown or hidden because holders are recycled and would
         * otherwise keep state from a previous entity.
         */
        fun bind(data: NotificationEntity) {
            binding.run {

                // The callback writes isExpanded back to the entity, so a later rebind of the same
                // item shows the full text without truncating again.
                data.content?.let { content ->
                    displayContent(
                        data.isExpanded,
                        binding.tvDescription,
                        content,
                    ) { data.isExpanded = true }
                }

                // The button appears only with both a non-empty title and a non-null eventUrl,
                // which is what makes the !! below hold.
                if (!data.buttonTitle.isNullOrEmpty() && data.eventUrl != null) {
                    detailsBtn.text = data.buttonTitle
                    detailsBtn.show()
                    detailsBtn.setSafeOnClickListener {
                        InstaxAnalytics.shared.logNewsOpenLink(data)
                        launchWebpage(data.eventUrl!!)
                    }
                } else {
                    detailsBtn.gone()
                }
                if (!data.title.isNullOrEmpty()) {
                    tvNotificationTitle.text = data.title
                    tvNotificationTitle.show()
                } else tvNotificationTitle.gone()

                // Only visibility is set here; the text itself is set by displayContent, possibly
                // later at pre-draw.
                if (!data.content.isNullOrEmpty()) {
                    tvDescription.show()
                } else {
                    tvDescription.gone()
                }

                data.date?.let {
                    tvDateTitle.text = it.toNotificationDisplayFormat()
                    tvDateTitle.show()
                } ?: tvDateTitle.gone()
                // A local image file takes precedence over the remote URL. The view is hidden only
                // when both are null or empty.
                if (data.localImageUrl.isNullOrEmpty() && data.imageUrl.isNullOrEmpty()) {
                    ivNotificationImage.gone()
                } else {
                    if (!data.localImageUrl.isNullOrEmpty()) {
                        loadImage(data, binding)
                    } else {
                        loadImageFromURL(data, binding)
                    }
                    ivNotificationImage.show()
                }
            }
        }
    }

    /**
     * Treats localImageUrl as a file name inside filesDir/NotificationImages and turns it into a
     * content URI through the FileProvider authority. Glide then loads it with automatic disk
     * caching and memory caching enabled.
     */
    private fun loadImage(data: NotificationEntity, binding: EcNotificationItemBinding) {
        val directory = File(context.filesDir, "NotificationImages")
        val imageFile = data.localImageUrl?.let { File(directory, it) }
        val imageUri = imageFile?.let {
            FileProvider.getUriForFile(
                context,
                "com.elsadex.instaxBo19.fileprovider",
                it
            )
        }
        Glide.with(binding.ivNotificationImage)
            .load(imageUri)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(false)
            .into(binding.ivNotificationImage)
    }

    /**
     * Remote images use Glide's default caching.
     */
    private fun loadImageFromURL(data: NotificationEntity, binding: EcNotificationItemBinding) {
        Glide.with(binding.ivNotificationImage).load(data.imageUrl)
            .into(binding.ivNotificationImage)
    }

    inner class QRUploadPendingViewHolder(val binding: QrUploadPendingNotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The texts come from the generated banner entity. The button calls the listener instead
         * of opening a URL.
         */
        fun bind(qrUploadPendingItem: NotificationEntity) {
            binding.tvNotificationTitle.text = qrUploadPendingItem.title
            binding.tvDescription.text = qrUploadPendingItem.content
            binding.detailsBtn.text = qrUploadPendingItem.buttonTitle
            binding.detailsBtn.setSafeOnClickListener {
                listener.onDetailsBtnClick()
            }
        }
    }

    private fun displayContent(
        isExpanded: Boolean, tvDescription: TextView, text: String, onExpanded: () -> Unit
    ) {
        // Expanded items get the full untrimmed text right away. Collapsed ones wait for the
        // layout so the line count is available.
        if (isExpanded) {
            tvDescription.text = text
        } else {
            // Wait for layout so the line count is known before truncating
            tvDescription.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removing the listener first makes it run once per bind; setting the text
                    // below would otherwise cause it to run again on the next draw.
                    tvDescription.viewTreeObserver.removeOnPreDrawListener(this)
                    // The trimmed text is set first so lineCount reflects the whole text at the
                    // view's current width. With three lines or fewer, it stays as is, and
                    // returning true lets the draw proceed.
                    val textToDisplay = text.trim()
                    tvDescription.text = textToDisplay
                    val lineCount = tvDescription.lineCount
                    if (lineCount > 3) {
                        var truncatedText = getTruncatedText(tvDescription, textToDisplay)
                        val spannableBuilder =
                            makeReadMoreSpannable(
                                tvDescription,
                                truncatedText,
                                textToDisplay,
                                onExpanded
                            )
                        tvDescription.text = spannableBuilder
                        // Without LinkMovementMethod the ClickableSpan would never receive taps.
                        tvDescription.movementMethod = LinkMovementMethod.getInstance()
                    }
                    return true
                }
            })
        }
    }

    internal fun getTruncatedText(tvDescription: TextView, originalText: String): String {
        val layout = tvDescription.layout
        val readMoreText = "…" + context.getString(R.string.read_more_str)
        val desiredLineIndex = 2
        val desiredLineEnd = layout.getLineEnd(desiredLineIndex)
        val secondLineStart = layout.getLineEnd(desiredLineIndex - 1)
        val secondLineText = originalText.substring(secondLineStart, desiredLineEnd)
        // With several words on that line, the cut must also land right after a space, which keeps
        // whole words. A single long word is cut by width alone.
        val wordsInSecondLine = secondLineText.split(' ').size
        val readMoreWidth = tvDescription.paint.measureText(readMoreText)
        var lineWidth = tvDescription.width - layout.getPrimaryHorizontal(desiredLineEnd - 1)
        var truncatedText = originalText
        var lastCharIndex = desiredLineEnd

        // Move back until the "read more" suffix fits, preferring a word boundary
        if (wordsInSecondLine > 1) {
            while (lastCharIndex > 0 && (lineWidth < readMoreWidth || originalText[lastCharIndex - 1] != ' ')) {
                lastCharIndex--
                lineWidth = tvDescription.width - layout.getPrimaryHorizontal(lastCharIndex - 1)
            }
        } else {
            while (lastCharIndex > 0 && lineWidth < readMoreWidth) {
                lastCharIndex--
                lineWidth = tvDescription.width - layout.getPrimaryHorizontal(lastCharIndex)
            }
        }

        val thirdLineText = originalText.substring(
            layout.getLineStart(desiredLineIndex),
            layout.getLineEnd(desiredLineIndex)
        )
        truncatedText = originalText.substring(0, lastCharIndex)

        // If the third line is only whitespace, its length minus one characters (at least one) are
        // dropped; for example, "  " drops 1. Otherwise surrounding spaces are trimmed so the
        // ellipsis follows the last word directly.
        if (thirdLineText.trim().isEmpty()) {
            truncatedText = truncatedText.dropLast(
                if (thirdLineText.length > 1) thirdLineText.length - 1 else 1
            )
        } else {
            truncatedText = truncatedText.trim()
        }
        return truncatedText
    }

    /**
     * Builds truncatedText + "…" + label. start is the index of the ellipsis, so the white span
     * (0..start+1) includes the ellipsis, while the accent color and the click target cover only
     * the label. Example: 100 characters of text gives the ellipsis at 100 and a clickable label
     * starting at 101.
     */
    internal fun makeReadMoreSpannable(
        tvDescription: TextView,
        truncatedText: String,
        originalText: String,
        onExpanded: () -> Unit
    ): SpannableStringBuilder {

        val readMoreText = context.getString(R.string.read_more_str)
        val readMore = "…" + readMoreText
        val originalTextWithReadMore = truncatedText + readMore
        val spannableString = SpannableStringBuilder(originalTextWithReadMore)
        val start = spannableString.length - readMore.length
        val end = spannableString.length
        val clickableSpan = object : ClickableSpan() {
            // Restores the full original text and clears the view's click listener. onExpanded
            // then persists the expanded state on the entity.
            override fun onClick(widget: View) {
                tvDescription.text = originalText
                tvDescription.setOnClickListener(null)
                onExpanded()
            }

            // Only removes the default link underline; the color comes from the
            // ForegroundColorSpan.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
            0,
            start + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.booth_settings_text_color)),
            start + 1,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(clickableSpan, start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * Sends an implicit ACTION_VIEW intent, so whichever app handles the URL scheme opens it.
     */
    internal fun launchWebpage(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    /**
     * Stores the count, and when it is positive prepends a generated banner entity whose message
     * is formatted with the count. Example: five items and count 2 give six rows, the banner at
     * position 0. notifyDataSetChanged then rebinds every row.
     */
    fun updateNotificationItems(
        itemList: List<NotificationEntity>,
        isQrUploadPending: Int
    ) {
        var updatedItemList: List<NotificationEntity>

        qrCodeUploadPendingCount = isQrUploadPending
        if (isQrUploadPending > 0) {
            val message = String.format(
                context.getString(R.string.qr_upload_pending_message),
                qrCodeUploadPendingCount
            )
            val pendingItem = NotificationEntity(
                title = context.getString(R.string.qr_upload_pending_title),
                content = message,
                buttonTitle = context.getString(R.string.qr_upload_pending_btn_text),
                messageType = MessageType.PUSH_NOTIFICATION.value
            )
            updatedItemList = listOf(pendingItem) + itemList
        } else {
            updatedItemList = itemList
            galleryItems = itemList
        }
        // Update your data source here with the updated item list
        updatedItemList.let { galleryItems = it }
        notifyDataSetChanged() // Notify the adapter of data changes
    }

    /**
     * Any other view type value makes onCreateViewHolder throw IllegalArgumentException.
     */
    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_QR_UPLOAD_PENDING = 1
    }
}

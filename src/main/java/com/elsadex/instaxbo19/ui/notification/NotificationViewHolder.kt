/*
 * Binds one notification row: title, date, details button and image are shown or hidden from the
 * entity's fields, and the description is laid out later through a posted Runnable because
 * trimming needs the TextView's measured width. getTrimmedText lays the text out with a
 * StaticLayout at that width. When the text runs past three lines, it cuts the third line back to
 * make room for an ellipsis plus a read-more label, and makeReadMoreSpannable turns that label
 * into a clickable span that swaps in the full content. create inflates the row layout without
 * attaching it to the parent.
 */
package com.elsadex.instaxbo19.ui.notification

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.databinding.NotificationItemBinding
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

class NotificationViewHolder(
    private val context: Context,
    private val binding: NotificationItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the single queued description Runnable so a rebind can cancel it before posting a new
     * one.
     */
    private var pendingDescriptionPost: Runnable? = null

    fun bind(item: NotificationListItem, onDetailsClick: (NotificationEntity) -> Unit) {
        binding.apply {
            // Other NotificationListItem kinds leave the row's views exactly as the previous bind
            // left them.
            if(item is NotificationListItem.Item) {
                // Without removing the old callback, a recycled holder could apply the previous
                // item's description after being bound to a new item.
                pendingDescriptionPost?.let { notificationDescription.removeCallbacks(it) }
                pendingDescriptionPost = null
                if (!item.notification.content.isNullOrEmpty()) {
                    if (item.notification.content!!.isNotEmpty()) {
                        notificationDescription.hide()
                        val contentText = item.notification.content!!
                        // Posting delays trimming until after the current layout pass has had a
                        // chance to size the view; if the width is still 0, getTrimmedText returns
                        // the text untrimmed.
                        val descriptionPost = Runnable {
                            bindDescriptionText(
                                this@NotificationViewHolder,
                                contentText,
                                binding
                            )
                        }
                        pendingDescriptionPost = descriptionPost
                        notificationDescription.post(descriptionPost)
                    } else {
                        notificationDescription.gone()
                    }
                } else {
                    notificationDescription.gone()
                }

                notificationDate.text =
                    Helper.formatNotificationDate(item.notification.date.toString())

                if (!item.notification.title.isNullOrEmpty()) {
                    if (item.notification.title!!.isNotEmpty()) {
                        notificationTitle.show()
                        notificationTitle.text = item.notification.title
                    } else {
                        notificationTitle.gone()
                    }
                } else {
                    notificationTitle.gone()
                }

                if (!item.notification.eventUrl.isNullOrEmpty()) {
                    if (item.notification.eventUrl!!.isNotEmpty()) {
                        // The button appears only when URLUtil.isValidUrl accepts the string, so a
                        // malformed URL hides it.
                        if (URLUtil.isValidUrl(item.notification.eventUrl)) {
                            notificationDetailsButton.show()
                        } else {
                            notificationDetailsButton.gone()
                        }
                    } else {
                        notificationDetailsButton.gone()
                    }
                } else {
                    notificationDetailsButton.gone()
                }

                if (!item.notification.imageUrl.isNullOrEmpty()) {
                    if (item.notification.imageUrl!!.isNotEmpty()) {
                        if (URLUtil.isValidUrl(item.notification.imageUrl)) {
                            notificationImage.show()
                            loadNotificationImage(item.notification.imageUrl!!, notificationImage)
                        } else {
                            notificationImage.gone()
                        }
                    } else {
                        notificationImage.gone()
                    }
                } else {
                    notificationImage.gone()
                }

                // Set on every bind, replacing the previous listener, so a click always reports
                // the item currently shown.
                notificationDetailsButton.setOnClickListener {
                    onDetailsClick(item.notification)
                }

            }

        }
    }

    /**
     * A primary-colored spinner shows until Glide finishes; DiskCacheStrategy.ALL caches both the
     * original and the transformed image on disk.
     */
    private fun loadNotificationImage(imageUrl: String, notificationImage: ImageView) {
        val circularProgressDrawable = CircularProgressDrawable(context).apply {
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.primaryColor)
            )
            centerRadius = 40f
            strokeWidth = 5f
            start()
        }

        Glide.with(context)
            .load(imageUrl)
            .placeholder(circularProgressDrawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(notificationImage)
    }

    companion object {
        /**
         * The row is inflated with the parent's context, while the passed context is kept for
         * colors, strings and Glide.
         */
        fun create(context: Context, parent: ViewGroup): NotificationViewHolder {
            val binding = NotificationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NotificationViewHolder(context, binding)
        }
    }

    private fun bindDescriptionText(
        holder: NotificationViewHolder,
        content: String,
        binding: NotificationItemBinding
    ) {
        val finalText = content.toString().trim()

        // Tapping read-more replaces the trimmed text with the original content, untrimmed of
        // surrounding whitespace.
        val collapsedText = holder.getTrimmedText(finalText, binding.notificationDescription) {
            binding.notificationDescription.text = content
        }

        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.notificationDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.notificationDescription.text = collapsedText
        binding.notificationDescription.show()
    }

    private fun getTrimmedText(
        fullText: String,
        textView: TextView,
        onReadMoreClick: () -> Unit
    ): SpannableStringBuilder {

        val readMoreText =
            "\u2026" + textView.context.getString(R.string.read_more)

        val paint: TextPaint = textView.paint
        // A width of 0 means the view has not been measured, so no trimming is attempted.
        val availableWidth = textView.width.takeIf { it > 0 } ?: return SpannableStringBuilder(fullText)

        // The layout copies the TextView's paint, spacing and padding so its line breaks match
        // what the view will draw.
        val staticLayout = StaticLayout.Builder
            .obtain(fullText, 0, fullText.length, paint, availableWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()

        // If the text has 3 or fewer lines, return the original text.
        if (staticLayout.lineCount <= 3) {
            return SpannableStringBuilder(fullText)
        }

        // Get end index of the second line.
        val lineStart = staticLayout.getLineEnd(1)
        // Get end index of the third line.
        var lineEnd = staticLayout.getLineEnd(2)
        // The third line's text runs from the end of line two to the end of line three; with words
        // "see you tomorrow", wordCount is 3.
        val line3Text = fullText.substring(lineStart, lineEnd)
        val wordCount = line3Text.split(" ").size

        // Determine how much space the "read more" text requires.
        val availableSpace = paint.measureText(readMoreText)
        // Width left on the line to the right of the trim position.
        var availableSpaceInTrimLine =
            availableWidth - staticLayout.getPrimaryHorizontal(lineEnd - 1)

        // Trim the text of the third line by moving the end index back until the remaining width
        // fits the "read more" text.
        if (wordCount > 2) {
            // With more than two words, the end moves back until the space right of character
            // lineEnd-1 fits the label and that character is a space, so the cut falls between
            // words; e.g. width 300, label 60, character ending at x 280 leaves 20, so the loop
            // continues.
            while (lineEnd > 0 && (availableSpaceInTrimLine < availableSpace || fullText[lineEnd - 1] != ' ')) {
                lineEnd--
                availableSpaceInTrimLine =
                    availableWidth - staticLayout.getPrimaryHorizontal(lineEnd - 1)
            }
        } else {
            // With two words or fewer, the cut may fall mid-word and only the width is checked,
            // measured at lineEnd itself.
            while (lineEnd > 0 && availableSpaceInTrimLine < availableSpace) {
                lineEnd--
                availableSpaceInTrimLine =
                    availableWidth - staticLayout.getPrimaryHorizontal(lineEnd)
            }
        }

        // Remove trailing spaces from the third line.
        val trimmedLine1 = fullText.substring(0, lineEnd)
        // The third line's full text decides how trailing characters of the cut string are
        // removed.
        val trimmedLine2 = fullText.substring(staticLayout.getLineStart(2), staticLayout.getLineEnd(2))
        val newString = if (trimmedLine2.trim().isEmpty()) {
            // For a blank third line, length minus one characters are dropped, at least one; a
            // three-space line drops two.
            val trimCount = if (trimmedLine2.length > 1) trimmedLine2.length - 1 else 1
            trimmedLine1.dropLast(trimCount)
        } else {
            // Otherwise whitespace is trimmed from both ends before the label is appended.
            trimmedLine1.trim()
        }
        val finalText = newString + readMoreText

        return makeReadMoreSpannable(finalText, readMoreText) {
            onReadMoreClick()
        }
    }

    private fun makeReadMoreSpannable(
        finalText: String,
        readMoreText: String,
        onReadMoreClick: () -> Unit
    ): SpannableStringBuilder {
        val finalSpannableString = SpannableStringBuilder(finalText)

        // Define click action for "Read more" text
        val readMoreStartIndex = finalText.indexOf(readMoreText)
        // indexOf finds the first occurrence, so label text repeated earlier in the content would
        // move the span there.
        val readMoreEndIndex = readMoreStartIndex + readMoreText.length

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable range.
        finalSpannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onReadMoreClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The label is drawn without an underline in primaryLightColor.
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(context, R.color.primaryLightColor)
                }
            },
            readMoreStartIndex,
            readMoreEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return finalSpannableString
    }
}

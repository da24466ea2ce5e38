/*
 * Suspends until the review manager returns the ReviewInfo needed to launch the in-app review
 * flow.
 */
package app.review

import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

internal suspend fun ReviewManager.requestReviewFlow(): ReviewInfo {
    return this.requestReview()
}

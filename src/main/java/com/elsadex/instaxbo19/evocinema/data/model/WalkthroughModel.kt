/*
 * Holds one walkthrough page as Android resource IDs: a heading and description string plus an
 * image drawable.
 */
package com.elsadex.instaxbo19.evocinema.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WalkthroughModel(
    @StringRes val heading: Int,
    @StringRes val description: Int,
    @DrawableRes val imageResId: Int
)

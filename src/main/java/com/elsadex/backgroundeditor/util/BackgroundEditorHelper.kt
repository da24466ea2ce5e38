/*
 * Collects stateless helpers for the background editor: mapping filter enums to string values,
 * checking whether a file path decodes to an image, converting between packed colors and
 * hue/saturation/brightness, resolving theme attributes, compositing bitmaps, building a
 * brightness/contrast/saturation color matrix, choosing a theme style and supplying the color
 * picker entries. The functions share no state, so callers may use them in any order. The only
 * internal link is that both attribute parsers go through the private theme lookup.
 */
package com.elsadex.backgroundeditor.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.net.Uri
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

import com.elsadex.backgroundeditor.R
import com.elsadex.backgroundeditor.enumclass.ImageFilterValues
import com.elsadex.backgroundeditor.model.ColorListModel
import com.elsadex.backgroundeditor.model.dataclass.BgColorProperties
import com.elsadex.datamodel.enumclass.AppThemeMode
import com.elsadex.datamodel.enumclass.BackgroundColorName
import com.elsadex.instaxbo19.util.ImageUtil

object BackgroundEditorHelper {

    /**
     * The when has no else branch, so adding a FilterTypes constant stops compilation here until
     * it is mapped.
     */
    fun getCurrentFilter(currentFilter: ImageUtil.FilterTypes): String {
        return when (currentFilter) {
            ImageUtil.FilterTypes.NONE -> ImageFilterValues.NONE.value
            ImageUtil.FilterTypes.MONOCHROME -> ImageFilterValues.MONOCHROME.value
            ImageUtil.FilterTypes.SEPIA -> ImageFilterValues.SEPIA.value
            ImageUtil.FilterTypes.AUTO -> ImageFilterValues.AUTO.value
        }
    }

    fun isValidBitmap(fileUri: Uri?): Boolean {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile reads only the image header and fills
        // outWidth/outHeight without allocating pixels, and it returns null, so its result is
        // ignored.
        options.inJustDecodeBounds = true
        try {
            BitmapFactory.decodeFile(fileUri?.path, options)
        } catch (e: Exception) {
            return false
        }
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        // If the path is missing or is not a decodable image, the size fields are left at -1 and
        // the file is rejected here.
        if (imageWidth < 1 || imageHeight < 1) {
            return false
        }
        return true
    }

    /*
        Hue, Saturation, Brightness values are combined to get different colors.
    */
    fun getColorFromHSBValue(hue: Float, saturation: Float, brightness: Float): Int {
        // HSVToColor expects hue in 0..360 and saturation and brightness in 0..1, and returns an
        // opaque color. Values from getHSBValue are scaled to 0..100, so callers must divide them
        // by 100 before passing them back.
        return Color.HSVToColor(floatArrayOf(hue, saturation, brightness))
    }

    fun getHSBValue(color: Int): BgColorProperties {

        // Converted color is stored in tempBgBitmapProperties array variable.
        val tempBgBitmapProperties = FloatArray(3)
        Color.colorToHSV(color, tempBgBitmapProperties)

        val bgColorProperties = BgColorProperties()
        bgColorProperties.colorHue = tempBgBitmapProperties[0]
        // Saturation and brightness are scaled to 0..100 while hue stays in degrees. For example,
        // pure red 0xFFFF0000 gives hue 0, saturation 100 and brightness 100.
        bgColorProperties.colorSaturation = tempBgBitmapProperties[1] * 100
        bgColorProperties.colorBrightness = tempBgBitmapProperties[2] * 100

        return bgColorProperties
    }

    fun Context.parseBoolFromAttr(@AttrRes attRes: Int): Boolean {
        // For a boolean attribute, TypedValue.data is non-zero when the value is true.
        return fetchTypedValueFromAttr(attRes).data != 0
    }

    fun Context.parseColorFromAttr(@AttrRes attRes: Int): Int {
        // Reads resourceId, so the attribute must resolve to a color resource reference rather
        // than an inline color literal.
        return ContextCompat.getColor(this, fetchTypedValueFromAttr(attRes).resourceId)
    }

    private fun Context.fetchTypedValueFromAttr(@AttrRes attRes: Int): TypedValue {
        val typedValue = TypedValue()
        // resolveRefs follows references to the final value. The Boolean result of
        // resolveAttribute is ignored, so an attribute missing from the theme leaves typedValue at
        // its defaults.
        theme.resolveAttribute(attRes, typedValue, /* resolveRefs = */ true)
        return typedValue
    }

    /**
     * The output takes its size and config from the base bitmap and is first filled with
     * backgroundColor, where the default 0 is fully transparent. Each bitmap in bitmaps is then
     * drawn over the earlier ones in argument order. The base bitmap itself is drawn only if it is
     * also passed in bitmaps.
     */
    fun mergeBitmaps(baseBitmapForConfig: Bitmap, backgroundColor: Int = 0,vararg bitmaps: Bitmap): Bitmap {
        val width = baseBitmapForConfig.width
        val height = baseBitmapForConfig.height
        // Bitmap.config can be null for some pixel formats, so ARGB_8888 is used as the fallback.
        val config = baseBitmapForConfig.config ?: Bitmap.Config.ARGB_8888
        val outputBitmap = Bitmap.createBitmap(width, height, config)
        val canvas = android.graphics.Canvas(outputBitmap)
        canvas.drawColor(backgroundColor)

        for (bitmap in bitmaps) {
            // Each layer is stretched to the base size without keeping its aspect ratio, and
            // filter true smooths the scaling.
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, baseBitmapForConfig.width, baseBitmapForConfig.height, true)
            canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
        }

        return outputBitmap
    }

    /**
     * Progress values act on a 0..100 scale, with 50 as the neutral point for brightness and
     * contrast. Saturation is applied first, then brightness, then contrast.
     */
    fun getCorrectionColorMatrix(
        brightnessProgress: Int,
        contrastProgress: Int,
        saturationProgress: Int
    ): ColorMatrix {
        val colorMatrix = ColorMatrix()

        var bright = 1f
        var offset = 0f
        var brightnessFilterArray: FloatArray
        val brightnessMatrix: ColorMatrix
        when {
            brightnessProgress < 50 -> {
                // Below 50, brightness is an additive offset on RGB. Progress 0 gives -101.6,
                // progress 25 gives 50.8 - 101.6 = -50.8, and the offset reaches 0 at progress 50.
                bright = 203.2f / 100 * brightnessProgress - 101.6f
                offset = bright
                brightnessFilterArray = floatArrayOf(
                    1f, 0f, 0f, 0f, offset,
                    0f, 1f, 0f, 0f, offset,
                    0f, 0f, 1f, 0f, offset,
                    0f, 0f, 0f, 1f, 0f
                )
                brightnessMatrix = ColorMatrix(brightnessFilterArray)
            }
            50 < brightnessProgress -> {
                // Above 50, brightness multiplies RGB by 2^n. Progress 75 gives (190.5 - 127) /
                // 101.6 = 0.625, so the factor is about 1.54. Progress 100 gives 127 / 101.6 =
                // 1.25, so the factor is about 2.38.
                var n: Float = 254f / 100 * brightnessProgress - 127f
                n = n / 101.6f
                bright = Math.pow(2.0, n.toDouble()).toFloat()
                brightnessFilterArray = floatArrayOf(
                    bright, 0f, 0f, 0f, 0f,
                    0f, bright, 0f, 0f, 0f,
                    0f, 0f, bright, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                )
                brightnessMatrix = ColorMatrix(brightnessFilterArray)
            }
            else -> {
                brightnessFilterArray = floatArrayOf(
                    1f, 0f, 0f, 0f, 0f,
                    0f, 1f, 0f, 0f, 0f,
                    0f, 0f, 1f, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                )
                brightnessMatrix = ColorMatrix(brightnessFilterArray)
            }
        }

        var contrast: Float

        // Progress 50 gives contrast 1.0 on both branches. Progress 100 gives 0.01 * 100 + 0.5 =
        // 1.5, progress 0 gives 0.75, and progress 49 gives 0.995.
        if (50 <= contrastProgress) {
            // 1.0 - 1.5
            contrast = 2f / 100 * 0.5f * contrastProgress + 0.5f
        } else {
            // 0.75 - 1.0
            contrast = 0.5f / 100 * contrastProgress + 0.75f
        }
        // The offset keeps mid-gray 127.5 fixed, since each channel c becomes contrast * (c -
        // 127.5) + 127.5. For example, contrast 1.5 gives an offset of -63.75.
        val tempOffset = (-0.5f * contrast + 0.5f) * 255f
        val contrastFilterArray = floatArrayOf(
            contrast, 0f, 0f, 0f, tempOffset,
            0f, contrast, 0f, 0f, tempOffset,
            0f, 0f, contrast, 0f, tempOffset,
            0f, 0f, 0f, 1f, 0f
        )
        val contrastMatrix = ColorMatrix(contrastFilterArray)

        // setSaturation overwrites colorMatrix. Saturation 0 is grayscale and 1 is identity, so
        // progress 50 maps to 1.0 and progress 100 maps to 2.0.
        colorMatrix.setSaturation(saturationProgress * 0.02f)
        // postConcat applies the given matrix after the existing one, which fixes the order as
        // saturation, then brightness, then contrast.
        colorMatrix.postConcat(brightnessMatrix)
        colorMatrix.postConcat(contrastMatrix)

        return colorMatrix
    }

    fun fetchThemeMode(appThemeMode: AppThemeMode?): Int {
        // A null mode falls back to the light theme. There is no else branch, so a new
        // AppThemeMode constant needs its own branch.
        return when (appThemeMode) {
            AppThemeMode.LIGHT_THEME -> R.style.LightTheme
            AppThemeMode.DARK_THEME -> R.style.DarkTheme
            null -> R.style.LightTheme
        }
    }

    fun getColorList(): ArrayList<ColorListModel> {
        // A new list is built on every call, so callers can modify it freely. Only the gradient
        // entry passes the fourth argument as true.
        val colorListData = arrayListOf(
            ColorListModel(R.drawable.background_editor_ic_picker_gradient, R.color.txt_color_2, BackgroundColorName.GRADIENT, true),
            ColorListModel(R.drawable.background_editor_ic_picker_none, R.color.txt_color_1, BackgroundColorName.TRANSPARENT),
            ColorListModel(R.drawable.background_editor_ic_picker_white, R.color.txt_color_2, BackgroundColorName.WHITE),
            ColorListModel(R.drawable.background_editor_ic_picker_black, R.color.txt_color_3, BackgroundColorName.BLACK),
            ColorListModel(R.drawable.background_editor_ic_picker_pink, R.color.txt_color_4, BackgroundColorName.PINK),
            ColorListModel(R.drawable.background_editor_ic_picker_red, R.color.txt_color_5, BackgroundColorName.RED),
            ColorListModel(R.drawable.background_editor_ic_picker_orange, R.color.txt_color_6, BackgroundColorName.ORANGE),
            ColorListModel(R.drawable.background_editor_ic_picker_yellow, R.color.txt_color_7, BackgroundColorName.YELLOW),
            ColorListModel(R.drawable.background_editor_ic_picker_green, R.color.txt_color_8, BackgroundColorName.GREEN),
            ColorListModel(R.drawable.background_editor_ic_picker_cyan, R.color.txt_color_9, BackgroundColorName.CYAN),
            ColorListModel(R.drawable.background_editor_ic_picker_violet, R.color.txt_color_10, BackgroundColorName.VIOLET),
            ColorListModel(R.drawable.background_editor_ic_picker_blue, R.color.txt_color_11, BackgroundColorName.BLUE)
        )
        return colorListData
    }

}

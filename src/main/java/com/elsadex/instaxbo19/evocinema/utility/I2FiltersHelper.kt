/*
 * Wraps the I2Wrapper image-enhancement library in a lazily created singleton. It takes either a
 * content Uri or a Bitmap and returns the enhanced result as a temporary JPEG path or a new
 * Bitmap. Every path builds AIPW_Image objects for input and output and runs AIPWII_AnalyzeImage
 * to fill an analysis record. It then enhances either with automatic parameters from
 * AIPWII_SetEnhanceParam or with an extended parameter object filled from a FilterClass. The
 * filter paths remember the last applied filter, so the copy of filter values is skipped when the
 * same filter repeats. initI2 must run first: it calls the wrapper's initializer and stores the
 * context the Uri paths need for output file locations.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.elsadex.i2wrapper.AIPW_Options
import com.elsadex.i2wrapper.I2Wrapper
import com.elsadex.i2wrapper.classes.AIPWII_AnalysisData
import com.elsadex.i2wrapper.classes.AIPWII_EnhanceParam
import com.elsadex.i2wrapper.classes.AIPWII_EnhanceParamExtend
import com.elsadex.i2wrapper.classes.AIPW_Image
import com.elsadex.i2wrapper.exception.AIPW_Error
import com.elsadex.i2wrapper.helpers.BitmapUtil
import com.elsadex.i2wrapper.helpers.Size
import java.io.File

/**
 * Private constructor: the only instance is shared, so the stored context and last-applied filter
 * are process-wide state.
 */
class I2FiltersHelper private constructor() {

    companion object {
        private const val DATA_ZIP_FILE: String = "data.zip"
        /**
         * by lazy uses synchronized initialization by default, so concurrent first accesses still
         * create a single instance.
         */
        val shared: I2FiltersHelper by lazy { I2FiltersHelper() }
    }

    var options : AIPW_Options = AIPW_Options()
    /**
     * Set only by initI2. Reading it before then throws UninitializedPropertyAccessException,
     * which is what the Uri overloads do through createOutputImageObject.
     */
    private lateinit var context: Context
    /**
     * Last filter passed to either applyFilter overload, compared with equals to decide whether
     * the filter values must be copied again. Both overloads read and write it.
     */
    private var currentlyAppliedFilter: FilterClass? = null

    /**
     * Automatic enhancement of the image at inputImage. The context parameter only opens the
     * input; the output location comes from the context stored by initI2. The returned path is
     * whatever createOutputImageObject assigned, which is null when the temp directory could not
     * be created.
     */
    fun applyAutoFilter(context: Context, inputImage: Uri): String? {
        val outputImage: AIPW_Image
        val analysisData = AIPWII_AnalysisData()
        val enhanceParam = AIPWII_EnhanceParam()
        val originalImage = AIPW_Image(context, inputImage)

        // Output dimensions equal the input's because no options are passed.
        outputImage = createOutputImageObject(originalImage, null)

        // Analysis must precede enhancement: analysisData is filled here and consumed by the
        // enhance call. The constant 16 is passed both here and to AIPWII_SetEnhanceParam.
        I2Wrapper.AIPWII_AnalyzeImage(originalImage, 16, analysisData, null, null,
            null)
        I2Wrapper.AIPWII_SetEnhanceParam(16, enhanceParam)
        I2Wrapper.AIPWII_EnhanceImage(
            originalImage, outputImage, analysisData, enhanceParam,
            null
        )
        return outputImage.file
    }

    /**
     * Enhances with the caller's extended parameter object, refreshing its fields from
     * filterValues only when needed. Because the copy is skipped when the filter repeats, the
     * caller must pass the same enhanceParamEx instance across frames. A new instance with an
     * unchanged filter would be enhanced with whatever values it already holds.
     */
    fun applyFilter(context: Context, inputImage: Uri, filterValues: FilterClass?, isFirstFrame: Boolean, enhanceParamEx: AIPWII_EnhanceParamExtend): String? {
        val outputImage: AIPW_Image
        val analysisData = AIPWII_AnalysisData()
        // Parameters are only copied again on the first frame or when the filter changed
        if ((filterValues != null) && ((isFirstFrame || currentlyAppliedFilter != filterValues))) {
            setEnhanceParamExParams(enhanceParamEx, filterValues)
        }
        // Recorded even when null, so a later call with a real filter always differs and triggers
        // a copy. Example: calls with A (first frame), null, then A copy on the first and third
        // calls only.
        currentlyAppliedFilter = filterValues

        val originalImage = AIPW_Image(context, inputImage)

        outputImage = createOutputImageObject(originalImage, null)

        // A fresh analysis per call; only the parameter copy is cached between frames.
        I2Wrapper.AIPWII_AnalyzeImage(originalImage, 16, analysisData, null, null,
            null)

        I2Wrapper.AIPWII_EnhanceImageExtend(
            originalImage, outputImage, analysisData,
            enhanceParamEx, null
        )

        return outputImage.file
    }

    /**
     * Bitmap variant of the filtered path. It caches filter values through currentlyAppliedFilter
     * the same way, but the result stays in memory and no temp file or stored context is involved.
     */
    @Throws(AIPW_Error::class)
    fun applyFilter(inputImage: Bitmap, filterValues: FilterClass?, isFirstFrame: Boolean, enhanceParamEx: AIPWII_EnhanceParamExtend): Bitmap {
        val analysisData = AIPWII_AnalysisData()
        if ((filterValues != null) && ((isFirstFrame || currentlyAppliedFilter != filterValues))) {
            setEnhanceParamExParams(enhanceParamEx, filterValues)
        }
        currentlyAppliedFilter = filterValues

        val originalImage = AIPW_Image(inputImage)
        // The output object is constructed from the same bitmap as the input. The result is read
        // from its buf, width and height after enhancement.
        val outputImage = AIPW_Image(inputImage)
        I2Wrapper.AIPWII_AnalyzeImage(originalImage, 16, analysisData, null, null,
            null)
        I2Wrapper.AIPWII_EnhanceImageExtend(
            originalImage, outputImage, analysisData,
            enhanceParamEx, null
        )

        return BitmapUtil.convertToBitmap(outputImage.buf, outputImage.width, outputImage.height)
    }

    /**
     * Bitmap variant of automatic enhancement: analysis, default parameters from
     * AIPWII_SetEnhanceParam with 16, then AIPWII_EnhanceImage. Like the Uri variant, it never
     * touches currentlyAppliedFilter, so it neither uses nor resets the filter cache.
     */
    @Throws(AIPW_Error::class)
    fun applyAutoFilter(inputImage: Bitmap): Bitmap? {
        val analysisData = AIPWII_AnalysisData()
        val enhanceParam = AIPWII_EnhanceParam()
        val originalImage = AIPW_Image(inputImage)
        val outputImage = AIPW_Image(inputImage)

        I2Wrapper.AIPWII_AnalyzeImage(originalImage, 16, analysisData, null, null,
            null)

        I2Wrapper.AIPWII_SetEnhanceParam(16, enhanceParam)

        I2Wrapper.AIPWII_EnhanceImage(
            originalImage, outputImage, analysisData, enhanceParam,
            null
        )

        return BitmapUtil.convertToBitmap(outputImage.buf, outputImage.width, outputImage.height)
    }

    /**
     * Describes a file-backed JPEG output at a fresh temp path. Its size follows options, falling
     * back to the source size for any dimension left at 0. Example: a 1200x800 source with options
     * width 0 and height 600 gives 1200x600; with null options it gives 1200x800.
     */
    private fun createOutputImageObject(fromImage: AIPW_Image, options: AIPW_Options?): AIPW_Image {
        val toImage: AIPW_Image = AIPW_Image()
        toImage.type = 0
        toImage.fileFormat = 2

        // Uses the context stored by initI2, not a parameter, so initI2 must have run. A null path
        // from generateTempFilePath is stored as is.
        toImage.file = generateTempFilePath(this.context, "jpg")
        var originalSize: Size? = null
        // For a source of type 0 the size is looked up from its file path; any other type already
        // carries width and height. The !! below throws NullPointerException if that lookup yields
        // null.
        if (fromImage.type == 0) {
            originalSize = BitmapUtil.getSize(fromImage.file)
        } else {
            originalSize = Size(fromImage.width, fromImage.height)
        }
        if (options == null) {
            toImage.width = originalSize!!.width
            toImage.height = originalSize.height
        } else {
            toImage.width = if (options.width == 0) originalSize!!.width else options.width
            toImage.height = if (options.height == 0) originalSize!!.height else options.height
        }
        return toImage
    }

    /**
     * Returns <filesDir>/temp/<System.nanoTime()>.<extension> and creates the temp directory on
     * first use. The file itself is not created here.
     */
    private fun generateTempFilePath(context: Context, extension: String): String? {
        val separator = File.separator
        val dirPath = context.filesDir.toString() + separator + "temp"
        val dir = File(dirPath)
        // Returns null only when the directory is absent and cannot be made. If it already exists,
        // mkdir is not attempted.
        if (!(dir.exists()) && !(dir.mkdir())) {
            return null
        }
        return context.filesDir.path + separator + "temp" + separator + System.nanoTime() + "." + extension
    }

    /**
     * Copies every shown filter value into the caller's object field by field, across the setup,
     * preference and structure groups. The nested objects of enhanceParamEx are kept and only
     * their fields are overwritten. Any field of enhanceParamEx not listed here keeps its previous
     * value.
     */
    private fun setEnhanceParamExParams(enhanceParamEx: AIPWII_EnhanceParamExtend, filterValues: FilterClass) {
        enhanceParamEx.outputType = filterValues.outputType
        enhanceParamEx.autoRedEye = filterValues.autoRedEye
        enhanceParamEx.setupUserParam.setupSwitch =
            filterValues.setupUserParam.setupSwitch
        enhanceParamEx.setupUserParam.autoExposureLevel =
            filterValues.setupUserParam.autoExposureLevel
        enhanceParamEx.setupUserParam.autoWhiteBalanceLevel =
            filterValues.setupUserParam.autoWhiteBalanceLevel
        enhanceParamEx.setupUserParam.dcmy.density.c = filterValues.setupUserParam.dcmy.density.c
        enhanceParamEx.setupUserParam.dcmy.density.m = filterValues.setupUserParam.dcmy.density.m
        enhanceParamEx.setupUserParam.dcmy.density.y = filterValues.setupUserParam.dcmy.density.y

        enhanceParamEx.setupUserParam.dcmy.cmy.c = filterValues.setupUserParam.dcmy.cmy.c
        enhanceParamEx.setupUserParam.dcmy.cmy.m = filterValues.setupUserParam.dcmy.cmy.m
        enhanceParamEx.setupUserParam.dcmy.cmy.y = filterValues.setupUserParam.dcmy.cmy.y
        enhanceParamEx.setupUserParam.dcmy.balance.c = filterValues.setupUserParam.dcmy.balance.c
        enhanceParamEx.setupUserParam.dcmy.balance.m = filterValues.setupUserParam.dcmy.balance.m
        enhanceParamEx.setupUserParam.dcmy.balance.y = filterValues.setupUserParam.dcmy.balance.y
        enhanceParamEx.setupUserParam.gamma = filterValues.setupUserParam.gamma
        enhanceParamEx.setupUserParam.hypertone.mode = filterValues.setupUserParam.hypertone.mode
        enhanceParamEx.setupUserParam.hypertone.highlightKey =
            filterValues.setupUserParam.hypertone.highlightKey
        enhanceParamEx.setupUserParam.hypertone.shadowKey =
            filterValues.setupUserParam.hypertone.shadowKey

        // preference param
        enhanceParamEx.preferenceUserParam.monotone.monotoneLevel =
            filterValues.preferenceUserParam.monotone.monotoneLevel
        enhanceParamEx.preferenceUserParam.monotone.monotoneBalance.c =
            filterValues.preferenceUserParam.monotone.monotoneBalance.c
        enhanceParamEx.preferenceUserParam.monotone.monotoneBalance.m =
            filterValues.preferenceUserParam.monotone.monotoneBalance.m
        enhanceParamEx.preferenceUserParam.monotone.monotoneBalance.y =
            filterValues.preferenceUserParam.monotone.monotoneBalance.y
        enhanceParamEx.preferenceUserParam.sceneCurve = filterValues.preferenceUserParam.sceneCurve
        enhanceParamEx.preferenceUserParam.colorTable.shadowGamma =
            filterValues.preferenceUserParam.colorTable.shadowGamma
        enhanceParamEx.preferenceUserParam.colorTable.middleGamma =
            filterValues.preferenceUserParam.colorTable.middleGamma
        enhanceParamEx.preferenceUserParam.colorTable.highlightGamma =
            filterValues.preferenceUserParam.colorTable.highlightGamma
        enhanceParamEx.preferenceUserParam.colorTable.shadowBalance.c =
            filterValues.preferenceUserParam.colorTable.shadowBalance.c
        enhanceParamEx.preferenceUserParam.colorTable.shadowBalance.m =
            filterValues.preferenceUserParam.colorTable.shadowBalance.m
        enhanceParamEx.preferenceUserParam.colorTable.shadowBalance.y =
            filterValues.preferenceUserParam.colorTable.shadowBalance.y
        enhanceParamEx.preferenceUserParam.colorTable.middleBalance.c =
            filterValues.preferenceUserParam.colorTable.middleBalance.c
        enhanceParamEx.preferenceUserParam.colorTable.middleBalance.m =
            filterValues.preferenceUserParam.colorTable.middleBalance.m
        enhanceParamEx.preferenceUserParam.colorTable.middleBalance.y =
            filterValues.preferenceUserParam.colorTable.middleBalance.y
        enhanceParamEx.preferenceUserParam.colorTable.highlightBalance.c =
            filterValues.preferenceUserParam.colorTable.highlightBalance.c
        enhanceParamEx.preferenceUserParam.colorTable.highlightBalance.m =
            filterValues.preferenceUserParam.colorTable.highlightBalance.m
        enhanceParamEx.preferenceUserParam.colorTable.highlightBalance.y =
            filterValues.preferenceUserParam.colorTable.highlightBalance.y
        enhanceParamEx.preferenceUserParam.colorTable.chroma =
            filterValues.preferenceUserParam.colorTable.chroma
        enhanceParamEx.preferenceUserParam.colorTable.mode =
            filterValues.preferenceUserParam.colorTable.mode
        enhanceParamEx.preferenceUserParam.colorTable.whiteKeep =
            filterValues.preferenceUserParam.colorTable.whiteKeep

        // preferenceUserParam.chroma is separate from colorTable.chroma above; both are copied.
        enhanceParamEx.preferenceUserParam.chroma = filterValues.preferenceUserParam.chroma
        enhanceParamEx.preferenceUserParam.colorCorrection =
            filterValues.preferenceUserParam.colorCorrection

        enhanceParamEx.preferenceUserParam.skinColor.hue =
            filterValues.preferenceUserParam.skinColor.hue
        enhanceParamEx.preferenceUserParam.skinColor.saturation =
            filterValues.preferenceUserParam.skinColor.saturation
        enhanceParamEx.preferenceUserParam.skinColor.lightness =
            filterValues.preferenceUserParam.skinColor.lightness
        enhanceParamEx.preferenceUserParam.skinColor.tone = filterValues.preferenceUserParam.skinColor.tone

        // Hue, saturation and brightness each carry six channels, r, g, b and c, m, y, all copied
        // individually.
        enhanceParamEx.preferenceUserParam.rgbcmy.hue.rgb.r =
            filterValues.preferenceUserParam.rgbcmy.hue.rgb.r
        enhanceParamEx.preferenceUserParam.rgbcmy.hue.rgb.g =
            filterValues.preferenceUserParam.rgbcmy.hue.rgb.g
        enhanceParamEx.preferenceUserParam.rgbcmy.hue.rgb.b =
            filterValues.preferenceUserParam.rgbcmy.hue.rgb.b
        enhanceParamEx.preferenceUserParam.rgbcmy.hue.cmy.c =
            filterValues.preferenceUserParam.rgbcmy.hue.cmy.c
        enhanceParamEx.preferenceUserParam.rgbcmy.hue.cmy.m =
            filterValues.preferenceUserParam.rgbcmy.hue.cmy.m
        enhanceParamEx.preferenceUserParam.rgbcmy.hue.cmy.y =
            filterValues.preferenceUserParam.rgbcmy.hue.cmy.y

        enhanceParamEx.preferenceUserParam.rgbcmy.saturation.rgb.r =
            filterValues.preferenceUserParam.rgbcmy.saturation.rgb.r
        enhanceParamEx.preferenceUserParam.rgbcmy.saturation.rgb.g =
            filterValues.preferenceUserParam.rgbcmy.saturation.rgb.g
        enhanceParamEx.preferenceUserParam.rgbcmy.saturation.rgb.b =
            filterValues.preferenceUserParam.rgbcmy.saturation.rgb.b
        enhanceParamEx.preferenceUserParam.rgbcmy.saturation.cmy.c =
            filterValues.preferenceUserParam.rgbcmy.saturation.cmy.c
        enhanceParamEx.preferenceUserParam.rgbcmy.saturation.cmy.m =
            filterValues.preferenceUserParam.rgbcmy.saturation.cmy.m
        enhanceParamEx.preferenceUserParam.rgbcmy.saturation.cmy.y =
            filterValues.preferenceUserParam.rgbcmy.saturation.cmy.y

        enhanceParamEx.preferenceUserParam.rgbcmy.brightness.rgb.r =
            filterValues.preferenceUserParam.rgbcmy.brightness.rgb.r
        enhanceParamEx.preferenceUserParam.rgbcmy.brightness.rgb.g =
            filterValues.preferenceUserParam.rgbcmy.brightness.rgb.g
        enhanceParamEx.preferenceUserParam.rgbcmy.brightness.rgb.b =
            filterValues.preferenceUserParam.rgbcmy.brightness.rgb.b
        enhanceParamEx.preferenceUserParam.rgbcmy.brightness.cmy.c =
            filterValues.preferenceUserParam.rgbcmy.brightness.cmy.c
        enhanceParamEx.preferenceUserParam.rgbcmy.brightness.cmy.m =
            filterValues.preferenceUserParam.rgbcmy.brightness.cmy.m
        enhanceParamEx.preferenceUserParam.rgbcmy.brightness.cmy.y =
            filterValues.preferenceUserParam.rgbcmy.brightness.cmy.y

        // structure param
        enhanceParamEx.structureUserParam.magnify = filterValues.structureUserParam.magnify
        enhanceParamEx.structureUserParam.beautifulSkin =
            filterValues.structureUserParam.beautifulSkin
        enhanceParamEx.structureUserParam.beautifulSkinPower =
            filterValues.structureUserParam.beautifulSkinPower
        enhanceParamEx.structureUserParam.sharpness = filterValues.structureUserParam.sharpness
        enhanceParamEx.structureUserParam.sharpnessPower =
            filterValues.structureUserParam.sharpnessPower
        enhanceParamEx.structureUserParam.noiseReduction =
            filterValues.structureUserParam.noiseReduction
        enhanceParamEx.structureUserParam.noiseReductionPower =
            filterValues.structureUserParam.noiseReductionPower
        enhanceParamEx.structureUserParam.textureEnhance =
            filterValues.structureUserParam.textureEnhance
        enhanceParamEx.structureUserParam.textureEnhancePower =
            filterValues.structureUserParam.textureEnhancePower
        enhanceParamEx.structureUserParam.softFocus = filterValues.structureUserParam.softFocus
        enhanceParamEx.structureUserParam.softFocusPower =
            filterValues.structureUserParam.softFocusPower
    }

    /**
     * Must be called before either Uri-based method. The context is stored whatever code is
     * returned, so checking errCode is left to the caller. If the wrapper call throws, the context
     * stays unset.
     */
    fun initI2(context: Context): Int {
        // Passes the archive name from DATA_ZIP_FILE and a fixed identifier string along with the
        // context.
        val errCode = I2Wrapper.AIPWII_I2WrapperInitialize(
            DATA_ZIP_FILE,
            "ED8324C6-3A4D-4FE6-B3D2-2CC5491082BB", context
        )
        this.context = context
        return errCode
    }

}

/*
 * Bridges Java image-enhancement calls to the native ffaipii library through JNA direct mapping.
 * Each public native wrapper checks its arguments, copies the Java parameter objects into JNA
 * structures, calls the matching native function and copies selected output structures back into
 * the caller's objects before returning the native error code. The *_CheckParam variants run the
 * same checks and conversions but return the converted values as javatuples.
 * AIPWII_I2WrapperInitialize unpacks a bundled data archive, points an environment variable at it,
 * stores a weak application Context and initializes the library; the Uri overloads and the Display
 * P3 profile lookup read that stored Context, so it must run first. The
 * AIPWII_IntegratedEnhanceImage overloads chain analysis, parameter setup, output sizing and
 * extended enhancement, turning any nonzero native code into an AIPW_Error.
 */
package com.elsadex.i2wrapper;

import app.media.StringUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_AnalysisData;
import com.elsadex.i2wrapper.classes.AIPWII_EnhanceParam;
import com.elsadex.i2wrapper.classes.AIPWII_EnhanceParamExtend;
import com.elsadex.i2wrapper.classes.AIPWII_FaceInfo;
import com.elsadex.i2wrapper.classes.AIPWII_TagData;
import com.elsadex.i2wrapper.classes.AIPW_Image;
import com.elsadex.i2wrapper.classes.AIPW_LicenseFileInfo;
import com.elsadex.i2wrapper.exception.AIPW_Error;
import com.elsadex.i2wrapper.exception.AIPW_ValidationError;
import com.elsadex.i2wrapper.helpers.BitmapUtil;
import com.elsadex.i2wrapper.helpers.FileUtil;
import com.elsadex.i2wrapper.helpers.JNAUtil;
import com.elsadex.i2wrapper.helpers.RuntimeUtil;
import com.elsadex.i2wrapper.helpers.Size;
import com.elsadex.i2wrapper.jnaclasses.JNA_AIPWII_AnalysisData;
import com.elsadex.i2wrapper.jnaclasses.JNA_AIPWII_EnhanceParam;
import com.elsadex.i2wrapper.jnaclasses.JNA_AIPWII_EnhanceParamExtend;
import com.elsadex.i2wrapper.jnaclasses.JNA_AIPWII_FaceInfo;
import com.elsadex.i2wrapper.jnaclasses.JNA_AIPWII_TagData;
import com.elsadex.i2wrapper.jnaclasses.JNA_AIPW_Image;
import com.elsadex.i2wrapper.jnaclasses.JNA_AIPW_LicenseFileInfo;
import com.google.gson.Gson;
import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;
import com.sun.jna.WString;

import java.io.File;
import java.io.FileReader;
import java.lang.ref.WeakReference;
import java.util.Collections;

import lombok.SneakyThrows;

import org.javatuples.Pair;
import org.javatuples.Quartet;
import org.javatuples.Quintet;
import org.javatuples.Sextet;
import org.javatuples.Unit;
import org.tinylog.Logger;
import org.tinylog.configuration.Configuration;

/**
 * Static-only holder: the private constructor blocks instances, and besides constants the only
 * state is contextRef.
 */
public class I2Wrapper {
    /**
     * Here it is only passed to FileUtil.cleanUpFolder during initialization; the working
     * directory itself is the tmp/ path built by getTempDirPath.
     */
    public static final String TEMP_DIR_NAME = "I2Wrapper_Temp";

    /**
     * Upper bound for inputProfileFile, enforced only when a profile path is given; a null path
     * skips the check and is passed on as null.
     */
    private static final int MAX_INPUT_PROFILE_FILE_LENGTH = 1024;
    /**
     * Name of the environment variable that initialization sets to the unpacked data directory
     * before the native initialize call.
     */
    private static final String FFAIPII_CONFIG_PARAM = "FFAIPII12_CONFIG_PATH";
    /**
     * Joined under the data directory; the private integrated routine uses it in place of
     * options.inputProfileFile whenever the input image is flagged isDisplayP3.
     */
    private static final String DISPLAY_P3_PROFILE_PATH = "/Param/Profiles/Input/Dsc/DscInputDisplayP3.prf";
    /**
     * data.zip is the on-disk copy of the asset and data/ is the folder the code expects inside
     * the unzip target; both are joined onto the tmp/ directory.
     */
    private static final String DATA_ZIP_NAME = "data.zip";
    private static final String DATA_DIR_NAME = "data/";

    /**
     * Holds the application Context saved by AIPWII_I2WrapperInitialize and stays null until then,
     * so the Uri paths and the Display P3 branch need initialization first. Being weak, get() can
     * return null once the referent is collected.
     */
    private static WeakReference<Context> contextRef;

    private I2Wrapper() {
    }

    static {
        // Runs once at class load and binds every static native method below to the ffaipii
        // library by JNA direct mapping, with the allow-objects option enabled; if the library
        // can't be loaded, class initialization fails and no method here can be used.
        Native.register(I2Wrapper.class, NativeLibrary.getInstance("ffaipii", Collections.singletonMap("allow-objects", true)));
    }

    /**
     * Raw native entry points taking the JNA structures the wrappers build; each returns an int
     * code, and the integrated routine treats any nonzero value as failure.
     */
    private static native int AIPII_AnalyzeImage(JNA_AIPW_Image jna_aipw_image, int modeFlags, JNA_AIPWII_AnalysisData jna_aipw_analysisData, WString inputProfileFile, JNA_AIPWII_TagData jna_aipw_tagData, JNA_AIPWII_FaceInfo jna_aipwii_faceInfo);

    private static native int AIPII_EnhanceImage(JNA_AIPW_Image jna_aipw_image, JNA_AIPW_Image jna_aipw_outImage, JNA_AIPWII_AnalysisData jna_aipw_analysisData, JNA_AIPWII_EnhanceParam jna_aipw_enhanceParam, WString licenseId);

    private static native int AIPII_EnhanceImageExtend(JNA_AIPW_Image jna_aipw_image, JNA_AIPW_Image jna_aipw_outimage, JNA_AIPWII_AnalysisData jna_aipwii_analysisData, JNA_AIPWII_EnhanceParamExtend jna_aipwii_enhanceParamExtend, WString s);

    private static native int AIPII_GetLicenseFileInfo(JNA_AIPW_LicenseFileInfo jna_aipw_licenseFileInfo);

    private static native int AIPII_Initialize(WString licenseId);

    private static native int AIPII_SetEnhanceParam(int modeFlags, JNA_AIPWII_EnhanceParam jna_aipw_enhanceParam);

    private static native int AIPII_SetEnhanceParamExtend(int modeFlags, JNA_AIPWII_EnhanceParamExtend jna_aipwii_enhanceParamExtend);

    /**
     * AIPWII_AnalyzeImage wrap for native function.
     */
    @SneakyThrows
    public static int AIPWII_AnalyzeImage(
            @NonNull final AIPW_Image inImage,
            final int modeFlags,
            @NonNull final AIPWII_AnalysisData analysisData,
            final String inputProfileFile,
            final AIPWII_TagData tagData,
            final AIPWII_FaceInfo faceInfo) {
        // Null checks come before validate(), which is called on the same objects, and JNA copies
        // are built only after every check passes. tagData and faceInfo are optional and become
        // null structures when absent.
        Logger.info("[Start] AIPWII_AnalyzeImage");
        AIPW_ValidationError.validateNullObject(inImage, "inImage");
        AIPW_ValidationError.validateNullObject(analysisData, "analysisData");
        inImage.validate("inImage");
        analysisData.validate("analysisData");
        if (inputProfileFile != null) {
            AIPW_ValidationError.validateMaxLengthString(inputProfileFile, MAX_INPUT_PROFILE_FILE_LENGTH, "inputProfileFile");
        }

        final JNA_AIPW_Image jnaInImage = new JNA_AIPW_Image(inImage);
        final JNA_AIPWII_AnalysisData jnaAnalysisData = new JNA_AIPWII_AnalysisData(analysisData);
        final WString jnaInputProfileFile = JNAUtil.convertToWString(inputProfileFile);
        final JNA_AIPWII_TagData jnaTagData = tagData == null ? null : new JNA_AIPWII_TagData(tagData);
        final JNA_AIPWII_FaceInfo jnaFaceInfo = faceInfo == null ? null : new JNA_AIPWII_FaceInfo(faceInfo);

        // Only analysisData is copied back after the call; tagData and faceInfo are input only.
        // The code is returned even when nonzero, so callers must check it themselves.
        final int errorCode = AIPII_AnalyzeImage(jnaInImage, modeFlags, jnaAnalysisData, jnaInputProfileFile, jnaTagData, jnaFaceInfo);

        jnaAnalysisData.convertToJava(analysisData);
        Logger.info("ErrorCode = " + errorCode);
        Logger.info("[End] AIPWII_AnalyzeImage");
        return errorCode;
    }

    /**
     * AIPWII_AnalyzeImage wrap for checking parameters.
     */
    @SneakyThrows
    public static Sextet<JNA_AIPW_Image, Integer, JNA_AIPWII_AnalysisData, WString, JNA_AIPWII_TagData, JNA_AIPWII_FaceInfo> AIPWII_AnalyzeImage_CheckParam(
            @NonNull final AIPW_Image inImage,
            final int modeFlags,
            @NonNull final AIPWII_AnalysisData analysisData,
            final String inputProfileFile,
            final AIPWII_TagData tagData,
            final AIPWII_FaceInfo faceInfo) {

        // Same checks and conversions as AIPWII_AnalyzeImage but with no native call; the tuple
        // holds the values in native argument order with modeFlags boxed. @SneakyThrows lets a
        // checked validation error escape without a throws clause.
        AIPW_ValidationError.validateNullObject(inImage, "inImage");
        AIPW_ValidationError.validateNullObject(analysisData, "analysisData");
        inImage.validate("inImage");
        analysisData.validate("analysisData");
        if (inputProfileFile != null) {
            AIPW_ValidationError.validateMaxLengthString(inputProfileFile, MAX_INPUT_PROFILE_FILE_LENGTH, "inputProfileFile");
        }

        final JNA_AIPW_Image jnaInImage = new JNA_AIPW_Image(inImage);
        final JNA_AIPWII_AnalysisData jnaAnalysisData = new JNA_AIPWII_AnalysisData(analysisData);
        final WString jnaInputProfileFile = JNAUtil.convertToWString(inputProfileFile);
        final JNA_AIPWII_TagData jnaTagData = tagData == null ? null : new JNA_AIPWII_TagData(tagData);
        final JNA_AIPWII_FaceInfo jnaFaceInfo = faceInfo == null ? null : new JNA_AIPWII_FaceInfo(faceInfo);

        return new Sextet<>(jnaInImage, modeFlags, jnaAnalysisData, jnaInputProfileFile, jnaTagData, jnaFaceInfo);
    }

    /**
     * AIPWII_EnhanceImage Wrap for native function.
     */
    @SneakyThrows
    public static int AIPWII_EnhanceImage(
            @NonNull final AIPW_Image inImage,
            @NonNull final AIPW_Image outImage,
            @NonNull final AIPWII_AnalysisData analysisData,
            @NonNull final AIPWII_EnhanceParam enhanceParam,
            final String licenseId) {
        // Both images, the analysis and the parameters must be non-null and pass validate();
        // licenseId may be null and is only converted.
        Logger.info("[Start] AIPWII_EnhanceImage");
        AIPW_ValidationError.validateNullObject(inImage, "inImage");
        AIPW_ValidationError.validateNullObject(outImage, "outImage");
        AIPW_ValidationError.validateNullObject(analysisData, "analysisData");
        AIPW_ValidationError.validateNullObject(enhanceParam, "enhanceParam");
        inImage.validate("inImage");
        outImage.validate("outImage");
        analysisData.validate("analysisData");
        enhanceParam.validate("enhanceParam");

        final JNA_AIPW_Image jnaInImage = new JNA_AIPW_Image(inImage);
        final JNA_AIPW_Image jnaOutImage = new JNA_AIPW_Image(outImage);
        final JNA_AIPWII_AnalysisData jnaAnalysisData = new JNA_AIPWII_AnalysisData(analysisData);
        final JNA_AIPWII_EnhanceParam jnaEnhanceParams = new JNA_AIPWII_EnhanceParam(enhanceParam);
        final WString jnaLicenseId = JNAUtil.convertToWString(licenseId);

        // Afterward both image structures are copied back, so fields the native side writes land
        // in inImage and outImage; analysisData and enhanceParam are not copied back.
        final int errorCode = AIPII_EnhanceImage(jnaInImage, jnaOutImage, jnaAnalysisData, jnaEnhanceParams, jnaLicenseId);

        jnaInImage.convertToJava(inImage);
        jnaOutImage.convertToJava(outImage);
        Logger.info("ErrorCode = " + errorCode);
        Logger.info("[End] AIPWII_EnhanceImage");
        return errorCode;
    }

    /**
     * AIPWII_EnhanceImageExtend Wrap for native function.
     */
    @SneakyThrows
    public static int AIPWII_EnhanceImageExtend(
            @NonNull final AIPW_Image inImage,
            @NonNull final AIPW_Image outImage,
            @NonNull final AIPWII_AnalysisData analysisData,
            @NonNull final AIPWII_EnhanceParamExtend enhanceParamExtend,
            final String licenseId) {
        // Mirrors AIPWII_EnhanceImage with the extended parameter struct; errors for that argument
        // are reported under the name enhanceParamEx.
        Logger.info("[Start] AIPWII_EnhanceImageExtend");
        AIPW_ValidationError.validateNullObject(inImage, "inImage");
        AIPW_ValidationError.validateNullObject(outImage, "outImage");
        AIPW_ValidationError.validateNullObject(analysisData, "analysisData");
        AIPW_ValidationError.validateNullObject(enhanceParamExtend, "enhanceParamEx");
        inImage.validate("inImage");
        outImage.validate("outImage");
        analysisData.validate("analysisData");
        enhanceParamExtend.validate("enhanceParamEx");

        final JNA_AIPW_Image jnaInImage = new JNA_AIPW_Image(inImage);
        final JNA_AIPW_Image jnaOutImage = new JNA_AIPW_Image(outImage);
        final JNA_AIPWII_AnalysisData jnaAnalysisData = new JNA_AIPWII_AnalysisData(analysisData);
        final JNA_AIPWII_EnhanceParamExtend jnaEnhanceParamExtend = new JNA_AIPWII_EnhanceParamExtend(enhanceParamExtend);
        final WString jnaLicenseId = JNAUtil.convertToWString(licenseId);

        // The integrated routine calls this with a null licenseId; as in the basic form, only the
        // two images are copied back afterward.
        final int errorCode = AIPII_EnhanceImageExtend(jnaInImage, jnaOutImage, jnaAnalysisData, jnaEnhanceParamExtend, jnaLicenseId);

        jnaInImage.convertToJava(inImage);
        jnaOutImage.convertToJava(outImage);
        Logger.info("ErrorCode = " + errorCode);
        Logger.info("[End] AIPWII_EnhanceImageExtend");
        return errorCode;
    }

    /**
     * AIPWII_EnhanceImageExtend wrap for checking parameters.
     */
    @SneakyThrows
    public static Quintet<JNA_AIPW_Image, JNA_AIPW_Image, JNA_AIPWII_AnalysisData, JNA_AIPWII_EnhanceParamExtend, WString> AIPWII_EnhanceImageExtend_CheckParam(
            @NonNull final AIPW_Image inImage,
            @NonNull final AIPW_Image outImage,
            @NonNull final AIPWII_AnalysisData analysisData,
            @NonNull final AIPWII_EnhanceParamExtend enhanceParamExtend,
            final String licenseId) {

        // Tuple order matches the native argument order, so getValue0 through getValue4 line up
        // with the AIPII_EnhanceImageExtend parameters.
        AIPW_ValidationError.validateNullObject(inImage, "inImage");
        AIPW_ValidationError.validateNullObject(outImage, "outImage");
        AIPW_ValidationError.validateNullObject(analysisData, "analysisData");
        AIPW_ValidationError.validateNullObject(enhanceParamExtend, "enhanceParamEx");
        inImage.validate("inImage");
        outImage.validate("outImage");
        analysisData.validate("analysisData");
        enhanceParamExtend.validate("enhanceParamEx");

        final JNA_AIPW_Image jnaInImage = new JNA_AIPW_Image(inImage);
        final JNA_AIPW_Image jnaOutImage = new JNA_AIPW_Image(outImage);
        final JNA_AIPWII_AnalysisData jnaAnalysisData = new JNA_AIPWII_AnalysisData(analysisData);
        final JNA_AIPWII_EnhanceParamExtend jnaEnhanceParamExtend = new JNA_AIPWII_EnhanceParamExtend(enhanceParamExtend);
        final WString jnaLicenseId = JNAUtil.convertToWString(licenseId);

        return new Quintet<>(jnaInImage, jnaOutImage, jnaAnalysisData, jnaEnhanceParamExtend, jnaLicenseId);
    }

    /**
     * AIPWII_EnhanceImage wrap for checking parameters.
     */
    @SneakyThrows
    public static Quintet<JNA_AIPW_Image, JNA_AIPW_Image, JNA_AIPWII_AnalysisData, JNA_AIPWII_EnhanceParam, WString> AIPWII_EnhanceImage_CheckParam(
            @NonNull final AIPW_Image inImage,
            @NonNull final AIPW_Image outImage,
            @NonNull final AIPWII_AnalysisData analysisData,
            @NonNull final AIPWII_EnhanceParam enhanceParam,
            final String licenseId) {

        // Nothing is copied back because no native call happens; the returned structures hold only
        // what their constructors took from the Java objects.
        AIPW_ValidationError.validateNullObject(inImage, "inImage");
        AIPW_ValidationError.validateNullObject(outImage, "outImage");
        AIPW_ValidationError.validateNullObject(analysisData, "analysisData");
        AIPW_ValidationError.validateNullObject(enhanceParam, "enhanceParam");
        inImage.validate("inImage");
        outImage.validate("outImage");
        analysisData.validate("analysisData");
        enhanceParam.validate("enhanceParam");

        final JNA_AIPW_Image jnaInImage = new JNA_AIPW_Image(inImage);
        final JNA_AIPW_Image jnaOutImage = new JNA_AIPW_Image(outImage);
        final JNA_AIPWII_AnalysisData jnaAnalysisData = new JNA_AIPWII_AnalysisData(analysisData);
        final JNA_AIPWII_EnhanceParam jnaEhanceParam = new JNA_AIPWII_EnhanceParam(enhanceParam);
        final WString jnaLicenseId = JNAUtil.convertToWString(licenseId);

        return new Quintet<>(jnaInImage, jnaOutImage, jnaAnalysisData, jnaEhanceParam, jnaLicenseId);
    }

    /**
     * AIPWII_GetLicenseFileInfo wrap for native function.
     */
    public static int AIPWII_GetLicenseFileInfo(@NonNull final AIPW_LicenseFileInfo licenseFileInfo) {
        // Only a null check runs, no validate(); the structure is filled by the native call and
        // then copied back into licenseFileInfo.
        Logger.info("[Start] AIPWII_GetLicenseFileInfo");

        AIPW_ValidationError.validateNullObject(licenseFileInfo, "licenseInfo");

        final JNA_AIPW_LicenseFileInfo jnaLicenseFileInfo = new JNA_AIPW_LicenseFileInfo(licenseFileInfo);

        final int errorCode = AIPII_GetLicenseFileInfo(jnaLicenseFileInfo);

        jnaLicenseFileInfo.convertToJava(licenseFileInfo);
        Logger.info("ErrorCode = " + errorCode);
        Logger.info("[End] AIPWII_GetLicenseFileInfo");
        return errorCode;
    }

    /**
     * AIPWII_GetLicenseFileInfo wrap for checking parameters.
     */
    public static Unit<JNA_AIPW_LicenseFileInfo> AIPWII_GetLicenseFileInfo_CheckParam(@NonNull final AIPW_LicenseFileInfo licenseFileInfo) {
        // Returns the converted structure in a one-element tuple without querying the library.
        AIPW_ValidationError.validateNullObject(licenseFileInfo, "licenseInfo");

        final JNA_AIPW_LicenseFileInfo jnaLicenseFileInfo = new JNA_AIPW_LicenseFileInfo(licenseFileInfo);

        return new Unit<>(jnaLicenseFileInfo);
    }

    /**
     * AIPWII_I2WrapperInitialize Wrap for native function.
     */
    @SneakyThrows
    public static int AIPWII_I2WrapperInitialize(@NonNull final String assetsDataName, @NonNull final String licenseId, @NonNull final Context context) {
        // All three arguments are null-checked before any file system work starts.
        AIPW_ValidationError.validateNullObject(assetsDataName, "assetsDataName");
        AIPW_ValidationError.validateNullObject(licenseId, "licenseId");
        AIPW_ValidationError.validateNullObject(context, "context");

        // The application Context is stored rather than the one passed in, so an Activity given
        // here is not itself retained; later Uri overloads and the profile lookup read it back.
        contextRef = new WeakReference<>(context.getApplicationContext());
        // For a files directory of /data/user/0/pkg/files the temp path is /data/user/0/pkg/tmp/,
        // with data.zip and data/ joined under it.
        final String tempDirPath = getTempDirPath(context);
        final String zipPath = StringUtil.joinPair(tempDirPath, DATA_ZIP_NAME);
        final String dataDirPath = StringUtil.joinPair(tempDirPath, DATA_DIR_NAME);
        // The tinylog file writer path is prefixed with the data directory before this method logs
        // anything, so a configured writer.file of log.txt becomes the data directory path
        // followed by log.txt.
        final String configPath = Configuration.get("writer.file");
        Configuration.set("writer.file", dataDirPath + configPath);

        Logger.info("[Start] AIPWII_I2WrapperInitialize");

        // The cleanup call runs before the directory is recreated and the archive is copied and
        // unpacked again.
        FileUtil.cleanUpFolder(context, TEMP_DIR_NAME);

        // mkdir creates only the last path level, so it relies on the files directory's parent
        // existing; failure raises error 12006.
        File folder = new File(tempDirPath);
        if (!folder.exists()) {
            if (!folder.mkdir()) {
                throw new AIPW_Error(12006);
            }
        }

        // Each setup step fails fast with its own code, 12004 when the asset can't be copied and
        // 12005 when it can't be unpacked, and the native library is then never initialized.
        if (!FileUtil.copyFromAsset(context, assetsDataName, zipPath)) {
            throw new AIPW_Error(12004);
        }

        if (!FileUtil.unzip(zipPath, tempDirPath)) {
            throw new AIPW_Error(12005);
        }

        // Set before native initialization; it points at data/ inside the unzip target, so the
        // archive is expected to hold that folder.
        StandardLibrary.setenv(FFAIPII_CONFIG_PARAM, dataDirPath, 1);

        // The code from AIPWII_Initialize is returned as is; a nonzero result is not turned into
        // an exception here.
        final int errorCode = AIPWII_Initialize(licenseId, context);

        Logger.info("ErrorCode = " + errorCode);
        Logger.info("[End] AIPWII_I2WrapperInitialize");
        return errorCode;
    }

    /**
     * AIPWII_Initialize Wrap for native function.
     */
    public static int AIPWII_Initialize(@NonNull final String licenseId, @NonNull final Context context) {
        // Can be called on its own when the data directory and environment variable are already in
        // place; context is only null-checked.
        Logger.info("[Start] AIPWII_Initialize");

        AIPW_ValidationError.validateNullObject(licenseId, "licenseId");
        AIPW_ValidationError.validateNullObject(context, "context");

        final WString jnaLicenseId = JNAUtil.convertToWString(licenseId);

        final int errorCode = AIPII_Initialize(jnaLicenseId);

        Logger.info("ErrorCode = " + errorCode);
        Logger.info("[End] AIPWII_Initialize");
        return errorCode;
    }

    /**
     * AIPWII_Initialize wrap for checking parameters.
     */
    public static Unit<WString> AIPWII_Initialize_CheckParam(@NonNull final String licenseId, @NonNull final Context context) {
        AIPW_ValidationError.validateNullObject(licenseId, "licenseId");
        AIPW_ValidationError.validateNullObject(context, "context");

        final WString jnaLicenseId = JNAUtil.convertToWString(licenseId);

        return new Unit<>(jnaLicenseId);
    }

    /**
     * AIPWII_SetEnhanceParam Wrap for native function.
     */
    public static int AIPWII_SetEnhanceParam(final int modeFlags, @NonNull final AIPWII_EnhanceParam enhanceParam) {
        // The struct is copied back after the call, so the caller's enhanceParam holds whatever
        // the native side set for modeFlags.
        Logger.info("[Start] AIPWII_SetEnhanceParam");
        AIPW_ValidationError.validateNullObject(enhanceParam, "enhanceParam");

        final JNA_AIPWII_EnhanceParam jnaEnhanceParam = new JNA_AIPWII_EnhanceParam(enhanceParam);

        final int errorCode = AIPII_SetEnhanceParam(modeFlags, jnaEnhanceParam);

        jnaEnhanceParam.convertToJava(enhanceParam);
        Logger.info("ErrorCode = " + errorCode);
        Logger.info("[End] AIPWII_SetEnhanceParam");
        return errorCode;
    }

    /**
     * AIPWII_SetEnhanceParamExtend Wrap for native function.
     */
    public static int AIPWII_SetEnhanceParamExtend(final int modeFlags, @NonNull final AIPWII_EnhanceParamExtend enhanceParamEx) {
        // Same pattern for the extended struct; the integrated routine relies on the copy-back to
        // fill a fresh parameter object for mode 16.
        Logger.info("[Start] AIPWII_SetEnhanceParamExtend");
        AIPW_ValidationError.validateNullObject(enhanceParamEx, "enhanceParamEx");

        final JNA_AIPWII_EnhanceParamExtend jnaEnhanceParamEx = new JNA_AIPWII_EnhanceParamExtend(enhanceParamEx);

        final int errorCode = AIPII_SetEnhanceParamExtend(modeFlags, jnaEnhanceParamEx);

        jnaEnhanceParamEx.convertToJava(enhanceParamEx);
        Logger.info("ErrorCode = " + errorCode);
        Logger.info("[End] AIPWII_SetEnhanceParamExtend");
        return errorCode;
    }

    /**
     * AIPWII_SetEnhanceParamExtend wrap for checking parameters.
     */
    public static Pair<Integer, JNA_AIPWII_EnhanceParamExtend> AIPWII_SetEnhanceParamExtend_CheckParam(final int modeFlags, @NonNull final AIPWII_EnhanceParamExtend enhanceParamEx) {
        // Converts without the native call; modeFlags goes into the pair unchanged.
        AIPW_ValidationError.validateNullObject(enhanceParamEx, "enhanceParamEx");

        final JNA_AIPWII_EnhanceParamExtend jnaEnhanceParamEx = new JNA_AIPWII_EnhanceParamExtend(enhanceParamEx);

        return new Pair<>(modeFlags, jnaEnhanceParamEx);
    }

    /**
     * AIPWII_SetEnhanceParam wrap for checking parameters.
     */
    public static Pair<Integer, JNA_AIPWII_EnhanceParam> AIPWII_SetEnhanceParam_CheckParam(final int modeFlags, @NonNull final AIPWII_EnhanceParam enhanceParam) {
        AIPW_ValidationError.validateNullObject(enhanceParam, "enhanceParam");

        final JNA_AIPWII_EnhanceParam jnaEnhanceParam = new JNA_AIPWII_EnhanceParam(enhanceParam);

        return new Pair<>(modeFlags, jnaEnhanceParam);
    }

    /**
     * Uses the parent of getFilesDir plus tmp/ with a trailing slash, for example
     * /data/user/0/pkg/files giving /data/user/0/pkg/tmp/.
     */
    private static String getTempDirPath(Context context) {
        return context.getFilesDir().getParent() + "/tmp/";
    }

    /**
     * Runs the whole pipeline on prepared image objects: analyze, obtain extended parameters, size
     * and prepare the output, then enhance. outImage is filled in place, and every failure
     * surfaces as AIPW_Error, with native codes passed through unchanged.
     */
    private static void AIPWII_IntegratedEnhanceImage(
            @NonNull final AIPW_Image inImage,
            final AIPW_Options options,
            @NonNull final AIPW_Image outImage)
            throws AIPW_Error, AIPW_ValidationError {
        Logger.info("[Start] [Support function] AIPWII_IntegratedEnhanceImage");

        // A null options object falls back to defaults, which are validated just like a caller's
        // own options.
        final AIPW_Options actualOptions = options == null ? new AIPW_Options() : options;
        actualOptions.validate("options");

        AIPWII_AnalysisData analysisData = new AIPWII_AnalysisData();
        String inputProfileFile = actualOptions.inputProfileFile;
        AIPWII_TagData tagData = null;
        // EXIF bytes, when present, become tag data sized from the array, so a 2048-byte buffer
        // gives tagDataSize 2048; without EXIF tagData stays null.
        if (inImage.exifDataBuf != null) {
            tagData = new AIPWII_TagData();
            tagData.tagDataBuf = inImage.exifDataBuf;
            tagData.tagDataSize = tagData.tagDataBuf.length;
        }

        // Mode 16 is passed here and reused for default parameters below. For Display P3 input the
        // bundled profile under the unpacked data directory replaces options.inputProfileFile,
        // which reads contextRef; faceInfo is never supplied.
        int errorCode = AIPWII_AnalyzeImage(inImage,
                16,
                analysisData,
                inImage.isDisplayP3
                        ? StringUtil.joinPair(StringUtil.joinPair(getTempDirPath(contextRef.get()), DATA_DIR_NAME), DISPLAY_P3_PROFILE_PATH)
                        : inputProfileFile,
                tagData,
                null
        );

        // A failed analysis stops the pipeline before any parameters are set or memory is
        // allocated.
        if (errorCode != 0) {
            Logger.error("AIPWII_IntegratedEnhanceImage Error: " + errorCode);
            Logger.info("[End] [Support function] AIPII_IntegratedEnhanceImage Error");
            throw new AIPW_Error(errorCode);
        }

        AIPWII_EnhanceParamExtend enhanceParamExtend = new AIPWII_EnhanceParamExtend();
        // Without a mode file the native side fills a default extended parameter set; with one,
        // the whole struct comes from JSON through Gson instead, and any read or parse failure
        // becomes error 40003.
        if (actualOptions.modeFile == null) {
            errorCode = AIPWII_SetEnhanceParamExtend(16, enhanceParamExtend);
            if (errorCode != 0) {
                Logger.error("AIPWII_IntegratedEnhanceImage Error: " + errorCode);
                Logger.info("[End] [Support function] AIPII_IntegratedEnhanceImage Error");
                throw new AIPW_Error(errorCode);
            }
        } else {
            try (FileReader reader = new FileReader(actualOptions.modeFile)) {
                Gson gson = new Gson();
                enhanceParamExtend = gson.fromJson(reader, AIPWII_EnhanceParamExtend.class);
            } catch (Exception ex1) {
                Logger.error("AIPWII_IntegratedEnhanceImage Error: " + errorCode);
                Logger.info("[End] [Support function] AIPII_IntegratedEnhanceImage Error");
                throw new AIPW_Error(40003);
            }
        }

        // The source size is read from the file when the input type is 0, otherwise taken from the
        // image's own width and height.
        final Size size = inImage.type == 0
                ? BitmapUtil.getSize(inImage.file)
                : new Size(inImage.width, inImage.height);

        // A zero option keeps the source dimension, each axis on its own: a 4000x3000 source with
        // width 0 and height 1500 yields 4000x1500.
        outImage.width = actualOptions.width == 0 ? size.getWidth() : actualOptions.width;
        outImage.height = actualOptions.height == 0 ? size.getHeight() : actualOptions.height;

        // File output only needs the format. Buffer output gets a Java byte array sized for its
        // memFormat before the enhance call, and 40001 is raised if that size can't be computed or
        // exceeds the memory RuntimeUtil reports as available.
        if (outImage.type == 0) {
            outImage.fileFormat = actualOptions.outputFileFormat;
        } else {
            final long availvableMem = RuntimeUtil.getAvailableMemory();
            final int bufferSize;
            try {
                bufferSize = BitmapUtil.calculateBufferSize(outImage.width, outImage.height, outImage.memFormat);
            } catch (Exception ex) {
                Logger.error(ex.getMessage());
                throw new AIPW_Error(40001);
            }
            if (availvableMem < bufferSize) {
                Logger.error("Cannot allocate memory");
                throw new AIPW_Error(40001);
            }
            outImage.buf = new byte[bufferSize];
        }

        // Uses the analysis filled above and no license id; on success outImage holds the
        // copied-back native result.
        errorCode = AIPWII_EnhanceImageExtend(inImage, outImage, analysisData, enhanceParamExtend, null);

        if (errorCode != 0) {
            Logger.error("AIPWII_IntegratedEnhanceImage Error: " + errorCode);
            Logger.info("[End] [Support function] AIPII_IntegratedEnhanceImage Error");
            throw new AIPW_Error(errorCode);
        }
        Logger.info("[End] [Support function] AIPII_IntegratedEnhanceImage successfully");
    }

    /**
     * AIPWII_IntegratedEnhanceImage wrap for checking parameters.
     */
    public static Quartet<JNA_AIPW_Image, JNA_AIPW_Image, WString, JNA_AIPWII_EnhanceParamExtend> AIPWII_IntegratedEnhanceImage_CheckParam(
            @NonNull final AIPW_Image inImage,
            final AIPW_Options options,
            @NonNull final AIPW_Image outImage) throws AIPW_Error, AIPW_ValidationError {

        // Mirrors the private routine but returns the converted parameters. It still changes
        // outImage (size, then format or a new buffer), and with no mode file it still calls the
        // native AIPWII_SetEnhanceParamExtend for defaults.
        final AIPW_Options actualOptions = options == null ? new AIPW_Options() : options;
        actualOptions.validate("options");

        final AIPWII_AnalysisData analysisData = new AIPWII_AnalysisData();

        // Here tag data is always null and options.inputProfileFile is used whether or not the
        // image is Display P3.
        final Sextet<JNA_AIPW_Image, Integer, JNA_AIPWII_AnalysisData, WString, JNA_AIPWII_TagData, JNA_AIPWII_FaceInfo> AIPWII_AnalyzeImage = AIPWII_AnalyzeImage_CheckParam(inImage,
                16,
                analysisData,
                actualOptions.inputProfileFile,
                null,
                null
        );

        AIPWII_EnhanceParamExtend enhanceParamExtend = new AIPWII_EnhanceParamExtend();
        if (actualOptions.modeFile == null) {
            final int errorCode = AIPWII_SetEnhanceParamExtend(16, enhanceParamExtend);
            if (errorCode != 0) {
                throw new AIPW_Error(errorCode);
            }
        } else {
            try (FileReader reader = new FileReader(actualOptions.modeFile)) {
                Gson gson = new Gson();
                enhanceParamExtend = gson.fromJson(reader, AIPWII_EnhanceParamExtend.class);
            } catch (Exception ex1) {
                throw new AIPW_Error(40003);
            }
        }

        final Size size = inImage.type == 0
                ? BitmapUtil.getSize(inImage.file)
                : new Size(inImage.width, inImage.height);

        outImage.width = actualOptions.width == 0 ? size.getWidth() : actualOptions.width;
        outImage.height = actualOptions.height == 0 ? size.getHeight() : actualOptions.height;
        if (outImage.type == 0) {
            outImage.fileFormat = actualOptions.outputFileFormat;
        } else {
            final long availvableMem = RuntimeUtil.getAvailableMemory();
            final int bufferSize;
            try {
                bufferSize = BitmapUtil.calculateBufferSize(outImage.width, outImage.height, outImage.memFormat);
            } catch (Exception ex) {
                throw new AIPW_Error(40001);
            }
            if (availvableMem < bufferSize) {
                throw new AIPW_Error(40001);
            }
            outImage.buf = new byte[bufferSize];
        }

        final Quintet<JNA_AIPW_Image, JNA_AIPW_Image, JNA_AIPWII_AnalysisData, JNA_AIPWII_EnhanceParamExtend, WString> AIPWII_EnhanceImage = AIPWII_EnhanceImageExtend_CheckParam(
                inImage, outImage, analysisData, enhanceParamExtend, null
        );

        // Returns input image, output image, input profile WString and extended parameters; the
        // analysis structures are built but left out of the result.
        return new Quartet<>(AIPWII_EnhanceImage.getValue0(), AIPWII_EnhanceImage.getValue1(), AIPWII_AnalyzeImage.getValue3(), AIPWII_EnhanceImage.getValue3());
    }

    /**
     * Builds the same images as the matching integrated overload and reads contextRef, so
     * initialization must have run; no input file is deleted here.
     */
    @SneakyThrows
    public static Quartet<JNA_AIPW_Image, JNA_AIPW_Image, WString, JNA_AIPWII_EnhanceParamExtend> AIPWII_IntegratedEnhanceImage_CheckParam(
            @NonNull final Uri imageUri,
            @NonNull final String toFile,
            AIPW_Options options) throws AIPW_Error, AIPW_ValidationError {
        AIPW_ValidationError.validateNullObject(imageUri, "imageUri");
        AIPW_ValidationError.validateNullObject(toFile, "toFile");
        AIPW_ValidationError.validateEmptyString(toFile, "toFile");

        final AIPW_Image inImage = new AIPW_Image(contextRef.get(), imageUri);
        final AIPW_Image outImage = new AIPW_Image(0);
        outImage.file = toFile;

        return AIPWII_IntegratedEnhanceImage_CheckParam(inImage, options, outImage);
    }

    /**
     * Buffer-output counterpart: the output image is built with 1, as in the Bitmap-returning
     * integrated overload.
     */
    @SneakyThrows
    public static Quartet<JNA_AIPW_Image, JNA_AIPW_Image, WString, JNA_AIPWII_EnhanceParamExtend> AIPWII_IntegratedEnhanceImage_CheckParam(
            @NonNull final Uri imageUri,
            AIPW_Options options) throws AIPW_Error, AIPW_ValidationError {
        AIPW_ValidationError.validateNullObject(imageUri, "imageUri");

        final Quartet<JNA_AIPW_Image, JNA_AIPW_Image, WString, JNA_AIPWII_EnhanceParamExtend> AIPWII_IntegratedEnhanceImage = AIPWII_IntegratedEnhanceImage_CheckParam(
                new AIPW_Image(contextRef.get(), imageUri),
                options,
                new AIPW_Image(1)
        );
        return AIPWII_IntegratedEnhanceImage;
    }

    /**
     * Bitmap input needs no Context; toFile must be non-null and non-empty before the output image
     * is created.
     */
    public static Quartet<JNA_AIPW_Image, JNA_AIPW_Image, WString, JNA_AIPWII_EnhanceParamExtend> AIPWII_IntegratedEnhanceImage_CheckParam(
            @NonNull final Bitmap inImage,
            @NonNull final String toFile,
            final AIPW_Options options) throws AIPW_Error, AIPW_ValidationError {
        AIPW_ValidationError.validateNullObject(inImage, "inImage");
        AIPW_ValidationError.validateNullObject(toFile, "toFile");
        AIPW_ValidationError.validateEmptyString(toFile, "toFile");

        final AIPW_Image aipwInImage = new AIPW_Image(inImage);
        final AIPW_Image outImage = new AIPW_Image(0);
        outImage.file = toFile;

        final Quartet<JNA_AIPW_Image, JNA_AIPW_Image, WString, JNA_AIPWII_EnhanceParamExtend> AIPWII_IntegratedEnhanceImage = AIPWII_IntegratedEnhanceImage_CheckParam(aipwInImage, options, outImage);

        return AIPWII_IntegratedEnhanceImage;
    }

    /**
     * Buffer-output check for Bitmap input, delegating to the same core check with an output image
     * built with 1.
     */
    public static Quartet<JNA_AIPW_Image, JNA_AIPW_Image, WString, JNA_AIPWII_EnhanceParamExtend> AIPWII_IntegratedEnhanceImage_CheckParam(
            @NonNull final Bitmap inImage,
            final AIPW_Options options) throws AIPW_Error, AIPW_ValidationError {
        AIPW_ValidationError.validateNullObject(inImage, "inImage");

        final Quartet<JNA_AIPW_Image, JNA_AIPW_Image, WString, JNA_AIPWII_EnhanceParamExtend> AIPWII_IntegratedEnhanceImage = AIPWII_IntegratedEnhanceImage_CheckParam(
                new AIPW_Image(inImage),
                options,
                new AIPW_Image(1)
        );
        return AIPWII_IntegratedEnhanceImage;
    }

    /**
     * AIPWII_IntegratedEnhanceImage Wrap for native function.
     */
    @SneakyThrows
    public static void AIPWII_IntegratedEnhanceImage(
            @NonNull final Uri imageUri,
            @NonNull final String toFile,
            final AIPW_Options options)
            throws AIPW_Error, AIPW_ValidationError {
        Logger.info("[Start] void AIPWII_IntegratedEnhanceImage(Uri imageUri, String toFile, AIPW_Options options) throws Exception");

        // contextRef itself is null-checked, which catches a missing initialization; a cleared
        // reference still passes a null Context on.
        AIPW_ValidationError.validateNullObject(contextRef, "contextRef");
        AIPW_ValidationError.validateNullObject(imageUri, "imageUri");
        AIPW_ValidationError.validateNullObject(toFile, "toFile");
        AIPW_ValidationError.validateEmptyString(toFile, "toFile");

        final AIPW_Image inImage = new AIPW_Image(contextRef.get(), imageUri);
        final AIPW_Image outImage = new AIPW_Image(0);
        outImage.file = toFile;

        // When the input is file-backed (type 0) that file is deleted in finally, after success
        // and after an exception alike.
        try {
            AIPWII_IntegratedEnhanceImage(inImage, options, outImage);
        } finally {
            if (inImage.type == 0) {
                FileUtil.deleteFile(inImage.file);
            }
        }
        Logger.info("[End] void AIPWII_IntegratedEnhanceImage(Uri imageUri, String toFile, AIPW_Options options) throws Exception");
    }

    /**
     * AIPWII_IntegratedEnhanceImage Wrap for native function.
     */
    @SneakyThrows
    public static Bitmap AIPWII_IntegratedEnhanceImage(
            @NonNull final Uri imageUri,
            final AIPW_Options options)
            throws AIPW_Error, AIPW_ValidationError {
        // Same flow with buffer output; the Bitmap is built from outImage.buf and the final width
        // and height only after the input file cleanup.
        Logger.info("[Start] Bitmap AIPWII_IntegratedEnhanceImage(Uri imageUri, AIPW_Options options) throws Exception");

        AIPW_ValidationError.validateNullObject(contextRef, "contextRef");
        AIPW_ValidationError.validateNullObject(imageUri, "imageUri");

        final AIPW_Image inImage = new AIPW_Image(contextRef.get(), imageUri);
        final AIPW_Image outImage = new AIPW_Image(1);

        try {
            AIPWII_IntegratedEnhanceImage(inImage, options, outImage);
        } finally {
            if (inImage.type == 0) {
                FileUtil.deleteFile(inImage.file);
            }
        }
        Bitmap result = BitmapUtil.convertToBitmap(outImage.buf, outImage.width, outImage.height);
        Logger.info("[End] Bitmap AIPWII_IntegratedEnhanceImage(Uri imageUri, AIPW_Options options) throws Exception");
        return result;
    }

    /**
     * AIPWII_IntegratedEnhanceImage Wrap for native function.
     */
    public static void AIPWII_IntegratedEnhanceImage(
            @NonNull final Bitmap inImage,
            @NonNull final String toFile,
            final AIPW_Options options)
            throws AIPW_Error, AIPW_ValidationError {
        // Bitmap input has no temporary input file to delete, and contextRef is touched only if
        // the image is flagged Display P3.
        Logger.info("[Start] void AIPWII_IntegratedEnhanceImage(Bitmap inImage, String toFile, AIPW_Options options) throws Exception");
        AIPW_ValidationError.validateNullObject(inImage, "inImage");
        AIPW_ValidationError.validateNullObject(toFile, "toFile");
        AIPW_ValidationError.validateEmptyString(toFile, "toFile");

        final AIPW_Image aipwInImage = new AIPW_Image(inImage);
        final AIPW_Image outImage = new AIPW_Image(0);
        outImage.file = toFile;

        AIPWII_IntegratedEnhanceImage(aipwInImage, options, outImage);
        Logger.info("[End] void AIPWII_IntegratedEnhanceImage(Bitmap inImage, String toFile, AIPW_Options options) throws Exception");
    }

    /**
     * AIPWII_IntegratedEnhanceImage Wrap for native function.
     */
    public static Bitmap AIPWII_IntegratedEnhanceImage(
            @NonNull final Bitmap inImage,
            final AIPW_Options options)
            throws AIPW_Error, AIPW_ValidationError {
        Logger.info("[Start] Bitmap AIPWII_IntegratedEnhanceImage(Bitmap inImage, AIPW_Options options) throws Exception");
        AIPW_ValidationError.validateNullObject(inImage, "inImage");

        final AIPW_Image aipwInImage = new AIPW_Image(inImage);
        final AIPW_Image outImage = new AIPW_Image(1);

        AIPWII_IntegratedEnhanceImage(aipwInImage, options, outImage);

        // Builds a new Bitmap from the enhanced buffer at the output size, for example 4000x1500
        // under the size rule in the private routine.
        Bitmap result = BitmapUtil.convertToBitmap(outImage.buf, outImage.width, outImage.height);
        Logger.info("[Start] Bitmap AIPWII_IntegratedEnhanceImage(Bitmap inImage, AIPW_Options options) throws Exception");
        return result;
    }
}

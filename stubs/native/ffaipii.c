/*
 * Stand-in for the vendor image-filter library libffaipii.so (served by no registry; bound by JNA
 * direct mapping in com.elsadex.i2wrapper.I2Wrapper and loaded by
 * com.elsadex.instaxshare.i2fdia.ImageEnhancement). The real library checks a licence before it
 * does anything. This stand-in answers as an install without a licence: the licence calls fail
 * with AIP_ERR_AUTH_LICENSE, so the library never becomes initialised, and every other call fails
 * with AIP_ERR_LIB_INIT (codes from com.elsadex.i2wrapper.constants.AIPW_ErrorCode). Structures
 * passed in are left as they are.
 */
#include <wchar.h>

#define AIP_ERR_LIB_INIT 10001
#define AIP_ERR_AUTH_LICENSE 10002

int AIPII_Initialize(const wchar_t *licenseId) {
    (void) licenseId;
    return AIP_ERR_AUTH_LICENSE;
}

int AIPII_GetLicenseFileInfo(void *licenseFileInfo) {
    (void) licenseFileInfo;
    return AIP_ERR_AUTH_LICENSE;
}

int AIPII_AnalyzeImage(void *image, int modeFlags, void *analysisData, const wchar_t *inputProfileFile,
                       void *tagData, void *faceInfo) {
    (void) image; (void) modeFlags; (void) analysisData; (void) inputProfileFile; (void) tagData; (void) faceInfo;
    return AIP_ERR_LIB_INIT;
}

int AIPII_EnhanceImage(void *image, void *outImage, void *analysisData, void *enhanceParam, const wchar_t *licenseId) {
    (void) image; (void) outImage; (void) analysisData; (void) enhanceParam; (void) licenseId;
    return AIP_ERR_LIB_INIT;
}

int AIPII_EnhanceImageExtend(void *image, void *outImage, void *analysisData, void *enhanceParamExtend,
                             const wchar_t *licenseId) {
    (void) image; (void) outImage; (void) analysisData; (void) enhanceParamExtend; (void) licenseId;
    return AIP_ERR_LIB_INIT;
}

int AIPII_SetEnhanceParam(int modeFlags, void *enhanceParam) {
    (void) modeFlags; (void) enhanceParam;
    return AIP_ERR_LIB_INIT;
}

int AIPII_SetEnhanceParamExtend(int modeFlags, void *enhanceParamExtend) {
    (void) modeFlags; (void) enhanceParamExtend;
    return AIP_ERR_LIB_INIT;
}

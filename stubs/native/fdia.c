/*
 * Stand-in for the vendor JNI library libjnii2fdiainstaxwrapper.so (served by no registry), which
 * implements com.elsadex.instaxshare.i2fdia.ImageEnhancement.enhanceImageImpl on top of the
 * licensed image-filter library ffaipii. As that library's stand-in answers as an install without
 * a licence, enhancement fails with its licence code AIP_ERR_AUTH_LICENSE and the image buffer is
 * left as it is.
 */
#include <jni.h>

#define AIP_ERR_AUTH_LICENSE 10002

JNIEXPORT jint JNICALL Java_com_elsadex_instaxshare_i2fdia_ImageEnhancement_enhanceImageImpl(
        JNIEnv *env, jobject self, jobject context, jstring fdiaPath, jint mode, jbyteArray image,
        jint width, jint height, jbyteArray ocry) {
    (void) env; (void) self; (void) context; (void) fdiaPath; (void) mode; (void) image;
    (void) width; (void) height; (void) ocry;
    return AIP_ERR_AUTH_LICENSE;
}

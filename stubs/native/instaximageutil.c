/*
 * Stand-in for the vendor JNI library libInstaxImageUtil.so (served by no registry), which
 * implements the natives of com.elsadex.newimageprocessinglib.InstaxImageUtilWrapper. It hands
 * each call to nativestandin.InstaxImageUtil (Java, stubs/), which does the resize with the
 * platform's Bitmap API and answers the status code.
 */
#include <jni.h>

static jint forward(JNIEnv *env, const char *name, const char *signature, jobject input, jint maxWidth,
                    jstring outputPath) {
    jclass impl = (*env)->FindClass(env, "nativestandin/InstaxImageUtil");
    if (impl == NULL) {
        return -1; /* the pending NoClassDefFoundError is thrown on return */
    }
    jmethodID method = (*env)->GetStaticMethodID(env, impl, name, signature);
    if (method == NULL) {
        return -1; /* the pending NoSuchMethodError is thrown on return */
    }
    return (*env)->CallStaticIntMethod(env, impl, method, input, maxWidth, outputPath);
}

JNIEXPORT jint JNICALL Java_com_elsadex_newimageprocessinglib_InstaxImageUtilWrapper_resizeImageFilePath(
        JNIEnv *env, jobject self, jstring inputPath, jint maxWidth, jstring outputPath) {
    (void) self;
    return forward(env, "resizeImageFilePath", "(Ljava/lang/String;ILjava/lang/String;)I", inputPath, maxWidth,
                   outputPath);
}

JNIEXPORT jint JNICALL Java_com_elsadex_newimageprocessinglib_InstaxImageUtilWrapper_resizeImageBitmap(
        JNIEnv *env, jobject self, jobject bitmap, jint maxWidth, jstring outputPath) {
    (void) self;
    return forward(env, "resizeImageBitmap", "(Landroid/graphics/Bitmap;ILjava/lang/String;)I", bitmap, maxWidth,
                   outputPath);
}

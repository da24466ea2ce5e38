package jp.co.elsadex.imagepickerlibrary.v2

/**
 * Supported image types by the app.
 */
enum class ImageTypes(val value: Array<String>) {
    /**
     * Image configuration including following types: jpg,jpeg,png,heif,heic,gif,bmp,dng
     */
    BASIC1(arrayOf("jpg","jpeg","png","heif","heic","gif","bmp","dng")),
    /**
     * Image configuration including following types: jpg,jpeg,png,heif,heic,dng
     */
    BASIC2(arrayOf("jpg","jpeg","png","heif","heic","dng")),
    /**
     * Image configuration including following types: jpg,jpeg,png
     */
    BASIC3(arrayOf("jpg","jpeg","png"))
}

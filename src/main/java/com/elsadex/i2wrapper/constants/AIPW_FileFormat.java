/*
 * File-format codes 0 to 6 for BMP, JPEG as JFIF or Exif, TIFF plain or with Exif, FRAW and PNG.
 */
package com.elsadex.i2wrapper.constants;

/**
 * ファイルフォーマット
 */
public class AIPW_FileFormat {
    public static final int AIP_FILE_FORMAT_BMP = 0x0000;   // BMP
    public static final int AIP_FILE_FORMAT_JFIF = 0x0001;   // JPEG(JFIF)
    /**
     * JPEG and TIFF each take two codes, one plain and one Exif, so the container kind must be
     * chosen along with the format.
     */
    public static final int AIP_FILE_FORMAT_EXIFJPEG = 0x0002;   // JPEG(ExifJPEG)
    public static final int AIP_FILE_FORMAT_TIFF = 0x0003;      // TIFF
    public static final int AIP_FILE_FORMAT_EXIFTIFF = 0x0004;      // TIFF(EXif)
    public static final int AIP_FILE_FORMAT_FRAW = 0x0005;    // FRAW
    public static final int AIP_FILE_FORMAT_PNG = 0x0006;      // PNG

    private AIPW_FileFormat() {
    }
}

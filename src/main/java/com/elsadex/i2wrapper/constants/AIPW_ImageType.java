/*
 * Two codes telling whether an image is held in a file (0) or in memory (1).
 */
package com.elsadex.i2wrapper.constants;

/**
 * 画像パターン
 */
public class AIPW_ImageType {
    public static final int AIP_IMAGE_TYPE_FILE = 0x0000;     // ファイル
    public static final int AIP_IMAGE_TYPE_MEM = 0x0001;   // メモリ

    private AIPW_ImageType() {
    }
}

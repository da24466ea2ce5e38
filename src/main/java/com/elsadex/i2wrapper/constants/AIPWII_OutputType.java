/*
 * Output-type codes for processed images: an intermediate form holding the Step1 and Step2
 * results, outputs for a CX, AGX or custom frame, and an off value that skips processing.
 */
package com.elsadex.i2wrapper.constants;

/**
 * 出力タイプ
 */
public class AIPWII_OutputType {
    /**
     * In the CX, AGX and custom groups the high digit picks the group (0x20, 0x10, 0x30) and the
     * low digit the variant: 0 normal, 1 studio, 2 photobook.
     */
    public static final int AIPII_OUTPUT_TYPE_MID = 0x0000; // 中間形式　Step1,Step2の計算結果を出力
    public static final int AIPII_OUTPUT_TYPE_CX_STUDIO = 0x0021; // CXフレームに渡すためのスタジオ向け出力
    public static final int AIPII_OUTPUT_TYPE_CX_NORMAL = 0x0020; // CXフレームに渡すための通常出力
    public static final int AIPII_OUTPUT_TYPE_CX_PHOTOBOOK = 0x0022; // CXフレームに渡すためのフォトブック向け出力
    public static final int AIPII_OUTPUT_TYPE_AGX_STUDIO = 0x0011; // AGXフレームに渡すためのスタジオ向け出力
    public static final int AIPII_OUTPUT_TYPE_AGX_NORMAL = 0x0010; // AGXフレームに渡すための通常出力
    public static final int AIPII_OUTPUT_TYPE_AGX_PHOTOBOOK = 0x0012; // AGXフレームに渡すためのフォトブック向け出力
    public static final int AIPII_OUTPUT_TYPE_CUSTOM_STUDIO = 0x0031;
    public static final int AIPII_OUTPUT_TYPE_CUSTOM_NORMAL = 0x0030;
    public static final int AIPII_OUTPUT_TYPE_CUSTOM_PHOTOBOOK = 0x0032;
    public static final int AIPII_OUTPUT_TYPE_OFF = 0xFFFF; // 加工処理なし

    private AIPWII_OutputType() {
    }
}

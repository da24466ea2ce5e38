/*
 * Monotone processing codes from 0 to 3: no processing, black and white, and two sepia variants, F
 * and K.
 */
package com.elsadex.i2wrapper.constants;

/**
 * モノトーン処理モード
 */
public class AIPWII_Monotone {
    public static final int AIPII_MONOTONE_NONE = 0x00000000;    // 処理なし
    public static final int AIPII_MONOTONE_BW = 0x00000001;    // モノクロ
    public static final int AIPII_MONOTONE_F_SEPIA = 0x00000002;     // F-セピア
    public static final int AIPII_MONOTONE_K_SEPIA = 0x00000003;   // K-セピア

    private AIPWII_Monotone() {
    }
}

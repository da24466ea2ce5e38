/*
 * Processing-mode codes for AI HYPERTONE: automatic selection, Lite or Full, numbered from zero.
 */
package com.elsadex.i2wrapper.constants;

/**
 * AI HYPERTONE 処理モード
 */
public class AIPWII_HypertoneMode {
    public static final int AIPII_HYPERTONE_MODE_AUTO = 0x00000000;   // 自動
    public static final int AIPII_HYPERTONE_MODE_LITE = 0x00000001; // Lite
    public static final int AIPII_HYPERTONE_MODE_FULL = 0x00000002; // Full

    private AIPWII_HypertoneMode() {
    }
}

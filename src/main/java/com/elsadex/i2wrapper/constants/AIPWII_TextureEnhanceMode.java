/*
 * Mode codes for AITextureEnhance: off, normal, or SKYNR, which also smooths the sky.
 */
package com.elsadex.i2wrapper.constants;

/**
 * AITextureEnhanceのモード
 */
public class AIPWII_TextureEnhanceMode {
    public static final int AIPII_TEXTUREENHANCE_MODE_OFF = 0x00000000; // OFF
    public static final int AIPII_TEXTUREENHANCE_MODE_NORMAL = 0x00000001; // NORMAL
    public static final int AIPII_TEXTUREENHANCE_MODE_SKYNR = 0x00000002; // SKYNR  空をスムーズにも対応

    private AIPWII_TextureEnhanceMode() {
    }
}

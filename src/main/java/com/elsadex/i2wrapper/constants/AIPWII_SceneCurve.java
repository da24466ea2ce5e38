/*
 * Scene-curve codes for UseSceneCurve, numbered 0 to 4: standard, cloudy, strobe, backlight and
 * linear.
 */
package com.elsadex.i2wrapper.constants;

/**
 * SCENECURVE(UseSceneCurve)
 */
public class AIPWII_SceneCurve {
    public static final int AIPII_SCENECURVE_STANDARD  = 0x00000000; // 標準
    public static final int AIPII_SCENECURVE_CLOUDY    = 0x00000001; // 曇天
    public static final int AIPII_SCENECURVE_STROBE    = 0x00000002; // ストロボ
    public static final int AIPII_SCENECURVE_BACKLIGHT = 0x00000003; // 逆光
    public static final int AIPII_SCENECURVE_LINEAR    = 0x00000004; // リニア

    /**
     * Private constructor, so the class is only a holder for these constants.
     */
    private AIPWII_SceneCurve() {}
}

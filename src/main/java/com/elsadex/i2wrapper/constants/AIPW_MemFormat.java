/*
 * Pixel layout codes for images held in memory, combining row order, channel order and bit depth,
 * plus row alignment for the 24- and 8-bit layouts.
 */
package com.elsadex.i2wrapper.constants;

/**
 * Memフォーマット
 */
public class AIPW_MemFormat {
    public static final int AIP_MEM_FORMAT_TD_24RGB_AL0 = 0x0000;   // TopDownの24bitRGB (A:4Byte境界,L:最下位0)
    public static final int AIP_MEM_FORMAT_TD_24BGR_AL4 = 0x0003;   // TopDownの24bitBGR (A:4Byte境界,L:最下位4)
    public static final int AIP_MEM_FORMAT_TD_32RGBA = 0x0006;   // TopDownの32bitRGBA
    public static final int AIP_MEM_FORMAT_TD_32BGRA = 0x0007;      // TopDownの32bitBGRA
    public static final int AIP_MEM_FORMAT_TD_8GRAY_AL0 = 0x0008;      // TopDownの8bitGray (A:4Byte境界,L:最下位0)
    /**
     * Same layout as AIP_MEM_FORMAT_TD_24BGR_AL4 except that rows run bottom-up; the two codes
     * differ by 0x10.
     */
    public static final int AIP_MEM_FORMAT_BU_24BGR_AL4 = 0x0013;      // BottomUpの24bitBGR (A:4Byte境界,L:最下位4)

    private AIPW_MemFormat() {
    }
}

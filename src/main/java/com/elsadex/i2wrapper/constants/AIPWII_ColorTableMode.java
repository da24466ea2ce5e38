/*
 * Integer codes selecting no colour conversion table, the studio table or the CX table.
 */
package com.elsadex.i2wrapper.constants;

/**
 * カラーテーブルモード
 */
public class AIPWII_ColorTableMode {
    public static final int AIPII_COLORTABLE_MODE_NORMAL = 0x00000000; // テーブル指定なし
    public static final int AIPII_COLORTABLE_MODE_STUDIO = 0x00000001; // スタジオ仕様色変換テーブル
    public static final int AIPII_COLORTABLE_MODE_CX = 0x00000002; // CX仕様色変換テーブル

    private AIPWII_ColorTableMode() {
    }
}

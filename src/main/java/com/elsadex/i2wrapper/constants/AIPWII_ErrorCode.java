/*
 * Two error codes, for a missing parameter folder or a missing profile file, with the same values
 * as the matching AIPW_ErrorCode constants.
 */
package com.elsadex.i2wrapper.constants;

/**
 * エラーコード
 */
public class AIPWII_ErrorCode {
    public static final int AIPII_ERR_PARAM_DIR_MISSING = 20001;   // parameter フォルダがない
    public static final int AIPII_ERR_PROFILE_FILE_MISSING = 20002; // プロファイルファイルがない

    private AIPWII_ErrorCode() {
    }
}

/*
 * Checked exception carrying a numeric error code, such as an AIPW_ErrorCode value, whose message
 * is that code in decimal, for example "10003".
 */
package com.elsadex.i2wrapper.exception;

/**
 * エラーハンドリング用のException
 */
public class AIPW_Error extends Exception {
    private final int code;
    private final String des;

    public AIPW_Error(int code) {
        super(code + "");
        this.code = code;
        this.des = null;
    }

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }
}

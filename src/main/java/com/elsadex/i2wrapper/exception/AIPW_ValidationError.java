/*
 * Checked exception for input validation that records which check failed, the item name and
 * optional numbers, and builds an English message from them on demand. Each static validate helper
 * tests one condition and throws this exception; two of them throw it through sneakyThrow without
 * declaring it, so the compiler does not force callers to catch it.
 */
package com.elsadex.i2wrapper.exception;

import app.media.StringUtil;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * バリデーションチェック用のException
 */
public class AIPW_ValidationError extends Exception {
    /**
     * Codes selecting the message that getMessage builds; any other code gives a null message.
     */
    public static final int VALIDATION_MAXTEXTLENGTH = 1;
    public static final int VALIDATION_OUT_OF_RANGE = 2;
    public static final int VALIDATION_NOTNULL = 3;
    public static final int VALIDATION_STRING_EMPTY = 4;

    private final int code;
    private final String itemName;
    /**
     * Numbers for the message: [max, current] for length errors, [min, max, current] for range
     * errors; may be null.
     */
    private final int[] paramNum;

    public AIPW_ValidationError(int code, String itemName, int[] paramNum){
        this.code = code;
        this.itemName = itemName;
        this.paramNum = paramNum;
    }

    public int getCode() {
        return this.code;
    }

    public String getItemName() {
        return this.itemName;
    }

    @Nullable
    @Override
    public String getMessage() {
        StringBuilder sb;

        switch (this.code){
            case VALIDATION_MAXTEXTLENGTH:
                sb = new StringBuilder();
                // Without both numbers only the short form is used, so a null or one-element array
                // is accepted here.
                if (this.paramNum == null || this.paramNum.length < 2) {
                    return StringUtil.appendTwoStrings(sb, this.itemName, " is too long.");
                } else {
                    // With itemName "title" and {32, 40} this gives "title is too long. Max length
                    // is 32. Current length is 40."; Locale.ENGLISH fixes the number formatting.
                    return String.format(Locale.ENGLISH, "%s is too long. Max length is %d. Current length is %d.", this.itemName, this.paramNum[0], this.paramNum[1]);
                }

            case VALIDATION_OUT_OF_RANGE:
                sb = new StringBuilder();
                if (this.paramNum == null || this.paramNum.length < 3) {
                    return StringUtil.appendTwoStrings(sb, this.itemName, " is out of range.");
                } else {
                    return String.format(Locale.ENGLISH, "%s is out of range (%d - %d). Current value is %d.", this.itemName, this.paramNum[0], this.paramNum[1], this.paramNum[2]);
                }

            case VALIDATION_NOTNULL:
                sb = new StringBuilder();
                return StringUtil.appendTwoStrings(sb, this.itemName, " is null.");

            case VALIDATION_STRING_EMPTY:
                sb = new StringBuilder();
                return StringUtil.appendTwoStrings(sb, this.itemName, " is empty.");

            default:
                return null;
        }
    }

    public static void validateMaxLengthString(String s, int length, String itemName) {
        // Also throws when the length equals the limit, so the string must be strictly shorter; a
        // null s throws NullPointerException.
        if (s.length() >= length) {
            int[] params = {
                    length,
                    s.length()
            };
            throw sneakyThrow(new AIPW_ValidationError(VALIDATION_MAXTEXTLENGTH, itemName, params));
        }
    }

    public static void validateNullObject(Object obj, String itemName) {
        if (obj == null) {
            throw sneakyThrow(new AIPW_ValidationError(VALIDATION_NOTNULL, itemName, null));
        }
    }

    public static void validateEmptyString(String s, String itemName) throws AIPW_ValidationError {
        if (s.isEmpty()) {
            throw new AIPW_ValidationError(VALIDATION_STRING_EMPTY, itemName, null);
        }
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the checked exception is thrown as it is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

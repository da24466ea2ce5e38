/*
 * Converts between Java values and the forms JNA passes to native code: booleans become 0/1 bytes,
 * strings become fixed-length or wide-character buffers, and byte arrays become native Memory
 * blocks. Null inputs give null, a zero-filled buffer or no change.
 */
package com.elsadex.i2wrapper.helpers;

import com.elsadex.i2wrapper.exception.AIPW_Error;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.WString;

import java.util.Arrays;

import lombok.SneakyThrows;

public class JNAUtil {

    private JNAUtil() {}

    public static boolean convertToBoolean(byte value) {
        return value != 0 ? true : false;
    }

    public static byte convertToByte(boolean value) {
        return (byte)(value == true ? 1 : 0);
    }

    /**
     * Reads exactly target.length bytes from offset 0, so the native block must be at least that
     * long.
     */
    public static void convertToByteArray(Pointer source, byte[] target) {
        if (source != null && target != null) {
            source.read(0, target, 0, target.length);
        }
    }

    /**
     * The result is padded with '\0' or cut to length: "abc" with length 5 gives a, b, c, '\0',
     * '\0', while a string of at least length chars keeps no terminator.
     */
    public static char[] convertToCharArray(String str, int length) {
        if (str == null) {
            return new char[length];
        }

        char array[] = str.toCharArray();

        return Arrays.copyOf(array, length);
    }

    public static String convertToString(WString wstr) {
        if (wstr == null) {
            return null;
        }

        String str = wstr.toString();

        return str;
    }

    /**
     * Text ends at the first '\0', or at the end of the array if it has none.
     */
    public static String convertToString(char[] charArray) {
        if (charArray == null) {
            return null;
        }

        String stringFromCharArray = String.valueOf(charArray);
        int endIndex = stringFromCharArray.indexOf('\0');

        return endIndex < 0 ? stringFromCharArray : stringFromCharArray.substring(0, endIndex);
    }

    @SneakyThrows
    public static Pointer convertToPointer(byte[] source) {
        if (source == null) {
            return null;
        }

        // Checked before native memory is allocated; @SneakyThrows lets the AIPW_Error escape
        // without a throws clause.
        if (RuntimeUtil.getAvailableMemory() < source.length) {
            throw new AIPW_Error(40001);
        }

        Pointer pointer = new Memory(source.length);
        pointer.write(0, source, 0, source.length);

        return pointer;
    }

    public static WString convertToWString(String str) {
        if (str == null) {
            return null;
        }

        return new WString(str);
    }
}

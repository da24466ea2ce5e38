package com.elsadex.i2wrapper.helpers;

/**
 * Heap left to this process, checked before the image buffers are allocated.
 */
public class RuntimeUtil {

    private RuntimeUtil() {}

    /**
     * Bytes the heap can still grow by: the maximum heap less what is in use now.
     */
    public static long getAvailableMemory() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}

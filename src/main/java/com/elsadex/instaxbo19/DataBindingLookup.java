/*
 * Fills a static id-to-name table once, at class load; id 0 matches BindingIds.allBindingId.
 */
package com.elsadex.instaxbo19;

import android.util.SparseArray;

public final class DataBindingLookup {
    public static final SparseArray bindingNames = new SparseArray(2);
    static {
        bindingNames.put(0, "_all");
        bindingNames.put(1, "viewmodel");
    }

    private DataBindingLookup() {
    }
}

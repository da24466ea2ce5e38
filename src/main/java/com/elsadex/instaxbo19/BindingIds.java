/*
 * Holds a single binding id, 0, which DataBindingLookup names "_all".
 */
package com.elsadex.instaxbo19;

public final class BindingIds {
    public static final int allBindingId = 0;

    private BindingIds() {}
}

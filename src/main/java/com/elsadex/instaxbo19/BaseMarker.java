package com.elsadex.instaxbo19;

/**
 * Empty marker interface.
 */
public interface BaseMarker {
}

package com.elsadex.i2wrapper.classes;

/**
 * The class structure for hypertone parameters.
 *
 */
public class AIPWII_Hypertone {
	/** Mode */
	public int mode;
	
	/** Shadow key */
	public int shadowKey;
	
	/** Highlight key */
	public int highlightKey;
}

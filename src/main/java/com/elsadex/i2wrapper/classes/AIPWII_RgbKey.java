package com.elsadex.i2wrapper.classes;

import app.media.StringUtil;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/** 
 * The Class structure of RGB key.
 *
 */
public class AIPWII_RgbKey {
	/**
	 * Means R
	 * <p>default: 0 </p>
	 */
	public int r = 0;
	
	/**
	 * Means G
	 * <p>default: 0 </p>
	 */
	public int g = 0;
	
	/**
	 * Means B
	 * <p>default: 0 </p>
	 */
	public int b = 0;

	/**
	 * Bounds are inclusive and come from the caller. R, g and b are checked in order, and the
	 * first one out of range throws.
	 */
	public void validate(String param, int min, int max) throws AIPW_ValidationError 
	{
		if ((r < min) || (max < r)) 
		{
			int[] limits = { min, max, r };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".r"), limits);
		}
		if ((g < min) || (max < g)) 
		{
			int[] limits = { min, max, g };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".g"), limits);
		}
		if ((b < min) || (max < b)) 
		{
			int[] limits = { min, max, b };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".b"), limits);
		}
	}
}

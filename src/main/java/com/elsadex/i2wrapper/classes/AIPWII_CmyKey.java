package com.elsadex.i2wrapper.classes;

import app.media.StringUtil;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/**
 * This class structure means CMY key.
 *
 */
public class AIPWII_CmyKey
{
	/**
	 * Means C
	 * 
	 * <p>default: 0 </p>
	 */
	public int c = 0;
	
	/**
	 * Means M
	 * 
	 * <p>default: 0 </p>
	 */
	public int m = 0;
	
	/**
	 * Means Y
	 * 
	 * <p>default: 0 </p>
	 */
	public int y = 0;

	/**
	 * Bounds are inclusive and come from the caller. C, m and y are checked in that order, and the
	 * first one out of range throws.
	 */
	public void validate(String param, int min, int max) throws AIPW_ValidationError 
	{
		if ((c < min) || (max < c)) 
		{
			// The reported name is param plus the channel, for example "x.shadowBalance.c".
			int[] limits = { min, max, c };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".c"), limits);
		}
		if ((m < min) || (max < m)) 
		{
			int[] limits = { min, max, m };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".m"), limits);
		}
		if ((y < min) || (max < y)) 
		{
			int[] limits = { min, max, y };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".y"), limits);
		}
	}

}

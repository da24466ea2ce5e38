package com.elsadex.i2wrapper.classes;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/**
 * The Class structure of RGB-CMY key.
 *
 */
public class AIPWII_RgbCmyKey {
	/**
	 * Means rgb key
	 * <p>default: AIPWII_RgbKey class </p>
	 */
	public AIPWII_RgbKey rgb = new AIPWII_RgbKey();
	
	/**
	 * Means cmy key
	 * <p>default: AIPWII_CmyKey class </p>
	 */
	public AIPWII_CmyKey cmy = new AIPWII_CmyKey();

	/**
	 * One inclusive range applies to both rgb and cmy; rgb is checked first.
	 */
	public void validate(String param, int min, int max) throws AIPW_ValidationError 
	{
		rgb.validate(param + ".rgb", min, max);
		cmy.validate(param + ".cmy", min, max);
	}
}

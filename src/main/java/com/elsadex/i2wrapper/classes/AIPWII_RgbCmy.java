package com.elsadex.i2wrapper.classes;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/**
 * This class structure means RGB-CMY table.
 *
 */
public class AIPWII_RgbCmy {
	private final static int HUE_MIN =        -18;
	private final static int HUE_MAX =        18;
	private final static int SATURATION_MIN =  -18;
	private final static int SATURATION_MAX =  18;
	private final static int BRIGHTNESS_MIN  = -18;
	private final static int BRIGHTNESS_MAX =  18;

	/**
	 * Means Hue
	 * <p>default: AIPWII_RgbCmyKey class </p>
	 */
	public AIPWII_RgbCmyKey hue = new AIPWII_RgbCmyKey();
	
	/**
	 * Means Saturation
	 * <p>default: AIPWII_RgbCmyKey class </p>
	 */
	public AIPWII_RgbCmyKey saturation = new AIPWII_RgbCmyKey();
	
	/**
	 * Means Brightness
	 * <p>default: AIPWII_RgbCmyKey class </p>
	 */
	public AIPWII_RgbCmyKey brightness = new AIPWII_RgbCmyKey();

	/**
	 * Each key covers both rgb and cmy, so six channels are checked per field, each from -18 to
	 * 18. An example name is "p.hue.rgb.r".
	 */
	public void validate(String param) throws AIPW_ValidationError 
	{
		hue.validate(param + ".hue", HUE_MIN, HUE_MAX);
		saturation.validate(param + ".saturation", SATURATION_MIN, SATURATION_MAX);
		brightness.validate(param + ".brightness", BRIGHTNESS_MIN, BRIGHTNESS_MAX);
	}
}

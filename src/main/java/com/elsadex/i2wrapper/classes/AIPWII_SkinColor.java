/*
 * Holds four skin color adjustments, all defaulting to 0, and checks them in validate. The fields
 * are checked as hue, saturation, lightness, then tone. The first one out of range throws
 * AIPW_ValidationError with code 2, a path built from param, and {min, max, value}.
 */
package com.elsadex.i2wrapper.classes;

import app.media.StringUtil;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/** 
 * The class structure of the skin color parameters
 *
 */
public class AIPWII_SkinColor {
	/**
	 * Hue allows the narrower range -20..20, and the other three allow -30..30. All bounds are
	 * inclusive.
	 */
	private final static int HUE_MIN        =   -20;
	private final static int HUE_MAX        =   20;
	private final static int SATURATION_MIN  =  -30;
	private final static int SATURATION_MAX  =  30;
	private final static int LIGHTNESS_MIN   =  -30;
	private final static int LIGHTNESS_MAX   =  30;
	private final static int TONE_MIN        =   -30;
	private final static int TONE_MAX        =   30;

	/**
	 * Means HUE
	 * <p>default: 0 </p>
	 */
	public int hue = 0;
	/**
	 * Means Saturation
	 * <p>default: 0 </p>
	 */
	public int saturation = 0;
	/**
	 * Means Lightness
	 * <p>default: 0 </p>
	 */
	public int lightness = 0;
	/**
	 * Means Tone
	 * <p>default: 0 </p>
	 */
	public int tone = 0;

	/**
	 * Only one error is ever reported. For example, hue = 25 and tone = -40 throws for hue alone,
	 * with limits {-20, 20, 25}. Values at an edge, such as saturation = 30, pass.
	 */
	public void validate(String param) throws AIPW_ValidationError
	{
		if ((hue < HUE_MIN) || (HUE_MAX < hue))
		{
			int[] limits = { HUE_MIN, HUE_MAX, hue };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".hue"), limits);
		}
		if ((saturation < SATURATION_MIN) || (SATURATION_MAX < saturation))
		{
			int[] limits = { SATURATION_MIN, SATURATION_MAX, saturation };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".saturation"), limits);
		}
		if ((lightness < LIGHTNESS_MIN) || (LIGHTNESS_MAX < lightness))
		{
			int[] limits = { LIGHTNESS_MIN, LIGHTNESS_MAX, lightness };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".lightness"), limits);
		}
		if ((tone < TONE_MIN) || (TONE_MAX < tone))
		{
			int[] limits = {TONE_MIN, TONE_MAX, tone };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".tone"), limits);
		}
	}
}

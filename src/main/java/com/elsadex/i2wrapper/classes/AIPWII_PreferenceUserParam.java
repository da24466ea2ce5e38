package com.elsadex.i2wrapper.classes;

import app.media.StringUtil;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/**
 * The class structure of preference user's parameter.
 *
 */
public class AIPWII_PreferenceUserParam {
	private final static int CHROMA_MIN =	-50;
	private final static int CHROMA_MAX =	50;

	/**
	 * Means Monotone Parameter
	 * 
	 * <p> default: AIPWII_MonotoneParam class </p>
	 */
	public AIPWII_MonotoneParam monotone = new AIPWII_MonotoneParam();
	
	/**
	 * Means Color Table Parameter
	 * 
	 * <p> default: AIPWII_ColorTable class </p>
	 */
	public AIPWII_ColorTable colorTable = new AIPWII_ColorTable();
	
	/**
	 * Means Skin Color Parameter
	 * 
	 * <p> default: AIPWII_SkinColor class </p>
	 */
	public AIPWII_SkinColor skinColor = new AIPWII_SkinColor();
	
	/**
	 * Means RGB to CMY Parameter
	 * 
	 * <p> default: AIPWII_RgbCmy class </p>
	 */
	public AIPWII_RgbCmy rgbcmy = new AIPWII_RgbCmy();
	
	/**
	 * Means scene based S-curve mode
	 * 
	 * <p> default: 0 </p>
	 */
	public int sceneCurve = 0;
	
	/**
	 * Means chroma
	 * 
	 * <p> default: 0 </p>
	 */
	public int chroma = 0;
	/**
	 * Means color correction mode
	 * 
	 * <p> default: false </p>
	 */
	public boolean colorCorrection = false;
	
	/**
	 * Order is monotone, colorTable, chroma, skinColor, then rgbcmy, and the first failure wins.
	 * sceneCurve and colorCorrection are not checked.
	 */
	public void validate(String param) 
	{
		try {
			monotone.validate(param + ".monotone");
			colorTable.validate(param + ".colorTable");
			// This chroma is separate from colorTable.chroma but uses the same -50 to 50 range.
			if ((chroma < CHROMA_MIN) || (CHROMA_MAX < chroma)) {
				int[] limits = { CHROMA_MIN, CHROMA_MAX, chroma };
				throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".chroma"), limits);
			}
			skinColor.validate(param + ".skinColor");
			rgbcmy.validate(param + ".rgbcmy");
		} catch (Throwable e) {
			// Rethrows the original exception unchanged without declaring it.
			throw sneakyThrow(e);
		}
	}

	/** Rethrows the given exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// T is inferred as unchecked, so checked exceptions pass undeclared.
		throw (T) thrown;
	}
}

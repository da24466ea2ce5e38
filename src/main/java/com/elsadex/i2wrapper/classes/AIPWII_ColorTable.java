/*
 * Holds the color table settings and range-checks them in validate. Checks run in a fixed order:
 * the three gammas, then the three CMY balances through AIPWII_CmyKey.validate, then chroma. The
 * first value out of range throws AIPW_ValidationError with code 2, a field path built from param,
 * and the array {min, max, value}, so no later field is checked. mode and whiteKeep are never
 * checked.
 */
package com.elsadex.i2wrapper.classes;

import app.media.StringUtil;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/**
 * <p>The class structure of color table.</p>
 *
 */
public class AIPWII_ColorTable
{
	/**
	 * All bounds are inclusive. Balance and chroma run -50..50, while each gamma runs -50..100.
	 */
	private final static int SHADOW_BALANCE_MIN = 	-50;
	private final static int SHADOW_BALANCE_MAX =  	50;
	private final static int SHADOW_GAMMA_MIN =   	-50;
	private final static int SHADOW_GAMMA_MAX =   	100;
	private final static int MIDDLE_BALANCE_MIN = 	-50;
	private final static int MIDDLE_BALANCE_MAX = 	50;
	private final static int MIDDLE_GAMMA_MIN =   	-50;
	private final static int MIDDLE_GAMMA_MAX =   	100;
	private final static int HIGHLIGHT_BALANCE_MIN =  -50;
	private final static int HIGHLIGHT_BALANCE_MAX =  50;
	private final static int HIGHLIGHT_GAMMA_MIN =    -50;
	private final static int HIGHLIGHT_GAMMA_MAX =    100;
	private final static int CHROMA_MIN =          	-50;
	private final static int CHROMA_MAX =        	50;

	/**
	 * Means shadow balance
	 * 
	 * <p>default: AIPWII_CmyKey </p>
	 */
	public AIPWII_CmyKey    shadowBalance    = new AIPWII_CmyKey();
	
	/**
	 * Means middle balance
	 * 
	 * <p>default: AIPWII_CmyKey </p>
	 */
	public AIPWII_CmyKey    middleBalance    = new AIPWII_CmyKey();
	
	/**
	 * Means highlight balance
	 * 
	 * <p>default: AIPWII_CmyKey </p>
	 */
	public AIPWII_CmyKey    highlightBalance = new AIPWII_CmyKey(); 
	
	/**
	 * Means shadow gamma
	 * <p>default: 0 </p>
	 */
	public int              shadowGamma      = 0;
	
	/**
	 * Means middle gamma
	 * 
	 * <p>default: 0 </p>
	 */
	public int              middleGamma      = 0;
	
	/**
	 * Means highlight gamma
	 * 
	 * <p>default: 0 </p>
	 */
	public int              highlightGamma   = 0;
	
	/**
	 * Means  chroma
	 * 
	 * <p>default: 0 </p>
	 */
	public int              chroma           = 0;
	
	/**
	 * Means chroma mode
	 * 
	 * <p>default: 0 </p>
	 */
	public int              mode             = 0;
	
	/**
	 * Means white keep mode
	 * 
	 * <p>default: false </p>
	 */
	public boolean             whiteKeep        = false;

	/**
	 * param is the caller's path to this table, and it prefixes each reported field name. For
	 * example, shadowGamma = 120 exceeds SHADOW_GAMMA_MAX, so the call throws with limits {-50,
	 * 100, 120} and does not look at middleGamma.
	 */
	public void validate(String param) throws AIPW_ValidationError 
	{
		if ((shadowGamma < SHADOW_GAMMA_MIN) || (SHADOW_GAMMA_MAX < shadowGamma)) 
		{
			int[] left = { SHADOW_GAMMA_MIN, SHADOW_GAMMA_MAX, shadowGamma };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".shadowGamma"), left);
		}
	
		if ((middleGamma < MIDDLE_GAMMA_MIN) || (MIDDLE_GAMMA_MAX < middleGamma)) 
		{
			int[] left = { MIDDLE_GAMMA_MIN, MIDDLE_GAMMA_MAX, middleGamma };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".middleGamma"), left);
		}
	
		if ((highlightGamma < HIGHLIGHT_GAMMA_MIN) || (HIGHLIGHT_GAMMA_MAX < highlightGamma)) 
		{
			int[] left = { HIGHLIGHT_GAMMA_MIN, HIGHLIGHT_GAMMA_MAX, highlightGamma };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".highlightGamma"), left);
		}
	
		// Each balance is checked as c, then m, then y against the same limits, and any failure is
		// named under param + ".shadowBalance" (and so on). The default all-zero keys pass.
		shadowBalance.validate(param + ".shadowBalance", SHADOW_BALANCE_MIN, SHADOW_BALANCE_MAX);
		middleBalance.validate(param + ".middleBalance", MIDDLE_BALANCE_MIN, MIDDLE_BALANCE_MAX);
		highlightBalance.validate(param + ".highlightBalance", HIGHLIGHT_BALANCE_MIN, HIGHLIGHT_BALANCE_MAX);
	
		// Chroma comes last, so an out-of-range gamma or balance is reported before a bad chroma.
		if ((chroma < CHROMA_MIN) || (CHROMA_MAX < chroma)) 
		{
			int[] left = { CHROMA_MIN, CHROMA_MAX, chroma };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".chroma"), left);
		}
	}
}

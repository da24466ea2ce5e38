package com.elsadex.i2wrapper.classes;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/**
 * The class structure of monotone table.
 *
 */
public class AIPWII_MonotoneParam {
	private final static int MONOTONE_BALANCE_MIN = -100;
	private final static int MONOTONE_BALANCE_MAX = 100;

	/**
	 * Means monotone balance
	 * 
	 * <p> default: AIPWII_CmyKey class </p>
	 */
	public AIPWII_CmyKey monotoneBalance = new AIPWII_CmyKey();
	
	/**
	 * Means monotone level
	 * 
	 * <p> default: 0 </p>
	 */
	public int monotoneLevel = 0;

	/**
	 * Only the balance is checked, with each of c, m and y allowed -100 to 100. monotoneLevel is
	 * not checked.
	 */
	public void validate(String param) throws AIPW_ValidationError 
	{
		monotoneBalance.validate(param + ".monotoneBalance", MONOTONE_BALANCE_MIN, MONOTONE_BALANCE_MAX);
	}
}

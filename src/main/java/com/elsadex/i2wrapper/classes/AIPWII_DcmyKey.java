package com.elsadex.i2wrapper.classes;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/**
 * The class structure of DCMY key
 *
 */
public class AIPWII_DcmyKey {
	
	private final static int DENSITY_MIN = 		-512;
	private final static int DENSITY_MAX = 		512;
	private final static int BALANCE_MIN = 		-999;
	private final static int BALANCE_MAX = 		999;
	private final static int CMY_MIN =  		-512;
	private final static int CMY_MAX =  		512;

	/**
	 * Means density
	 * 
	 * <p>default: AIPWII_CmyKey class </p>
	 */
	public AIPWII_CmyKey density = new AIPWII_CmyKey();
	
	/**
	 * Means CMY
	 * 
	 * <p>default: AIPWII_CmyKey class </p>
	 */
	public AIPWII_CmyKey cmy     = new AIPWII_CmyKey();
	
	/**
	 * Means balance
	 * 
	 * <p>default: AIPWII_CmyKey class </p>
	 */
	public AIPWII_CmyKey balance = new AIPWII_CmyKey();

	/**
	 * Checks run in the order density, cmy, then balance; the first failure throws.
	 */
	public void validate(String param) throws AIPW_ValidationError 
	{
		// Density and cmy allow -512 to 512 per channel. Balance allows the wider -999 to 999.
		density.validate(param + ".density", DENSITY_MIN, DENSITY_MAX);
		cmy.validate(param + ".cmy", CMY_MIN, CMY_MAX);
		balance.validate(param + ".balance", BALANCE_MIN, BALANCE_MAX);
	}
}

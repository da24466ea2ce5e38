package com.elsadex.i2wrapper.classes;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/**
 * This class structure means enhacement paramaters.
 *
 */
public class AIPWII_EnhanceParamExtend {
	
	/**
	 * Means Setup Parameter
	 * 
	 * <p>default: AIPWII_SetupUserParam class </p>
	 */
	public AIPWII_SetupUserParam setupUserParam = new AIPWII_SetupUserParam();
	
	/**
	 * Means Preference Parameter
	 * 
	 * <p>default: AIPWII_PreferenceUserParam class </p>
	 */
	public AIPWII_PreferenceUserParam preferenceUserParam = new AIPWII_PreferenceUserParam();
	
	/**
	 * Means Structure Parameter
	 * 
	 * <p>default: AIPWII_StructureUserParam class </p>
	 */
	public AIPWII_StructureUserParam structureUserParam = new AIPWII_StructureUserParam();

	/**
	 * Means output type
	 * 
	 * <p>default: 0 </p>
	 */
	public int          outputType      = 0;
	
	/**
	 * Means auto redeye reduction
	 * 
	 * <p>default: false </p>
	 */
	public boolean         autoRedEye      = false;

	/**
	 * Only the three nested parameters are checked; outputType and autoRedEye are not.
	 */
	public void validate(String param) throws AIPW_ValidationError
	{
		setupUserParam.validate(param + ".setupUserParam");
		preferenceUserParam.validate(param + ".preferenceUserParam");
		structureUserParam.validate(param + ".structureUserParam");
	}

}

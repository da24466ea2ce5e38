/*
 * Holds user-chosen image adjustment settings as public fields: a magnify factor, plus a switch
 * field and an integer power for each effect. validate checks only the power fields against fixed
 * inclusive ranges. It checks them in order (beautiful skin, sharpness, noise reduction, texture
 * enhance, soft focus) and throws on the first one out of range, so later powers go unchecked.
 * Each error carries code 2, the caller's function name joined with the field name, and the limits
 * with the offending value.
 */
package com.elsadex.i2wrapper.classes;

import app.media.StringUtil;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/**********************************
	AIPWII IMAGE STRUCTUREUSERPARAM CLASS 
***********************************/
public class AIPWII_StructureUserParam 
{
	//--------- Constants ---------
	private static final int BEAUTIFUL_SKIN_MIN = 0;
	private static final int BEAUTIFUL_SKIN_MAX = 100;
	/**
	 * Sharpness is the only range reaching past 100 either way, from -500 to 500.
	 */
	private static final int SHARPNESS_MIN = -500;
	private static final int SHARPNESS_MAX = 500;
	private static final int NOISE_REDUCTION_MIN = 0;
	private static final int NOISE_REDUCTION_MAX = 100;
	/**
	 * Texture enhance and soft focus accept negative powers, down to -100.
	 */
	private static final int TEXTURE_ENHANCE_MIN = -100;
	private static final int TEXTURE_ENHANCE_MAX = 100;
	private static final int SOFT_FOCUS_MIN = -100;
	private static final int SOFT_FOCUS_MAX = 100;

	//--------- Variables --------
	public double magnify = 0.0;
	/**
	 * validate never reads these switch fields or magnify, so any value passes.
	 */
	public boolean beautifulSkin = false;
	public int beautifulSkinPower = 0;
	public boolean sharpness = false;
	public int sharpnessPower = 0;
	public boolean noiseReduction = false;
	public int noiseReductionPower = 0;
	public int textureEnhance = 0;
	public int textureEnhancePower = 0;
	public boolean softFocus = false;
	public int softFocusPower = 0;
	
    //---------- Functions --------------------------------	
	/**
	* Validate each parameter of this class by range.
	*
	* @param  functionName  function name where this function is being used.
	*            
	* @throws AIPW_ValidationError
	*/
	public void validate(String functionName) 
		throws AIPW_ValidationError
	{
		// Both bounds are inclusive: 0 and 100 pass, while -1 or 101 throws.
		if (beautifulSkinPower < BEAUTIFUL_SKIN_MIN || beautifulSkinPower > BEAUTIFUL_SKIN_MAX) {
			// Array layout shared by every check: index 0 is the minimum, 1 the maximum, 2 the
			// rejected value.
			int[] limitsParams = new int[3];
			limitsParams[0] = BEAUTIFUL_SKIN_MIN;
			limitsParams[1] = BEAUTIFUL_SKIN_MAX;
			limitsParams[2] = beautifulSkinPower;

			// The field name starts with a dot because it is joined after the caller's function
			// name.
			throw new AIPW_ValidationError(2, StringUtil.joinPair(functionName, ".beautifulSkinPower"), limitsParams);
		}

		// For example, a sharpnessPower of 600 throws with limits {-500, 500, 600}.
		if (sharpnessPower < SHARPNESS_MIN || sharpnessPower > SHARPNESS_MAX) {
			int[] limitsParams = new int[3];
			limitsParams[0] = SHARPNESS_MIN;
			limitsParams[1] = SHARPNESS_MAX;
			limitsParams[2] = sharpnessPower;

			throw new AIPW_ValidationError(2, StringUtil.joinPair(functionName, ".sharpnessPower"), limitsParams);
		}

		if (noiseReductionPower < NOISE_REDUCTION_MIN || noiseReductionPower > NOISE_REDUCTION_MAX) {
			int[] limitsParams = new int[3];
			limitsParams[0] = NOISE_REDUCTION_MIN;
			limitsParams[1] = NOISE_REDUCTION_MAX;
			limitsParams[2] = noiseReductionPower;

			throw new AIPW_ValidationError(2, StringUtil.joinPair(functionName, ".noiseReductionPower"), limitsParams);
		}

		if (textureEnhancePower < TEXTURE_ENHANCE_MIN || textureEnhancePower > TEXTURE_ENHANCE_MAX) {
			int[] limitsParams = new int[3];
			limitsParams[0] = TEXTURE_ENHANCE_MIN;
			limitsParams[1] = TEXTURE_ENHANCE_MAX;
			limitsParams[2] = textureEnhancePower;

			throw new AIPW_ValidationError(2, StringUtil.joinPair(functionName, ".textureEnhancePower"), limitsParams);
		}

		if (softFocusPower < SOFT_FOCUS_MIN || softFocusPower > SOFT_FOCUS_MAX) {
			int[] limitsParams = new int[3];
			limitsParams[0] = SOFT_FOCUS_MIN;
			limitsParams[1] = SOFT_FOCUS_MAX;
			limitsParams[2] = softFocusPower;

			throw new AIPW_ValidationError(2, StringUtil.joinPair(functionName, ".softFocusPower"), limitsParams);
		}
	}
}

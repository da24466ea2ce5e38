package com.elsadex.i2wrapper.classes;

import app.media.StringUtil;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/**
 * The paramater structure for image enhancement level.
 *
 */
public class AIPWII_EnhanceParam
{
	private final static int BEAUTIFUL_SKIN_MIN = 0;
	private final static int BEAUTIFUL_SKIN_MAX = 100;
	private final static int SHARPNESS_MIN = -500;
	private final static int SHARPNESS_MAX = 500;
	private final static int NOISE_REDUCTION_MIN = 0;
	private final static int NOISE_REDUCTION_MAX = 100;
	private final static int TEXTURE_ENHANCE_MIN = -100;
	private final static int TEXTURE_ENHANCE_MAX = 100;

	/**
	 * Means a DCMY parameters
	 * 
	 * <p> default: AIPWII_DcmyKey class </p>
	 */
	public AIPWII_DcmyKey dcmy = new AIPWII_DcmyKey();
	
	/**
	 * Means an output type
	 * 
	 * <p> default: 0 </p>
	 */
	public int      outputType      = 0;
	
	/**
	 * Means an auto color mode
	 * 
	 * <p> default: false </p>
	 */
	public boolean     autoColor       = false;

	/**
	 * Means auto red eye reduction
	 * 
	 * <p> default: false </p>
	 */
	public boolean      autoRedEye      = false;

	/**
	 * Means monotone mode
	 * 
	 * <p> default: 0 </p>
	 */
	public int       monotoneLevel   = 0;
	
	/**
	 * Means beautiful skin mode 
	 * 
	 * <p> default: false </p>
	 */
	public boolean      beautifulSkin      = false;
	
	/**
	 * Means beautiful skin level
	 * 
	 * <p> default: 0 </p>
	 */
	public int      beautifulSkinPower = 0;
	
	/**
	 * Means sharpness mode
	 * 
	 * <p> default: false </p>
	 */
	public boolean      sharpness          = false;
	
	/**
	 * Means sharpness level
	 * 
	 * <p> default: 0 </p>
	 */
	public int      sharpnessPower     = 0;
	
	/**
	 * Means noise reduction mode
	 * 
	 * <p> default: false </p>
	 */
	public boolean      noiseReduction     = false;
	
	/**
	 * Means noise reduction level
	 * 
	 * <p> default: 0 </p>
	 */
	public int      noiseReductionPower = 0;
	
	/**
	 * Means texture enhance mode
	 * 
	 * <p> default: 0 </p>
	 */
	public int      textureEnhance      = 0;
	
	/**
	 * Means texture enhance level
	 * 
	 * <p> default: 0 </p>
	 */
	public int      textureEnhancePower = 0;

	/**
	 * Only the power levels and dcmy are checked. Mode flags, outputType and monotoneLevel are
	 * never range-checked.
	 */
	public void validate(String param) 
	{
		try
		{
			// A power is checked even when its mode flag is false, so disabled features still need
			// in-range values.
			if ((beautifulSkinPower < BEAUTIFUL_SKIN_MIN) || (BEAUTIFUL_SKIN_MAX < beautifulSkinPower)) 
			{
				int[] limits = { BEAUTIFUL_SKIN_MIN, BEAUTIFUL_SKIN_MAX, beautifulSkinPower };
				throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".beautifulSkinPower"), limits);
			}
			// Sharpness allows -500 to 500, a much wider range than the other levels.
			if ((sharpnessPower < SHARPNESS_MIN) || (SHARPNESS_MAX < sharpnessPower)) 
			{
				int[] limits = { SHARPNESS_MIN, SHARPNESS_MAX, sharpnessPower };
				throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".sharpnessPower"), limits);
			}
			if ((noiseReductionPower < NOISE_REDUCTION_MIN) || (NOISE_REDUCTION_MAX < noiseReductionPower)) 
			{
				int[] limits = { NOISE_REDUCTION_MIN, NOISE_REDUCTION_MAX, noiseReductionPower };
				throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".noiseReductionPower"), limits);
			}
			// Texture level runs from -100 to 100, whereas skin and noise levels start at 0.
			if ((textureEnhancePower < TEXTURE_ENHANCE_MIN) || (TEXTURE_ENHANCE_MAX < textureEnhancePower)) 
			{
				int[] limits = { TEXTURE_ENHANCE_MIN, TEXTURE_ENHANCE_MAX, textureEnhancePower };
				throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".textureEnhancePower"), limits);
			}
			// Nested dcmy is checked last, so any power error is reported first.
			dcmy.validate(param + ".dcmy");
		}
		catch (Throwable e)
		{
			// Rethrows the original exception unchanged so validate needs no throws clause.
			throw sneakyThrow(e);
		}
	}

	/** Rethrows the given exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// T is inferred as unchecked, letting a checked exception pass undeclared.
		throw (T) thrown;
	}
}

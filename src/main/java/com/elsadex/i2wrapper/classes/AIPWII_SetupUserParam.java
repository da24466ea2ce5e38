package com.elsadex.i2wrapper.classes;

import app.media.StringUtil;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/** 
 * The class structure of setup user's parameters.
 *
 */
public class AIPWII_SetupUserParam {
	private final static int GAMMA_MIN  = -50;
	private final static int GAMMA_MAX  = 100;
	private final static int AUTO_WHITE_BALANCE_LEVEL_MIN = 0;
	private final static int AUTO_WHITE_BALANCE_LEVEL_MAX = 100;
	private final static int AUTO_EXPOSURE_LEVEL_MIN = 0;
	private final static int AUTO_EXPOSURE_LEVEL_MAX = 100;

	/**
	 * Means DCMY key
	 * 
	 * <p>default: AIPWII_DcmyKey class </p>
	 */
	public AIPWII_DcmyKey dcmy = new AIPWII_DcmyKey();
	
	/**
	 * Means Hypertone parameters
	 * 
	 * <p>default: AIPWII_Hypertone class </p>
	 */
	public AIPWII_Hypertone hypertone = new AIPWII_Hypertone();
	
	/**
	 * Means setup switch status
	 * 
	 * <p>default: false </p>
	 */
	public boolean 			setupSwitch = false;
	
	/**
	 * Means automatic white balance level
	 * <p>default: 0 </p>
	 */
	public int				autoWhiteBalanceLevel = 0;
	
	/**
	 * Means automatic exposure level
	 * <p>default: 0 </p>
	 */
	public int				autoExposureLevel = 0;
	
	/**
	 * Means gamma
	 * <p>default: 0 </p>
	 */
	public int				gamma = 0;

	/**
	 * Order is white balance level, exposure level, gamma, then dcmy, and the first failure wins.
	 * Hypertone and setupSwitch are never checked.
	 */
	public void validate(String param) 
	{
		try
		{
			// Levels run from 0 to 100 inclusive, so negative values fail.
			if ((autoWhiteBalanceLevel < AUTO_WHITE_BALANCE_LEVEL_MIN)
					|| (AUTO_WHITE_BALANCE_LEVEL_MAX < autoWhiteBalanceLevel))
			{
				int[] limits = { AUTO_WHITE_BALANCE_LEVEL_MIN, 	AUTO_WHITE_BALANCE_LEVEL_MAX, autoWhiteBalanceLevel };
				throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".autoWhiteBalanceLevel"), limits);
			}
			if ((autoExposureLevel < AUTO_EXPOSURE_LEVEL_MIN)
					|| (AUTO_EXPOSURE_LEVEL_MAX < autoExposureLevel)) 
			{
				int[] limits = { AUTO_EXPOSURE_LEVEL_MIN, AUTO_EXPOSURE_LEVEL_MAX, autoExposureLevel };
				throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".autoExposureLevel"), limits);
			}
			// Gamma range is asymmetric: -50 passes, -51 fails, and 100 passes.
			if ((gamma < GAMMA_MIN) || (GAMMA_MAX < gamma)) 
			{
				int[] limits = {GAMMA_MIN, GAMMA_MAX, gamma };
				throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".gamma"), limits);
			}
			// Nested dcmy is checked last, so its errors appear only when the levels and gamma are
			// valid.
			dcmy.validate(param + ".dcmy");
		}
		catch (Throwable e)
		{
			// Rethrows the original exception unchanged without a throws clause.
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

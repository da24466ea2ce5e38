package com.elsadex.i2wrapper.classes;

import app.media.StringUtil;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/**
 * Means the analysis data class.
 *
 */
public class AIPWII_AnalysisData
{

	private final static int SIGNATURE_MAX = 50;
	private final static int INPUT_PROFILE_FILE_MAX = 1024;

	/**
	 * Means signature
	 *
	 * <p>length: less than 50 characters </p>
	 * 
	 * <p>default: null </p>
	 */
	public String signature = null;

	/**
	 * Means input profile file name
	 * 
	 * <p>length: less than 1024 characters </p>
	 * 
	 * <p>default: null </p>
	 */
	public String inputProfileFile = null;

	/**
	 * Checks run in field order, so only the first failure is reported. A null field skips its
	 * check.
	 */
	public void validate(String param) {
		try {
			// Length must be strictly below the limit, so 49 characters pass and 50 fail.
			if ((signature != null) && (SIGNATURE_MAX <= signature.length())) {
				// Length errors use code 1 with two limits: the maximum and the actual length.
				int[] limits = new int[2];
				limits[0] = SIGNATURE_MAX;
				limits[1] = signature.length();
				throw new AIPW_ValidationError(1,
						StringUtil.joinPair(param, ".signature"), limits);
			}
			if ((inputProfileFile != null) && (INPUT_PROFILE_FILE_MAX <= inputProfileFile.length())) {
				int[] limits = new int[2];
				limits[0] = INPUT_PROFILE_FILE_MAX;
				limits[1] = inputProfileFile.length();
				throw new AIPW_ValidationError(1,
						StringUtil.joinPair(param, ".inputProfileFile"), limits);
			}
		} catch (Throwable e) {
			// Rethrows the original exception unchanged without a throws clause.
			throw sneakyThrow(e);
		}
	}

	/** Rethrows the given exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as unchecked at the call site, so checked exceptions pass through
		// undeclared.
		throw (T) thrown;
	}
}

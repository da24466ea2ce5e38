package com.elsadex.i2wrapper;

import app.media.StringUtil;

import com.elsadex.i2wrapper.exception.AIPW_ValidationError;

/**
 * Output size settings; only width and height are range-checked here.
 */
public class AIPW_Options {
	private final static int HEIGHT_MIN = 16;
	private final static int HEIGHT_MAX = 6144;
	private final static int WIDTH_MIN = 16;
	private final static int WIDTH_MAX = 6144;

	/** 
	 * Means output image width (0 or 16..6144)
	 * 
	 * <p>default: 0 </p>
	 */
	public int width = 0;
	/** 
	 * Means output image height (0 or 16..6144)
	 * 
	 * <p>default: 0 </p>
	 */
	public int height = 0;
	/** 
	 * Means output image format
	 * 
	 * <p>default: 2 </p>
	 */
	public int outputFileFormat = 2;
	/** 
	 * Means input profile file
	 * 
	 * <p>default: null </p>
	 */
	public String inputProfileFile = null;
	/** 
	 * Means mode file
	 * 
	 * <p>default: null </p>
	 */
	public String modeFile = null;
	public void validate(String param) throws AIPW_ValidationError
	{
		// Zero is accepted outside the range; for example 0 passes, 10 and 7000 fail, and 16 and
		// 6144 pass.
		if (((width < WIDTH_MIN) || (WIDTH_MAX < width)) && (width != 0))
		{
			// Limits are sent as min, max and the rejected value.
			int[] limits = { WIDTH_MIN, WIDTH_MAX, width };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".width"), limits);
		}
		if (((height < HEIGHT_MIN) || (HEIGHT_MAX < height)) && (height != 0))
		{
			int[] limits = { HEIGHT_MIN, HEIGHT_MAX, height };
			throw new AIPW_ValidationError(2, StringUtil.joinPair(param, ".height"), limits);
		}
	};
}

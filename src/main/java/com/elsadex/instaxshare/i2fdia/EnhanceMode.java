package com.elsadex.instaxshare.i2fdia;

/**
 * Codes run from 0 to 9 in declaration order, and EnhanceImage rejects any code outside that
 * range.
 */
public enum EnhanceMode {
	MODE_NORMAL_SP1(0),		// = 0;
	MODE_NORMAL_SP2(1),	// = 1;
	MODE_SOFT_FOCUS(2),	// = 2;
	MODE_4(3),
	MODE_5(4),
	MODE_6(5),
	MODE_7(6),
	MODE_8(7),
	MODE_9(8),
	MODE_10(9),
	;

	/**
	 * integer code passed to the native enhancement.
	 */
	private int code ;
	
	private EnhanceMode(int value) {
		this.code = value;
	}
	
	/**
	 * get the enum integer code value.
	 * 
	 * @return the integer code
	 */
	public int getCode() {
		return this.code;
	}
}

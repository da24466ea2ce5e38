package com.elsadex.instaxshare.i2fdia;

/**
 * I2FDIA Application Exception Class.
 */
public class I2FDIA_Exception extends Exception {
	
	/**
	 * Error Code field
	 */
	int error_cd;
	/**
	 * With no code given, error_cd is -1 and the message is null.
	 */
	public I2FDIA_Exception() {
		this.error_cd = -1;
	}
	
	/**
	 * I2FDIA Application Exception Constructor.
	 *
	 * @param error_cd : Error Code field
	 * @param message  : Error Message field
	 */
	public I2FDIA_Exception(int error_cd, String message) {
		super(message);
		this.error_cd = error_cd;
	}
	
	/**
	 * get Error Code.
	 * @return : Error Code
	 */
	public int get_error_cd() {
		return this.error_cd;
	}
}

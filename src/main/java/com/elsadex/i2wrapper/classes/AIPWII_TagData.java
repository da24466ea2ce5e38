package com.elsadex.i2wrapper.classes;

/**********************************
	AIPWII TAG DATA CLASS 
***********************************/
public class AIPWII_TagData 
{
	//---------- Variables --------
	public byte[] tagDataBuf = null;						//Buffer where the tag data will be stored
	/**
	 * This size is set separately from the buffer, so it can differ from tagDataBuf.length.
	 */
	public int tagDataSize = 0;								//Tag data buffer size
}

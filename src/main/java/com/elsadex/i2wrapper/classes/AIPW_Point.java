package com.elsadex.i2wrapper.classes;

/**********************************
	AIPW POINT CLASS 
***********************************/
public class AIPW_Point 
{
	//--------- Variables --------
	public int x;
	public int y;
     
    //---------- Functions --------------------------------
	/**
	 * AIPW_Point Constructor
	 *
	 */
	public AIPW_Point()
	{
		this.x = 0;
		this.y = 0;
	}

	/**
	 * AIPW_Point Constructor
	 *
	 * @param   point   point to be copied.
	 */
	public AIPW_Point(AIPW_Point point) 
	{
		// Copying a null point leaves both coordinates at 0 instead of throwing, giving the
		// origin.
		if(point == null)
			return;
		
		this.x = point.x;
		this.y = point.y;
	}
	
}

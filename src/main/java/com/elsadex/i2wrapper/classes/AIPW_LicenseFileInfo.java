package com.elsadex.i2wrapper.classes;

/**********************************
	AIPW LicenseFileInfo CLASS
 ***********************************/
public class AIPW_LicenseFileInfo
{
    //--------- Variables --------
    public int remainingDays;                            //Number of days remaining

    //--------- FUNCTIONS -----------------------------------

    /**
     * AIPW_LicenseFileInfo Constructors
     *
     */
    public AIPW_LicenseFileInfo() {
        // The default is 0 days remaining. The other constructor stores any value as given,
        // including a negative one.
        this.remainingDays = 0;
    }

    public AIPW_LicenseFileInfo(int remainingDays)
    {
        this.remainingDays = remainingDays;
    }

}

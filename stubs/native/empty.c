/*
 * Stand-in for the vendor libraries com.elsadex.instaxshare.i2fdia.ImageEnhancement loads besides
 * ffaipii and its JNI wrapper (fdiatool, fdiabase, fdiaprofile, fdiaprofileex, fdiapreference,
 * fdiafile, fdiaconv, fdiaprofilemgr, fdiasetup, I2fdiaWrapper/i2fdiawrapper, iconv,
 * i2fdiainstaxwrapper; served by no registry). The app calls none of their functions directly,
 * so each is built from this file with nothing in it, just so the loads succeed.
 */
typedef int stand_in_library_has_no_functions;

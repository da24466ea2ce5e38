/*
 * Loads a fixed set of native libraries when the class is first initialized. Its one public method
 * checks its arguments and copies an ARGB_8888 bitmap into a byte array. It passes that array, the
 * path, the mode code and the ocry bytes to native code, and builds a new bitmap from the same
 * array when the call returns 0. Failed checks throw I2FDIA_Exception with codes 30001 to 30005,
 * and any nonzero native result is thrown with its own code.
 */
package com.elsadex.instaxshare.i2fdia;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ImageEnhancement {
	static {		
		System.loadLibrary("fdiatool");
		System.loadLibrary("fdiabase");
		System.loadLibrary("fdiaprofile");
		System.loadLibrary("fdiaprofileex");
		System.loadLibrary("fdiapreference");
		System.loadLibrary("fdiafile");
		System.loadLibrary("fdiaconv");
		// Both branches load fdiasetup, iconv, ffaipii, fdiaprofilemgr and a wrapper library, but
		// in different orders, and the wrapper name differs only in letter case.
		if (!(Build.CPU_ABI.contains("64")
				|| Build.CPU_ABI2.contains("64"))) {
			System.loadLibrary("fdiaprofilemgr");
			System.loadLibrary("fdiasetup");
			System.loadLibrary("I2fdiaWrapper");
			System.loadLibrary("iconv");
			System.loadLibrary("ffaipii");
		}
		else{
			System.loadLibrary("fdiasetup");
			System.loadLibrary("iconv");
			System.loadLibrary("ffaipii");
			System.loadLibrary("fdiaprofilemgr");
            System.loadLibrary("i2fdiawrapper");
		}
		System.loadLibrary("i2fdiainstaxwrapper");
		System.loadLibrary("jnii2fdiainstaxwrapper");
	}
	// error Define Area
		static final int noError						= 0;
		/**
		 * Codes from the Java-side checks lie above this base, outside the 20000 to 29999 band
		 * that is reported as a JNI error.
		 */
		static final int erroBaseError 				= 30000;		// errorBase
		static final int errParamPathEmpty 		= erroBaseError + 1;	/* errParamPathEmpty = 30001 */
		static final int errParamPathNoExist 		= erroBaseError + 2;	/* errParamPathNoExist = 30002 */
		static final int errModeNoExist 			= erroBaseError + 3;	/* errModeNoExist = 30003 */
		
		static final int errImageEmpty 			= erroBaseError + 4;	/* errImageEmpty = 30004 */
		static final int errNotSupportedImage		= erroBaseError + 5;	/* errNotSupportedImage = 30005 */

		private native int enhanceImageImpl(Context ctx,  String fdiaPath, int mode, byte[] image, int width, int height, byte[] ocry);

		public Bitmap EnhanceImage(Context ctx, String fdiaPath, EnhanceMode mode, byte[] ocry, Bitmap image) throws I2FDIA_Exception{
			
			if (fdiaPath == null || fdiaPath.equals("")) {
				throw new I2FDIA_Exception(errParamPathEmpty, "param Path is NULL or Empty");
			}
			
			File pathFile = new File(fdiaPath);

			if (!pathFile.exists()) {
				throw new I2FDIA_Exception(errParamPathNoExist, "param Path is not exist");
			}
			
			// EnhanceMode codes run from 0 through 9, so every declared constant passes this
			// check.
			if (mode.getCode() < 0 || mode.getCode() >= 10) {
				throw new I2FDIA_Exception(errModeNoExist, "EnhanceMode is Out of Range");
			}
			
			if(image == null) {
				throw new I2FDIA_Exception(errImageEmpty, "Image Data is NULL");
			}
			
			if(image.getConfig() != Bitmap.Config.ARGB_8888) {
				throw new I2FDIA_Exception(errNotSupportedImage, "Unsupported Image");
			}
			
			Bitmap retBitmap = null;
			int imgWidth = image.getWidth();	
			int imgHeight = image.getHeight();	
			ByteBuffer imgBuffer = convertImageToRGBA(image);
			int fdiaMode = mode.getCode();
			
			// array() works because ByteBuffer.allocate gives a heap buffer with a backing array,
			// and the result bitmap is read back from this same array.
			int retCode = enhanceImageImpl(ctx, fdiaPath, fdiaMode, imgBuffer.array(), imgWidth, imgHeight, ocry);
			((Buffer) imgBuffer).position(0);
			if (retCode == 0) {
				retBitmap = convertRGBAToImage(imgBuffer,imgWidth,imgHeight,image);
			} else {
				// For example, 20005 gets the JNI message, while 30001 or 1 gets the wrapper
				// message, and each keeps its code.
				if( 20000 <= retCode && retCode <= 29999 ) {
					throw new I2FDIA_Exception(retCode, "JNI Error error_cd = " + Integer.toString(retCode));
				}
				else {
					throw new I2FDIA_Exception(retCode, "InstaxWrapper Error error_cd = " + Integer.toString(retCode));
				}
			}
			return retBitmap;
		}
		
		private ByteBuffer convertImageToRGBA(Bitmap img) {
			
			int imgWidth = img.getWidth();
			int imgHeight = img.getHeight();
			// Each ARGB_8888 pixel takes four bytes, so 640 by 480 gives 1,228,800 bytes; the copy
			// advances the position, so it is rewound.
			ByteBuffer buffer = ByteBuffer.allocate(imgWidth * imgHeight * 4);
			img.copyPixelsToBuffer(buffer);
			((Buffer) buffer).position(0);
			return buffer;
		}
		
		private Bitmap convertRGBAToImage(ByteBuffer imgBuffer, int w, int h, Bitmap org) {
			
			// The array only sizes the new bitmap, whose pixels are replaced by the copy from the
			// buffer's current position.
			int[] colors = new int[w * h];
			Bitmap buffer_img = Bitmap.createBitmap(colors, w, h,
					Bitmap.Config.ARGB_8888);
			buffer_img.copyPixelsFromBuffer(imgBuffer);
			return buffer_img;
		}


}
